package com.quasanex.footienews.loader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.quasanex.footienews.FootieNewsApp;
import com.quasanex.footienews.lib.ApiClient;

import java.util.Date;

import org.ocpsoft.prettytime.PrettyTime;

import retrofit.RetrofitError;

/**
 * Loads one API resource per LoaderType on a background thread. It caches the last result, so a
 * restart redelivers it without fetching again.
 */
public class ApiClientLoader extends AsyncTaskLoader<Object> {

	private final LoaderType type;
	private Bundle bundle;
	private Object mData;
	
    public ApiClientLoader(final Context ctx, final LoaderType loaderType) {
    	super(ctx);
    	type = loaderType;
    }

    public ApiClientLoader(final Context ctx, final LoaderType loaderType, final Bundle b) {
    	this(ctx, loaderType);
    	bundle = b;
    }
    /**
     * Loads the data for this loader's type in the background
     */
    @Override 
    public Object loadInBackground() { 
        return resolveQuery(type);
    }

    @Override
    public void deliverResult(final Object data) {
       // The loader was reset while the query ran, so the result is dropped.
       if (isReset()) {
          return; // An async query came in while the loader is stopped
       }
       mData = data; // saving result locally (for caching purpose)

       if(isStarted()) { // send result to the client     
          super.deliverResult(data);
       }
    }

    protected void onStartLoading() {
       // A cached result is delivered at once. A new load runs only if content changed or nothing
       // is cached, so a null result from a failed request is retried on the next start.
       if(mData != null) {
          deliverResult(mData); // if it's the first launch, then mData is null
       }

       // if the data changed or mData is null, we launch async query
       if(takeContentChanged() || mData == null) {
          forceLoad();
       }
    }

    protected void onStopLoading() {
       // Attempt to cancel the current load task
       cancelLoad();
    }

    protected void onReset() {
       onStopLoading();

       if(mData != null) {
          mData = null;
       }
    }

    public void onCanceled(Object data) {
       super.onCanceled(data);
    }

	/**
	 * Returns null on any RetrofitError (network, HTTP or conversion) and for unhandled types.
	 */
	private Object resolveQuery(final LoaderType type) {		
		Object data = null;
		
		try {
			switch(type) {			
			case NEWS_FEEDS:
				int pageNumber = 1;
				if(bundle != null) {
					// The page defaults to 1 when there is no bundle or it lacks the key.
					pageNumber = bundle.getInt(LoaderBundleArgs.pageNumberArg, pageNumber);
					Log.e("ApiClientLoader", "=====" + pageNumber);
				}

                data = ApiClient.QuasaNexApiClient().syncGetNewsFeeds(pageNumber);
				break;

      case PLAYERS:
        data = ApiClient.QuasaNexApiClient().syncGetPlayers();
        break;
      case FIXTURES:
        data = ApiClient.QuasaNexApiClient().syncGetFixtures();
        break;

			case RESULTS:
        data = ApiClient.QuasaNexApiClient().syncGetResults();
				break;

			case LEAGUE_TABLE:
        Log.e("League", "League " + ApiClient.QuasaNexApiClient().syncGetLeagueTables());
        data = ApiClient.QuasaNexApiClient().syncGetLeagueTables();
        Log.e("League", "data " + data);
        break;

      default:
				break;
			}
			
			// This is reached only after a request finished without error, so relative times are
			// measured from the last successful fetch.
			final FootieNewsApp f = (FootieNewsApp) getContext().getApplicationContext();
			f.prettyTime = new PrettyTime(new Date());
			
		} catch(RetrofitError e) {
			e.printStackTrace();
			data = null;
		}
		
		return data;
	}
}
