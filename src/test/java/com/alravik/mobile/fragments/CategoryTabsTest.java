/*
 * Drives the seven paged category tabs and the Latest tab through paging at the list end, pull to
 * refresh, empty or unreadable answers, the saved first page, the scroll-to-top control and native
 * ad rows. Tests reach private fields and methods through ReflectionHelpers, and most call
 * Running.settled first so the start-up requests are finished before their own. Running.answer
 * swaps one route's answer for a single test, and Running.end in @After removes it again and
 * closes the app.
 */
package com.alravik.mobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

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

/** The category tabs' pages, pull to refresh, scroll-to-top control and list ads. */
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
            // Selecting the last row takes the place of scrolling to the end; until repeats it
            // after every looper turn, so each page that arrives leads to the next request until
            // the list drops its loading footer.
            news.list_news.setSelection(news.list_news.getCount() - 1);
            return news.list_news.getFooterViewsCount() == 0;
        });
        // The list holds only the server's eight items while the page counter reached 36, so pages
        // past the data kept being asked for until the limit.
        assertEquals(8, news.news_arrayList.size());
        assertEquals(36, news.page);
    }

    @Test
    public void pullToRefreshOnEachTabReloadsAndStopsThatTabsSpinner() throws Exception {
        MainActivity activity = Running.startApp().get();
        // The weather text is filled at the start-up chain's last step, so waiting for it keeps
        // start-up answers from stopping a spinner during the loop below.
        Running.until(() -> LatestNewsFragment.getInstance().temp_news.getText().length() > 0);
        SwipeRefreshLayout[] tabs = {LatestNewsFragment.getInstance().swipeLayout, NewsFragment.getInstance().swipeLayout,
                PakistanFragment.getInstance().swipeLayout, InternationalFragment.getInstance().swipeLayout,
                SportsFragment.getInstance().swipeLayout, ShowbizFragment.getInstance().swipeLayout,
                TechnologyFragment.getInstance().swipeLayout, WeirdFragment.getInstance().swipeLayout};
        for (SwipeRefreshLayout tab : tabs) {
            // Clearing Videos_data lets the wait below tell this pull's reload apart, since the
            // wait ends only once the key is written again and the spinner has stopped.
            activity.sessionManager.setKey(Globals.Videos_data, "");
            // mListener is SwipeRefreshLayout's private field holding the listener that a drag
            // would call.
            SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(tab, "mListener");
            // The spinner is shown before onRefresh, as after a real pull, so the wait shows the
            // tab itself turns it off.
            tab.setRefreshing(true);
            pull.onRefresh();
            Running.until(() -> !tab.isRefreshing() && !activity.sessionManager.getKey(Globals.Videos_data).isEmpty());
        }
        // After all eight refreshes the Sports banner still shows the server's first featured
        // story.
        assertEquals("پاکستان نے ٹیسٹ سیریز جیت لی", SportsFragment.getInstance().headline_text1.getText().toString());
    }

    /**
     * Same order as pagedTabs, so ROUTES[i] belongs to tabs[i]; the two arrays must change
     * together.
     */
    private static final String[] ROUTES = {"news", "pakistan", "international", "showbiz", "sports", "technology", "weird"};

    private static Fragment[] pagedTabs() {
        return new Fragment[]{NewsFragment.getInstance(), PakistanFragment.getInstance(), InternationalFragment.getInstance(),
                ShowbizFragment.getInstance(), SportsFragment.getInstance(), TechnologyFragment.getInstance(), WeirdFragment.getInstance()};
    }

    /** What a tab's onScroll does when the end of its list is reached. */
    private static void reachTheEnd(Fragment tab, int page) {
        // flag_loading is set before the call as onScroll would set it; the tests below expect the
        // tab to clear it once the page's answer has been handled.
        ReflectionHelpers.setField(tab, "flag_loading", true);
        ReflectionHelpers.callInstanceMethod(tab, "newsAPIPagination", ReflectionHelpers.ClassParameter.from(int.class, page));
    }

    @Test
    public void anUnreadablePageIsAskedForAgainOnTheNextScroll() throws Exception {
        Running.startApp();
        Running.settled();
        Fragment[] tabs = pagedTabs();
        for (int i = 0; i < tabs.length; i++) {
            Fragment tab = tabs[i];
            // The page number is appended to the route, so only this tab's page 2 answers with
            // HTML while page 1 keeps its normal answer.
            Running.answer(ROUTES[i] + "/2", "<html>busy</html>");
            reachTheEnd(tab, 2);
            Running.until(() -> !(boolean) ReflectionHelpers.getField(tab, "flag_loading"));
            // page still at 2 after the unreadable answer means the next scroll asks for page 2
            // again instead of skipping it; the route name is the failure message.
            assertEquals(ROUTES[i], 2, (int) ReflectionHelpers.getField(tab, "page"));
        }
    }

    @Test
    public void afterTheLastPageAPullToRefreshPagesAgain() throws Exception {
        Running.startApp();
        Running.settled();
        for (Fragment tab : pagedTabs()) {
            ListView list = tab.getView().findViewById(R.id.list);
            // With page set to 36 the tab is past its limit, so reachTheEnd loads nothing and
            // removes the footer.
            ReflectionHelpers.setField(tab, "page", 36);
            reachTheEnd(tab, 36);
            assertEquals(0, list.getFooterViewsCount());
            SwipeRefreshLayout swipe = ReflectionHelpers.getField(tab, "swipeLayout");
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
            // After the refresh, paging starts over: loading is clear, the footer is back and page
            // is back to 2.
            assertFalse(ReflectionHelpers.getField(tab, "flag_loading"));
            assertEquals(1, list.getFooterViewsCount());
            assertEquals(2, (int) ReflectionHelpers.getField(tab, "page"));
            // Lets the refresh's request finish before the next tab, so its answer doesn't arrive
            // during that tab's checks.
            Running.settled();
        }
    }

    @Test
    public void anEmptyOrUnreadableFirstPageLeavesTheTabStanding() throws Exception {
        Running.startApp();
        Running.settled();
        // '{}' is readable JSON without items while the HTML for news can't be parsed at all; each
        // tab must get through its answer without crashing.
        Running.answer("international", "{}");
        Running.answer("showbiz", "{}");
        Running.answer("sports", "{}");
        Running.answer("technology", "{}");
        Running.answer("weird", "{}");
        Running.answer("news", "<html>busy</html>");
        InternationalFragment.getInstance().internationalAPI();
        ShowbizFragment.getInstance().showbizAPI();
        SportsFragment.getInstance().SportsAPI();
        TechnologyFragment.getInstance().requestServerData();
        WeirdFragment.getInstance().weirdNewsAPI();
        NewsFragment news = NewsFragment.getInstance();
        // The spinner is turned on by hand so the last check shows the unreadable answer still
        // turns it off.
        news.swipeLayout.setRefreshing(true);
        news.newsAPI();
        Running.settled();
        // Sports' list, filled during start-up, is empty after the '{}' answer, so a first page
        // replaces the list rather than adding to it.
        assertTrue(SportsFragment.getInstance().sports_arrayList.isEmpty());
        assertFalse(news.swipeLayout.isRefreshing());
    }

    @Test
    public void aLaterPageLeavesTheSavedFirstPage() throws Exception {
        MainActivity activity = Running.startApp().get();
        Running.settled();
        NewsFragment news = NewsFragment.getInstance();
        InternationalFragment international = InternationalFragment.getInstance();
        // Page 2 of News and International is loaded on top of the first page already saved at
        // start-up.
        reachTheEnd(news, 2);
        reachTheEnd(international, 2);
        Running.settled();
        // The saved copy holds the first item but not the last, which came from page 2, so a later
        // page doesn't overwrite the saved first page.
        String saved = activity.sessionManager.getKey(Globals.News_data);
        assertTrue(saved.contains(news.news_arrayList.get(0).getNews_id()));
        assertFalse(saved.contains(news.news_arrayList.get(news.news_arrayList.size() - 1).getNews_id()));
        saved = activity.sessionManager.getKey(Globals.International_data);
        assertTrue(saved.contains(international.international_arrayList.get(0).getNews_id()));
    }

    @Test
    public void aTapOnWeirdsLoadingRowOpensNothing() throws Exception {
        Running.startApp();
        ListView weird = WeirdFragment.getInstance().list_weird;
        // Waits for more than one item so the list has story rows above its last row, the loading
        // row.
        Running.until(() -> WeirdFragment.getInstance().weird_arrayList.size() > 1);
        // the list hands a tap to onItemClick only on a row its adapter enables
        assertFalse(weird.getAdapter().isEnabled(weird.getCount() - 1));
    }

    @Test
    public void scrollToTopAppearsFromTheFourthRow() throws Exception {
        Running.startApp();
        PakistanFragment pakistan = PakistanFragment.getInstance();
        Running.until(() -> pakistan.Pakistan_arrayList.size() > 4);
        // Selecting position 3, the fourth row, brings move_top up; its click scrolls back and
        // hides it.
        pakistan.list_pakistan.setSelection(3);
        Running.until(() -> pakistan.move_top.getVisibility() == View.VISIBLE);
        pakistan.move_top.performClick();
        Running.until(() -> pakistan.move_top.getVisibility() == View.GONE);
        // Only a position below 3 is required, not an exact row.
        assertTrue(pakistan.list_pakistan.getFirstVisiblePosition() < 3);
    }

    @Test
    public void theFirstFourthRowCarriesANativeAd() throws Exception {
        MainActivity activity = Running.startApp().get();
        PakistanFragment pakistan = PakistanFragment.getInstance();
        Running.until(() -> pakistan.Pakistan_arrayList.size() > 4);
        // A fresh adapter over the same items builds rows by position with no convertView and
        // without scrolling the list.
        NewsAdapter rows = new NewsAdapter(activity, pakistan.Pakistan_arrayList);
        // Position 3 keeps the ad hidden while position 4 shows it.
        assertEquals(View.GONE, rows.getView(3, null, pakistan.list_pakistan).findViewById(R.id.adView_large).getVisibility());
        assertEquals(View.VISIBLE, rows.getView(4, null, pakistan.list_pakistan).findViewById(R.id.adView_large).getVisibility());
        // scrolled down to the tenth row and back up to the fourth
        assertEquals(View.VISIBLE, rows.getView(10, null, pakistan.list_pakistan).findViewById(R.id.adView_large).getVisibility());
        // Position 4 is asked for again after position 10 to check the ad is still shown when the
        // user returns to that row.
        assertEquals(View.VISIBLE, rows.getView(4, null, pakistan.list_pakistan).findViewById(R.id.adView_large).getVisibility());
    }
}
