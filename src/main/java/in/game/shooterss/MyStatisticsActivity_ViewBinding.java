/*
 * Connects MyStatisticsActivity's toolbar and statistic text views to its layout by ID, and clears
 * them in unbind, which can run only once.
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

public class MyStatisticsActivity_ViewBinding implements Unbinder {
  private MyStatisticsActivity target;

  @UiThread
  public MyStatisticsActivity_ViewBinding(MyStatisticsActivity target) {
    // The window's decor view is the root searched when no other root is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStatisticsActivity_ViewBinding(MyStatisticsActivity target, View source) {
    this.target = target;

    // Each call throws if the ID is not found under source or the view is not of the given class,
    // naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarbackarrow = Utils.findRequiredViewAsType(source, R.id.toolbarbackarrow, "field 'toolbarbackarrow'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.matchPlayed = Utils.findRequiredViewAsType(source, R.id.matchPlayed, "field 'matchPlayed'", TextView.class);
    target.totalKills = Utils.findRequiredViewAsType(source, R.id.totalKills, "field 'totalKills'", TextView.class);
    target.amountWon = Utils.findRequiredViewAsType(source, R.id.amountWon, "field 'amountWon'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStatisticsActivity target = this.target;
    // A repeat unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarbackarrow = null;
    target.toolbarTitle = null;
    target.matchPlayed = null;
    target.totalKills = null;
    target.amountWon = null;
    target.balance = null;
  }
}
