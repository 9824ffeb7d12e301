/*
 * Hosts a tabbed ViewPager whose pages come from VideosCategoriesAdapter, and styles the tab strip
 * with a bundled Nastaliq font before binding the strip to the pager. While this view exists, the
 * pager is published through the static viewPager field. It starts on page 1, the page
 * VideosCaterogiesSelectionFragment switches to after a category is picked, and keeps neighbouring
 * pages alive off screen.
 */
package com.alravik.mobile.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.alravik.mobile.R;
import com.alravik.mobile.adapter.VideosCategoriesAdapter;
import com.alravik.mobile.utility.MyApplication;
import com.alravik.mobile.utility.Utility;

public class VideosCategoriesFragment extends Fragment {
    /**
     * Static so VideosCaterogiesSelectionFragment can switch pages after a category is chosen. It
     * holds the pager of the view now shown, and is let go when that view is destroyed.
     */
    public static ViewPager viewPager;
    /**
     * Set in onCreate to the most recent instance, so getInstance returns null before the first
     * one is created.
     */
    private static VideosCategoriesFragment instance;
    PagerSlidingTabStrip tabsStrip;

    public static VideosCategoriesFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos_new, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        tabsStrip = (PagerSlidingTabStrip) view
                .findViewById(R.id.tabs);
        // Runs after tabsStrip has been found, because customTabs styles it.
        customTabs();
        VideosCategoriesAdapter adapter = new VideosCategoriesAdapter(getChildFragmentManager(), "");

        viewPager.setAdapter(adapter);
        tabsStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(1);
        // Keeps up to two pages on each side of the current one attached, so moving between nearby
        // tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
        MyApplication.getmFirebaseAnalytics().setCurrentScreen(requireActivity(), requireActivity().getResources().getString(R.string.videos), null);
        return view;
    }


    private void customTabs() {

        Typeface typeItalic = Typeface.createFromAsset(requireActivity().getAssets(),
                "fonts/nastalique_new.ttf");

        tabsStrip.setTextColor(Color.WHITE);
        tabsStrip.setTypeface(typeItalic, Typeface.NORMAL);
        // 17 dp converted to pixels, so the tab text keeps the same physical size across screen
        // densities.
        tabsStrip.setTextSize(Utility.convertDpToPixel(17, requireActivity()));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewPager = null;
    }


}
