/*
 * Robolectric tests of the league table tab and of how the screens behave when BackendStub fails.
 * Each test first routes ApiClient to BackendStub through Screens.useBackendStub. The static
 * BackendStub.failStatus chooses between normal replies and an error status, and the After method
 * sets it back to 0 so later tests in the same process get data again.
 */
package com.quasanex.footienews;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quasanex.footienews.activities.NavigationActivity;
import com.quasanex.footienews.loader.ApiClientLoader;
import com.quasanex.footienews.loader.LoaderType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LeagueTableTest {

    private NavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.useBackendStub();
    }

    @After
    public void backendUp() {
        // The static value outlives the test, and JUnit runs this even after a failed test, so the
        // reset always happens.
        BackendStub.failStatus = 0;
    }

    @Test
    public void showsTheLeagueUnderItsName() throws Exception {
        activity = Robolectric.setupActivity(NavigationActivity.class);
        // Tab index 3 is expected to open the fragment tagged with the league table string.
        View table = Screens.loaded(Screens.openTab(activity, 3, R.string.league_table_fragment)).getView();
        assertEquals("Table", ((TextView) activity.findViewById(R.id.tv_tab_name)).getText().toString());
        assertEquals("Premier League 2026/27", Screens.text(table, R.id.tableHeading));
        ListView list = (ListView) table.findViewById(android.R.id.list);
        String[] teams = {"Arsenal", "Chelsea", "Liverpool", "Fulham"};
        assertEquals(teams.length, list.getAdapter().getCount());
        for (int i = 0; i < teams.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Positions are checked as 1 to 4 in list order, and only the second row is expected
            // to carry the home styling.
            assertEquals(String.valueOf(i + 1), Screens.text(row, R.id.tablePositionTextView));
            assertEquals(teams[i], Screens.text(row, R.id.tableTeamTextView));
            assertEquals(teams[i].equals("Chelsea"), Screens.homeStyled(row, R.id.tableTeamTextView));
        }
        View chelsea = list.getAdapter().getView(1, null, list);
        // Games played, goal difference and points of the second row, joined with spaces so one
        // comparison checks all three.
        assertEquals("17 18 37", Screens.text(chelsea, R.id.tableGamePlayedTextView) + " "
                + Screens.text(chelsea, R.id.tableGoalDifferenceTextView) + " "
                + Screens.text(chelsea, R.id.tablePointsTextView));
    }

    @Test
    public void aFailingBackendLeavesTheScreensEmptyAndTheNewsSpinning() throws Exception {
        BackendStub.failStatus = 500;
        activity = Robolectric.setupActivity(NavigationActivity.class);
        // Calling the loader directly shows that a failing request yields null rather than an
        // exception.
        assertNull(new ApiClientLoader(activity, LoaderType.LEAGUE_TABLE).loadInBackground());

        View news = Screens.loaded(activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.news_fragment))).getView();
        // With no data, the news screen keeps its spinner and its list stays hidden, while the
        // table and players screens show their content view with no adapter set.
        assertEquals(View.VISIBLE, news.findViewById(R.id.loading_spinner).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.my_recycler_view).getVisibility());

        View table = Screens.loaded(Screens.openTab(activity, 3, R.string.league_table_fragment)).getView();
        assertEquals(View.VISIBLE, table.findViewById(R.id.LeagueTableFragmentView).getVisibility());
        assertEquals(View.GONE, table.findViewById(R.id.loading_spinner).getVisibility());
        assertNull(((ListView) table.findViewById(android.R.id.list)).getAdapter());

        View players = Screens.loaded(Screens.openTab(activity, 1, R.string.players_fragment)).getView();
        assertEquals(View.VISIBLE, players.findViewById(R.id.playersFragmentView).getVisibility());
        assertNull(((ListView) players.findViewById(R.id.listview_player)).getAdapter());
    }
}
