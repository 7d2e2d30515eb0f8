/*
 * One row of a league table, parsed by Gson. @SerializedName maps the JSON keys team, played and
 * goal_differences onto clearer field names.
 */
package com.quasanex.footienews.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Standing {

    /**
     * position and points match their JSON keys directly. A missing numeric key leaves the int at
     * 0.
     */
    @Expose
    private int position;

    @SerializedName("team") @Expose
    private String teamName;

    @SerializedName("played") @Expose
    private int gamesPlayed;

    @SerializedName("goal_differences") @Expose
    private int goalDifference;

    @Expose
    private int points;

    public int getPosition() {
        return position;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public int getGoalDifference() {
        return goalDifference;
    }

    public int getPoints() {
        return points;
    }

}
