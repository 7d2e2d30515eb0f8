/*
 * Application subclass that, in onCreate, records itself as the process-wide instance returned by
 * getInstance and initialises the image loader with its default configuration. Screens then
 * display images and report screen views through this one shared object.
 */
package com.quasanex.footienews;

import android.app.Application;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * The application: holds the shared relative-time formatter and sets up the image loader that the
 * adapters use.
 */
public class FootieNewsApp extends Application {

    private static final String TAG = FootieNewsApp.class.getName();

    private static FootieNewsApp sInstance;

    /**
     * Replaced by ApiClientLoader after each successful request; NewsAdapter formats with it.
     */
    public PrettyTime prettyTime = new PrettyTime();

    public static FootieNewsApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null, so activities call it only from their own
        // lifecycle methods, which come after the application's onCreate.
        sInstance = this;
        // Set up here so the loader is ready before any activity or adapter calls displayImage.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Stand-in for the analytics service, which is not rebuilt here: it only logs the screen name.
     */
    public void trackScreenView(String screenName) {
        // Writes an info line under the class-name tag; NavigationActivityTest reads the log to
        // see which screen was reported.
        Log.i(TAG, "Screen view (analytics stand-in): " + screenName);
    }
}
