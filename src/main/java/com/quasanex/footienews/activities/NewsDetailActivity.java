/*
 * Reads the NewsFeed passed under NEWS_SELECTION, turns it into a full HTML page with
 * TemporaryArticleConstructor and loads that page into the web view. Each resume reports the
 * screen view to the application.
 */
package com.quasanex.footienews.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.quasanex.footienews.FootieNewsApp;
import com.quasanex.footienews.R;
import com.quasanex.footienews.lib.TemporaryArticleConstructor;
import com.quasanex.footienews.model.NewsFeed;

/**
 * Shows one post as the page that TemporaryArticleConstructor builds for it.
 */
public class NewsDetailActivity extends AppCompatActivity {

    /**
     * Intent extra holding the selected NewsFeed.
     */
    public static final String NEWS_SELECTION = "NewsDetailActivity.NEWS_SELECTION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        // Rebuilt by NewsFeed's Parcel constructor, so the post arrives with exactly the fields
        // that writeToParcel wrote.
        NewsFeed newsFeed = getIntent().getParcelableExtra(NEWS_SELECTION);
        String html = new TemporaryArticleConstructor().constructArticleHTMLForPost(newsFeed);
        // The post's link is the base, so relative links and images in its content resolve.
        WebView webView = (WebView) findViewById(R.id.newsDetailWebView);
        webView.loadDataWithBaseURL(newsFeed.getLink(), html, "text/html", "UTF-8", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reports it again.
        FootieNewsApp.getInstance().trackScreenView("NEWS DETAIL");
    }
}
