/*
 * Supplies a two-page ViewPager with a fixtures page and a results page, and titles each tab from
 * the string resources in tabTitles. getCount takes the page count from tabTitles, so getItem's
 * switch and that array must stay in step.
 */
package com.quasanex.footienews.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quasanex.footienews.R;
import com.quasanex.footienews.fragments.FixturesFragment;
import com.quasanex.footienews.fragments.ResultsFragment;

public class MatchFragmentAdapter extends FragmentPagerAdapter {

    private final Context context;
    private int[] tabTitles={
            R.string.fixtures_fragment,
            R.string.results_fragment
    };

    public MatchFragmentAdapter(FragmentManager fm,Context c) {
        super(fm);
        this.context=c;
    }

    /**
     * Position 0 builds the fixtures fragment and position 1 the results fragment, each passed its
     * own position. Any other position returns null.
     */
    @Override
   public Fragment getItem(int position) {
        Fragment fragment=null;
            switch (position){
                case 0:
                    fragment=FixturesFragment.newInstance(position);
                    break;
                case 1:
                    fragment=ResultsFragment.newInstance(position);
            }
            return fragment;
        }





    @Override
    public int getCount() {
        return tabTitles.length;
    }

    /**
     * The context from the constructor resolves the resource id. A position outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(tabTitles[position]);
    }
}
