/*
 * Robolectric test of the matches tab. It opens tab 2, checks the toolbar title and the two page
 * tabs, and reads the fixtures list from the first child page. After moving the pager, it reads a
 * row of the results list from the second page. The list helper waits until each page's
 * ListFragment has both a view and an adapter before any rows are read.
 */
package com.quasanex.footienews;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quasanex.footienews.activities.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

    @Test
    public void showsFixturesAndSwipedResults() throws Exception {
        Screens.useBackendStub();
        NavigationActivity activity = Robolectric.setupActivity(NavigationActivity.class);
        Fragment matches = Screens.openTab(activity, 2, R.string.fixtures_results_fragment);
        assertEquals("Matches", ((TextView) activity.findViewById(R.id.tv_tab_name)).getText().toString());
        TabLayout pages = (TabLayout) matches.getView().findViewById(R.id.matchTabLayout);
        assertEquals("Fixtures", pages.getTabAt(0).getText().toString());
        assertEquals("Results", pages.getTabAt(1).getText().toString());

        ViewPager pager = (ViewPager) matches.getView().findViewById(R.id.matchViewPager);
        ListAdapter fixtures = list(matches, 0);
        // The first fixture is a home game: its date line carries a channel after the time, and
        // the home name gets the home styling.
        View home = fixtures.getView(0, null, pager);
        assertEquals("2026-12-20 17:30 Sky Sports", Screens.text(home, R.id.dateTimeTextView));
        assertEquals("Premier League", Screens.text(home, R.id.competitionTextView));
        assertEquals("Chelsea", Screens.text(home, R.id.homeTeamTextView));
        assertEquals(true, Screens.homeStyled(home, R.id.homeTeamTextView));
        assertEquals(false, Screens.homeStyled(home, R.id.awayTeamTextView));
        // The second fixture has no channel text, and the styling moves to the away name.
        View away = fixtures.getView(1, null, pager);
        assertEquals("2026-12-26 15:00", Screens.text(away, R.id.dateTimeTextView));
        assertEquals(false, Screens.homeStyled(away, R.id.homeTeamTextView));
        assertEquals(true, Screens.homeStyled(away, R.id.awayTeamTextView));

        // Selects the results page, as a swipe would, before its list is read.
        pager.setCurrentItem(1);
        View result = list(matches, 1).getView(1, null, pager);
        // Five text views of the second result row, joined with spaces so that their order and the
        // spacer's text are checked together.
        assertEquals("Newcastle 0 - 3 Chelsea", Screens.text(result, R.id.homeTeamResultTextView) + " "
                + Screens.text(result, R.id.homeTeamScoreResultTextView) + " " + Screens.text(result, R.id.spacerTextView) + " "
                + Screens.text(result, R.id.awayTeamScoreResultTextView) + " " + Screens.text(result, R.id.awayTeamResultTextView));
        assertEquals("2026-12-09 19:45", Screens.text(result, R.id.matchDateTimeTextView));
        assertEquals(true, Screens.homeStyled(result, R.id.awayTeamResultTextView));
    }

    private static ListAdapter list(Fragment matches, int page) throws InterruptedException {
        // Takes the child fragment by index, which relies on the child manager listing the pages
        // in pager order.
        ListFragment fragment = (ListFragment) matches.getChildFragmentManager().getFragments().get(page);
        Screens.waitFor(() -> fragment.getView() != null && fragment.getListAdapter() != null);
        return fragment.getListAdapter();
    }
}
