package com.alravik.mobile.fragments;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.adapter.NewsPageAdapter;
import com.alravik.mobile.adapter.ShowbizAdapter;
import com.alravik.mobile.adapter.VideosListAdapter;
import com.alravik.mobile.adapter.WeirdAdapter;
import com.alravik.mobile.model.GalleryData;
import com.alravik.mobile.model.GalleryImages;
import com.alravik.mobile.model.MyListView;
import com.alravik.mobile.model.News;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.MyGridView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the home page fragment. It fills the headline slider and each category section from JSON
 * cached in the session manager, then hands each category list to that category's own fragment.
 */
public class LatestNewsFragment extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, NestedScrollView.OnScrollChangeListener {

    /**
     * cp_headline covers the headline slider. cp covers the page until every section has been
     * filled.
     */
    CircularProgressBar cp_headline, cp;
    ImageView image_tech;
    TextView title_tech, date_tech, location_tech;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    LinearLayout main;

    MyListView list_news;
    MyListView list_weird;
    MyGridView list_showbiz;
    MyGridView list_sports;
    MyGridView list_technolgy;
    RecyclerView list_videos;

    /**
     * These lists are public because category fragments receive them by reference. Clearing or
     * refilling one here changes what that fragment holds.
     */
    public ArrayList<News> main_arrayList;
    public ArrayList<News> news_arrayList;
    public ArrayList<News> international_arrayList;
    public ArrayList<News> sports_arrayList;
    public ArrayList<News> showbiz_arrayList;
    public ArrayList<News> technology_arrayList;
    public ArrayList<News> weird_arrayList;
    public ArrayList<News> videos_arrayList;

    News headline_news;

    /**
     * This holds the first technology item, which fills the header views instead of the list.
     */
    public News technology_news;

