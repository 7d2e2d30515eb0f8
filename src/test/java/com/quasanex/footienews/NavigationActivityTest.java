/*
 * Robolectric tests of NavigationActivity at start-up. The first checks the default tab, the tab
 * count, the first news title and the screen-view log line. The second checks the rate dialog,
 * whose AppRate library keeps its counters in shared preferences and its instance in a static
 * field.
 */
package com.quasanex.footienews;

import android.app.AlertDialog;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quasanex.footienews.activities.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import hotchemi.android.rate.AppRate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.useBackendStub();
    }

    @Test
    public void startsOnTheNewsTabWithTheStandInsPostsAndReportsTheScreen() throws Exception {
        NavigationActivity activity = Robolectric.setupActivity(NavigationActivity.class);

        assertEquals("News", ((TextView) activity.findViewById(R.id.tv_tab_name)).getText().toString());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.navToolBarTabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        RecyclerView news = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        Screens.waitFor(() -> news.getAdapter().getItemCount() > 0);
        assertEquals("Blues win the derby",
                ((TextView) news.getChildAt(0).findViewById(R.id.textTitle)).getText().toString());
        // ShadowLog holds the line that trackScreenView writes, so this checks that the news
        // screen was reported.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.endsWith("stand-in): NEWS")));
    }

    @Test
    public void rateDialogShowsOnceADayHasPassedAndTheAppWasLaunchedTwice() throws Exception {
        // The library keeps the first context it is given; each test starts from a new app.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);

        Robolectric.setupActivity(NavigationActivity.class);
        // The first launch counts once and the install date is fresh, so no dialog shows yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Moves the stored install date back 25 hours, just over a day, so the second launch meets
        // both the one-day and the two-launch conditions.
        RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .edit().putLong("android_rate_install_date", System.currentTimeMillis() - 25 * 3600 * 1000L)
                .commit();
        Robolectric.setupActivity(NavigationActivity.class);

        // The dialog's title and its positive, neutral and negative buttons are checked by their
        // text.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Enjoying Footie News?", shadowOf(dialog).getTitle().toString());
        assertEquals("Rate it now", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals("No, thanks", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }
}
