package com.alravik.mobile.fragments;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.model.News;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.Utility;
import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that downloads each news category in turn, stores the raw JSON through sessionManager
 * and parses it into News lists. It also listens for slider clicks, page changes and nested scroll
 * changes.
 */
public class LatestNewsFragment extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, NestedScrollView.OnScrollChangeListener {

    /**
     * Filled by NewsAPI and, on refresh, handed by reference to NewsFragment.
     */
    public ArrayList<News> news_arrayList;
    /**
     * Reused for every headline entry; it is not a list and keeps only one item.
     */
    News headline_news;
    public ArrayList<News> international_arrayList;
    public ArrayList<News> sports_arrayList;
    /**
     * showbizAPI fills ShowbizFragment's list, not this field.
     */
    public ArrayList<News> showbiz_arrayList;

    /**
     * Fetches the headline feed, caches it under Headline_News_data, rebuilds MainActivity's
     * headline_news_list, feeds the slider and refreshes NewsFragment and PakistanFragment when
     * present. requireActivity() is evaluated when the request is made, so the fragment must be
     * attached then, otherwise it throws IllegalStateException.
     */
    public void HeadlineNewsAPI() {
        Utility.requestToServerJson(Globals.HeadlineNews, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        // The raw response is stored before parsing, so the cached copy changes
                        // even when parsing later fails. A null result skips the store but still
                        // reaches the parser, and any exception from that lands in the outer
                        // catch.
                        MainActivity.getInstance().sessionManager.setKey(Globals.Headline_News_data, result.toString());
                    }
                    // The null check guards only the clear. The add below assumes
                    // headline_news_list exists.
                    if (MainActivity.getInstance().headline_news_list != null && MainActivity.getInstance().headline_news_list.size() > 0) {
                        MainActivity.getInstance().headline_news_list.clear();
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // This empties news_arrayList, the list NewsAPI fills, although this callback
                    // only adds to headline_news_list. The news list stays empty until the next
                    // NewsAPI success.
                    news_arrayList.clear();
                    // List order follows the order keys() returns, not any field inside the
                    // entries.
                    Iterator iter = jsonObject.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        try {
                            // getJSONObject throws for a top-level value that is not an object,
                            // and each getString throws for a missing key. The inner catch then
                            // drops only that entry and the loop goes on. Only get_img_big2 is
                            // optional; it becomes "" when absent.
                            JSONObject newsObj = jsonObject.getJSONObject(key);
                            String date = newsObj.optString("urdu_date");
                            // optString returns "" for a missing key, so this check never meets
                            // null. A date containing 01/01/1970, the Unix epoch that a zero
                            // timestamp formats to, is shown as blank instead.
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }
                            // optInt yields 0 when gellery_status is missing or not a number,
                            // which sends the entry down the else branch. Both branches build the
                            // same News, and the status only travels in as the gellery_status
                            // argument.
                            int gellery_status = newsObj.optInt("gellery_status");
                            if (gellery_status == 1) {
                                headline_news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            } else {
                                headline_news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            }
                            // After the loop, the headline_news field still holds the last entry
                            // that parsed.
                            MainActivity.getInstance().headline_news_list.add(headline_news);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    // The slider receives the activity-wide list itself, the same one this
                    // callback just rebuilt.
                    LoadImageSlider(MainActivity.getInstance().headline_news_list);

                    // Headline views are refreshed only in fragments that currently have an
                    // instance. A missing one is simply skipped.
                    if (NewsFragment.getInstance() != null) {
                        NewsFragment.getInstance().TopHeadline();
                    }

                    if (PakistanFragment.getInstance()!=null){
                        PakistanFragment.getInstance().TopHeadline();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }


    /**
     * Starts the chain NewsAPI, InternationalAPI, SportsAPI, showbizAPI, technologyNewsAPI. Each
     * step caches the raw response and rebuilds its list. When is_refresh_view_data is true, it
     * pushes the list into the matching category fragment before calling the next step.
     */
    public void NewsAPI(final boolean is_refresh_view_data, final boolean is_loader) {

        Utility.requestToServerJson(Globals.News, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        // Cached before parsing, as with the headlines. The catch below takes only
                        // JSONException, so any other runtime exception thrown in this callback is
                        // not handled here.
                        MainActivity.getInstance().sessionManager.setKey(Globals.News_data, result.toString());
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // Clearing before the loop means entries from an earlier response are gone
                    // even if every entry of this one fails to parse.
                    news_arrayList.clear();
                    Iterator iter = jsonObject.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        try {
                            JSONObject newsObj = jsonObject.getJSONObject(key);
                            String date = newsObj.optString("urdu_date");
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }
                            int gellery_status = newsObj.optInt("gellery_status");
                            News news = null;
                            if (gellery_status == 1) {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            } else {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            }
                            news_arrayList.add(news);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    if (is_refresh_view_data) {
                        // This hands over the same ArrayList, not a copy, so NewsFragment and this
                        // fragment share one list. Any later clear() here, including the one in
                        // HeadlineNewsAPI, empties NewsFragment's data too. When
                        // is_refresh_view_data is true, NewsFragment.getInstance() must be
                        // non-null. A NullPointerException here is not caught by the JSONException
                        // handler below.
                        NewsFragment.getInstance().news_arrayList = news_arrayList;
                        NewsFragment.getInstance().newsAPI();
                    }

                    // The category requests run one after another, and each starts only after the
                    // previous response parsed at the top level. If new JSONObject(result) throws,
                    // the catch below ends the chain, so no later category is fetched or cached.
                    InternationalAPI(is_refresh_view_data, is_loader);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }


    /**
     * Second step of the chain. It caches under International_data, rebuilds
     * international_arrayList and then calls SportsAPI with the same flags.
     */
    public void InternationalAPI(final boolean is_refresh_view_data, final boolean is_loader) {

        Utility.requestToServerJson(Globals.International, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.International_data, result.toString());
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    international_arrayList.clear();
                    Iterator iter = jsonObject.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        try {
                            JSONObject newsObj = jsonObject.getJSONObject(key);
                            String date = newsObj.optString("urdu_date");
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }
                            int gellery_status = newsObj.optInt("gellery_status");
                            News news = null;
                            if (gellery_status == 1) {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            } else {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            }
                            international_arrayList.add(news);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    if (is_refresh_view_data) {
                        // Same reference sharing as in NewsAPI: InternationalFragment keeps this
                        // very list, so the next clear() here empties its data as well.
                        // InternationalFragment.getInstance() must be non-null when refreshing.
                        InternationalFragment.getInstance().international_arrayList = international_arrayList;
                        InternationalFragment.getInstance().InternationalAPI_new();
                    }

                    SportsAPI(is_refresh_view_data, is_loader);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    /**
     * Third step of the chain. It caches under Sports_data, rebuilds sports_arrayList and then
     * calls showbizAPI.
     */
    public void SportsAPI(final boolean is_refresh_view_data, final boolean is_loader) {

        Utility.requestToServerJson(Globals.SportsNews, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Sports_data, result.toString());
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    sports_arrayList.clear();
                    Iterator iter = jsonObject.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        try {
                            JSONObject newsObj = jsonObject.getJSONObject(key);
                            String date = newsObj.optString("urdu_date");
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }
                            int gellery_status = newsObj.optInt("gellery_status");
                            News news = null;
                            if (gellery_status == 1) {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            } else {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            }
                            sports_arrayList.add(news);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    if (is_refresh_view_data) {
                        // SportsFragment now holds this same list object, and
                        // SportsFragment.getInstance() must be non-null when refreshing.
                        SportsFragment.getInstance().sports_arrayList = sports_arrayList;
                        SportsFragment.getInstance().SportsAPI_new();
                    }

                    // showbizAPI takes only the refresh flag, so is_loader is not passed past this
                    // point.
                    showbizAPI(is_refresh_view_data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    /**
     * Fourth step of the chain. It caches under Showbiz_data, rebuilds ShowbizFragment's list and
     * then calls technologyNewsAPI.
     */
    public void showbizAPI(final boolean is_refresh_view_data) {

        Utility.requestToServerJson(Globals.ShowbizNews, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Showbiz_data, result.toString());
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // Unlike the other categories, showbiz entries go straight into
                    // ShowbizFragment's own list, and showbizAPI_new() runs whatever
                    // is_refresh_view_data is. ShowbizFragment.getInstance() must therefore be
                    // non-null on every call, not only on refresh.
                    ShowbizFragment.getInstance().showbiz_arrayList.clear();
                    Iterator iter = jsonObject.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        try {
                            JSONObject newsObj = jsonObject.getJSONObject(key);
                            String date = newsObj.optString("urdu_date");
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }
                            int gellery_status = newsObj.optInt("gellery_status");
                            News news = null;
                            if (gellery_status == 1) {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            } else {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);

                            }
                            ShowbizFragment.getInstance().showbiz_arrayList.add(news);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    // Runs on every success, not only when is_refresh_view_data is true.
                    ShowbizFragment.getInstance().showbizAPI_new();

                    // Last step shown in the chain. It is reached only if the showbiz response
                    // parsed at the top level.
                    technologyNewsAPI(is_refresh_view_data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }


}
