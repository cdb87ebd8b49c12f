/*
 * Connects the six view fields of SupportActivity (a message box, two buttons and the toolbar
 * parts) to views found by id, and releases them on unbind.
 */
package in.game.shooterss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    // Uses the window's decor view as the search root, which holds the views only once the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of the wrong class fails during binding
    // instead of leaving a null field.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.messageOnEmail = Utils.findRequiredViewAsType(source, R.id.messageOnEmail, "field 'messageOnEmail'", Button.class);
    target.joinGroup = Utils.findRequiredViewAsType(source, R.id.joinGroup, "field 'joinGroup'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarbackarrow = Utils.findRequiredViewAsType(source, R.id.toolbarbackarrow, "field 'toolbarbackarrow'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    // Unbinding twice throws, since target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.messageOnEmail = null;
    target.joinGroup = null;
    target.toolbar = null;
    target.toolbarbackarrow = null;
    target.toolbarTitle = null;
  }
}
