/*
 * Gson target whose "fixtures" JSON array becomes the list of Fixture objects.
 */
package com.quasanex.footienews.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class FixturesList {

    @Expose
    List<Fixture> fixtures;

    public List<Fixture> getFixtures() {
        return fixtures;
    }

}
