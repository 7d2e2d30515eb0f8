/*
 * Gson fills the fields straight from a post's JSON, and the three SerializedName flags tell
 * TemporaryArticleConstructor whether to strip sizing and whether to insert the insert_mpu and
 * insert_taboola blocks. writeToParcel and the private Parcel constructor must write and read the
 * same fields in the same order, because a Parcel carries no field names. CREATOR is what Android
 * uses to rebuild the object on the receiving side, as in NewsDetailActivity.
 */
package com.quasanex.footienews.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One post of the posts JSON. Parcelable, so that it can travel to the article screen.
 */
public class NewsFeed implements Parcelable {

    @Expose
    private String title;

    @Expose
    private String guid;

    /**
     * Serves as the base URL of the article page in NewsDetailActivity; ArticleTest shows it also
     * appears in the page when insert_taboola is set.
     */
    @Expose
    private String link;

    @Expose
    private String content;

    @Expose
    private String thumbnail;

    /**
     * Parsed with the date formats of JsonManager.
     */
    @Expose
    private Date published_at;

    /**
     * A flag absent from the JSON keeps the default false, so the page is built from the content
     * unchanged.
     */
    @Expose @SerializedName("strip_styling")
    private boolean stripStyling;

    @Expose @SerializedName("insert_mpu")
    private boolean insertMPU;

    @Expose @SerializedName("insert_taboola")
    private boolean insertTaboola;

    public String getTitle() {
        return title;
    }

    public String getGuid() {
        return guid;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Date getPublished_at() {
        return published_at;
    }

    public boolean shouldStripStyling() {
        return stripStyling;
    }

    public boolean shouldInsertMPU() {
        return insertMPU;
    }

    public boolean shouldInsertTaboola() {
        return insertTaboola;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads; a missing date travels as -1.
        dest.writeString(this.title);
        dest.writeString(this.guid);
        dest.writeString(this.link);
        dest.writeString(this.content);
        dest.writeString(this.thumbnail);
        dest.writeLong(this.published_at == null ? -1 : this.published_at.getTime());
        // Booleans travel as ints, 1 for true, because the constructor compares each one with 1.
        dest.writeInt(this.stripStyling ? 1 : 0);
        dest.writeInt(this.insertMPU ? 1 : 0);
        dest.writeInt(this.insertTaboola ? 1 : 0);
    }

    public static final Creator<NewsFeed> CREATOR = new Creator<NewsFeed>()
    {
        @Override
        public NewsFeed createFromParcel(Parcel in)
        {
            return new NewsFeed(in);
        }

        @Override
        public NewsFeed[] newArray(int size)
        {
            return new NewsFeed[size];
        }
    };

    /**
     * Private, so that only CREATOR builds a NewsFeed from a Parcel.
     */
    private NewsFeed(Parcel in)
    {
        this.title = in.readString();
        this.guid = in.readString();
        this.link = in.readString();
        this.content = in.readString();
        this.thumbnail = in.readString();
        long publishedAt = in.readLong();
        // Reverses the -1 convention of writeToParcel, giving back null for an absent date.
        this.published_at = publishedAt == -1 ? null : new Date(publishedAt);
        this.stripStyling = in.readInt() == 1;
        this.insertMPU = in.readInt() == 1;
        this.insertTaboola = in.readInt() == 1;
    }
}
