/*
 * Feeds a RecyclerView with NewsFeed items. Each row shows a thumbnail loaded by the shared
 * Universal Image Loader instance, a title, and a publish time formatted through the application's
 * prettyTime field. The list in mNewsItem is the only data source: clear, addAll and appendAll
 * change it and then notify the view. The context must belong to a FootieNewsApp application, or
 * the cast in either constructor fails.
 */
package com.quasanex.footienews.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.footienews.FootieNewsApp;
import com.quasanex.footienews.R;
import com.quasanex.footienews.model.NewsFeed;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * Kept for its prettyTime formatter, which onBindViewHolder uses for every row's date.
     */
    private final FootieNewsApp app;
    private final List<NewsFeed> mNewsItem;
    private final ImageLoader imageLoader;
    private final Context mContext;

    /**
     * Starts with an empty list that addAll or appendAll fill later.
     */
    public NewsAdapter(Context context){
        this.mNewsItem=new ArrayList<>();
        imageLoader=ImageLoader.getInstance();
        this.mContext=context;
        this.app=(FootieNewsApp)mContext.getApplicationContext();
    }
    /**
     * A non-null list is kept by reference, not copied, so changes the caller makes to it alter
     * what the adapter shows, with no notify call. A null list becomes an empty one.
     */
    public NewsAdapter(List<NewsFeed> newsItem,Context context) {
    this.mContext = context;
        this.app = (FootieNewsApp)mContext.getApplicationContext();
        if(newsItem==null){
            mNewsItem=new ArrayList<>();
        }else{
            mNewsItem=newsItem;
        }
        imageLoader=ImageLoader.getInstance();
}
    /**
     * Looks up the three views once per inflated row, and RecyclerView then reuses the holder for
     * other positions.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView mImageViewHeader;
        TextView mTextViewTitle, mTextViewPublishedDate;
        public ViewHolder(View v) {
            super(v);
            mImageViewHeader = (ImageView) v.findViewById(R.id.imageView);
            mTextViewTitle=(TextView)v.findViewById(R.id.textTitle);
            mTextViewPublishedDate=(TextView)v.findViewById(R.id.textDate);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_feed_layout, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The image loader is keyed by the ImageView, so a recycled holder's image view is pointed at
     * the new item's thumbnail. The published value is turned into text by the application's
     * prettyTime object.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        imageLoader.displayImage(mNewsItem.get(position).getThumbnail(),holder. mImageViewHeader);
        holder.mTextViewTitle.setText(mNewsItem.get(position).getTitle());
        holder.mTextViewPublishedDate.setText(app.prettyTime.format(mNewsItem.get(position).getPublished_at()));

    }

    @Override
    public int getItemCount() {
        return mNewsItem.size();
    }
    /**
     * Clears the list adapter of all items.
     */
    public void clear() {
        mNewsItem.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds all of the given items to the list adapter and refreshes the whole list.
     *
     * @param item the items to add; ignored if null
     */
    public void addAll(List<NewsFeed> item) {
        // Refreshes the whole list, because the new items are appended after whatever is already
        // held.
        if(item!=null) {
            mNewsItem.addAll(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Example: with 10 items held and 5 appended, notifyItemRangeInserted(10, 5) marks positions
     * 10 to 14 as new, so only those rows are bound and existing ones keep their state.
     */
    public void appendAll(List<NewsFeed> item){
        if(item!=null){
            int previousPosition=mNewsItem.size();
            mNewsItem.addAll(item);
            notifyItemRangeInserted(previousPosition,item.size());
        }
    }

    /**
     * Gets the item at the given position.
     *
     * @param position  The position of the item.
     */
    public Object getItem(int position) {
        // Returns Object, so callers cast to NewsFeed. An out-of-range position throws
        // IndexOutOfBoundsException.
        return mNewsItem.get(position);
    }
}
