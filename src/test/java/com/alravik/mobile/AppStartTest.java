/*
 * Checks what the launcher start shows once the server's answers arrive: the pager opens on tab
 * 11, the Latest tab's headline and section lists hold the expected counts, and each of the twelve
 * tab fragments has inflated its view. Each test starts the app through Running.startApp, which
 * already waits for fourteen fragments in all, and @After closes it through Running.end.
 */
package com.alravik.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alravik.mobile.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void leaveTheApp() {
        Running.end();
    }


    @Test
    public void launcherOpensLatestTabFilledFromServer() throws Exception {
        MainActivity activity = Running.startApp().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Checked before any waiting, so the pager must already be on tab 11 when setup returns.
        assertEquals(11, pager.getCurrentItem());
        // The values read below are expected to be in place once main turns visible, so nothing
        // after this waits again.
        Running.until(() -> activity.findViewById(R.id.main).getVisibility() == View.VISIBLE);
        assertEquals("لاہور میں نئی میٹرو لائن کا افتتاح", ((TextView) activity.findViewById(R.id.headline_text2)).getText().toString());
        // Three items feed the headline slider.
        assertEquals(3, activity.headline_news_list.size());
        // the latest list starts at the fourth news item; videos, grids and the weird list hold their sections
        assertEquals(5, ((AdapterView<?>) activity.findViewById(R.id.list_news)).getCount());
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.list_videos)).getAdapter().getItemCount());
        assertEquals(4, ((AdapterView<?>) activity.findViewById(R.id.list_sports)).getCount());
        assertEquals(4, ((AdapterView<?>) activity.findViewById(R.id.list_showbiz)).getCount());
        assertEquals(4, ((AdapterView<?>) activity.findViewById(R.id.list_technolgy)).getCount());
        assertEquals("نیا اسمارٹ فون متعارف", ((TextView) activity.findViewById(R.id.news_text)).getText().toString());
        assertEquals(4, ((AdapterView<?>) activity.findViewById(R.id.list_weird)).getCount());
    }

    @Test
    public void everyTabInflatesItsLayout() throws Exception {
        MainActivity activity = Running.startApp().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // getFragments lists only the top-level tabs; the fourteen that startApp waits for also
        // count the two video pages held as child fragments.
        assertEquals(12, tabs.size());
        for (Fragment tab : tabs) {
            // The tab's class name is the failure message, so a failure names the tab that has no
            // view.
            assertNotNull(tab.getClass().getSimpleName(), tab.getView());
        }
    }
}
