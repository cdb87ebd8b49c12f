/*
 * Binds and clears the ten view fields of AdminDashBoardActivity. The constructor looks up each
 * view by ID in the source view, which defaults to the window's decor view, and assigns it to the
 * activity's package-visible field. unbind nulls every field and may run only once.
 */
package in.game.shooterss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdminDashBoardActivity_ViewBinding implements Unbinder {
  private AdminDashBoardActivity target;

  @UiThread
  public AdminDashBoardActivity_ViewBinding(AdminDashBoardActivity target) {
    // Uses the whole window as the search root, so the views must be in the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminDashBoardActivity_ViewBinding(AdminDashBoardActivity target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view is not a Button; the quoted name appears in that
    // error.
    target.addNewGame = Utils.findRequiredViewAsType(source, R.id.addNewGame, "field 'addNewGame'", Button.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", Button.class);
    target.allUsers = Utils.findRequiredViewAsType(source, R.id.allUsers, "field 'allUsers'", Button.class);
    target.allTransactions = Utils.findRequiredViewAsType(source, R.id.allTransactions, "field 'allTransactions'", Button.class);
    target.showAllGames = Utils.findRequiredViewAsType(source, R.id.showAllGames, "field 'showAllGames'", Button.class);
    target.changeGateway = Utils.findRequiredViewAsType(source, R.id.changeGateway, "field 'changeGateway'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarbackarrow = Utils.findRequiredViewAsType(source, R.id.toolbarbackarrow, "field 'toolbarbackarrow'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.generateExcel = Utils.findRequiredViewAsType(source, R.id.generateExcel, "field 'generateExcel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminDashBoardActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNewGame = null;
    target.withdraw = null;
    target.allUsers = null;
    target.allTransactions = null;
    target.showAllGames = null;
    target.changeGateway = null;
    target.toolbar = null;
    target.toolbarbackarrow = null;
    target.toolbarTitle = null;
    target.generateExcel = null;
  }
}
