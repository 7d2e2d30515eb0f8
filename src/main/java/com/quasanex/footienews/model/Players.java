/*
 * Describes one squad member. Gson fills it from JSON keys that match the field names and maps the
 * "avatar" object to a PlayerAvtar. Every statistic arrives as a string, the show_* values
 * included, so callers parse them if they need numbers. The class is Parcelable: writeToParcel
 * writes eleven strings, and the private Parcel constructor reads them back in the same order
 * through CREATOR, logging each step at error level.
 */
package com.quasanex.footienews.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Players implements Parcelable{

    /**
     * No-argument constructor that lets Gson create instances before it fills the fields.
     */
    public Players(){

    }

    @Expose
    private String name;

    @Expose
    private String number;

    @Expose
    private String games;

    @Expose
    private String assists;

    @Expose
    private String goals;

    @Expose
    private String clean_sheets;

    @Expose
    private String show_goals;

    @Expose
    private String show_assists;

    @Expose
    private String show_clean_sheets;

    @Expose
    private String bio;

    @Expose
    private String position;

    /**
     * The JSON key "avatar" maps to this field, and setPlayerAvtar lets callers replace it after
     * parsing.
     */
    @Expose
    @SerializedName("avatar")
    private PlayerAvtar playerAvtar;


    public String getPlayerName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getGames() {
        return games;
    }

    public String getAssists() {
        return assists;
    }

    public String getGoals() {
        return goals;
    }

    public String getClean_sheets() {
        return clean_sheets;
    }

    public String getShow_goals() {
        return show_goals;
    }

    public String getShow_assists() {
        return show_assists;
    }

    public String getShow_clean_sheets() {
        return show_clean_sheets;
    }

    public String getBio() {
        return bio;
    }

    public String getPosition() {
        return position;
    }

    public PlayerAvtar getPlayerAvtar() {
        return playerAvtar;
    }

    public void setPlayerAvtar(PlayerAvtar playerAvtar) {
        this.playerAvtar = playerAvtar;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Log.e("WRITE", "write"+dest);
        // The order of these writes is the wire format. The Parcel constructor must read the same
        // fields in the same sequence, or values land in the wrong fields.
        dest.writeString(this.name);
        dest.writeString(this.number);
        dest.writeString(this.games);
        dest.writeString(this.assists);
        dest.writeString(this.goals);
        dest.writeString(this.clean_sheets);
        dest.writeString(this.show_goals);
        dest.writeString(this.show_assists);
        dest.writeString(this.show_clean_sheets);
        dest.writeString(this.bio);
        dest.writeString(this.position);

    }

    /**
     * Android looks up this static field by name to unparcel Players, and it delegates to the
     * private constructor.
     */
    public static final Creator<Players> CREATOR = new Creator<Players>()
    {
        @Override
        public Players createFromParcel(Parcel in)
        {
            return new Players(in);
        }

        @Override
        public Players[] newArray(int size)
        {
            return new Players[size];
        }
    };

    /**
     * Rebuilds a player by reading strings in writeToParcel's order. A null written for any field
     * reads back as null.
     */
    private Players(Parcel in)
    {
        Log.e("in", "in"+in);
        this.name = in.readString();
        this.number = in.readString();
        this.games = in.readString();
        this.assists = in.readString();
        this.goals = in.readString();
        this.clean_sheets = in.readString();
        this.show_goals = in.readString();
        this.show_assists = in.readString();
        this.show_clean_sheets = in.readString();
        this.bio = in.readString();
        this.position = in.readString();

    }
}
