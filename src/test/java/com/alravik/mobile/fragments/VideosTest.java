/*
 * Robolectric tests of the Videos tab and the play screen. categoryVideo walks from the category
 * list into one category, taps its first video and returns the PlayActivity Intent, which two
 * tests open. Another test opens PlayActivity from a push-style Intent instead. The remaining
 * tests call the videos fragment's loading methods directly while the server is made to answer
 * badly or is taken down. Share buttons are found by their visible text, and the cued video is
 * read from the player fragment.
 */
package com.alravik.mobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alravik.mobile.R;
import com.alravik.mobile.Running;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.activity.PlayActivity;
import com.alravik.mobile.utility.Globals;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The Videos tab, the play screen, its sharing and the video subscription. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @After
    public void leaveTheApp() {
        Running.end();
    }


    /**
     * Looks up views whose text contains the string resource, ignoring case, and clicks the first
     * one in the window's view order. An empty result throws IndexOutOfBoundsException.
     */
    private static void tapText(PlayActivity play, int text) {
        ArrayList<View> found = new ArrayList<>();
        play.getWindow().getDecorView().findViewsWithText(found, play.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * The player fragment keeps the last id passed to cueVideo; null means nothing has been cued
     * yet.
     */
    static String cued(PlayActivity play) {
        return ((YouTubePlayerSupportFragment) play.getSupportFragmentManager().findFragmentById(R.id.youtube_view)).getCuedVideo();
    }

    private static Intent categoryVideo(MainActivity main) throws Exception {
        VideosCaterogiesSelectionFragment categories = VideosCaterogiesSelectionFragment.getInstance();
        // once the startup chain has filled the videos page with the latest videos
        Running.until(() -> categories.list_categories.getCount() == 2 && !VediosFragment.getInstance().videos_arrayList.isEmpty());
        // performItemClick accepts a null view; position 1 is the second category.
        categories.list_categories.performItemClick(null, 1, 1);
        ListView videos = VediosFragment.getInstance().list_vedios;
        // The test waits for exactly three videos, fewer than NewsServer.PAGE_SIZE of 5, so a
        // single page holds the whole category.
        Running.until(() -> VediosFragment.getInstance().videos_arrayList.size() == 3
                && videos.getVisibility() == View.VISIBLE);
        videos.performItemClick(null, 0, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aCategorysVideoPlaysWithTheOthersListed() throws Exception {
        MainActivity main = Running.startApp().get();
        Intent opened = categoryVideo(main);
        assertEquals("AlravikVid4", opened.getStringExtra("vid"));

        PlayActivity play = Running.open(PlayActivity.class, opened);
        assertEquals("AlravikVid4", cued(play));
        ListView more = play.findViewById(R.id.list_more_videos);
        // Of the category's three videos, the two that are not playing are listed.
        assertEquals(2, more.getCount());
        more.performItemClick(null, 0, 0);
        assertEquals("AlravikVid5", shadowOf(play).getNextStartedActivity().getStringExtra("vid"));
    }

    @Test
    public void sharingAndSubscribingFromThePlayScreen() throws Exception {
        MainActivity main = Running.startApp().get();
        PlayActivity play = Running.open(PlayActivity.class, categoryVideo(main));

        tapText(play, R.string.share_facebook);
        // Each share path is told apart by the Intent it starts: the Facebook activity, an https
        // link from the tweet composer, and ACTION_SEND from the Google+ builder.
        assertEquals("com.facebook.FacebookActivity", shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        tapText(play, R.string.share_twitter);
        assertEquals("https", shadowOf(play).getNextStartedActivity().getData().getScheme());
        tapText(play, R.string.share_google_plus);
        assertEquals(Intent.ACTION_SEND, shadowOf(play).getNextStartedActivity().getAction());

        // The Pinterest button is reached through its field, not by its text. Its link must carry
        // the description encoded, with no raw spaces.
        play.pintrest_share.performClick();
        Uri pin = shadowOf(play).getNextStartedActivity().getData();
        assertFalse(pin.getEncodedQuery().contains(" "));
        assertEquals(((TextView) play.findViewById(R.id.detail)).getText().toString(), pin.getQueryParameter("description"));

        // on a phone without WhatsApp and Messenger
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapText(play, R.string.share_messenger);
        assertEquals("Please Install Facebook Messenger", ShadowToast.getTextOfLatestToast());
        tapText(play, R.string.share_whatsapp);
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        tapText(play, R.string.copy_link);
        ClipboardManager clipboard = (ClipboardManager) play.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link has the same form that NewsServer.record gives detail_link, here for id
        // v4.
        assertEquals(Globals.BASE_URL + "news/v4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        View subscribe = play.findViewById(R.id.subscribe_notification);
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        subscribe.performClick();
        assertEquals(View.GONE, subscribe.getVisibility());
        // A fresh PlayActivity opened from the same Intent keeps the button gone, so the
        // subscription outlives the first screen.
        PlayActivity next = Running.open(PlayActivity.class, play.getIntent());
        assertEquals(View.GONE, next.findViewById(R.id.subscribe_notification).getVisibility());
    }

    @Test
    public void aVideoOpenedFromAPushSharesItsLink() throws Exception {
        Running.server();
        // The push Intent carries only an id and a type, not the video id, so the test waits for
        // the cue before sharing.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("is_notification", "yes").putExtra("id", "v2").putExtra("type", "videos");
        PlayActivity play = Running.open(PlayActivity.class, push);
        Running.until(() -> "AlravikVid2".equals(cued(play)));
        tapText(play, R.string.share_google_plus);
        assertTrue(shadowOf(play).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("News Link : " + Globals.BASE_URL + "news/v2"));
    }

    @Test
    public void anUnreadableCategoryListStopsTheSpinnerAndChoosingACategoryKeepsOneLoadingRow() throws Exception {
        Running.server();
        // An HTML body is given in place of JSON for the category list.
        Running.answer("video-categories", "<html>busy</html>");
        Running.startApp();
        Running.settled();
        assertFalse(VideosCaterogiesSelectionFragment.getInstance().cp_list.isIndeterminate());

        VediosFragment videos = VediosFragment.getInstance();
        videos.getVideosByCategories("sports-videos");
        // Called directly, outside any scroll, choosing a category leaves exactly one loading
        // footer.
        assertEquals(1, videos.list_vedios.getFooterViewsCount());

        // leaving the app lets the tab's pages go
        Running.end();
        assertNull(VideosCategoriesFragment.viewPager);
    }

    @Test
    public void aFailedPageStopsTheCategoryPaging() throws Exception {
        Running.startApp();
        VediosFragment videos = VediosFragment.getInstance();
        Running.until(() -> !videos.videos_arrayList.isEmpty());
        Running.serverDown();
        // The finally block restores the server even when an assertion fails, so later tests are
        // not left without it.
        try {
            videos.getVideosByCategories("sports-videos");
            int footers = videos.list_vedios.getFooterViewsCount();
            // the list's end is reached while the server can't be had: onError takes the loading footer away
            videos.newsAPIPagination(videos.page, "sports-videos");
            Running.until(() -> videos.list_vedios.getFooterViewsCount() < footers);
            // The failed page load leaves page at 2.
            assertEquals(2, videos.page);
        } finally {
            Running.server();
        }
    }
}
