/*
 * Binds WalletWithdrawFragment's three option views to its fields from the inflated root, and
 * clears them in unbind. Those fields stay null until this constructor has run.
 */
package Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.game.shooterss.R;

public class WalletWithdrawFragment_ViewBinding implements Unbinder {
  private WalletWithdrawFragment target;

  @UiThread
  public WalletWithdrawFragment_ViewBinding(WalletWithdrawFragment target, View source) {
    this.target = target;

    target.paytm = Utils.findRequiredViewAsType(source, R.id.paytm, "field 'paytm'", TextView.class);
    target.gPay = Utils.findRequiredViewAsType(source, R.id.gPay, "field 'gPay'", TextView.class);
    target.phonePe = Utils.findRequiredViewAsType(source, R.id.phonePe, "field 'phonePe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletWithdrawFragment target = this.target;
    // Once target has been cleared, any further unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paytm = null;
    target.gPay = null;
    target.phonePe = null;
  }
}
