/*
 * Binds the activity's back arrow, title, toolbar, list and empty-state fields by id and clears
 * them on unbind. Without a view argument it searches the window's decor view, which only holds
 * these views after setContentView. Unbinding a second time throws.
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

public class AdminAllUsersActivity_ViewBinding implements Unbinder {
  private AdminAllUsersActivity target;

  @UiThread
  public AdminAllUsersActivity_ViewBinding(AdminAllUsersActivity target) {
    // Uses the decor view as the search root so ids inside the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminAllUsersActivity_ViewBinding(AdminAllUsersActivity target, View source) {
    this.target = target;

    // Throws with the field name if the id is missing or the view cannot be cast to the requested
    // type.
    target.toolbarbackarrow = Utils.findRequiredViewAsType(source, R.id.toolbarbackarrow, "field 'toolbarbackarrow'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noItemsLayout = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'noItemsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminAllUsersActivity target = this.target;
    // A cleared binding cannot be unbound again; target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarbackarrow = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.noItemsLayout = null;
  }
}
