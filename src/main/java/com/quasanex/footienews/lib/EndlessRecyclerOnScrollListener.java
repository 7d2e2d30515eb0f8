/*
 * Scroll listener for a linear RecyclerView that decides, from the item count and the last visible
 * position, when a subclass's onLoadMore should fetch another page. The fields loading,
 * previousTotal and current_page carry that state from one scroll event to the next.
 */
package com.quasanex.footienews.lib;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to within a few rows of its end. Page 1 is the
 * one already shown, so the first call asks for 2. No further call is made until the list has
 * grown, so a page that arrives empty ends the paging.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Rows left below the last visible one when the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 2;

    private final LinearLayoutManager mLinearLayoutManager;

    private int previousTotal = 0;

    /**
     * True while a page is pending, that is until the item count grows.
     */
    private boolean loading = true;

    private int current_page = 1;

    /**
     * This must be the manager attached to the list being scrolled, because counts and positions
     * are read from it rather than from the RecyclerView argument.
     */
    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

        // loading starts true so that the first page counts as pending. The first event that sees
        // more items than before clears it; for example, 9 rows after 0 sets previousTotal to 9.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // With 9 rows, the next page is asked for once the last visible position reaches 6, since
        // 6 + 2 >= 8. The loading flag then blocks repeat requests until the count passes 9.
        if (!loading && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount - 1) {
            current_page++;
            loading = true;
            onLoadMore(current_page);
        }
    }

    /**
     * Called from onScrolled with the page number to fetch. The implementation must add rows to
     * the adapter, or the listener never asks again.
     */
    public abstract void onLoadMore(int current_page);
}
