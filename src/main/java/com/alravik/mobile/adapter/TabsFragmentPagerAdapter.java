/*
 * Supplies the twelve pages of the main tab bar, building a fragment for a page when the pager
 * asks for it and giving each page a title from string resources. getItem and tabTitles use the
 * same order by position, from videos at 0 to latest at 11, so a page and its title must be moved
 * together. The news lists passed to the constructor are kept in fields, while getItem builds each
 * fragment with its no-argument constructor. Titles are read through MainActivity.getInstance()
 * when the adapter is created, so that instance must already exist.
 */
package com.alravik.mobile.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alravik.mobile.R;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.fragments.InternationalFragment;
import com.alravik.mobile.fragments.LatestNewsFragment;
import com.alravik.mobile.fragments.NewsFragment;
import com.alravik.mobile.fragments.PageFragment;
import com.alravik.mobile.fragments.PakistanFragment;
import com.alravik.mobile.fragments.ShowbizFragment;
import com.alravik.mobile.fragments.SportsFragment;
import com.alravik.mobile.fragments.TechnologyFragment;
import com.alravik.mobile.fragments.VideosCategoriesFragment;
import com.alravik.mobile.fragments.WeatherFragment;
import com.alravik.mobile.fragments.WeirdFragment;
import com.alravik.mobile.fragments.YourCityFragment;
import com.alravik.mobile.fragments.YourDayFragment;
import com.alravik.mobile.model.News;

import java.util.ArrayList;

public class TabsFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must match the length of tabTitles, since getPageTitle indexes it directly with the pager's
     * position.
     */
    final int PAGE_COUNT = 12;
    /**
     * Passed to PageFragment.newInstance for a position with no page of its own.
     */
    private final String text;

    ArrayList<News> main_arrayList;
    ArrayList<News> news_arrayList;
    ArrayList<News> international_arrayList;
    ArrayList<News> yourcity_arrayList;
    ArrayList<News> sports_arrayList;
    ArrayList<News> showbiz_arrayList;
    ArrayList<News> technology_arrayList;
    ArrayList<News> weird_arrayList;
    /**
     * Index i is the title of page i: 0 videos, 1 weather, 2 local, 3 your_day, 4 weird, 5
     * technology, 6 showbiz, 7 play, 8 international, 9 your_city, 10 news, 11 latest.
     */
    private String tabTitles[] = new String[]{MainActivity.getInstance().getResources().getString(R.string.videos), MainActivity.getInstance().getResources().getString(R.string.weather), MainActivity.getInstance().getResources().getString(R.string.local), MainActivity.getInstance().getResources().getString(R.string.your_day), MainActivity.getInstance().getResources().getString(R.string.weird), MainActivity.getInstance().getResources().getString(R.string.technology), MainActivity.getInstance().getResources().getString(R.string.showbiz), MainActivity.getInstance().getResources().getString(R.string.play), MainActivity.getInstance().getResources().getString(R.string.international), MainActivity.getInstance().getResources().getString(R.string.your_city), MainActivity.getInstance().getResources().getString(R.string.news), MainActivity.getInstance().getResources().getString(R.string.latest)};

    public TabsFragmentPagerAdapter(FragmentManager fm, String text_,
                                    ArrayList<News> main_arrayList_,
                                    ArrayList<News> news_arrayList_,
                                    ArrayList<News> international_arrayList_,
                                    ArrayList<News> sports_arrayList_,
                                    ArrayList<News> showbiz_arrayList_,
                                    ArrayList<News> technology_arrayList_,
                                    ArrayList<News> weird_arrayList_,
                                    ArrayList<News> yourcity_arrayList_) {
        super(fm);

        this.text = text_;

        this.main_arrayList = main_arrayList_;
        this.sports_arrayList = sports_arrayList_;
        this.showbiz_arrayList = showbiz_arrayList_;
        this.technology_arrayList = technology_arrayList_;
        this.weird_arrayList = weird_arrayList_;
        this.news_arrayList = news_arrayList_;
        this.international_arrayList = international_arrayList_;
        this.yourcity_arrayList = yourcity_arrayList_;

    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 11) {

            return new LatestNewsFragment();

        } else if (position == 10) {

            return new NewsFragment();

        } else if (position == 9) {

            return new YourCityFragment();

        } else if (position == 8) {

            return new InternationalFragment();

        } else if (position == 7) {

            return new SportsFragment();

        } else if (position == 6) {

            return new ShowbizFragment();

        } else if (position == 5) {

            return new TechnologyFragment();

        } else if (position == 4) {

            return new WeirdFragment();

        } else if (position == 3) {

            return new YourDayFragment();

        } else if (position == 2) {

            return new PakistanFragment();

        } else if (position == 1) {

            return new WeatherFragment();

        } else if (position == 0) {

            return new VideosCategoriesFragment();

        } else {
            return PageFragment.newInstance(position + 1, text);
        }


    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }


}
