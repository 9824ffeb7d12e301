/*
 * Starts the app with saved answers and no active network, and checks that the saved copy is shown
 * when the saved version matches, while a different saved version makes the app load from the
 * server and store the new version. The saved copies are real server answers fetched before the
 * app starts, with the Latest headline swapped for a marker text so the screen shows which source
 * it came from.
 */
package com.alravik.mobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.alravik.mobile.Running;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.SessionManager;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** With saved data and no network the app shows the last saved stories. */
@RunWith(RobolectricTestRunner.class)
public class OfflineStartTest {

    @After
    public void leaveTheApp() {
        Running.end();
    }


    static final String SERVER_HEADLINE = "لاہور میں نئی میٹرو لائن کا افتتاح";
    static final String SAVED_HEADLINE = "محفوظ شدہ خبر";
    SessionManager saved;

    @Before
    public void savedDataAndNoNetwork() throws Exception {
        // savedCopy reads these URLs directly, so the server has to be up first.
        Running.server();
        saved = new SessionManager(RuntimeEnvironment.getApplication());
        saved.setKey(Globals.Main_News_data, savedCopy(Globals.MainNews));
        saved.setKey(Globals.Headline_News_data, savedCopy(Globals.HeadlineNews));
        saved.setKey(Globals.News_data, savedCopy(Globals.News));
        // The timestamp is in seconds and one hour in the past.
        saved.setKey("timeStamp", String.valueOf(System.currentTimeMillis() / 1000 - 3600));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the app's view of the network is taken away; the server keeps running, so the
        // second test can still load from it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private static String savedCopy(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Swapping the headline is what marks the saved copy apart from the server's answer.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(SERVER_HEADLINE, SAVED_HEADLINE);
        }
    }

    @Test
    public void offlineStartShowsTheSavedStories() throws Exception {
        // 2.5.0 matches the version the second test expects the app to store, so here the saved
        // data counts as current.
        saved.setKey("version", "2.5.0");
        Running.startApp();
        LatestNewsFragment latest = LatestNewsFragment.getInstance();
        Running.until(() -> latest.main.getVisibility() == View.VISIBLE);
        assertEquals(SAVED_HEADLINE, latest.headline_text2.getText().toString());
        assertEquals(SAVED_HEADLINE, NewsFragment.getInstance().news_arrayList.get(0).getHeadline());
    }

    @Test
    public void anotherVersionReloadsFromTheServer() throws Exception {
        // An older saved version, so the app must ignore the saved copy and reload.
        saved.setKey("version", "2.4.0");
        MainActivity activity = Running.startApp().get();
        LatestNewsFragment latest = LatestNewsFragment.getInstance();
        Running.until(() -> latest.main.getVisibility() == View.VISIBLE);
        assertEquals(SERVER_HEADLINE, latest.headline_text2.getText().toString());
        // The app writes its own version back after reloading.
        assertEquals("2.5.0", activity.sessionManager.getKey("version"));
    }
}
