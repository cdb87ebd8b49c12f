/*
 * Connects PaytmActivity's toolbar views and message text to its layout by ID, and releases them
 * in a one-time unbind.
 */
package in.game.shooterss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaytmActivity_ViewBinding implements Unbinder {
  private PaytmActivity target;

  @UiThread
  public PaytmActivity_ViewBinding(PaytmActivity target) {
    // The window's decor view serves as the search root by default.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaytmActivity_ViewBinding(PaytmActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is not found under source or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarbackarrow = Utils.findRequiredViewAsType(source, R.id.toolbarbackarrow, "field 'toolbarbackarrow'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaytmActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarbackarrow = null;
    target.toolbarTitle = null;
    target.message = null;
  }
}
