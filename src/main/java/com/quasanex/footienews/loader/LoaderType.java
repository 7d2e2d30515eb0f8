/*
 * Lists the kinds of data a loader can be asked to fetch.
 */
package com.quasanex.footienews.loader;

public enum LoaderType {
	NEWS_FEEDS,
	FIXTURES,
	RESULTS,
	LEAGUE_TABLE,
    PLAYERS
}
