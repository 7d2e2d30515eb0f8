/*
 * Robolectric tests of the news list and of how JsonManager reads posts. The screen tests start
 * NavigationActivity against BackendStub, wait for the first page and then drive the RecyclerView.
 * Scrolling near the end triggers the next page, and pullDown fakes a swipe-to-refresh gesture
 * that reloads page one. The remaining tests parse inline JSON to pin down duplicate removal and
 * the two accepted date forms.
 */
package com.quasanex.footienews;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParseException;
import com.quasanex.footienews.activities.NavigationActivity;
import com.quasanex.footienews.adapter.NewsAdapter;
import com.quasanex.footienews.lib.JsonManager;
import com.quasanex.footienews.model.NewsFeed;
import com.quasanex.footienews.model.NewsFeedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ocpsoft.prettytime.PrettyTime;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Titles in the order BackendStub serves page one. Nine rows means index 8 is close enough to
     * the end to ask for page two.
     */
    private static final List<String> PAGE_1 = List.of("Blues win the derby", "Manager's press conference",
            "Injury update", "Academy graduate signs first deal", "Ticket news for the cup tie",
            "Women's team top the league", "Stadium works begin", "Goal of the month vote", "Loan watch");

    private static final List<String> PAGE_2 = List.of("Cup draw made", "Training ground pictures", "Kit launch",
            "Charity match announced", "Season review so far", "Under-21s through to the final");

    /**
     * What the list must show once page two has been appended to page one, in order.
     */
    private static final List<String> PAGES_1_AND_2 =
            Stream.concat(PAGE_1.stream(), PAGE_2.stream()).toList();

    private RecyclerView news;

    private void openNews() throws Exception {
        Screens.useBackendStub();
        NavigationActivity activity = Robolectric.setupActivity(NavigationActivity.class);
        news = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        Screens.waitFor(() -> news.getAdapter().getItemCount() > 0);
    }

    /**
     * Reads titles from the adapter's items rather than from views, so rows that are not laid out
     * count too.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        NewsAdapter adapter = (NewsAdapter) news.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(((NewsFeed) adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void showsPageOneOnceEachWithItsRelativeDate() throws Exception {
        openNews();
        assertEquals(PAGE_1, titles());
        NewsAdapter adapter = (NewsAdapter) news.getAdapter();
        // Only children on screen are checked. Each one is mapped back to its adapter position,
        // because child index and adapter position can differ.
        for (int i = 0; i < news.getChildCount(); i++) {
            int position = news.getChildAdapterPosition(news.getChildAt(i));
            NewsFeed post = (NewsFeed) adapter.getItem(position);
            assertEquals(post.getTitle(), ((TextView) news.getChildAt(i).findViewById(R.id.textTitle)).getText().toString());
            // A fresh PrettyTime formats the same date, so this holds as long as the app's
            // formatter gives the same wording.
            assertEquals(new PrettyTime().format(post.getPublished_at()),
                    ((TextView) news.getChildAt(i).findViewById(R.id.textDate)).getText().toString());
        }
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageAndPullToRefreshStartsOver() throws Exception {
        openNews();
        // Scrolling to the last row of page one meets the listener's threshold and asks for page
        // two.
        news.scrollToPosition(PAGE_1.size() - 1);
        Screens.waitFor(() -> news.getAdapter().getItemCount() > PAGE_1.size());
        assertEquals(PAGES_1_AND_2, titles());

        news.scrollToPosition(0);
        // Idling lets the list settle at the top; the refresh layout takes a pull as a refresh
        // only when its child cannot scroll up any further.
        shadowOf(Looper.getMainLooper()).idle();
        pullDown((SwipeRefreshLayout) news.getParent());
        // Refreshing replaces the list with page one again rather than adding to it.
        Screens.waitFor(() -> news.getAdapter().getItemCount() == PAGE_1.size());
        assertEquals(PAGE_1, titles());
    }

    @Test
    public void aRefreshThatFailsStopsSpinningAndTheNextPageStillAppends() throws Exception {
        openNews();
        SwipeRefreshLayout layout = (SwipeRefreshLayout) news.getParent();
        // Every request now fails until the finally block resets the status, which happens even if
        // the wait times out.
        BackendStub.failStatus = 500;
        try {
            pullDown(layout);
            Screens.waitFor(() -> !layout.isRefreshing());
        } finally {
            BackendStub.failStatus = 0;
        }
        news.scrollToPosition(PAGE_1.size() - 1);
        // The wait ends on any change in count, and the title check then shows that paging still
        // appended page two after the failed refresh.
        Screens.waitFor(() -> news.getAdapter().getItemCount() != PAGE_1.size());
        assertEquals(PAGES_1_AND_2, titles());
    }

    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves of 30 pixels down to 600 pull well past the distance that starts a refresh, and
        // the up at the end releases the pull.
        for (int y = 30; y <= 600; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, x, 600, 0));
        assertTrue(layout.isRefreshing());
        // Robolectric runs no view animation: end the spinner's, which tells the listener.
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        // Every child except the list is ended, which includes the spinner view.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (!(layout.getChildAt(i) instanceof RecyclerView)) {
                onAnimationEnd.invoke(layout.getChildAt(i));
            }
        }
    }

    @Test
    public void onlyAdjacentDuplicatesAreDropped() {
        String a = "{\"guid\": \"a\", \"title\": \"A\"}";
        String b = "{\"guid\": \"b\", \"title\": \"B\"}";
        String otherTitle = "{\"guid\": \"b\", \"title\": \"B2\"}";
        NewsFeedList list = JsonManager.Create().fromJson(
                "{\"posts\": [" + String.join(",", a, a, b, otherTitle, a) + "]}", NewsFeedList.class);
        // Of the five posts, only the second, an exact copy of the one before it, is dropped. The
        // post that shares its neighbour's guid but not its title stays, and the last post, equal
        // to the first, stays because it is not adjacent to it.
        list.removeDuplicateArticles();
        List<String> titles = new ArrayList<>();
        for (NewsFeed post : list.getNewsFeeds()) {
            titles.add(post.getTitle());
        }
        assertEquals(List.of("A", "B", "B2", "A"), titles);
    }

    @Test
    public void readsBothDateFormsAndRefusesAnyOther() {
        // The build runs the tests in a zone that is not UTC.
        assertEquals(Instant.parse("2026-12-13T21:45:00Z").toEpochMilli(),
                publishedAt("2026-12-13T21:45:00.000Z").getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A date with no time reads as midnight in the default zone, checked by formatting in that
        // same zone. A day/month/year string makes Gson raise JsonParseException.
        assertEquals("2026-12-11 00:00", format.format(publishedAt("2026-12-11")));
        assertThrows(JsonParseException.class, () -> publishedAt("13/12/2026"));
    }

    private static java.util.Date publishedAt(String date) {
        // Parses a post with only published_at set, so the date handling is exercised without any
        // other fields.
        return JsonManager.Create().fromJson("{\"published_at\": \"" + date + "\"}", NewsFeed.class).getPublished_at();
    }
}
