/*
 * ButterKnife view binder for MainProfileFragment. The constructor looks up each view by its id in
 * the inflated source view, checks its type and stores it in the fragment's package-visible field.
 * unbind() nulls those fields again and can run only once per binder.
 */
package Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.game.shooterss.R;

public class MainProfileFragment_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live; null marks them as already cleared.
   */
  private MainProfileFragment target;

  @UiThread
  public MainProfileFragment_ViewBinding(MainProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class. The quoted field name appears in that error message.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.matchPlayed = Utils.findRequiredViewAsType(source, R.id.matchPlayed, "field 'matchPlayed'", TextView.class);
    target.totalKills = Utils.findRequiredViewAsType(source, R.id.totalKills, "field 'totalKills'", TextView.class);
    target.amountWon = Utils.findRequiredViewAsType(source, R.id.amountWon, "field 'amountWon'", TextView.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profileLayout, "field 'profileLayout'", LinearLayout.class);
    target.mywalletLayout = Utils.findRequiredViewAsType(source, R.id.mywalletLayout, "field 'mywalletLayout'", LinearLayout.class);
    target.statisticesLayout = Utils.findRequiredViewAsType(source, R.id.statisticesLayout, "field 'statisticesLayout'", LinearLayout.class);
    target.supportLayout = Utils.findRequiredViewAsType(source, R.id.supportLayout, "field 'supportLayout'", LinearLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
    target.logoutLayout = Utils.findRequiredViewAsType(source, R.id.logoutLayout, "field 'logoutLayout'", LinearLayout.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainProfileFragment target = this.target;
    // A second unbind() call fails here instead of silently nulling fields on a fragment the
    // binder no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops the binder's hold on the fragment; the lines below then
    // release the fragment's hold on each view.
    this.target = null;

    target.username = null;
    target.balance = null;
    target.matchPlayed = null;
    target.totalKills = null;
    target.amountWon = null;
    target.profileLayout = null;
    target.mywalletLayout = null;
    target.statisticesLayout = null;
    target.supportLayout = null;
    target.shareLayout = null;
    target.logoutLayout = null;
    target.appVersion = null;
  }
}
