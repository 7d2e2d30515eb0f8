/*
 * Robolectric tests of the article screen and of TemporaryArticleConstructor. One test taps a news
 * row, follows the started intent into NewsDetailActivity and checks what the web view was given.
 * The others build a NewsFeed from inline JSON through JsonManager and check how strip_styling,
 * insert_mpu and insert_taboola change the HTML.
 */
package com.quasanex.footienews;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.quasanex.footienews.activities.NavigationActivity;
import com.quasanex.footienews.activities.NewsDetailActivity;
import com.quasanex.footienews.lib.JsonManager;
import com.quasanex.footienews.lib.TemporaryArticleConstructor;
import com.quasanex.footienews.model.NewsFeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /**
     * Opening text of the block that insert_mpu adds, used to find where that block lands.
     */
    private static final String MPU = "<div id='div-gpt-ad-1367934649176-0'";

    @Test
    public void tappingANewsRowOpensItsArticle() throws Exception {
        Screens.useBackendStub();
        NavigationActivity activity = Robolectric.setupActivity(NavigationActivity.class);
        RecyclerView news = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        Screens.waitFor(() -> news.getAdapter().getItemCount() > 0);

        // The second child, so the page must use the second post's link as its base and show that
        // post's content.
        View row = news.getChildAt(1);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A down and an up at the row's centre, 50 ms apart, make a tap for the list's click
        // handling.
        news.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        news.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));

        // Robolectric starts no real activity, so the intent is read back and used to build
        // NewsDetailActivity by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        ShadowWebView.LoadDataWithBaseURL page =
                shadowOf((WebView) detail.findViewById(R.id.newsDetailWebView)).getLastLoadDataWithBaseURL();
        assertEquals("https://news.example/posts/2", page.baseUrl);
        assertEquals("text/html", page.mimeType);
        assertTrue(page.data.contains("<article><p>The manager spoke about the squad.</p>"));
    }

    /**
     * Splices the content into the JSON as the post's content string, so it must hold no double
     * quotes or backslashes. flags is added after it and must be empty or start with a comma.
     */
    private static String page(String content, String flags) {
        NewsFeed post = JsonManager.Create().fromJson("{\"link\": \"https://news.example/posts/1\", \"content\": \""
                + content + "\"" + flags + "}", NewsFeed.class);
        return new TemporaryArticleConstructor().constructArticleHTMLForPost(post);
    }

    private static String article(String content, String flags) {
        String html = page(content, flags);
        // Keeps only what lies between the first article tags, so the page wrapped around the
        // article does not affect the comparisons.
        return html.substring(html.indexOf("<article>") + "<article>".length(), html.indexOf("</article>"));
    }

    @Test
    public void strippingRemovesSizesButKeepsLineHeight() {
        String img = "<img src='a.png' width='640' height='360' srcset='a.png 1x' sizes='100vw'"
                + " style='width: 640px; height: 360px; line-height: 21px'>";
        // Removing width, height, srcset and sizes leaves each attribute's leading space, which
        // with the space before style gives five spaces. Inside style, the width and height
        // declarations go but their spaces stay, and line-height is kept whole. Without the flag,
        // the tag comes back unchanged.
        assertEquals("<img src='a.png'     style='  line-height: 21px'>", article(img, ", \"strip_styling\": true"));
        assertEquals(img, article(img, ""));
    }

    @Test
    public void theMpuGoesBeforeTheFourthParagraphOrAtTheEnd() {
        String content = "<p>One</p><p>Two</p><p>Three</p><p>Four</p>";
        String withMpu = article(content, ", \"insert_mpu\": true");
        // With four paragraphs, the block sits after the third and the fourth paragraph closes the
        // article. With two paragraphs it goes at the end, and without the flag it is absent.
        assertTrue(withMpu.startsWith("<p>One</p><p>Two</p><p>Three</p>" + MPU));
        assertTrue(withMpu.endsWith("</div><p>Four</p>"));

        String shortContent = article("<p>One</p><p>Two</p>", ", \"insert_mpu\": true");
        assertTrue(shortContent.startsWith("<p>One</p><p>Two</p>" + MPU));
        assertTrue(shortContent.endsWith("</div>"));
        assertFalse(article(content, "").contains(MPU));
    }

    @Test
    public void taboolaBlocksAppearOnlyWhenFlagged() {
        String html = page("<p>x</p>", ", \"insert_taboola\": true");
        // The flag adds a script naming the post's link, a container straight after the article,
        // and a flush script as the page's last text. Without the flag, no "taboola" text appears
        // at all.
        assertTrue(html.contains("url:'https://news.example/posts/1'"));
        assertTrue(html.contains("</article><div id=\"taboola-mobile-below-article-thumbnails\">"));
        assertTrue(html.endsWith("_taboola.push({flush: true}); </script> </body></html>"));

        assertFalse(page("<p>x</p>", "").contains("taboola"));
    }
}
