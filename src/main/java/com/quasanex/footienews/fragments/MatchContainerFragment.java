/*
 * Inflates the matches layout, gives its ViewPager a MatchFragmentAdapter built on this fragment's
 * child fragment manager, and links the TabLayout to the pager. Each page then gets a tab, and
 * swipes and tab taps stay in step.
 */
package com.quasanex.footienews.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.footienews.R;
import com.quasanex.footienews.adapter.MatchFragmentAdapter;

/**
 * The matches tab: fixtures and results as two swiped pages under their own tabs.
 */
public class MatchContainerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.match_container_layout, container, false);

        // The pages are children of this fragment, so they go with it when the tab changes.
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.matchViewPager);
        viewPager.setAdapter(new MatchFragmentAdapter(getChildFragmentManager(), getActivity()));
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.matchTabLayout);
        // Called after setAdapter, so the tabs are built from the adapter's page titles at once.
        tabLayout.setupWithViewPager(viewPager);

        return rootView;
    }
}
