/*
 * Holds the two avatar image URLs that Gson reads from a player's avatar object; either is null
 * when its key is absent.
 */
package com.quasanex.footienews.model;

import com.google.gson.annotations.Expose;

/**
 * The "avatar" object of a player: image URLs in two sizes.
 */
public class PlayerAvtar {

    @Expose
    private String thumb;

    @Expose
    private String medium;

    public String getThumb() {
        return thumb;
    }

    public String getMedium() {
        return medium;
    }
}
