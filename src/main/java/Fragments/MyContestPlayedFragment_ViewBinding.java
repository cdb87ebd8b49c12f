/*
 * ButterKnife binder for MyContestPlayedFragment. It looks up the list and both empty-state
 * layouts by id, type-checks them and assigns them, and nulls them again on a single unbind.
 */
package Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.game.shooterss.R;

public class MyContestPlayedFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it guards against clearing twice.
   */
  private MyContestPlayedFragment target;

  @UiThread
  public MyContestPlayedFragment_ViewBinding(MyContestPlayedFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a RecyclerView; the quoted name is used
    // in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noItemsLayout = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'noItemsLayout'", LinearLayout.class);
    target.noItemsLayout2 = Utils.findRequiredViewAsType(source, R.id.noItemsLayout2, "field 'noItemsLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContestPlayedFragment target = this.target;
    // Calling unbind a second time is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noItemsLayout = null;
    target.noItemsLayout2 = null;
  }
}
