/*
 * Lists the video categories fetched from the server and hands a tapped one to the videos page.
 * Each time its view is created, it requests Globals.VIDEOS_CATEGORIES, parses every value of the
 * response into category_list and binds an AllVediosAdapter over that list. A tap switches the
 * static pager in VideosCategoriesFragment to page 1 and asks the VediosFragment instance to load
 * that category. Both the pager and the instance therefore have to exist when a row is tapped.
 */
package com.alravik.mobile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alravik.mobile.R;
import com.alravik.mobile.adapter.AllVediosAdapter;
import com.alravik.mobile.model.VideoCategory;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.MyApplication;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class VideosCaterogiesSelectionFragment extends Fragment {
    /**
     * Set in onCreate, so getInstance returns the most recent instance, or null before any has
     * been created.
     */
    private static VideosCaterogiesSelectionFragment instance;

    AllVediosAdapter avadapter;
    ListView list_categories;
    CircularProgressBar cp_list;
    ArrayList<VideoCategory> category_list;
    ImageView move_top;

    public static VideosCaterogiesSelectionFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the videos layout, so the category list lives in the view with id list_vedios,
        // alongside the same progress indicator and back-to-top button.
        final View rootview = inflater.inflate(R.layout.fragment_vedios, container, false);
        cp_list = rootview.findViewById(R.id.cp_list);
        list_categories = rootview.findViewById(R.id.list_vedios);
        move_top = rootview.findViewById(R.id.move_top);
        category_list = new ArrayList<>();
        MyApplication.getmFirebaseAnalytics().setCurrentScreen(requireActivity(), requireActivity().getResources().getString(R.string.videos), null);

        move_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_categories.smoothScrollToPosition(0);
            }
        });
        list_categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only positions within category_list are handled; a tap on any other row does
                // nothing.
                if (i < category_list.size()) {
                    // Switches the pager first, so the videos page is on screen when its loading
                    // indicator starts.
                    VideosCategoriesFragment.viewPager.setCurrentItem(1);
                    VediosFragment.getInstance().getVideosByCategories(category_list.get(i).getUrl_name());
                }
            }
        });

        // Fetched each time the view is created, replacing any earlier list.
        getVideosCategories();
        return rootview;
    }

    public void getVideosCategories() {
        Utility.requestToServerJson(Globals.VIDEOS_CATEGORIES, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {

                    JSONObject object = new JSONObject(result);
                    // Cleared before parsing, so a repeat fetch does not duplicate categories.
                    category_list.clear();
                    Iterator<String> iter = object.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        try {
                            JSONObject jsonObject = object.getJSONObject(key);
                            // A value missing any of the four fields throws here and is skipped
                            // without affecting the others.
                            VideoCategory category = new VideoCategory(jsonObject.getString("id"), jsonObject.getString("name_eng"), jsonObject.getString("url_name"), jsonObject.getString("name_urdu"));
                            category_list.add(category);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Binds only while the fragment is attached, as requireActivity throws
                    // otherwise; either way the indicator is stopped and the list is shown.
                    if (getActivity() != null) {
                        // Gets no video list, category_list and true here, where VediosFragment
                        // passes its videos, null and false.
                        avadapter = new AllVediosAdapter(requireActivity(), null, category_list, true);
                        list_categories.setAdapter(avadapter);
                    }
                    cp_list.setIndeterminate(false);
                    list_categories.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a malformed response the indicator is still stopped, but the list is not
                    // made visible.
                    cp_list.setIndeterminate(false);
                }

            }
        }, requireActivity());
    }


}
