/*
 * Runs once when the app process starts, before any activity. It sets up the global ImageLoader
 * with memory and disk caching as the default for every display call. It then starts Firebase and
 * keeps an analytics instance in a static field for getmFirebaseAnalytics.
 */
package com.alravik.mobile.utility;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up the image loader and Firebase (its options come from the google_* string settings)
 * before any screen is built.
 */
public class MyApplication extends Application {

    private static FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Utility.showImage's displayImage calls depend on this init having run.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .build());
        FirebaseApp.initializeApp(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Null until onCreate has run.
     */
    public static FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }
}
