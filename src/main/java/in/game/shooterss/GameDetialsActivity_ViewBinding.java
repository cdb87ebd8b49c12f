/*
 * Connects the game details screen's player list, two chip clouds, join and room-check buttons,
 * web view and empty layout to the activity's fields by resource id. unbind clears those fields
 * again. The single-argument constructor searches the window's decor view, so setContentView must
 * already have run. A missing id or wrong view type fails the binding at once.
 */
package in.game.shooterss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adroitandroid.chipcloud.ChipCloud;

public class GameDetialsActivity_ViewBinding implements Unbinder {
  private GameDetialsActivity target;

  /**
   * The decor view covers the whole window, so every id in the set layout is reachable.
   */
  @UiThread
  public GameDetialsActivity_ViewBinding(GameDetialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetialsActivity_ViewBinding(GameDetialsActivity target, View source) {
    this.target = target;

    // The layout id playersList is bound to a field with a different name; the string passed is
    // used only in the error message.
    target.playersListRecyclerview = Utils.findRequiredViewAsType(source, R.id.playersList, "field 'playersListRecyclerview'", RecyclerView.class);
    target.chipCloud = Utils.findRequiredViewAsType(source, R.id.chipCloud, "field 'chipCloud'", ChipCloud.class);
    target.chipCloud2 = Utils.findRequiredViewAsType(source, R.id.chipCloud2, "field 'chipCloud2'", ChipCloud.class);
    // The button with id action is stored as joinNow.
    target.joinNow = Utils.findRequiredViewAsType(source, R.id.action, "field 'joinNow'", Button.class);
    target.roomCheck = Utils.findRequiredViewAsType(source, R.id.roomCheck, "field 'roomCheck'", Button.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.noItemsLayout = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'noItemsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing makes a second unbind throw instead of repeating.
    GameDetialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset, so the activity keeps no view references after unbinding.
    target.playersListRecyclerview = null;
    target.chipCloud = null;
    target.chipCloud2 = null;
    target.joinNow = null;
    target.roomCheck = null;
    target.webView = null;
    target.noItemsLayout = null;
  }
}
