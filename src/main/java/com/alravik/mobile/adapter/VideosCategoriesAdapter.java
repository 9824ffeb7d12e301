/*
 * Supplies a two-page pager: position 0 is the category selection fragment and position 1 the
 * video list, with titles in the same order read from string resources through
 * MainActivity.getInstance() at construction. Position and title must stay paired, and PAGE_COUNT
 * must match the length of tabTitles because getPageTitle indexes it directly.
 */
package com.alravik.mobile.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alravik.mobile.R;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.fragments.PageFragment;
import com.alravik.mobile.fragments.VediosFragment;
import com.alravik.mobile.fragments.VideosCaterogiesSelectionFragment;

public class VideosCategoriesAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 2;
    private final String text;
    private String tabTitles[] = new String[]{MainActivity.getInstance().getResources().getString(R.string.videos_selection_title), MainActivity.getInstance().getResources().getString(R.string.videos)};

    public VideosCategoriesAdapter(FragmentManager fm, String text_) {
        super(fm);

        this.text = text_;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 1) {
            return new VediosFragment();

        } else if (position == 0) {

            return new VideosCaterogiesSelectionFragment();

        } else {
            return PageFragment.newInstance(position + 1, text);
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
