/*
 * Hosts a toolbar with four tabs and swaps the fragment shown in one container when a tab is
 * picked. onCreate builds the layout, asks the AppRate library to track launches and maybe show a
 * rating dialog, adds the tabs in a fixed order, and then selects position 0 itself. Selecting a
 * tab passes its position to onNavigationTabSelected. That method maps the position to a fragment
 * tag, reuses a fragment the FragmentManager already holds under that tag, and commits a replace
 * only when none is found. tv_tab_name is shared state, rewritten on each selection to show the
 * current tab's title.
 */
package com.quasanex.footienews.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;
import hotchemi.android.rate.StoreType;

import com.quasanex.footienews.R;
import com.quasanex.footienews.fragments.LeagueTableFragment;
import com.quasanex.footienews.fragments.MatchContainerFragment;
import com.quasanex.footienews.fragments.NewsFragment;
import com.quasanex.footienews.fragments.PlayersFragment;

public class NavigationActivity extends AppCompatActivity {

    private static final String TAG = NavigationActivity.class.getName();

    /**
     * Title label set in onCreate before the first onNavigationTabSelected call, because that
     * method writes to it unconditionally.
     */
    private TextView tv_tab_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_layout);
        showRateAppDialog();
        Toolbar navActivityToolbar = (Toolbar) findViewById(R.id.navActivityToolbar);
        setSupportActionBar(navActivityToolbar);

        tv_tab_name = (TextView) findViewById(R.id.tv_tab_name);
        tv_tab_name.setTypeface(null,Typeface.BOLD);
        TabLayout toolBarTabLayout = (TabLayout) findViewById(R.id.navToolBarTabLayout);
        // Tabs are added as news, players, matches, table, so positions 0 to 3 line up with the
        // switch cases in onNavigationTabSelected; reordering these lines requires reordering that
        // switch.
        toolBarTabLayout.addTab(toolBarTabLayout.newTab().setTag(R.string.tab_title_news).setText(R.string.tab_title_news).setIcon(R.drawable.ic_news_selector));
        toolBarTabLayout.addTab(toolBarTabLayout.newTab().setTag(R.string.tab_title_players).setText(R.string.tab_title_players).setIcon(R.drawable.ic_players_selector));
        toolBarTabLayout.addTab(toolBarTabLayout.newTab().setTag(R.string.tab_title_matches).setText(R.string.tab_title_matches).setIcon(R.drawable.ic_matches_selector));
        toolBarTabLayout.addTab(toolBarTabLayout.newTab().setTag(R.string.tab_title_table).setText(R.string.tab_title_table).setIcon(R.drawable.ic_table_selector));
        // Only fresh selections change content; unselect and reselect events do nothing.
        toolBarTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                NavigationActivity.this.onNavigationTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener is attached after the tabs are added, so the first tab's automatic
        // selection reaches no listener; this call loads the news content explicitly.
        onNavigationTabSelected(0);
    }

    /**
     * For example, position 2 looks up the fixtures/results tag. If the manager already holds that
     * fragment, nothing is committed; otherwise a new MatchContainerFragment replaces the
     * container's content. Position 4 only sets the title and leaves the flag false, so no
     * transaction runs, and any other position changes nothing.
     */
    public void onNavigationTabSelected(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = null;
        String fragment_TAG = null;
        boolean isNewFragmentRequired = false;

        switch (position) {
            case 0:
                //news
                fragment_TAG = getResources().getString(R.string.news_fragment);
                fragment = fragmentManager.findFragmentByTag(fragment_TAG);
                // The flag records a failed lookup, so an existing fragment is reused rather than
                // created twice.
                isNewFragmentRequired = (fragment == null);
                if (isNewFragmentRequired) fragment = NewsFragment.newInstance(position);
                tv_tab_name.setText(getString(R.string.tab_title_news));
                break;
            case 1:
                //player
                fragment_TAG = getResources().getString(R.string.players_fragment);
                fragment = fragmentManager.findFragmentByTag(fragment_TAG);
                isNewFragmentRequired = (fragment == null);
                if (isNewFragmentRequired) fragment = new PlayersFragment();
                tv_tab_name.setText(getString(R.string.tab_title_players));
                break;

            case 2:
                //Match
                fragment_TAG = getResources().getString(R.string.fixtures_results_fragment);
                fragment = fragmentManager.findFragmentByTag(fragment_TAG);
                isNewFragmentRequired = (fragment == null);
                if (isNewFragmentRequired) fragment = new MatchContainerFragment();
                tv_tab_name.setText(getString(R.string.tab_title_matches));
                break;
            case 3:
                //Table
                fragment_TAG = getResources().getString(R.string.league_table_fragment);
                fragment = fragmentManager.findFragmentByTag(fragment_TAG);
                isNewFragmentRequired = (fragment == null);
                if (isNewFragmentRequired) fragment = new LeagueTableFragment();
                tv_tab_name.setText(getString(R.string.tab_title_table));
                break;
            case 4:
                //Settings
                tv_tab_name.setText(R.string.tab_title_settings);
        }

        // A fragment found by tag is already in the container, since each replace removes the
        // previous one, so no transaction is needed then.
        if (isNewFragmentRequired) {
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.navActivityContainer, fragment, fragment_TAG)
                    .commit();
        }
    }


    /**
     * Sets AppRate's thresholds to one install day and two launches, with a one-day reminder
     * interval, a later button and a non-cancelable dialog. monitor() records this launch before
     * the condition check below.
     */
    private void showRateAppDialog(){
        AppRate.with(this)
                .setStoreType(StoreType.GOOGLEPLAY)
                .setInstallDays(1)
                .setLaunchTimes(2)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setCancelable(false)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {

                    }
                })
                .setTitle(R.string.new_rate_dialog_title)
                .setTextLater(R.string.new_rate_dialog_later)
                .setTextNever(R.string.new_rate_dialog_never)
                .setTextRateNow(R.string.new_rate_dialog_ok)
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);
    }

}
