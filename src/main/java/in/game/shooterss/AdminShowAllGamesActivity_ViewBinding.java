/*
 * Looks up the admin games screen's list, toolbar, back arrow and title by resource id and stores
 * them in the activity's fields. The same views are cleared when the binding is released. The
 * one-argument constructor searches the window's decor view, so the activity must have called
 * setContentView first.
 */
package in.game.shooterss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdminShowAllGamesActivity_ViewBinding implements Unbinder {
  private AdminShowAllGamesActivity target;

  /**
   * The decor view holds the whole window, so any id in the inflated layout can be found from it.
   */
  @UiThread
  public AdminShowAllGamesActivity_ViewBinding(AdminShowAllGamesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminShowAllGamesActivity_ViewBinding(AdminShowAllGamesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is not in the layout or the
    // view is of a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarbackarrow = Utils.findRequiredViewAsType(source, R.id.toolbarbackarrow, "field 'toolbarbackarrow'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is nulled before the fields are cleared, a second unbind throws instead of
    // silently clearing again.
    AdminShowAllGamesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.toolbarbackarrow = null;
    target.toolbarTitle = null;
  }
}
