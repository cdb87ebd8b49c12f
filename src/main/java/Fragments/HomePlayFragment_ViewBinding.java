/*
 * Wires HomePlayFragment to its layout. The constructor looks up seven views into the fragment's
 * fields and attaches click listeners that call rules, howToPlay and youtube. The three clicked
 * views are kept in fields so that unbind can remove their listeners. unbind also nulls every
 * bound field and clears target, so a second call throws.
 */
package Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.game.shooterss.R;

public class HomePlayFragment_ViewBinding implements Unbinder {
  private HomePlayFragment target;

  private View view2131296541;

  private View view2131296414;

  private View view2131296667;

  @UiThread
  public HomePlayFragment_ViewBinding(final HomePlayFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup, and its value is copied to a field before the
    // next lookup replaces it.
    View view;
    target.solo = Utils.findRequiredViewAsType(source, R.id.solo, "field 'solo'", TextView.class);
    target.duo = Utils.findRequiredViewAsType(source, R.id.duo, "field 'duo'", TextView.class);
    target.squad = Utils.findRequiredViewAsType(source, R.id.squad, "field 'squad'", TextView.class);
    target.updates = Utils.findRequiredViewAsType(source, R.id.updates, "field 'updates'", TextView.class);
    target.soloLayout = Utils.findRequiredViewAsType(source, R.id.soloLayout, "field 'soloLayout'", LinearLayout.class);
    target.duoLayout = Utils.findRequiredViewAsType(source, R.id.duoLayout, "field 'duoLayout'", LinearLayout.class);
    target.squadLayout = Utils.findRequiredViewAsType(source, R.id.squadLayout, "field 'squadLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rules, "method 'rules'");
    view2131296541 = view;
    // ButterKnife's debouncing listener drops a click that follows another in the same frame, so a
    // quick double tap calls rules only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rules();
      }
    });
    view = Utils.findRequiredView(source, R.id.howToPlay, "method 'howToPlay'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.howToPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube, "method 'youtube'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.youtube();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.solo = null;
    target.duo = null;
    target.squad = null;
    target.updates = null;
    target.soloLayout = null;
    target.duoLayout = null;
    target.squadLayout = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views stop
    // calling into the fragment.
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
