/*
 * Gson target for one league table. The JSON "teams" array fills standings, and the created_at and
 * updated_at keys are parsed into Date fields.
 */
package com.quasanex.footienews.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class LeagueStandings {

    @Expose
    private int id;

    @Expose
    private String name;

    @Expose @SerializedName("teams")
    private Standing[] standings;

    @Expose @SerializedName("created_at")
    private Date createdAt;

    @Expose @SerializedName("updated_at")
    private Date updatedAt;

    public String getName() {
        return name;
    }

    public Standing[] getStandings() {
        return standings;
    }
}
