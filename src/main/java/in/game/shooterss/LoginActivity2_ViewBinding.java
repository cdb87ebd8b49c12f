/*
 * Connects LoginActivity2's view fields to the views in its layout and later releases them. The
 * two-argument constructor finds each view by ID under a root view and stores it in the matching
 * field. unbind clears those same fields and can run only once per binding.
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

public class LoginActivity2_ViewBinding implements Unbinder {
  private LoginActivity2 target;

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    // With no root given, the window's decor view is the search root, so any view in the
    // activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the ID is not found under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.signIn = Utils.findRequiredViewAsType(source, R.id.signIn, "field 'signIn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarbackarrow = Utils.findRequiredViewAsType(source, R.id.toolbarbackarrow, "field 'toolbarbackarrow'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity2 target = this.target;
    // A second unbind call finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.userName = null;
    target.mobile = null;
    target.signIn = null;
    target.toolbar = null;
    target.toolbarbackarrow = null;
    target.toolbarTitle = null;
  }
}
