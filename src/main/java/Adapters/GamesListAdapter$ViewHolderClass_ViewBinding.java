/*
 * Wires each view field of a GamesListAdapter row holder to the matching child of the row view,
 * and later clears those fields. The constructor stores the holder as target and then looks up
 * every required id in source, casting each view to the field's widget type. Calling unbind drops
 * all those references, and a binding can be cleared only once.
 */
package Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.game.shooterss.R;

public class GamesListAdapter$ViewHolderClass_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private GamesListAdapter.ViewHolderClass target;

  @UiThread
  public GamesListAdapter$ViewHolderClass_ViewBinding(GamesListAdapter.ViewHolderClass target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.winPrize = Utils.findRequiredViewAsType(source, R.id.winPrize, "field 'winPrize'", TextView.class);
    target.perKill = Utils.findRequiredViewAsType(source, R.id.perKill, "field 'perKill'", TextView.class);
    target.entryFee = Utils.findRequiredViewAsType(source, R.id.entryFee, "field 'entryFee'", TextView.class);
    target.gameType = Utils.findRequiredViewAsType(source, R.id.gameType, "field 'gameType'", TextView.class);
    target.versionType = Utils.findRequiredViewAsType(source, R.id.versionType, "field 'versionType'", TextView.class);
    target.mapType = Utils.findRequiredViewAsType(source, R.id.mapType, "field 'mapType'", TextView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    target.progressTextCount = Utils.findRequiredViewAsType(source, R.id.progressTextCount, "field 'progressTextCount'", TextView.class);
    target.joinLayout = Utils.findRequiredViewAsType(source, R.id.joinLayout, "field 'joinLayout'", LinearLayout.class);
    // The field is progressBar, but the layout id it is read from is R.id.progress.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.joinInGame = Utils.findRequiredViewAsType(source, R.id.joinInGame, "field 'joinInGame'", Button.class);
    target.statusButton = Utils.findRequiredViewAsType(source, R.id.statusButton, "field 'statusButton'", Button.class);
    target.credentialsLayout = Utils.findRequiredViewAsType(source, R.id.credentialsLayout, "field 'credentialsLayout'", LinearLayout.class);
    target.roomID = Utils.findRequiredViewAsType(source, R.id.roomID, "field 'roomID'", TextView.class);
    target.roomPassword = Utils.findRequiredViewAsType(source, R.id.roomPassword, "field 'roomPassword'", TextView.class);
    target.roomIDCopy = Utils.findRequiredViewAsType(source, R.id.roomIDCopy, "field 'roomIDCopy'", ImageView.class);
    target.roomPasswordCopy = Utils.findRequiredViewAsType(source, R.id.roomPasswordCopy, "field 'roomPasswordCopy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesListAdapter.ViewHolderClass target = this.target;
    // A second call finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be released even while the holder object itself
    // stays reachable.
    target.title = null;
    target.time = null;
    target.winPrize = null;
    target.perKill = null;
    target.entryFee = null;
    target.gameType = null;
    target.versionType = null;
    target.mapType = null;
    target.progressText = null;
    target.progressTextCount = null;
    target.joinLayout = null;
    target.progressBar = null;
    target.joinInGame = null;
    target.statusButton = null;
    target.credentialsLayout = null;
    target.roomID = null;
    target.roomPassword = null;
    target.roomIDCopy = null;
    target.roomPasswordCopy = null;
  }
}
