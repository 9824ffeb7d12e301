/*
 * Shows a paged list of videos for one chosen category, with a category spinner, a back-to-top
 * button and a loading footer. A category is chosen either from the spinner or through
 * getVideosByCategories, which VideosCaterogiesSelectionFragment calls; the choice records the
 * category's url name and fetches the first page. Scrolling down to the footer then calls
 * newsAPIPagination for pages 2 up to total_pages, and each page is appended to the shared
 * videos_arrayList that the adapter displays. The scroll listener and the network callbacks share
 * page and flag_loading: flag_loading blocks a second page request while one is pending, and page
 * advances only after a page has been parsed. Tapping a row opens PlayActivity with that video and
 * the whole list.
 */
package com.alravik.mobile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.alravik.mobile.R;
import com.alravik.mobile.activity.PlayActivity;
import com.alravik.mobile.adapter.AllVediosAdapter;
import com.alravik.mobile.model.News;
import com.alravik.mobile.model.VideoCategory;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.MyApplication;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class VediosFragment extends Fragment
{
    /**
     * Set in onCreate to the most recently created instance, so getInstance returns null until a
     * first instance has been created.
     */
    private static VediosFragment instance;
    CircularProgressBar cp_list;
    ListView list_vedios;
    /**
     * Shared list behind avadapter: a first-page load clears and refills it, pagination appends to
     * it, and the whole list is handed to PlayActivity on a tap.
     */
    public ArrayList<News> videos_arrayList;
    /**
     * Highest page number newsAPIPagination will request; a call for page 11 removes the footer
     * instead of fetching.
     */
    int total_pages = 10;
    AllVediosAdapter avadapter;
    ImageView move_top;
    /**
     * Next page to fetch. It starts at 2 because the first page comes from the category URL with
     * no page suffix, and it is reset to 2 for each new category.
     */
    int page = 2;
    ViewGroup footer;
    /**
     * True while a page request is pending or after paging has stopped. onScroll checks it, so
     * reaching the bottom several times sends a single request, and it is cleared only after a
     * page has been parsed.
     */
    boolean flag_loading;
    Spinner category_dropdown;
    ArrayList<VideoCategory> category_list;
    VideoCategory selected_category;
    ArrayAdapter<String> spinnerAdapter;
    /**
     * Url name of the current category, or null when none has been chosen; in the null case,
     * scrolling to the end only removes the footer.
     */
    String selected_name_url;

    public static VediosFragment getInstance() {
        return instance;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View rootview = inflater.inflate(R.layout.fragment_vedios, container, false);
        cp_list = rootview.findViewById(R.id.cp_list);
        list_vedios = rootview.findViewById(R.id.list_vedios);
        videos_arrayList = new ArrayList<>();
        move_top = rootview.findViewById(R.id.move_top);
        category_dropdown = rootview.findViewById(R.id.category_dropdown);
        // The footer sits after the last video, so its row position equals
        // videos_arrayList.size().
        footer = (ViewGroup) inflater.inflate(R.layout.footer_loading, list_vedios, false);
        list_vedios.addFooterView(footer);
        category_list = new ArrayList<>();
        MyApplication.getmFirebaseAnalytics().setCurrentScreen(requireActivity(), requireActivity().getResources().getString(R.string.videos), null);

        // getVideosCategories fills this adapter with the prompt first and then one Urdu name per
        // parsed category, so spinner index i maps to category_list index i - 1.
        spinnerAdapter = new ArrayAdapter<>(requireActivity(), R.layout.item_dropdown, R.id.text_dropdown);
        category_dropdown.setAdapter(spinnerAdapter);
        category_dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The first entry is the "select a category" prompt
                if (spinnerAdapter.getItem(i).equals("ویڈیو کی اصناف منتخب کیجئے")) {
                    // Selecting the prompt only stops the progress animation and leaves the
                    // current list as it is.
                    cp_list.setIndeterminate(false);
                } else {
                    // Offset by one for the prompt entry; for example, spinner position 3 picks
                    // category_list.get(2).
                    selected_category = category_list.get(i - 1);
                    page = 2;
                    list_vedios.setVisibility(View.GONE);
                    move_top.setVisibility(View.GONE);
                    cp_list.setIndeterminate(true);
                    selected_name_url = category_list.get(i - 1).getUrl_name();
                    getVideosByCategories(selected_name_url);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        list_vedios.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Positions at or beyond the list size belong to the footer row, which has no
                // video behind it.
                if (i < videos_arrayList.size())
                {
                    Intent intent = new Intent(requireActivity(), PlayActivity.class);
                    intent.putExtra("vid", videos_arrayList.get(i).getVideoId());
                    intent.putExtra("detail", videos_arrayList.get(i).getHeadline());
                    intent.putExtra("share_url", videos_arrayList.get(i).getShare_link());
                    // An ArrayList resolves to the Serializable putExtra overload, so the player
                    // receives the whole list along with the tapped item's id, headline and share
                    // link.
                    intent.putExtra("video_arraylist", videos_arrayList);
                    requireActivity().startActivity(intent);
                }
            }
        });
        list_vedios.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i)
            {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // The back-to-top button appears when the fourth row reaches the top, and hides
                // again once any of the first three rows is at the top.
                if (firstVisibleItem == 3 && move_top.getVisibility() == View.GONE)
                    move_top.setVisibility(View.VISIBLE);
                else if (firstVisibleItem < 3 && move_top.getVisibility() == View.VISIBLE)
                    move_top.setVisibility(View.GONE);
                // The end is reached when the last visible row is the last row, footer included.
                // For example, with 20 videos plus the footer, totalItemCount is 21, and
                // firstVisibleItem 15 with 6 visible rows triggers a load. The zero check skips
                // calls made before any rows exist.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    Log.d("^^^^^^^^^^","MZ is here");
                    if (!flag_loading) {
                        flag_loading = true;
                        // With no category chosen there is nothing to page through, so the footer
                        // is dropped and flag_loading stays set, which stops any further
                        // end-of-list handling.
                        if(selected_name_url==null) {
                            list_vedios.removeFooterView(footer);
                            if (avadapter != null)
                                avadapter.notifyDataSetChanged();
                        }
                        else
                            newsAPIPagination(page,selected_name_url);
                    }
                }
            }
        });
        move_top.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                list_vedios.smoothScrollToPosition(0);
            }
        });
        return rootview;
    }

    /**
     * Fetches the category map and appends one category_list entry and one spinner name for each
     * value, after a single prompt entry. Each value carries id, name_eng, url_name and name_urdu.
     * A value missing any of these fields throws before either list is touched and is skipped
     * alone, which keeps both lists in step for the i - 1 mapping. Afterwards, if an adapter
     * exists, the displayed videos are cleared.
     */
    public void getVideosCategories()
    {


        Utility.requestToServerJson(Globals.VIDEOS_CATEGORIES, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {

                    JSONObject object = new JSONObject(result);
                    category_list.clear();
                    Iterator<String> iter = object.keys();
                    spinnerAdapter.add("ویڈیو کی اصناف منتخب کیجئے");
                    while (iter.hasNext()) {
                        String key = iter.next();
                        try {
                            JSONObject jsonObject = object.getJSONObject(key);
                            VideoCategory category = new VideoCategory(jsonObject.getString("id"), jsonObject.getString("name_eng"), jsonObject.getString("url_name"), jsonObject.getString("name_urdu"));
                            category_list.add(category);
                            spinnerAdapter.add(jsonObject.getString("name_urdu"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    spinnerAdapter.notifyDataSetChanged();
                    if (avadapter != null) {
                        videos_arrayList.clear();
                        avadapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, requireActivity());
    }

    /**
     * Starts a fresh category load. It resets paging, hides the list behind the progress indicator
     * and requests the first page at VIDEOS_BY_CATEGORIES + url_name + ".html". The spinner
     * listener calls it, and so does VideosCaterogiesSelectionFragment, so it applies the same
     * resets itself.
     */
    public void getVideosByCategories(String url_name)
    {
        page = 2;
        list_vedios.setVisibility(View.GONE);
        move_top.setVisibility(View.GONE);
        cp_list.setIndeterminate(true);
        selected_name_url = url_name;
        // Puts back the loading footer, which a previous category may have removed after its last
        // page or an error. A footer still in place is not added twice.
        if (list_vedios.getFooterViewsCount() == 0) list_vedios.addFooterView(footer);
        if (avadapter != null)
            avadapter.notifyDataSetChanged();
        Log.d("$$$$$$$$$$"," "+Globals.VIDEOS_BY_CATEGORIES + url_name + ".html");
        Utility.requestToServerJson(Globals.VIDEOS_BY_CATEGORIES + url_name + ".html", null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // The old category's videos are cleared only when the response arrives; until then
                // the hidden list still holds them.
                if (videos_arrayList != null) {
                    videos_arrayList.clear();
                    if (avadapter != null)
                        avadapter.notifyDataSetChanged();
                }
                try {

                    JSONObject object = new JSONObject(result);
                    News sb = null;
                    // Each value of the response object is one video. A missing field read with
                    // getString drops just that entry through the inner catch, while fields read
                    // with optString or optInt default to an empty string or 0.
                    Iterator<String> iter = object.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        try {
                            JSONObject jsonObject = object.getJSONObject(key);
                            String date = jsonObject.optString("urdu_date");
                            if (date.contains("01/01/1970")) {
                            }
                            int gallery_status = jsonObject.optInt("gellery_status");
                            if (gallery_status == 1) {
                                sb = new News(jsonObject.getString("news_id"), jsonObject.getString("art_type"), jsonObject.getString("det_main_heading"), jsonObject.getString("det_sub_heading"), jsonObject.getString("get_img"), jsonObject.getString("get_img_big"), jsonObject.optString("get_img_big2"), jsonObject.getString("cat_id"), "", "", jsonObject.getString("url"), jsonObject.getString("full_detail"), jsonObject.optString("news_date"), "", jsonObject.optString("detail_link_share"), "", "", "", "", "", "", "", gallery_status, null);
                            } else {
                                sb = new News(jsonObject.getString("news_id"), jsonObject.getString("art_type"), jsonObject.getString("det_main_heading"), jsonObject.getString("det_sub_heading"), jsonObject.getString("get_img"), jsonObject.getString("get_img_big"), jsonObject.optString("get_img_big2"), jsonObject.getString("cat_id"), "", "", jsonObject.getString("url"), jsonObject.getString("full_detail"), jsonObject.optString("news_date"), "", jsonObject.optString("detail_link_share"), "", "", "", "", "", "", "", gallery_status, null);
                            }
                            // A missing video_id also drops the entry, because the News is added
                            // only after this call.
                            sb.setVideoId(jsonObject.getString("video_id"));
                            videos_arrayList.add(sb);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A new adapter is bound only while the fragment is attached, since
                    // requireActivity throws otherwise; either way the list is made visible and
                    // loading is re-enabled.
                    if(getActivity() != null) {
                        avadapter = new AllVediosAdapter(requireActivity(), videos_arrayList, null, false);
                        list_vedios.setAdapter(avadapter);
                    }
                    // Re-enables pagination for the new category.
                    flag_loading = false;
                    cp_list.setIndeterminate(false);
                    list_vedios.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }


    /**
     * Fetches one more page at the category URL with "/" + page appended and appends its videos to
     * the shared list. The page parameter shadows the field, and the field advances only after a
     * successful parse.
     */
    public void newsAPIPagination(final int page,String url_name)
    {
        // Past the last page, for example page 11 with total_pages 10, the footer is removed and
        // no request is made. flag_loading stays set, so no further pages are requested.
        if (page > total_pages)
        {
            list_vedios.removeFooterView(footer);
            avadapter.notifyDataSetChanged();
            return;
        }
        Log.d("%%%%%%%%%%%%%%%%%%"," "+Globals.VIDEOS_BY_CATEGORIES + url_name + ".html/" + page);
        Utility.requestToServerJsonDetail(Globals.VIDEOS_BY_CATEGORIES + url_name + ".html/" + page, null, new Utility.VolleyCallbackDetail()
        {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    News sb = null;
                    Iterator<String> iter = object.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        try {
                            JSONObject jsonObject = object.getJSONObject(key);
                            String date = jsonObject.optString("urdu_date");
                            if (date.contains("01/01/1970"))
                            {
                            }
                            int gallery_status = jsonObject.optInt("gellery_status");
                            if (gallery_status == 1) {

                                sb = new News(jsonObject.getString("news_id"), jsonObject.getString("art_type"), jsonObject.getString("det_main_heading"), jsonObject.getString("det_sub_heading"), jsonObject.getString("get_img"), jsonObject.getString("get_img_big"), jsonObject.optString("get_img_big2"), jsonObject.getString("cat_id"), "", "", jsonObject.getString("url"), jsonObject.getString("full_detail"), jsonObject.optString("news_date"), "", jsonObject.optString("detail_link_share"), "", "", "", "", "", "", "", gallery_status,null);
                            }
                            else{
                                sb = new News(jsonObject.getString("news_id"), jsonObject.getString("art_type"), jsonObject.getString("det_main_heading"), jsonObject.getString("det_sub_heading"), jsonObject.getString("get_img"), jsonObject.getString("get_img_big"), jsonObject.optString("get_img_big2"), jsonObject.getString("cat_id"), "", "", jsonObject.getString("url"), jsonObject.getString("full_detail"), jsonObject.optString("news_date"), "", jsonObject.optString("detail_link_share"), "", "", "", "", "", "", "", gallery_status, null);

                            }
                            sb.setVideoId(jsonObject.getString("video_id"));
                            videos_arrayList.add(sb);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // Refreshes the list, releases the loading guard and advances the shared
                    // counter, so the next scroll to the bottom requests the following page.
                    avadapter.notifyDataSetChanged();
                    flag_loading = false;
                    VediosFragment.this.page++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

                // On a failed request the footer is removed and flag_loading stays set. Paging
                // stops for this category until getVideosByCategories re-adds the footer and a
                // successful first load clears the flag.
                list_vedios.removeFooterView(footer);
                avadapter.notifyDataSetChanged();

            }
        }, requireActivity());

    }

    /**
     * Rebinds a new adapter over the current videos_arrayList, stops the progress animation and
     * resets paging to page 2.
     */
    public void Videos_Update() {
        avadapter = new AllVediosAdapter(requireActivity(), videos_arrayList, null, false);
        list_vedios.setAdapter(avadapter);
        cp_list.setIndeterminate(false);
        page = 2;
    }
}
