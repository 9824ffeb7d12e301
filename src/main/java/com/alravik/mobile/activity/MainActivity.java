/*
 * Builds the home screen: a paged set of section tabs shown through a tab strip in the Urdu font,
 * and a right-side drawer whose rows list the tabs in reverse order. The activity stores itself in
 * a static field, so other code can reach it through getInstance and move the pager with
 * setCurrentScreen. The section list fields are public and are not assigned in this class.
 */
package com.alravik.mobile.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alravik.mobile.R;
import com.alravik.mobile.adapter.NavigationDrawerAdapter;
import com.alravik.mobile.adapter.TabsFragmentPagerAdapter;
import com.alravik.mobile.model.NavDrawerItem;
import com.alravik.mobile.model.News;
import com.alravik.mobile.utility.SessionManager;
import com.alravik.mobile.utility.Utility;
import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * The home screen: twelve tabs in a pager, opening on Latest (tab 11), and a drawer listing them.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Holds the most recently created MainActivity; it is null before the first onCreate.
     */
    private static MainActivity instance;
    public SessionManager sessionManager;

    /** Headlines of the slider; never null. */
    public ArrayList<News> headline_news_list = new ArrayList<>();
    public ArrayList<News> news_arrayList, international_arrayList, local_arrayList,
            showbiz_arrayList, sports_arrayList, weird_arrayList;

    ViewPager viewPager;
    DrawerLayout drawerLayout;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Moves the pager to tab position (0 videos ... 11 latest).
     */
    public static void setCurrentScreen(int position) {
        // This needs a created MainActivity, because instance is null before the first onCreate.
        instance.viewPager.setCurrentItem(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set before the pager adapter, which reads its titles through getInstance()
        instance = this;
        sessionManager = new SessionManager(this);
        setContentView(R.layout.activity_main);

        viewPager = findViewById(R.id.viewpager);
        final TabsFragmentPagerAdapter adapter = new TabsFragmentPagerAdapter(getSupportFragmentManager(), "",
                new ArrayList<News>(), new ArrayList<News>(), new ArrayList<News>(), new ArrayList<News>(),
                new ArrayList<News>(), new ArrayList<News>(), new ArrayList<News>(), new ArrayList<News>());
        // The Latest tab's request chain writes into every other tab, so all of them stay created.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.setAdapter(adapter);
        // This must follow setAdapter; before that the pager has no pages to select.
        viewPager.setCurrentItem(11);

        PagerSlidingTabStrip tabsStrip = findViewById(R.id.tabs);
        tabsStrip.setTextColor(Color.WHITE);
        tabsStrip.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nastalique_new.ttf"), Typeface.NORMAL);
        // The strip takes pixels, so 17 dp is converted first; at density 2.0 this gives 34.
        tabsStrip.setTextSize(Utility.convertDpToPixel(17, this));
        tabsStrip.setViewPager(viewPager);

        // drawer rows in reading order, Latest first: row i opens tab 11 - i
        drawerLayout = findViewById(R.id.drawer_layout);
        ArrayList<NavDrawerItem> items = new ArrayList<>();
        for (int tab = adapter.getCount() - 1; tab >= 0; tab--) {
            items.add(new NavDrawerItem(String.valueOf(adapter.getPageTitle(tab))));
        }
        final RecyclerView drawerList = findViewById(R.id.drawer_list);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerList.setAdapter(new NavigationDrawerAdapter(this, items));
        // The detector returns true only for a single tap, so scrolls and flings over the list are
        // not taken as row picks.
        final GestureDetector tapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        drawerList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View row = rv.findChildViewUnder(e.getX(), e.getY());
                // Touches outside any row, or that do not complete a tap, are not intercepted, so
                // the list still scrolls.
                if (row != null && tapDetector.onTouchEvent(e)) {
                    // This reverses the row order back to a page: with 12 pages, row 2 opens page
                    // 12 - 1 - 2 = 9.
                    setCurrentScreen(adapter.getCount() - 1 - rv.getChildAdapterPosition(row));
                    // Same gravity as the openDrawer call in the button listener below.
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.drawer_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }
}
