/*
 * Finds the withdrawal requests screen's list, toolbar, back arrow, title and empty-state layout
 * by resource id and assigns them to the activity's fields, then clears them on unbind. The
 * one-argument constructor searches the activity's decor view, so the layout must already be set.
 * Each lookup fails at once if its id or view type does not match.
 */
package in.game.shooterss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdminWithdrawlRequestsActivity_ViewBinding implements Unbinder {
  private AdminWithdrawlRequestsActivity target;

  /**
   * The single-argument form passes the window's decor view, so ids anywhere in the inflated
   * layout are found.
   */
  @UiThread
  public AdminWithdrawlRequestsActivity_ViewBinding(AdminWithdrawlRequestsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminWithdrawlRequestsActivity_ViewBinding(AdminWithdrawlRequestsActivity target,
      View source) {
    this.target = target;

    // Each call throws with the field name when the id is missing or the view is not of the
    // requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarbackarrow = Utils.findRequiredViewAsType(source, R.id.toolbarbackarrow, "field 'toolbarbackarrow'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.noItemsLayout = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'noItemsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeat unbind throw instead of running twice.
    AdminWithdrawlRequestsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field assignments are undone one for one, so the activity holds no views after
    // unbinding.
    target.recyclerView = null;
    target.toolbar = null;
    target.toolbarbackarrow = null;
    target.toolbarTitle = null;
    target.noItemsLayout = null;
  }
}
