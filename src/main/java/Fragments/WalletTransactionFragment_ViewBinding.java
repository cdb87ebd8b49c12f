/*
 * Binds WalletTransactionFragment's list and empty-state layout to its fields when given the
 * inflated root, and clears them again in unbind. The constructor must run before the fragment
 * uses those views.
 */
package Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.game.shooterss.R;

public class WalletTransactionFragment_ViewBinding implements Unbinder {
  private WalletTransactionFragment target;

  @UiThread
  public WalletTransactionFragment_ViewBinding(WalletTransactionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noItemsLayout = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'noItemsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletTransactionFragment target = this.target;
    // unbind nulls target before clearing fields, so calling it twice throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noItemsLayout = null;
  }
}
