/*
 * Shows a paged news feed in a RecyclerView with swipe-to-refresh and open-on-tap. The framework
 * calls onCreateView before onActivityCreated, so the views, adapter and scroll listener exist
 * before onActivityCreated starts the NEWS_FEEDS loader for page 1. Scrolling near the end calls
 * requestData(page), which restarts the same loader with the new page number. onLoadFinished then
 * appends those articles to the adapter. A swipe sets isRefreshing and reloads page 1, and
 * onLoadFinished then replaces the list instead of appending. That flag is the state shared
 * between the refresh listener and the loader callback.
 */
package com.quasanex.footienews.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.footienews.FootieNewsApp;
import com.quasanex.footienews.R;
import com.quasanex.footienews.activities.NewsDetailActivity;
import com.quasanex.footienews.adapter.NewsAdapter;
import com.quasanex.footienews.lib.EndlessRecyclerOnScrollListener;
import com.quasanex.footienews.loader.ApiClientLoader;
import com.quasanex.footienews.loader.LoaderBundleArgs;
import com.quasanex.footienews.loader.LoaderType;
import com.quasanex.footienews.model.NewsFeedList;
import com.quasanex.footienews.ui.ViewFader;

public class NewsFragment extends Fragment implements
        LoaderManager.LoaderCallbacks {

    /**
     * Fragment's key
     */
    private static final String TAG = "NewsFragment";

    // Loading spinner
    private View mLoadingView;

    /**
     * The system "short" animation time duration, in milliseconds. This
     * duration is ideal for subtle animations or animations that occur very
     * frequently.
     */
    private int mShortAnimationDuration;

    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Page used both for the first load and for every swipe refresh.
     */
    private static final int DEFAULT_PAGE_NUMBER = 1;

    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set only by the swipe listener, and read and cleared in onLoadFinished to choose between
     * replacing and appending.
     */
    private boolean isRefreshing;

    /**
     * Returns a new instance of this fragment for the given section number.
     */
    public static NewsFragment newInstance(int sectionNumber) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = new Bundle();

        // Defaulting page number
        args.putInt(LoaderBundleArgs.pageNumberArg, DEFAULT_PAGE_NUMBER);
        // The page number reaches onCreateLoader through these args. If a loader with this id
        // already exists, initLoader keeps it and these args are not used.
        getLoaderManager().initLoader(LoaderType.NEWS_FEEDS.ordinal(), args, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.news_feed_listview, container,
                false);

        // Set the fragment tag
        rootView.setTag(TAG);
        mSwipeRefreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.news_feed_swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag must be set before the request so that the page-1 result replaces the
                // list instead of being appended after the old items.
                isRefreshing = true;
                requestData(DEFAULT_PAGE_NUMBER);
            }
        });

        // Retrieve loading and view holders
        mLoadingView = rootView.findViewById(R.id.loading_spinner);
        // Hidden until the first successful load crossfades it in.
        mContentView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        // Hide the content
        mContentView.setVisibility(View.GONE);

        // Must run after mContentView is assigned, since it configures that view.
        initRecyclerView();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        FootieNewsApp.getInstance().trackScreenView("NEWS");
    }

    //------------------------------------------
    // Start | Recycler View
    //------------------------------------------

    public interface OnItemClickListener {
        void onItemClick(View view , int position);
    }


    public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener mListener;
        /**
         * Its listener returns true only from onSingleTapUp, so onTouchEvent reports true at the
         * end of a tap. A down event or a drag reports false.
         */
        GestureDetector mGestureDetector;

        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            // Null when the touch lands outside every item, and then no click is reported.
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }
            // Returning false never steals the gesture, so scrolling and the item views still
            // receive events.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) { }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
    }
    private RecyclerView mContentView;
    private NewsAdapter mAdapter;

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mContentView.setLayoutManager(linearLayoutManager);

        mAdapter = new NewsAdapter(getActivity());
        mContentView.setAdapter(mAdapter);

        // Open the article details on item tap
        mContentView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent newsIntent = new Intent(getActivity(), NewsDetailActivity.class);
                // Selected news article is passed in
                newsIntent.putExtra(NewsDetailActivity.NEWS_SELECTION,(Parcelable) mAdapter.getItem(position));
                startActivity(newsIntent);
            }
        }));
        // Needs linearLayoutManager, which is assigned at the start of this method.
        setupScrollListener();
    }


    //------------------------------------------
    // End | Recycler View
    //------------------------------------------

    @Override
    public Loader onCreateLoader(int id, Bundle args) {

        // args holds the page number: 1 from onActivityCreated, or the page passed to requestData.
        return new ApiClientLoader(getActivity(),LoaderType.NEWS_FEEDS, args);

    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Null data, as after a failed request, only ends a pending refresh; the list and the
        // loading spinner stay as they are.
        if (null == data && isRefreshing) {
            isRefreshing = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (null != data && LoaderType.values()[loader.getId()] == LoaderType.NEWS_FEEDS) {
            NewsFeedList newsFeed = (NewsFeedList) data;
            // Duplicates are removed inside this page before the adapter sees it.
            newsFeed.removeDuplicateArticles();

            if(isRefreshing) {
                mAdapter.clear();
                mAdapter.addAll(newsFeed.getNewsFeeds());
                // A fresh listener instance replaces the old one, so paging state held by the old
                // one is dropped along with the cleared items.
                setupScrollListener();
                isRefreshing = false;
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                // Later pages are added after the articles already shown, for example page 2 after
                // page 1.
                mAdapter.appendAll(newsFeed.getNewsFeeds());
            }


            // Only the first successful delivery swaps the spinner for the list. Later ones leave
            // visibility alone.
            if (mContentView.getVisibility() == View.GONE) {
                ViewFader.crossfade(mLoadingView, mContentView,
                        mShortAnimationDuration);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    private void requestData(int pageNumber) {
        Log.e("SwipeRefreshList","SwipeRefreshList " + pageNumber);
        Bundle args = new Bundle();
        args.putInt(LoaderBundleArgs.pageNumberArg, pageNumber);
        // Unlike initLoader, restartLoader discards the current loader and builds a new one with
        // these args. Example: onLoadMore(2) leads to onCreateLoader with page 2, then
        // onLoadFinished appends.
        getLoaderManager().restartLoader(LoaderType.NEWS_FEEDS.ordinal(),args,this);
    }

    private void setupScrollListener() {
        // setOnScrollListener keeps a single listener, so each call replaces the previous one.
        mContentView.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                Log.e("Current Page", "currrrent Page" + current_page);
                requestData(current_page);
            }
        });
    }
}
