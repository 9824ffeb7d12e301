package com.alravik.mobile.adapter;

import android.app.Activity;

import com.alravik.mobile.model.News;

import java.util.ArrayList;

/**
 * Rows of the Latest tab's weird section: headline, place, date and image, as the other-stories
 * rows show them. The list's own click listener opens the story.
 */
public class WeirdAdapter extends MostWatchedNewsAdapter {

    public WeirdAdapter(Activity activity, ArrayList<News> list) {
        super(activity, list, false);
    }
}
