package com.alravik.mobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alravik.mobile.R;
import com.alravik.mobile.Running;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.adapter.NewsAdapter;
import com.alravik.mobile.utility.Globals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** J9 pages, J10 pull to refresh, J11 the scroll-to-top control and J25 the list ads of the category tabs. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabsTest {

    @After
    public void leaveTheApp() {
        Running.end();
    }


    @Test
    public void reachingTheEndLoadsTheNextPagesUpToTheLimit() throws Exception {
        Running.startApp();
        NewsFragment news = NewsFragment.getInstance();
        // the server pages five items at a time and has eight news items; News stops after page 35
        // the user keeps scrolling to the end of the list
        Running.until(() -> {
            news.list_news.setSelection(news.list_news.getCount() - 1);
            return news.list_news.getFooterViewsCount() == 0;
        });
        assertEquals(8, news.news_arrayList.size());
        assertEquals(36, news.page);
    }

    @Test
    public void pullToRefreshOnEachTabReloadsAndStopsThatTabsSpinner() throws Exception {
        MainActivity activity = Running.startApp().get();
        Running.until(() -> LatestNewsFragment.getInstance().temp_news.getText().length() > 0);
        SwipeRefreshLayout[] tabs = {LatestNewsFragment.getInstance().swipeLayout, NewsFragment.getInstance().swipeLayout,
                PakistanFragment.getInstance().swipeLayout, InternationalFragment.getInstance().swipeLayout,
                SportsFragment.getInstance().swipeLayout, ShowbizFragment.getInstance().swipeLayout,
                TechnologyFragment.getInstance().swipeLayout, WeirdFragment.getInstance().swipeLayout};
        for (SwipeRefreshLayout tab : tabs) {
            activity.sessionManager.setKey(Globals.Videos_data, "");
            SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(tab, "mListener");
            tab.setRefreshing(true);
            pull.onRefresh();
            Running.until(() -> !tab.isRefreshing() && !activity.sessionManager.getKey(Globals.Videos_data).isEmpty());
        }
        assertEquals("پاکستان نے ٹیسٹ سیریز جیت لی", SportsFragment.getInstance().headline_text1.getText().toString());
    }

    @Test
    public void scrollToTopAppearsFromTheFourthRow() throws Exception {
        Running.startApp();
        PakistanFragment pakistan = PakistanFragment.getInstance();
        Running.until(() -> pakistan.Pakistan_arrayList.size() > 4);
        pakistan.list_pakistan.setSelection(3);
        Running.until(() -> pakistan.move_top.getVisibility() == View.VISIBLE);
        pakistan.move_top.performClick();
        Running.until(() -> pakistan.move_top.getVisibility() == View.GONE);
        assertTrue(pakistan.list_pakistan.getFirstVisiblePosition() < 3);
    }

    @Test
    public void theFirstFourthRowCarriesANativeAd() throws Exception {
        MainActivity activity = Running.startApp().get();
        PakistanFragment pakistan = PakistanFragment.getInstance();
        Running.until(() -> pakistan.Pakistan_arrayList.size() > 4);
        NewsAdapter rows = new NewsAdapter(activity, pakistan.Pakistan_arrayList);
        assertEquals(View.GONE, rows.getView(3, null, pakistan.list_pakistan).findViewById(R.id.adView_large).getVisibility());
        assertEquals(View.VISIBLE, rows.getView(4, null, pakistan.list_pakistan).findViewById(R.id.adView_large).getVisibility());
    }
}
