package com.quasanex.footienews.lib;

import com.quasanex.footienews.model.FixturesList;
import com.quasanex.footienews.model.LeagueStandings;
import com.quasanex.footienews.model.NewsFeedList;
import com.quasanex.footienews.model.PlayersList;
import com.quasanex.footienews.model.ResultsList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The interface that talks with API
 */
public class ApiClient {
	private static final String TAG = ApiClient.class.getName();

	public final static String defaultBaseURL = "https://backend.example/api";
	
	/**
	 * This will be used throughout the codebase without changing the base URL
	 */
	private static QuasaNexApiInterface sQuasaNexService;

	/**
	 * Used for getting QuasaNexApiInterface object with default base URL
	 */
	public static QuasaNexApiInterface QuasaNexApiClient() {
		return QuasaNexApiClient(defaultBaseURL);
	}
	
	/**
	 * Returns the shared service. The given base URL is only used when the
	 * service has not been created yet.
	 * 
	 * @param baseURL
	 *            custom baseURL for API requests
	 */
	public static QuasaNexApiInterface QuasaNexApiClient(String baseURL) {

		// The first call fixes the endpoint for the whole process, because the service is then
		// cached and every later call returns it.
		if (sQuasaNexService == null) {

			// FULL logging writes request and response bodies to the log. The Gson from
			// JsonManager maps only @Expose fields and accepts both date formats.
			RestAdapter restAdapter = new RestAdapter.Builder()
					.setLogLevel(RestAdapter.LogLevel.FULL)
					.setConverter(new GsonConverter(JsonManager.Create()))
					.setEndpoint(baseURL).build();

			sQuasaNexService = restAdapter.create(QuasaNexApiInterface.class);
		}

		return sQuasaNexService;
	}

	/**
	 * Each Callback form runs asynchronously and reports through the callback. Each sync form
	 * returns the body directly and throws RetrofitError on failure, so it must run off the main
	 * thread.
	 */
	public interface QuasaNexApiInterface {
        @GET("/posts.json")
        void getNewsFeeds(@Query("page") int page, Callback<NewsFeedList> cb);

        @GET("/posts.json")
        NewsFeedList syncGetNewsFeeds(@Query("page") int page);

        /**
         * The season and league ids are fixed in these paths.
         */
        @GET("/seasons/2/players.json")
        PlayersList syncGetPlayers();

        @GET("/fixtures.json")
        void getFixtures(Callback<FixturesList> cb);

        @GET("/fixtures.json")
        FixturesList syncGetFixtures();

        @GET("/results.json")
        void getResults(Callback<ResultsList> cb);

        @GET("/results.json")
        ResultsList syncGetResults();

        @GET("/leagues/1.json")
        void getLeagueTables(Callback<LeagueStandings> cb);

        @GET("/leagues/1.json")
        LeagueStandings syncGetLeagueTables();

	}
}
