/*
 * Binds the two views of WalletAddMoneyFragment's layout to its fields when built with the
 * inflated root, and clears them in unbind. The constructor must run before the fragment reads
 * those fields.
 */
package Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.game.shooterss.R;

public class WalletAddMoneyFragment_ViewBinding implements Unbinder {
  private WalletAddMoneyFragment target;

  @UiThread
  public WalletAddMoneyFragment_ViewBinding(WalletAddMoneyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at bind time.
    target.balanceET = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balanceET'", EditText.class);
    target.addMoney = Utils.findRequiredViewAsType(source, R.id.addMoney, "field 'addMoney'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAddMoneyFragment target = this.target;
    // unbind nulls target first, so a second call throws and each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceET = null;
    target.addMoney = null;
  }
}
