/*
 * Robolectric tests of the story detail and star detail screens, driven through the running app.
 * Each test starts the app, waits until a tab fragment's public list is filled, taps a row and
 * checks the Intent that Robolectric recorded. It then opens the target activity with that same
 * Intent and checks its views. leaveTheApp calls Running.end() after every test.
 */
package com.alravik.mobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alravik.mobile.R;
import com.alravik.mobile.Running;
import com.alravik.mobile.activity.DetailActivity;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.activity.YourStarDetail;
import com.alravik.mobile.model.News;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The story screen and the star screen. */
@RunWith(RobolectricTestRunner.class)
public class StoryScreensTest {

    @After
    public void leaveTheApp() {
        Running.end();
    }


    /**
     * Clicks a row the way the ListView would and returns the Intent of the next started activity,
     * or null if none was started. getChildAt counts from the first visible row, so the child
     * matches position only while the list is scrolled to the top. The position also serves as the
     * row id.
     */
    private static Intent tapRow(Activity activity, ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aStoryOpensVotesOnceAndReturnsToItsTab() throws Exception {
        MainActivity main = Running.startApp().get();
        SportsFragment sports = SportsFragment.getInstance();
        // More than three rows are required so that row 2 is surely there to tap.
        Running.until(() -> sports.list_sports.getCount() > 3);
        Intent opened = tapRow(main, sports.list_sports, 2);
        assertEquals("3", opened.getStringExtra("from"));
        News story = (News) opened.getSerializableExtra("News");
        assertEquals("اسکواش چیمپئن شپ کا فائنل", story.getHeadline());

        DetailActivity detail = Running.open(DetailActivity.class, opened);
        assertEquals(story.getHeadline(), ((TextView) detail.findViewById(R.id.detail_headline)).getText().toString());
        // The fourth reaction row; NewsServer.REACTIONS also puts "good" at index 3.
        View good = ((AdapterView<?>) detail.findViewById(R.id.detail_reactions)).getChildAt(3);
        good.findViewById(R.id.rate_area).performClick();
        Running.until(() -> "اپنی قیمتی رائے دینے کا شکریہ".equals(ShadowToast.getTextOfLatestToast()));
        // On the link's first vote, the server's average for good is round(100 × 1 / 1), which
        // gives "100%".
        assertEquals("100%", ((TextView) good.findViewById(R.id.percentage)).getText().toString());
        good.findViewById(R.id.rate_area).performClick();
        // The refusal is asserted right after the second click, with no wait.
        assertEquals("آپ اس خبر پر دوبارہ رائے نہیں دے سکتے - شکریہ", ShadowToast.getTextOfLatestToast());

        // leaving returns the tab of the story's section, where the main pager moves
        detail.finish();
        // Robolectric does not hand a finished activity's result back by itself; receiveResult
        // passes the detail screen's code and Intent to the main activity's onActivityResult.
        shadowOf(main).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(7, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void aGalleryStoryShowsItsImagesAndTheOtherStoriesOpen() throws Exception {
        MainActivity main = Running.startApp().get();
        TechnologyFragment technology = TechnologyFragment.getInstance();
        Running.until(() -> technology.list_technolgy.getCount() > 3);
        Intent opened = tapRow(main, technology.list_technolgy, 1);
        DetailActivity detail = Running.open(DetailActivity.class, opened);
        AdapterView<?> gallery = detail.findViewById(R.id.detail_gallery);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        assertEquals(3, gallery.getCount());

        ListView others = detail.findViewById(R.id.detail_more);
        // This uses the row view's own click, not performItemClick, so the listener set on the row
        // itself does the opening.
        others.getChildAt(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("5", next.getStringExtra("from"));
        assertNotNull(next.getSerializableExtra("News_list"));
    }

    @Test
    public void aStarSignOpensItsReading() throws Exception {
        MainActivity main = Running.startApp().get();
        YourDayFragment yourDay = YourDayFragment.getInstance();
        Running.until(() -> yourDay.list_city_news.getCount() == 12);
        Intent opened = tapRow(main, yourDay.list_city_news, 1);
        assertEquals(YourStarDetail.class.getName(), opened.getComponent().getClassName());

        YourStarDetail star = Running.open(YourStarDetail.class, opened);
        assertEquals("Taurus   ثور", ((TextView) star.findViewById(R.id.star_detail_name)).getText().toString());
        Running.until(() -> ((ListView) star.findViewById(R.id.star_other_days)).getCount() == 2);
        assertEquals("ثور: آج کا دن نئے کاموں کے لیے اچھا ہے۔",
                ((TextView) star.findViewById(R.id.star_detail_reading)).getText().toString());
    }
}
