/*
 * Gson target whose "results" JSON array becomes the list of Result objects.
 */
package com.quasanex.footienews.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ResultsList {

    @Expose
    List<Result> results;

    public List<Result> getResults() {
        return results;
    }

}
