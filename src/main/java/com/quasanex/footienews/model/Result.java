/*
 * Gson model of one played match: the nested Fixture plus the home and away scores, kept as
 * strings so they are shown as the JSON gives them, without parsing.
 */
package com.quasanex.footienews.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A played match of the results JSON: the fixture and both scores, as text.
 */
public class Result {

    @Expose
    private Fixture fixture;

    /**
     * SerializedName maps the snake_case JSON key onto the camel-case field.
     */
    @Expose @SerializedName("home_team_score")
    private String homeTeamScore;

    @Expose @SerializedName("away_team_score")
    private String awayTeamScore;

    public Fixture getFixture() {
        return fixture;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }
}
