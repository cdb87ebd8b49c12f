/*
 * Connects the views of AdminNewGameActivity's layout to its @BindView fields for ButterKnife,
 * which locates this class when the activity calls ButterKnife.bind(this). The constructor looks
 * up each ID in the source view and assigns the cast result to the field, and unbind clears the
 * same fields again.
 */
package in.game.shooterss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdminNewGameActivity_ViewBinding implements Unbinder {
  private AdminNewGameActivity target;

  @UiThread
  public AdminNewGameActivity_ViewBinding(AdminNewGameActivity target) {
    // The single-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminNewGameActivity_ViewBinding(AdminNewGameActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another class makes
    // findRequiredViewAsType throw, and the field description in quotes names the field in that
    // message. Note that gameName is bound to R.id.name.
    target.gameType = Utils.findRequiredViewAsType(source, R.id.gameType, "field 'gameType'", Spinner.class);
    target.mapType = Utils.findRequiredViewAsType(source, R.id.mapType, "field 'mapType'", Spinner.class);
    target.gamestatus = Utils.findRequiredViewAsType(source, R.id.gamestatus, "field 'gamestatus'", Spinner.class);
    target.verionType = Utils.findRequiredViewAsType(source, R.id.verionType, "field 'verionType'", Spinner.class);
    target.entryfee = Utils.findRequiredViewAsType(source, R.id.entryfee, "field 'entryfee'", EditText.class);
    target.perkill = Utils.findRequiredViewAsType(source, R.id.perkill, "field 'perkill'", EditText.class);
    target.roomSize = Utils.findRequiredViewAsType(source, R.id.roomSize, "field 'roomSize'", EditText.class);
    target.winprize = Utils.findRequiredViewAsType(source, R.id.winprize, "field 'winprize'", EditText.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.name, "field 'gameName'", EditText.class);
    target.gameStartingTimeEdit = Utils.findRequiredViewAsType(source, R.id.gameStartingTimeEdit, "field 'gameStartingTimeEdit'", EditText.class);
    target.roomID = Utils.findRequiredViewAsType(source, R.id.roomID, "field 'roomID'", EditText.class);
    target.roomPassword = Utils.findRequiredViewAsType(source, R.id.roomPassword, "field 'roomPassword'", EditText.class);
    target.uploadGame = Utils.findRequiredViewAsType(source, R.id.uploadGame, "field 'uploadGame'", Button.class);
    target.gameStartingTime = Utils.findRequiredViewAsType(source, R.id.gameStartingTime, "field 'gameStartingTime'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarbackarrow = Utils.findRequiredViewAsType(source, R.id.toolbarbackarrow, "field 'toolbarbackarrow'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
  }

  /**
   * Clears the target reference first, so a second call hits the null check and throws; it then
   * drops every view reference the activity holds.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdminNewGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameType = null;
    target.mapType = null;
    target.gamestatus = null;
    target.verionType = null;
    target.entryfee = null;
    target.perkill = null;
    target.roomSize = null;
    target.winprize = null;
    target.gameName = null;
    target.gameStartingTimeEdit = null;
    target.roomID = null;
    target.roomPassword = null;
    target.uploadGame = null;
    target.gameStartingTime = null;
    target.toolbar = null;
    target.toolbarbackarrow = null;
    target.toolbarTitle = null;
  }
}