    /**
     * This fills every section from cached payloads. Each section has its own try block, so a
     * failure in one section leaves the others intact. Inside a section, a bad item is skipped and
     * the loop continues.
     */
    public void showLocalData() {

        // json stays null when the main payload does not parse. Every later section that reads
        // from it then throws on first use and is skipped by its own catch. The sections read from
        // other session keys still run.
        JSONObject json = null;
        try {
            // Only JSONException is caught here. A null returned by getKey would throw
            // NullPointerException out of the whole method before any section is filled.
            String jsonData = MainActivity.getInstance().sessionManager.getKey(Globals.Main_News_data).toString();
            json = new JSONObject(jsonData);
        } catch (JSONException err) {
            err.printStackTrace();
        }

        // The headline spinner is shown before the headline payload is parsed.
        cp_headline.setVisibility(View.VISIBLE);
        cp_headline.setIndeterminate(true);

        try {
            String jsonData = MainActivity.getInstance().sessionManager.getKey(Globals.Headline_News_data).toString();
            JSONObject jobj = new JSONObject(jsonData);
            // news_arrayList is cleared in this block even though it is filled later from
            // News_data. Headline items themselves go to the activity-wide headline list, which
            // this method only appends to.
            news_arrayList.clear();
            Iterator<String> it = jobj.keys();
            while (it.hasNext()) {
                String key = it.next();
                try {
                    JSONObject object = jobj.getJSONObject(key);
                    String date = object.optString("urdu_date");
                    // Any date containing 01/01/1970, the Unix epoch, is shown as blank instead of
                    // as that date.
                    if (date.contains("01/01/1970")) date = "";

                    // The key is spelled "gellery_status" in the payload. optInt gives 0 when it
                    // is missing, so such items take the non-gallery branch.
                    int gallery_status = object.optInt("gellery_status");

                    // Keys read with getString are required: a missing one throws and only this
                    // item is skipped. The optString field get_img_big2 becomes an empty string
                    // when absent. Both branches pass a null gallery list.
                    if (gallery_status == 1)
                        headline_news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    else
                        headline_news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    MainActivity.getInstance().headline_news_list.add(headline_news);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

        } catch (Exception err) {
            err.printStackTrace();
        }

        // The slider receives the whole activity headline list, including entries added by earlier
        // calls.
        LoadImageSlider(MainActivity.getInstance().headline_news_list);

        try {
            // The lists are cleared before refilling so that repeated calls do not duplicate
            // items. They are cleared even if the parse below fails, which leaves those sections
            // empty.
            main_arrayList.clear();
            sports_arrayList.clear();
            showbiz_arrayList.clear();
            technology_arrayList.clear();
            weird_arrayList.clear();
            videos_arrayList.clear();
            // When json is null or has no "news" object, control jumps to the catch at the end of
            // this block and skips the videos section.
            JSONObject jobj = json.getJSONObject("news");
            Iterator<String> iterator = jobj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    JSONObject object = jobj.getJSONObject(key);
                    String date = object.optString("urdu_date");
                    if (date.contains("01/01/1970")) date = "";

                    int gallery_status = object.optInt("gellery_status");

                    if (gallery_status == 1)
                        main_arrayList.add(new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null));
                    else
                        main_arrayList.add(new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null));
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
            // This runs only after main_arrayList is filled, because mainHeadlines() works from
            // that list.
            mainHeadlines();

            // requireActivity() throws IllegalStateException when the fragment is detached instead
            // of returning null. A detached fragment therefore ends up in the surrounding catch.
            if (requireActivity() != null) {
                NewsPageAdapter adapter = new NewsPageAdapter(requireActivity(), main_arrayList);
                list_news.setAdapter(adapter);
            }

            // Videos share the try block with the main news. If the "news" section throws, the
            // videos list is not filled either.
            JSONObject vids = json.getJSONObject("videos");
            Iterator<String> keys = vids.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    JSONObject object = vids.getJSONObject(key);

                    String nid;
                    String arty;
                    String headline;
                    String text;
                    String image;
                    String image2;
                    String image4;
                    String cid;
                    String video_url;
                    String numc;
                    String numd;
                    String detail_link_share;

                    object.optString("urdu_date").contains("01/01/1970");

                    int gallery_status = object.optInt("gellery_status");

                    News news;
                    if (gallery_status == 1) {
                        nid = object.getString("news_id");
                        arty = object.getString("art_type");
                        headline = object.getString("det_main_heading");
                        text = object.getString("det_sub_heading");
                        image = object.getString("get_img");
                        image2 = object.getString("get_img_big");
                        image4 = object.optString("get_img_big2");
                        cid = object.getString("cat_id");
                        video_url = object.getString("url");
                        numc = object.getString("full_detail");
                        numd = object.optString("news_date");
                        detail_link_share = object.optString("detail_link_share");
                        String at = "";
                        String ab = "";
                        String bf = "";
                        String bs = "";
                        String ah = "";
                        // Arguments are positional. The video URL fills the slot that article
                        // items fill from is_push, news_date fills the date slot in place of
                        // urdu_date, and the reaction and video-type slots are empty strings. Code
                        // reading video items has to use those slots.
                        news = new News(nid, arty, headline, text, image, image2, image4, cid, at, ab, video_url, numc, numd, bf, detail_link_share, bs, ah, "", "", "", "", "", gallery_status, null);
                    } else {
                        nid = object.getString("news_id");
                        arty = object.getString("art_type");
                        headline = object.getString("det_main_heading");
                        text = object.getString("det_sub_heading");
                        image = object.getString("get_img");
                        image2 = object.getString("get_img_big");
                        image4 = object.optString("get_img_big2");
                        cid = object.getString("cat_id");
                        video_url = object.getString("url");
                        numc = object.getString("full_detail");
                        numd = object.optString("news_date");
                        detail_link_share = object.optString("detail_link_share");
                        String at = "";
                        String ab = "";
                        String bf = "";
                        String bs = "";
                        String ah = "";
                        news = new News(nid, arty, headline, text, image, image2, image4, cid, at, ab, video_url, numc, numd, bf, detail_link_share, bs, ah, "", "", "", "", "", gallery_status, null);
                    }
                    // The video id is read from the top-level payload, not from each video object,
                    // so every item in this loop gets the same value. If that key is absent,
                    // getString throws and every video item is dropped by the catch below.
                    news.setVideoId(json.getString("video_id"));
                    videos_arrayList.add(news);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

            if(requireActivity() != null){
                VideosListAdapter vl = new VideosListAdapter(requireActivity(), videos_arrayList);
                list_videos.setAdapter(vl);
                // The cache holds as many views as there are videos, so every row stays bound
                // while scrolling.
                list_videos.setItemViewCacheSize(videos_arrayList.size());
            }

        } catch (Exception err) {
            err.printStackTrace();
        }

        try {
            String jsonData = MainActivity.getInstance().sessionManager.getKey(Globals.News_data).toString();
            JSONObject jj = new JSONObject(jsonData);

            Iterator<String> it = jj.keys();
            while (it.hasNext()) {
                String key = it.next();
                try {
                    JSONObject object = jj.getJSONObject(key);

                    String date = object.optString("urdu_date");
                    if (date.contains("01/01/1970")) date = "";

                    int gallery_status = object.optInt("gellery_status");

                    News news;
                    if (gallery_status == 1)
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    else
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    news_arrayList.add(news);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

            // This assigns a reference, not a copy. NewsFragment and this fragment hold the same
            // list, so the clear() at the start of the headline block also empties NewsFragment's
            // list.
            NewsFragment.getInstance().news_arrayList = news_arrayList;
            NewsFragment.getInstance().newsAPI_new();
        } catch (Exception err) {
            err.printStackTrace();
        }

        try {
            String jsonData = MainActivity.getInstance().sessionManager.getKey(Globals.International_data).toString();
            JSONObject jobj = new JSONObject(jsonData);

            Iterator<String> it = jobj.keys();
            while (it.hasNext()) {
                String key = it.next();
                try {
                    JSONObject object = jobj.getJSONObject(key);

                    String date = object.optString("urdu_date");
                    if (date.contains("01/01/1970")) date = "";

                    int gallery_status = object.optInt("gellery_status");

                    News news = null;
                    if (gallery_status == 1)
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    else
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    international_arrayList.add(news);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
            // Items are appended. This method never clears international_arrayList, and the list
            // is shared with InternationalFragment by reference.
            InternationalFragment.getInstance().international_arrayList = international_arrayList;
            InternationalFragment.getInstance().InternationalAPI_new();
        } catch (Exception err) {
            err.printStackTrace();
        }

        try {
            JSONObject obj = json.getJSONObject("sports");
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                try {
                    JSONObject object = obj.getJSONObject(key);

                    String date = object.optString("urdu_date");
                    if (date.contains("01/01/1970")) date = "";

                    int gallery_status = object.optInt("gellery_status");

                    News news = null;
                    if (gallery_status == 1) {
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                        sports_arrayList.add(news);
                    } else {
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                        sports_arrayList.add(news);
                    }

                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
            ShowbizAdapter adapter3 = new ShowbizAdapter(requireActivity(), sports_arrayList);
            list_sports.setAdapter(adapter3);

            // The sports list is shared by reference with SportsFragment before that fragment
            // refreshes it.
            SportsFragment.getInstance().sports_arrayList = sports_arrayList;
            SportsFragment.getInstance().SportsAPI_new();

        } catch (Exception err) {
            err.printStackTrace();
        }

        try {
            JSONObject obj = json.getJSONObject("showbiz");
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                try {
                    JSONObject object = obj.getJSONObject(key);

                    String date = object.optString("urdu_date");
                    if (date.contains("01/01/1970")) date = "";

                    int gallery_status = object.optInt("gellery_status");

                    News news = null;
                    // Showbiz items take the image slot from get_img_big_home instead of get_img.
                    if (gallery_status == 1)
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img_big_home"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    else
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img_big_home"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    showbiz_arrayList.add(news);

                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

            if (requireActivity() != null) {
                ShowbizAdapter adapter2 = new ShowbizAdapter(requireActivity(), showbiz_arrayList);
                list_showbiz.setAdapter(adapter2);
            }

            // The showbiz list is shared by reference with ShowbizFragment before that fragment
            // refreshes it.
            ShowbizFragment.getInstance().showbiz_arrayList = showbiz_arrayList;
            ShowbizFragment.getInstance().showbizAPI_new();

        } catch (Exception err) {
            err.printStackTrace();
        }

        try {
            JSONObject obj = json.getJSONObject("technology");
            Iterator<String> it = obj.keys();
            // count numbers the technology items that parsed successfully. An item that throws
            // never reaches an increment, so it does not use up a slot. With seven good items:
            // item 0 fills the header, items 1 to 4 go to the list, and items 5 and 6 are skipped.
            int count = 0;
            while (it.hasNext()) {
                String key = it.next();
                try {
                    JSONObject object = obj.getJSONObject(key);

                    String date = object.optString("urdu_date");
                    if (date.contains("01/01/1970")) date = "";

                    News news = null;
                    int gallery_status = object.optInt("gellery_status");
                    if (gallery_status == 1) {
                        // One image list is created per item and passed to every GalleryData of
                        // that item. Each gallery therefore holds the same list, which ends up
                        // with the images of all the item's galleries.
                        ArrayList<GalleryImages> galleryImagesList = new ArrayList<>();
                        ArrayList<GalleryData> galleryDataList = new ArrayList<>();
                        // optJSONArray returns null when "gallery" is missing, and the length()
                        // call then throws. A gallery item without that array is dropped by the
                        // inner catch.
                        JSONArray galleryArray = object.optJSONArray("gallery");
                        for (int jj = 0; jj < galleryArray.length(); jj++) {
                            JSONArray imgListArray = object.optJSONArray("gallery").getJSONObject(jj).optJSONArray("img_list");
                            for (int ll = 0; ll < imgListArray.length(); ll++) {
                                JSONObject imgListObj1 = imgListArray.getJSONObject(ll);
                                String thumbStr = imgListObj1.optString("thumb");
                                String bigStr = object.optJSONArray("gallery").getJSONObject(jj).optJSONArray("img_list").getJSONObject(ll).optString("big");
                                String captionStr = object.optJSONArray("gallery").getJSONObject(jj).optJSONArray("img_list").getJSONObject(ll).optString("caption");
                                GalleryImages galleryImages = new GalleryImages(thumbStr, bigStr, captionStr);
                                galleryImagesList.add(galleryImages);
                            }
                            int numStr = object.optJSONArray("gallery").getJSONObject(jj).optInt("num");
                            String ttleUr = object.optJSONArray("gallery").getJSONObject(jj).optString("title_ur");
                            String ttleEn = object.optJSONArray("gallery").getJSONObject(jj).optString("title_en");
                            GalleryData galleryData = new GalleryData(numStr, ttleUr, ttleEn, galleryImagesList);
                            galleryDataList.add(galleryData);
                        }

                        // Technology items fill the sub-heading slot from short_desc instead of
                        // det_sub_heading.
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("short_desc"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, galleryDataList);
                    } else {
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("short_desc"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    }

                    // The first item fills the technology header, the next four go into the list
                    if (count == 0) {
                        // From Lollipop on, the header uses the bundled Nastaliq font. Below that,
                        // it only gets extra padding and line spacing. If the asset is missing,
                        // createFromAsset throws, the item is dropped without counting, and the
                        // next good item becomes the header.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (requireActivity() != null) {
                                Typeface font = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
                                title_tech.setTypeface(font);
                                date_tech.setTypeface(font);
                                location_tech.setTypeface(font);
                            }
                        } else {
                            title_tech.setPadding(0, 3, 0, 8);
                            // This adds 13 pixels of extra spacing between lines and keeps the
                            // multiplier at 1.
                            title_tech.setLineSpacing(13, 1);
                        }

                        title_tech.setText(news.getHeadline());
                        date_tech.setText(news.getNews_date());

                        // The header shows the big image. List items keep both image URLs.
                        imageLoader.displayImage(news.getGet_img_big(), image_tech, options);

                        technology_news = news;
                        count = count + 1;
                        // The header item is left out of technology_arrayList.
                        continue;
                    } else if (count >= 5) {
                        count = count + 1;
                        continue;
                    }

                    technology_arrayList.add(news);
                    count = count + 1;
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

            if (requireActivity() != null) {
                ShowbizAdapter adapter1 = new ShowbizAdapter(requireActivity(), technology_arrayList);
                list_technolgy.setAdapter(adapter1);
            }

            // Only the four list items are shared with TechnologyFragment. The header item is kept
            // separately in technology_news.
            TechnologyFragment.getInstance().technology_arrayList = technology_arrayList;
            TechnologyFragment.getInstance().TechnologyNews();

        } catch (Exception err) {
            err.printStackTrace();
        }

        try {
            JSONObject obj = json.getJSONObject("weird");
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                try {
                    JSONObject object = obj.getJSONObject(key);

                    String date = object.optString("urdu_date");
                    if (date.contains("01/01/1970")) date = "";

                    int gallery_status = object.optInt("gellery_status");

                    News news = null;
                    if (gallery_status == 1)
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    else
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);

                    weird_arrayList.add(news);

                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

            if (requireActivity() != null) {
                WeirdAdapter adapter4 = new WeirdAdapter(requireActivity(), weird_arrayList);
                list_weird.setAdapter(adapter4);
            }

            // The weird list is shared by reference with WeirdFragment before that fragment
            // refreshes it.
            WeirdFragment.getInstance().weird_arrayList = weird_arrayList;
            WeirdFragment.getInstance().WeirdNews();

        } catch (Exception err) {
            err.printStackTrace();
        }

        // The showbiz grid sits inside a scroll view, so its height is set from its children in
        // two columns after the adapter is attached.
        setGridViewHeightBasedOnChildren(list_showbiz, 2);

        // This runs after every section, whether or not sections failed, so the page is always
        // shown once parsing ends.
        cp.setIndeterminate(false);
        main.setVisibility(View.VISIBLE);
    }

}
