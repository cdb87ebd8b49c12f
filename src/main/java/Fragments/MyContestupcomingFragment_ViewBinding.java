/*
 * ButterKnife binder for MyContestupcomingFragment. On construction it resolves the RecyclerView
 * and the two empty-state layouts by id with type checks and stores them in the fragment. unbind()
 * clears them and refuses a second call.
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

public class MyContestupcomingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards.
   */
  private MyContestupcomingFragment target;

  @UiThread
  public MyContestupcomingFragment_ViewBinding(MyContestupcomingFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes this throw; the quoted field name identifies the
    // failing binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noItemsLayout = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'noItemsLayout'", LinearLayout.class);
    target.noItemsLayout2 = Utils.findRequiredViewAsType(source, R.id.noItemsLayout2, "field 'noItemsLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContestupcomingFragment target = this.target;
    // Throws on a repeated unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noItemsLayout = null;
    target.noItemsLayout2 = null;
  }
}
