/*
 * Entry point that runs itself as a JUnit class: main hands AppStart to JUnitCore, which runs
 * start under the Robolectric runner. start points ApiClient at BackendStub and launches
 * NavigationActivity. It then pumps the main looper until the news list has rows, and prints the
 * toolbar title, every tab and every news row.
 */
package com.quasanex.footienews;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quasanex.footienews.activities.NavigationActivity;
import com.quasanex.footienews.lib.ApiClient;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here: runs NavigationActivity in Robolectric, the app's host, against the
 * backend stand-in, and prints what the screen shows once the news has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        // Failure traces are printed, and the exit code is 0 only when every test passed, so a
        // calling script can tell a failed run from one that only printed.
        org.junit.runner.Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Called first, so the stand-in is the backend for the whole run.
        ApiClient.QuasaNexApiClient(BackendStub.start());
        NavigationActivity activity = Robolectric.setupActivity(NavigationActivity.class);
        RecyclerView news = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        RecyclerView.Adapter adapter = news.getAdapter();
        // Polls for up to 200 rounds of a real 50 ms sleep plus 50 ms of looper time, about 10
        // seconds, because the news arrives from a background load. If nothing comes, the loop
        // just ends and zero rows are printed.
        for (int i = 0; i < 200 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.tv_tab_name)).getText());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.navToolBarTabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // Each tab's tag must be an Integer string resource id; a tab without one fails the
            // cast or the unboxing.
            System.out.println("Tab " + i + ": " + activity.getString((Integer) tab.getTag())
                    + (tab.isSelected() ? " (selected)" : ""));
        }
        System.out.println("News rows: " + adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows are created and bound straight from the adapter, so posts that are not laid out
            // on screen are printed too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(news, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            System.out.println("  " + ((TextView) row.itemView.findViewById(R.id.textTitle)).getText()
                    + " | " + ((TextView) row.itemView.findViewById(R.id.textDate)).getText());
        }
    }
}
