/*
 * Connects the activity's annotated view fields to views found by ID under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root.
 * Each lookup is required, so a missing view or one of the wrong type fails with the field name in
 * the message. unbind can run once: it clears its target reference first and throws on a second
 * call.
 */
package in.game.shooterss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResultsDetailsActivity_ViewBinding implements Unbinder {
  private ResultsDetailsActivity target;

  @UiThread
  public ResultsDetailsActivity_ViewBinding(ResultsDetailsActivity target) {
    // Delegates with the decor view so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultsDetailsActivity_ViewBinding(ResultsDetailsActivity target, View view) {
    this.target = target;

    target.tableLayout = Utils.findRequiredViewAsType(view, R.id.tableLayout, "field 'tableLayout'", TableLayout.class);
    target.tableLayout2 = Utils.findRequiredViewAsType(view, R.id.tableLayout2, "field 'tableLayout2'", TableLayout.class);
    target.nodataChickenDinner = Utils.findRequiredViewAsType(view, R.id.nodataChickenDinner, "field 'nodataChickenDinner'", TextView.class);
    target.nodataChickenDinner2 = Utils.findRequiredViewAsType(view, R.id.nodataChickenDinner2, "field 'nodataChickenDinner2'", TextView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
    target.winprize = Utils.findRequiredViewAsType(view, R.id.winprize, "field 'winprize'", TextView.class);
    target.perkill = Utils.findRequiredViewAsType(view, R.id.perkill, "field 'perkill'", TextView.class);
    target.entryfee = Utils.findRequiredViewAsType(view, R.id.entryfee, "field 'entryfee'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarbackarrow = Utils.findRequiredViewAsType(view, R.id.toolbarbackarrow, "field 'toolbarbackarrow'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultsDetailsActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.tableLayout = null;
    target.tableLayout2 = null;
    target.nodataChickenDinner = null;
    target.nodataChickenDinner2 = null;
    target.title = null;
    target.date = null;
    target.winprize = null;
    target.perkill = null;
    target.entryfee = null;
    target.toolbar = null;
    target.toolbarbackarrow = null;
    target.toolbarTitle = null;
  }
}
