/*
 * Builds a two-page tabbed screen for the user's contests, with an upcoming page and a played
 * page. It uses the same pager layout and ButterKnife binding as the home screen, fills the pager
 * through a child-fragment adapter, links the tabs to it, and starts on the second page.
 */
package Fragments;

import Adapters.ViewPagerAdapter;

import Utilities.Utility;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.game.shooterss.R;

public class MainMyContestFragment extends Fragment {

    String TAG = "MainMyContestFragment";
    View view = null;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    Context context;
    Utility utility;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tablayout_viewpager, container, false);
        initialize();
        return view;
    }

    void initialize() {
        ButterKnife.bind(this, view);
        context = getActivity();
        utility = new Utility(context);
        // The adapter must be set before setupWithViewPager so the tab strip has pages to mirror.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Index 1 is "PLAYED", the second page added below, so the screen opens on finished
        // contests.
        viewPager.setCurrentItem(1);
        listeners();
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Insertion order fixes the page indices: UPCOMING is 0 and PLAYED is 1.
        adapter.addFrag(new MyContestupcomingFragment(), "UPCOMING");
        adapter.addFrag(new MyContestPlayedFragment(), "PLAYED");
        viewPager.setAdapter(adapter);
    }

    void listeners() {

    }
}
