/*
 * Static helpers that tests call in order: useBackendStub sets the API endpoint, openTab selects a
 * tab and looks up its fragment, and loaded pumps the main looper until that fragment's data has
 * arrived. text and homeStyled then read views from the result.
 */
package com.quasanex.footienews;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.quasanex.footienews.activities.NavigationActivity;
import com.quasanex.footienews.lib.ApiClient;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: points the app at the backend stand-in, opens tabs as a user does and runs the main
 * looper until the background loaders have delivered.
 */
public final class Screens {

    private Screens() {}

    /** The first call fixes the endpoint for the process, as in the app. */
    public static void useBackendStub() throws Exception {
        ApiClient.QuasaNexApiClient(BackendStub.start());
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second deadline. Once it passes, assertTrue fails the test with "timed out" instead
        // of letting a condition that never holds hang the run.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives background loader threads real time to work. idleFor then advances
            // the paused main looper by 50 ms and runs what they posted, so each round takes about
            // 70 ms.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits until the fragment's loaders have delivered, whatever they gave. */
    public static <F extends Fragment> F loaded(F fragment) throws InterruptedException {
        // Both checks are needed. Before the fragment resumes, no loader may be running yet, so
        // hasRunningLoaders alone could pass too early.
        waitFor(() -> fragment.isResumed() && !fragment.getLoaderManager().hasRunningLoaders());
        // One more second of looper time lets work posted after the loaders delivered, such as
        // list updates, run before the test reads views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return fragment;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The club's name is told apart by the home style's colour. */
    public static boolean homeStyled(View row, int id) {
        // Compares resolved colour ints, so any other colour, or a colour state differing from
        // homeTeam, gives false.
        return ((TextView) row.findViewById(id)).getCurrentTextColor()
                == row.getResources().getColor(R.color.homeTeam);
    }

    /** Taps the tab and returns the fragment that the activity shows under the tag. */
    public static Fragment openTab(NavigationActivity activity, int position, int tagId) {
        ((TabLayout) activity.findViewById(R.id.navToolBarTabLayout)).getTabAt(position).select();
        // Runs the fragment transaction queued by the tab selection; without this,
        // findFragmentByTag can still return null.
        shadowOf(Looper.getMainLooper()).idle();
        // The tag is the text of the string resource, e.g. R.string.players_fragment for tab 1.
        return activity.getSupportFragmentManager().findFragmentByTag(activity.getString(tagId));
    }
}
