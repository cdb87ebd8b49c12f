/*
 * Builds a three-page tabbed home screen. It inflates a layout holding a ViewPager and a
 * TabLayout, binds them with ButterKnife, and fills the pager with Play, Live and Results child
 * fragments. It then links the tab strip to the pager, gives each tab an icon and opens on the
 * middle page. Every tab selection event repaints all three icons with the same per-index colors.
 */
package Fragments;

import Adapters.ViewPagerAdapter;

import Utilities.Utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.game.shooterss.R;

public class MainHomeFragment extends Fragment {

    String TAG = "MainHomeFragment";
    View view = null;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    LinearLayout linearLayout;
    Context context;
    Utility utility;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // The view field must be set before initialize() runs, since binding reads it.
        view = inflater.inflate(R.layout.tablayout_viewpager, container, false);
        initialize();
        return view;
    }

    void initialize() {
        // Binding must come first: until it runs, viewPager and tabLayout are null and every later
        // step would throw.
        ButterKnife.bind(this, view);
        context = getActivity();
        utility = new Utility(context);
        setupViewPager(viewPager);
        // This must follow setupViewPager, because the tabs are built from the adapter's pages;
        // with no adapter there would be no tabs to give icons to.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        // Index 1 is the second page added, "Live", so the screen opens there with a smooth
        // scroll.
        viewPager.setCurrentItem(1, true);
        listeners();
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the three page fragments to this fragment's lifecycle.
        // The order of addFrag calls sets each page's index: Play is 0, Live is 1, Results is 2.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(new HomePlayFragment(), "Play");
        adapter.addFrag(new HomeLiveFragment(), "Live");
        adapter.addFrag(new HomeResultsFragment(), "Results");
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        // getTabAt returns null for an index with no tab, so these three indices must match the
        // three pages added in setupViewPager.
        tabLayout.getTabAt(0).setIcon(context.getResources().getDrawable(R.drawable.icon_play));
        tabLayout.getTabAt(1).setIcon(context.getResources().getDrawable(R.drawable.icon_timer));
        tabLayout.getTabAt(2).setIcon(context.getResources().getDrawable(R.drawable.icon_increasing_stocks_graphic));
        // Selected, unselected and reselected events all call the same recolor, so any tab change
        // repaints all three icons.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeIconColors();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeIconColors();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                changeIconColors();
            }
        });

    }

    /**
     * SRC_IN keeps each icon's shape (its alpha) and replaces its pixels with the filter color.
     */
    void changeIconColors() {
        // Each tab icon keeps its own fixed color.
        tabLayout.getTabAt(0).getIcon().setColorFilter(Color.parseColor("#25AE88"),
                PorterDuff.Mode.SRC_IN);

        tabLayout.getTabAt(1).getIcon().setColorFilter(Color.parseColor("#3498db"),
                PorterDuff.Mode.SRC_IN);

        tabLayout.getTabAt(2).getIcon().setColorFilter(Color.parseColor("#FFA726"),
                PorterDuff.Mode.SRC_IN);
    }

    void listeners() {

    }
}
