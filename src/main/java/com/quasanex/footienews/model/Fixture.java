/*
 * Holds one scheduled match as plain strings. Gson fills it from JSON whose keys match the
 * snake_case field names, and Android carries it between components as a Parcelable. writeToParcel
 * and the private Parcel constructor handle the same six strings in the same order, which lets
 * CREATOR rebuild an equal copy. Any field added here must go into both methods at the same
 * position.
 */
package com.quasanex.footienews.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Fixture implements Parcelable{

    @Expose
    private String competition;

    @Expose
    private String home_team;

    @Expose
    private String away_team;

    @Expose
    private String match_date;

    @Expose
    private String match_kickoff;

    @Expose
    private String channel;

    /**
     * Gives Gson a no-argument constructor to build instances before it sets the fields.
     */
    public Fixture(){

    }

    public String getCompetition() {
        return competition;
    }

    public String getHomeTeam() {
        return home_team;
    }

    public String getAwayTeam() {
        return away_team;
    }

    public String getMatchDate() {
        return match_date;
    }

    public String getMatchKickoff() {
        return match_kickoff;
    }

    public String getChannel() {
        return channel;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.competition);
        dest.writeString(this.home_team);
        dest.writeString(this.away_team);
        dest.writeString(this.match_date);
        dest.writeString(this.match_kickoff);
        dest.writeString(this.channel);

    }

    public static final Creator<Fixture> CREATOR = new Creator<Fixture>()
    {
        @Override
        public Fixture createFromParcel(Parcel in)
        {
            return new Fixture(in);
        }

        @Override
        public Fixture[] newArray(int size)
        {
            return new Fixture[size];
        }
    };

    /**
     * Reads the strings back in writeToParcel's order. A null written for any field reads back as
     * null.
     */
    private Fixture(Parcel in)
    {

        this.competition = in.readString();
        this.home_team = in.readString();
        this.away_team = in.readString();
        this.match_date = in.readString();
        this.match_kickoff = in.readString();
        this.channel = in.readString();

    }
}
