/*
 * Follows the start-up chain from the launcher to filled tabs and cache, then the main navigation:
 * setCurrentScreen and drawer taps move the pager, a headline slide opens its story, answers
 * arriving after the app closes are dropped, and story taps wait for the news to load. Tests reach
 * fragments through their static getInstance and public fields, wait with Running.until or
 * Running.settled, and close the app in @After through Running.end.
 */
package com.alravik.mobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alravik.mobile.R;
import com.alravik.mobile.Running;
import com.alravik.mobile.activity.DetailActivity;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.model.News;
import com.alravik.mobile.utility.Globals;
import com.daimajia.slider.library.SliderLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @After
    public void leaveTheApp() {
        Running.end();
    }


    @Test
    public void startupChainFillsEveryTabAndTheCache() throws Exception {
        MainActivity activity = Running.startApp().get();
        // the weather is the chain's last step
        Running.until(() -> LatestNewsFragment.getInstance().temp_news.getText().length() > 0);

        // The weather answer fills both the Weather tab and, in the next check, the Latest tab's
        // weather line.
        assertEquals("18°c", WeatherFragment.getInstance().temperature.getText().toString());
        assertEquals("Lahore  کا موسم", LatestNewsFragment.getInstance().temp_news.getText().toString());
        assertEquals("پاکستان نے ٹیسٹ سیریز جیت لی", SportsFragment.getInstance().headline_text1.getText().toString());
        // International's banner is the last item marked news_featured "1"
        assertEquals("چین میں نئی تجارتی راہداری", InternationalFragment.getInstance().headline_text1.getText().toString());
        assertEquals("سو سال پرانا خط مل گیا", WeirdFragment.getInstance().headline_text1.getText().toString());
        assertFalse(NewsFragment.getInstance().news_arrayList.isEmpty());
        assertFalse(PakistanFragment.getInstance().Pakistan_arrayList.isEmpty());
        assertEquals("AlravikVid1", VediosFragment.getInstance().videos_arrayList.get(0).getVideoId());
        // Every cache key, timeStamp included, must hold something after start-up.
        for (String key : new String[]{Globals.Main_News_data, Globals.Headline_News_data, Globals.News_data,
                Globals.International_data, Globals.Sports_data, Globals.Showbiz_data, Globals.Tech_data,
                Globals.Werid_data, Globals.Pak_data, Globals.Videos_data, "timeStamp"}) {
            assertFalse(key, activity.sessionManager.getKey(key).isEmpty());
        }
    }

    @Test
    public void setCurrentScreenAndDrawerRowsMoveThePager() throws Exception {
        MainActivity activity = Running.startApp().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager moves at once; the check follows without turning the looper.
        MainActivity.setCurrentScreen(3);
        assertEquals(3, pager.getCurrentItem());

        // drawer rows run Latest first: the second row is News, tab 10
        RecyclerView drawer = activity.findViewById(R.id.drawer_list);
        // getChildAt(1) is the second laid-out row; the tap lands on its centre, given in the
        // drawer's coordinates from the row's position and size.
        View row = drawer.getChildAt(1);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, and the pager must have moved
        // right after it.
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(10, pager.getCurrentItem());
    }

    @Test
    public void headlineSlideOpensItsStory() throws Exception {
        MainActivity activity = Running.startApp().get();
        LatestNewsFragment latest = LatestNewsFragment.getInstance();
        Running.until(() -> latest.main.getVisibility() == View.VISIBLE);
        SliderLayout slider = latest.getView().findViewById(R.id.slider);
        // Calls the fragment's slider listener directly with the current slide instead of touching
        // the slider.
        latest.onSliderClick(slider.getCurrentSlider());

        // The story is started for a result, so it is read from the started-for-result list.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("0", opened.getStringExtra("from"));
        News slide = (News) slider.getCurrentSlider().getBundle().getSerializable("news");
        // Headlines are compared because the News object passes through the intent's
        // serialization.
        assertEquals(slide.getHeadline(), ((News) opened.getSerializableExtra("News")).getHeadline());
    }

    @Test
    public void answersArrivingAfterTheAppClosedAreDropped() throws Exception {
        ActivityController<MainActivity> app = Running.startApp();
        // Start-up requests finish first, so only the requests sent below are under way when the
        // app closes.
        Running.settled();
        // requests still under way when the user leaves the app
        NewsFragment.getInstance().newsAPI();
        PakistanFragment.getInstance().Pakistan_News();
        InternationalFragment.getInstance().internationalAPI();
        ShowbizFragment.getInstance().showbizAPI();
        SportsFragment.getInstance().SportsAPI();
        TechnologyFragment.getInstance().requestServerData();
        WeirdFragment.getInstance().weirdNewsAPI();
        YourDayFragment.getInstance().getStarsData();
        YourCityFragment.getInstance().getMyCityNewsAPI("pk", "lhr");
        VediosFragment.getInstance().getVideosByCategories("sports-videos");
        VideosCaterogiesSelectionFragment.getInstance().getVideosCategories();
        LatestNewsFragment.getInstance().newsAPI(false, true, true);
        // The activity is destroyed before their answers arrive; settled then waits until every
        // request has finished or been canceled, and the test passes if handling the late answers
        // throws nothing.
        app.pause().stop().destroy();
        Running.settled();
    }

    @Test
    public void theTopStoriesWaitForTheNewsAndAHeadlineReloadLeavesTheNewsTab() throws Exception {
        // answer registers on the running server's HttpServer, so the server must be up first;
        // startApp's own server() call then hits the taken port and keeps this one.
        Running.server();
        // The main route answers with HTML, so the top stories never load.
        Running.answer("main", "<html>busy</html>");
        MainActivity activity = Running.startApp().get();
        Running.settled();
        LatestNewsFragment latest = LatestNewsFragment.getInstance();
        // With no news loaded, taps on the top stories must start no screen.
        latest.news2.performClick();
        latest.news3.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Closing the first app removes the main route's HTML answer, so the second start gets the
        // normal one.
        Running.end();
        activity = Running.startApp().get();
        Running.settled();
        LatestNewsFragment.getInstance().HeadlineNewsAPI();
        Running.settled();
        ListView news = NewsFragment.getInstance().list_news;
        // The News tab's second row still opens its story after the headline reload, so the reload
        // left that tab's list in place.
        news.performItemClick(news.getChildAt(1), 1, 1);
        assertEquals(DetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
