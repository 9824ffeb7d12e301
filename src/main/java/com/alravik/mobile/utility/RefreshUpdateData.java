/*
 * Downloads the app's news feeds one after another, parses each JSON reply into News objects,
 * fills the list fields of the category fragments and caches every raw reply through the session
 * manager. newsAPI is the entry point: it records the calling activity and screen name in static
 * fields, fires the headline request on its own, then starts a chain where each category's success
 * callback launches the next request (main, news, international, sports, showbiz, technology,
 * weird, Pakistan, videos). All requests share the static activity and screen values, and the
 * screen name decides which fragment's pull-to-refresh spinner is stopped. Within each reply a
 * malformed item is skipped, while a malformed top-level reply ends that callback and stops the
 * rest of the chain.
 */
package com.alravik.mobile.utility;

import android.app.Activity;
import android.util.Log;

import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.fragments.InternationalFragment;
import com.alravik.mobile.fragments.LatestNewsFragment;
import com.alravik.mobile.fragments.NewsFragment;
import com.alravik.mobile.fragments.PakistanFragment;
import com.alravik.mobile.fragments.ShowbizFragment;
import com.alravik.mobile.fragments.SportsFragment;
import com.alravik.mobile.fragments.TechnologyFragment;
import com.alravik.mobile.fragments.VediosFragment;
import com.alravik.mobile.fragments.WeirdFragment;
import com.alravik.mobile.model.GalleryData;
import com.alravik.mobile.model.GalleryImages;
import com.alravik.mobile.model.News;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and static methods, so one refresh chain's activity and screen values
 * are visible to every callback; starting a second chain while one is running overwrites those
 * values for both.
 */
public class RefreshUpdateData {
    /**
     * Activity handed to every Utility.requestToServerJson call; newsAPI sets it, and each later
     * request reads it when that request is issued, not when the chain began.
     */
    public static Activity activity;

    /**
     * Name of the screen that started the refresh, compared with fixed names such as "news",
     * "sports" or "Pakistan" so that only that fragment's swipe spinner is switched off; newsAPI
     * sets it before any callback reads it.
     */
    public static String screen;



    /**
     * Fetches the headline feed and only stores the raw reply in the session cache; it parses
     * nothing, updates no fragment and starts no further request, so it runs alongside the main
     * chain rather than inside it.
     */
    public static void HeadlineNewsAPI() {
        // The null second argument is passed the same way in every request in this class, and the
        // activity read here is the static field, so newsAPI must assign that field before calling
        // this method.
        Utility.requestToServerJson(Globals.HeadlineNews, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // Only a non-null reply is cached; a null reply leaves the previously stored
                // headline data in place.
                if (result != null) {
                    try {
                        // result is already a String, so toString returns the same text; the value
                        // is stored under the Globals.Headline_News_data key for later offline
                        // use.
                        MainActivity.getInstance().sessionManager.setKey(Globals.Headline_News_data, result.toString());
                    }
                    catch (Exception e)
                    {
                        // Any failure while caching, for example MainActivity.getInstance() not
                        // yet being available, is printed and otherwise ignored, so the headline
                        // cache simply stays stale.
                        e.printStackTrace();
                    }
                }

            }
        }, activity);

    }


    /**
     * Entry point of a full refresh: stores the caller's activity and screen name, starts the
     * headline request, then requests the main feed whose callback rebuilds the latest-news lists
     * and launches the NewsAPI chain with the refresh flag set to true.
     */
    public static void newsAPI(final Activity activity, String screen) {
        // The parameters shadow the static fields, so the class name is needed here; both fields
        // must be set first because HeadlineNewsAPI and every later callback read them rather than
        // the parameters.
        RefreshUpdateData.screen = screen;
        RefreshUpdateData.activity = activity;
        // Issued before the main request and not waited on, so the headline reply may arrive
        // before or after the main feed reply.
        HeadlineNewsAPI();



        // The main feed reply is one JSON object with separate "news", "videos", "sports",
        // "showbiz", "technology" and "weird" sections, each parsed into a matching
        // LatestNewsFragment list.
        Utility.requestToServerJson(Globals.MainNews, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Caching comes before parsing, so even a reply that later fails to parse is
                    // saved as the main feed data.
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Main_News_data, result.toString());
                    }
                    // A reply that is not a JSON object throws JSONException here, which the outer
                    // catch prints; the lists are then not cleared and the rest of the chain never
                    // starts.
                    JSONObject MainJSONObject = new JSONObject(result);

                    // Every list is emptied before refilling, so a successful refresh replaces the
                    // old items instead of appending duplicates; news_arrayList is cleared here
                    // but none of the sections below add to it.
                    LatestNewsFragment.getInstance().main_arrayList.clear();
                    LatestNewsFragment.getInstance().sports_arrayList.clear();
                    LatestNewsFragment.getInstance().showbiz_arrayList.clear();
                    LatestNewsFragment.getInstance().technology_arrayList.clear();
                    LatestNewsFragment.getInstance().weird_arrayList.clear();
                    LatestNewsFragment.getInstance().videos_arrayList.clear();
                    LatestNewsFragment.getInstance().news_arrayList.clear();


                    // getJSONObject throws if the section is missing or not an object; the outer
                    // catch then ends this callback, leaving the sections already parsed filled,
                    // the later ones empty, and NewsAPI not called.
                    JSONObject MainNewsJSONObject = MainJSONObject.getJSONObject("news");


                    // Each value in the section is itself an item object keyed by some identifier;
                    // the keys are only used to look items up, and items are added in the order
                    // this iterator yields them.
                    Iterator<String> MainNewsAPI = MainNewsJSONObject.keys();
                    // Debug log of the whole section text; it has no effect on the parsing.
                    Log.d("===============", " 1111" + MainNewsJSONObject.toString());
                    while (MainNewsAPI.hasNext()) {
                        String key = MainNewsAPI.next();

                        // This try wraps a single item, so a missing required field (getString
                        // throws JSONException) drops only that item and the loop moves to the
                        // next key.
                        try {
                            JSONObject newsObject = MainNewsJSONObject.getJSONObject(key);
                            // optString gives an empty string when the field is absent, so the
                            // contains check below never sees null.
                            String urdu_date = newsObject.optString("urdu_date");
                            // Any date text containing the checked value is replaced by an empty
                            // string, so the UI shows no date instead of that value.
                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";
                            // optInt returns 0 when the field is absent or not a number, which
                            // sends the item to the else branch.
                            int gellery_status = newsObject.optInt("gellery_status");


                            News news = null;

                            // In this section both branches build News from the same fields with a
                            // null gallery list, so the value of gellery_status only ends up
                            // stored in the object.
                            if (gellery_status == 1) {
                                news = new News(newsObject.getString("news_id"), newsObject.getString("art_type"),
                                        newsObject.getString("det_main_heading"), newsObject.getString("det_sub_heading"),
                                        newsObject.getString("get_img"), newsObject.getString("get_img_big"),
                                        newsObject.optString("get_img_big2"),
                                        newsObject.getString("cat_id"), newsObject.getString("news_featured"),
                                        newsObject.getString("title_push"), newsObject.getString("is_push"),
                                        newsObject.getString("full_detail"), urdu_date, newsObject.getString("detail_link"),
                                        newsObject.getString("detail_link_share"), newsObject.getString("show_angry_ave"),
                                        newsObject.getString("show_dont_know_ave"), newsObject.getString("show_ok_ave"),
                                        newsObject.getString("show_good_ave"), newsObject.getString("show_happy_ave"),
                                        newsObject.getString("news_vid_url"), newsObject.getString("news_vid_type"), gellery_status,null);
                            } else {
                                news = new News(newsObject.getString("news_id"), newsObject.getString("art_type"),
                                        newsObject.getString("det_main_heading"), newsObject.getString("det_sub_heading"),
                                        newsObject.getString("get_img"), newsObject.getString("get_img_big"),
                                        newsObject.optString("get_img_big2"),
                                        newsObject.getString("cat_id"), newsObject.getString("news_featured"),
                                        newsObject.getString("title_push"), newsObject.getString("is_push"),
                                        newsObject.getString("full_detail"), urdu_date, newsObject.getString("detail_link"),
                                        newsObject.getString("detail_link_share"), newsObject.getString("show_angry_ave"),
                                        newsObject.getString("show_dont_know_ave"), newsObject.getString("show_ok_ave"),
                                        newsObject.getString("show_good_ave"), newsObject.getString("show_happy_ave"),
                                        newsObject.getString("news_vid_url"), newsObject.getString("news_vid_type"), gellery_status,null);
                            }

                            // Runs before the add, so if reading video_id throws, the item is
                            // skipped rather than added without it.
                            addVideoID(newsObject,news);

                            // Items go straight into the fragment's list; the fragment only
                            // redraws when RefreshAPI_news is called after all sections are
                            // parsed.
                            LatestNewsFragment.getInstance().main_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    // Video items carry fewer fields than articles, so their News objects are
                    // built with empty strings in the slots the other sections fill from the
                    // reply.
                    JSONObject VideosJSONObject = MainJSONObject.getJSONObject("videos");

                    Iterator<String> Videos_API = VideosJSONObject.keys();
                    Log.d("===============", " 222222" + VideosJSONObject.toString());
                    while (Videos_API.hasNext()) {
                        String key = Videos_API.next();
                        try {
                            JSONObject newsObject = VideosJSONObject.getJSONObject(key);

                            String urdu_date = newsObject.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";

                            int gellery_status = newsObject.optInt("gellery_status");

                            News news = null;

                            if (gellery_status == 1) {
                                // The "url" value fills the eleventh constructor slot, which
                                // article sections fill from is_push, and the optional news_date
                                // fills the date slot instead of urdu_date; the nine slots after
                                // the link are empty strings.
                                news = new News(newsObject.getString("news_id"), newsObject.getString("art_type"),
                                        newsObject.getString("det_main_heading"), newsObject.getString("det_sub_heading"),
                                        newsObject.getString("get_img"), newsObject.getString("get_img_big"),
                                        newsObject.optString("get_img_big2"),
                                        newsObject.getString("cat_id"), "", "",
                                        newsObject.getString("url"), newsObject.getString("full_detail"),
                                        newsObject.optString("news_date"), "", "", "", "", "", "",
                                        "", "", "", gellery_status,null);
                            } else {
                                news = new News(newsObject.getString("news_id"), newsObject.getString("art_type"),
                                        newsObject.getString("det_main_heading"), newsObject.getString("det_sub_heading"),
                                        newsObject.getString("get_img"), newsObject.getString("get_img_big"),
                                        newsObject.optString("get_img_big2"),
                                        newsObject.getString("cat_id"), "", "",
                                        newsObject.getString("url"), newsObject.getString("full_detail"),
                                        newsObject.optString("news_date"), "", "", "", "", "", "",
                                        "", "", "", gellery_status,null);
                            }

                            addVideoID(newsObject,news);

                            // Video items feed videos_arrayList, not main_arrayList.
                            LatestNewsFragment.getInstance().videos_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }



                    // Sports items use the "get_img_big_home" field for the first image slot,
                    // where the news and weird sections use "get_img".
                    JSONObject SportsJSONObject = MainJSONObject.getJSONObject("sports");

                    Iterator<String> SportsAPI = SportsJSONObject.keys();
                    Log.d("===============", " 333333" + SportsJSONObject.toString());
                    while (SportsAPI.hasNext()) {
                        String key = SportsAPI.next();
                        try {
                            JSONObject sportsObject = SportsJSONObject.getJSONObject(key);

                            String urdu_date = sportsObject.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";

                            int gellery_status = sportsObject.optInt("gellery_status");

                            News news = null;

                            if (gellery_status == 1) {
                                // get_img_big_home is read with getString, so a sports item
                                // without it throws and is skipped.
                                news = new News(sportsObject.getString("news_id"), sportsObject.getString("art_type"),
                                        sportsObject.getString("det_main_heading"), sportsObject.getString("det_sub_heading"),
                                        sportsObject.getString("get_img_big_home"), sportsObject.getString("get_img_big"),
                                        sportsObject.optString("get_img_big2"),
                                        sportsObject.getString("cat_id"), sportsObject.getString("news_featured"),
                                        sportsObject.getString("title_push"), sportsObject.getString("is_push"),
                                        sportsObject.getString("full_detail"), urdu_date, sportsObject.getString("detail_link"),
                                        sportsObject.getString("detail_link_share"), sportsObject.getString("show_angry_ave"),
                                        sportsObject.getString("show_dont_know_ave"), sportsObject.getString("show_ok_ave"),
                                        sportsObject.getString("show_good_ave"), sportsObject.getString("show_happy_ave"),
                                        sportsObject.getString("news_vid_url"), sportsObject.getString("news_vid_type"), gellery_status,null);
                            } else {

                                news = new News(sportsObject.getString("news_id"), sportsObject.getString("art_type"),
                                        sportsObject.getString("det_main_heading"), sportsObject.getString("det_sub_heading"),
                                        sportsObject.getString("get_img_big_home"), sportsObject.getString("get_img_big"),
                                        sportsObject.optString("get_img_big2"),
                                        sportsObject.getString("cat_id"), sportsObject.getString("news_featured"),
                                        sportsObject.getString("title_push"), sportsObject.getString("is_push"),
                                        sportsObject.getString("full_detail"), urdu_date, sportsObject.getString("detail_link"),
                                        sportsObject.getString("detail_link_share"), sportsObject.getString("show_angry_ave"),
                                        sportsObject.getString("show_dont_know_ave"), sportsObject.getString("show_ok_ave"),
                                        sportsObject.getString("show_good_ave"), sportsObject.getString("show_happy_ave"),
                                        sportsObject.getString("news_vid_url"), sportsObject.getString("news_vid_type"), gellery_status,null);
                            }

                            addVideoID(sportsObject,news);

                            LatestNewsFragment.getInstance().sports_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Same layout as the sports section, including the "get_img_big_home" image
                    // field.
                    JSONObject ShowbizJSONObject =  MainJSONObject.getJSONObject("showbiz");
                    Iterator<String> ShowbizAPI = ShowbizJSONObject.keys();
                    Log.d("===============", " 444444444" + ShowbizJSONObject.toString());
                    while (ShowbizAPI.hasNext()) {
                        String key = ShowbizAPI.next();

                        try {
                            JSONObject showbizObject =  ShowbizJSONObject.getJSONObject(key);
                            String urdu_date = showbizObject.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";

                            int gellery_status = showbizObject.optInt("gellery_status");

                            News news = null;

                            if (gellery_status == 1) {
                                news = new News(showbizObject.getString("news_id"), showbizObject.getString("art_type"),
                                        showbizObject.getString("det_main_heading"), showbizObject.getString("det_sub_heading"),
                                        showbizObject.getString("get_img_big_home"), showbizObject.getString("get_img_big"),
                                        showbizObject.optString("get_img_big2"),
                                        showbizObject.getString("cat_id"), showbizObject.getString("news_featured"),
                                        showbizObject.getString("title_push"), showbizObject.getString("is_push"),
                                        showbizObject.getString("full_detail"), urdu_date, showbizObject.getString("detail_link"),
                                        showbizObject.getString("detail_link_share"), showbizObject.getString("show_angry_ave"),
                                        showbizObject.getString("show_dont_know_ave"), showbizObject.getString("show_ok_ave"),
                                        showbizObject.getString("show_good_ave"), showbizObject.getString("show_happy_ave"),
                                        showbizObject.getString("news_vid_url"), showbizObject.getString("news_vid_type"), gellery_status,null);
                            } else {

                                news = new News(showbizObject.getString("news_id"), showbizObject.getString("art_type"),
                                        showbizObject.getString("det_main_heading"), showbizObject.getString("det_sub_heading"),
                                        showbizObject.getString("get_img_big_home"), showbizObject.getString("get_img_big"),
                                        showbizObject.optString("get_img_big2"),
                                        showbizObject.getString("cat_id"), showbizObject.getString("news_featured"),
                                        showbizObject.getString("title_push"), showbizObject.getString("is_push"),
                                        showbizObject.getString("full_detail"), urdu_date, showbizObject.getString("detail_link"),
                                        showbizObject.getString("detail_link_share"), showbizObject.getString("show_angry_ave"),
                                        showbizObject.getString("show_dont_know_ave"), showbizObject.getString("show_ok_ave"),
                                        showbizObject.getString("show_good_ave"), showbizObject.getString("show_happy_ave"),
                                        showbizObject.getString("news_vid_url"), showbizObject.getString("news_vid_type"), gellery_status,null);
                            }

                            addVideoID(showbizObject,news);

                            LatestNewsFragment.getInstance().showbiz_arrayList.add(news);

                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Only the first five items the iterator yields are kept: the first becomes
                    // the featured technology story and the next four fill technology_arrayList.
                    JSONObject TechNewsJSONObject =  MainJSONObject.getJSONObject("technology");

                    Iterator<String> TechNewsAPI = TechNewsJSONObject.keys();
                    Log.d("===============", " 55555555" + TechNewsJSONObject.toString());
                    // Counts items that parsed successfully, not keys seen, because it is only
                    // increased after a News object is built and stored.
                    int count = 0;
                    while (TechNewsAPI.hasNext()) {
                        String key = TechNewsAPI.next();


                        try {
                            JSONObject technologyObject =  TechNewsJSONObject.getJSONObject(key);

                            String urdu_date = technologyObject.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";

                            int gellery_status = technologyObject.optInt("gellery_status");

                            News news = null;




                            // Only technology items can carry a photo gallery; each gallery entry
                            // becomes a GalleryData holding its own list of GalleryImages.
                            if (gellery_status == 1) {


                                // optJSONArray returns null when "gallery" is missing or not an
                                // array; the length call below then throws, and the per-item catch
                                // skips the whole story.
                                JSONArray gallery_array = technologyObject.optJSONArray("gallery");
                                ArrayList<GalleryData> GalleryData_list = new ArrayList<>();
                                // For a "gallery" array of 2 entries with 3 and 1 images, this
                                // builds two GalleryData objects holding 3 and 1 GalleryImages.
                                for (int n = 0; n < gallery_array.length(); n++) {
                                    // Image list of this gallery alone.
                                    ArrayList<GalleryImages> imgList1 = new ArrayList<>();
                                    // The gallery array is looked up again rather than reusing
                                    // gallery_array; an entry without "img_list" yields null here
                                    // and the following length call throws, dropping the story.
                                    JSONArray img_array = technologyObject.optJSONArray("gallery").getJSONObject(n).optJSONArray("img_list");

                                    for (int n1 = 0; n1 < img_array.length(); n1++) {
                                        String thumb = img_array.getJSONObject(n1).optString("thumb");
                                        String big = img_array.getJSONObject(n1).optString("big");
                                        String caption = img_array.getJSONObject(n1).optString("caption");
                                        // thumb, big and caption come from optString, so a missing
                                        // image field becomes an empty string instead of dropping
                                        // the image.
                                        GalleryImages GalleryImages1 = new GalleryImages(thumb, big, caption);
                                        imgList1.add(GalleryImages1);
                                    }
                                    // num defaults to 0 and both titles to empty strings when
                                    // absent.
                                    int number = technologyObject.optJSONArray("gallery").getJSONObject(n).optInt("num");
                                    String title_ur = technologyObject.optJSONArray("gallery").getJSONObject(n).optString("title_ur");
                                    String title_en = technologyObject.optJSONArray("gallery").getJSONObject(n).optString("title_en");

                                    // Each GalleryData gets its own fresh image list, so images
                                    // from one gallery never appear in another.
                                    GalleryData data = new GalleryData(number, title_ur, title_en, imgList1);

                                    GalleryData_list.add(data);
                                }

                                // The technology items fill the sub heading slot from "short_desc"
                                // instead of "det_sub_heading", and only this branch passes a
                                // gallery list; the else branch passes null.
                                news = new News(technologyObject.getString("news_id"), technologyObject.getString("art_type"),
                                        technologyObject.getString("det_main_heading"), technologyObject.getString("short_desc"),
                                        technologyObject.getString("get_img"), technologyObject.getString("get_img_big"),
                                        technologyObject.optString("get_img_big2"),
                                        technologyObject.getString("cat_id"), technologyObject.getString("news_featured"),
                                        technologyObject.getString("title_push"), technologyObject.getString("is_push"),
                                        technologyObject.getString("full_detail"), urdu_date, technologyObject.getString("detail_link"),
                                        technologyObject.getString("detail_link_share"), technologyObject.getString("show_angry_ave"),
                                        technologyObject.getString("show_dont_know_ave"), technologyObject.getString("show_ok_ave"),
                                        technologyObject.getString("show_good_ave"), technologyObject.getString("show_happy_ave"),
                                        technologyObject.getString("news_vid_url"), technologyObject.getString("news_vid_type"), gellery_status,GalleryData_list);
                            } else {
                                news = new News(technologyObject.getString("news_id"), technologyObject.getString("art_type"),
                                        technologyObject.getString("det_main_heading"), technologyObject.getString("short_desc"),
                                        technologyObject.getString("get_img"), technologyObject.getString("get_img_big"),
                                        technologyObject.optString("get_img_big2"),
                                        technologyObject.getString("cat_id"), technologyObject.getString("news_featured"),
                                        technologyObject.getString("title_push"), technologyObject.getString("is_push"),
                                        technologyObject.getString("full_detail"), urdu_date, technologyObject.getString("detail_link"),
                                        technologyObject.getString("detail_link_share"), technologyObject.getString("show_angry_ave"),
                                        technologyObject.getString("show_dont_know_ave"), technologyObject.getString("show_ok_ave"),
                                        technologyObject.getString("show_good_ave"), technologyObject.getString("show_happy_ave"),
                                        technologyObject.getString("news_vid_url"), technologyObject.getString("news_vid_type"), gellery_status,null);
                            }

                            // Also throws before count is increased, so a story whose video_id
                            // cannot be read does not take one of the five slots.
                            addVideoID(technologyObject,news);

                            // the first item is the featured technology news, the next four go to the list
                            if (count == 0)
                                LatestNewsFragment.getInstance().technology_news = news;
                            else if(count < 5)
                                LatestNewsFragment.getInstance().technology_arrayList.add(news);

                            // Example: with seven stories where the second fails, story one
                            // becomes technology_news, stories three to six fill the list, and
                            // story seven reaches count 5 and is neither stored nor shown.
                            count++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Weird items are parsed like the news section, with "get_img" as the first
                    // image and no gallery list.
                    JSONObject WeirdJSONObject =  MainJSONObject.getJSONObject("weird");

                    Iterator<String> WeirdAPI = WeirdJSONObject.keys();

                    while (WeirdAPI.hasNext()) {
                        String key = WeirdAPI.next();

                        try {
                            JSONObject WeirdNewsObject = WeirdJSONObject.getJSONObject(key);

                            String urdu_date = WeirdNewsObject.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";

                            int gellery_status = WeirdNewsObject.optInt("gellery_status");

                            News news = null;
                            if (gellery_status == 1) {
                                news = new News(WeirdNewsObject.getString("news_id"), WeirdNewsObject.getString("art_type"),
                                        WeirdNewsObject.getString("det_main_heading"), WeirdNewsObject.getString("det_sub_heading"),
                                        WeirdNewsObject.getString("get_img"), WeirdNewsObject.getString("get_img_big"),
                                        WeirdNewsObject.optString("get_img_big2"),
                                        WeirdNewsObject.getString("cat_id"), WeirdNewsObject.getString("news_featured"),
                                        WeirdNewsObject.getString("title_push"), WeirdNewsObject.getString("is_push"),
                                        WeirdNewsObject.getString("full_detail"), urdu_date, WeirdNewsObject.getString("detail_link"),
                                        WeirdNewsObject.getString("detail_link_share"), WeirdNewsObject.getString("show_angry_ave"),
                                        WeirdNewsObject.getString("show_dont_know_ave"), WeirdNewsObject.getString("show_ok_ave"),
                                        WeirdNewsObject.getString("show_good_ave"), WeirdNewsObject.getString("show_happy_ave"),
                                        WeirdNewsObject.getString("news_vid_url"),
                                        WeirdNewsObject.getString("news_vid_type"), gellery_status, null);
                            } else {
                                news = new News(WeirdNewsObject.getString("news_id"), WeirdNewsObject.getString("art_type"),
                                        WeirdNewsObject.getString("det_main_heading"), WeirdNewsObject.getString("det_sub_heading"),
                                        WeirdNewsObject.getString("get_img"), WeirdNewsObject.getString("get_img_big"),
                                        WeirdNewsObject.optString("get_img_big2"),
                                        WeirdNewsObject.getString("cat_id"), WeirdNewsObject.getString("news_featured"),
                                        WeirdNewsObject.getString("title_push"), WeirdNewsObject.getString("is_push"),
                                        WeirdNewsObject.getString("full_detail"), urdu_date, WeirdNewsObject.getString("detail_link"),
                                        WeirdNewsObject.getString("detail_link_share"), WeirdNewsObject.getString("show_angry_ave"),
                                        WeirdNewsObject.getString("show_dont_know_ave"), WeirdNewsObject.getString("show_ok_ave"),
                                        WeirdNewsObject.getString("show_good_ave"), WeirdNewsObject.getString("show_happy_ave"),
                                        WeirdNewsObject.getString("news_vid_url"),
                                        WeirdNewsObject.getString("news_vid_type"), gellery_status, null);
                            }
                            addVideoID(WeirdNewsObject,news);

                            LatestNewsFragment.getInstance().weird_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    // Called once after all six sections are parsed, so the fragment redraws from
                    // complete lists rather than after each section.
                    LatestNewsFragment.getInstance().RefreshAPI_news();
                    // Continues the chain with the refresh flag set, so each category fragment
                    // below redraws as soon as its own list is rebuilt.
                    NewsAPI(true);


                } catch (JSONException e) {
                    // Only a top-level JSON failure reaches here; it stops this callback before
                    // NewsAPI, so none of the later category requests start.
                    e.printStackTrace();
                }
            }
        }, RefreshUpdateData.activity);
    }


    /**
     * Fetches the news category feed, rebuilds NewsFragment's list, redraws it only when
     * is_refresh_view_data is true, then always calls InternationalAPI with the same flag.
     */
    public static void NewsAPI(final boolean is_refresh_view_data) {
        Utility.requestToServerJson(Globals.News, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.News_data, result.toString());
                    }
                    JSONObject MainJO1 = new JSONObject(result);

                    // Cleared after the reply has parsed as JSON, so a malformed reply leaves the
                    // previous list in place.
                    NewsFragment.getInstance().news_arrayList.clear();

                    // Unlike the main feed, this reply has no named sections: each top-level value
                    // is one article object.
                    Iterator<String> news_API = MainJO1.keys();

                    while (news_API.hasNext()) {
                        String key = news_API.next();
                        try {
                            JSONObject newsObject1 = MainJO1.getJSONObject(key);

                            String urdu_date = newsObject1.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";

                            // Debug log of each article's date after the blanking step.
                            Log.d("################232323", " " + urdu_date);

                            int gellery_status = newsObject1.optInt("gellery_status");

                            News news = null;

                            if (gellery_status == 1) {
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,null);
                            } else {
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,null);
                            }

                            addVideoID(newsObject1,news);


                            NewsFragment.getInstance().news_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // When false, the list is rebuilt silently and the fragment's view and spinner
                    // are left as they were; newsAPI always passes true.
                    if (is_refresh_view_data) {
                        NewsFragment.getInstance().newsAPI_new();
                        // Only the screen that started the refresh has its spinner stopped, so
                        // another screen's spinner, if any, keeps running; the spinner of the
                        // starting screen stops here rather than at the end of the chain.
                        if(screen.equals("news")) {
                            NewsFragment.getInstance().swipeLayout.setRefreshing(false);
                        }
                    }
                    // The next request is started only after this list has been rebuilt, which
                    // keeps the categories loading one at a time in a fixed order.
                    InternationalAPI(is_refresh_view_data);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, RefreshUpdateData.activity);
    }


    /**
     * Same flow as NewsAPI for the international feed: cache, rebuild international_arrayList,
     * optionally redraw, then hand the same flag to SportsAPI.
     */
    public static void InternationalAPI(final boolean is_refresh_view_data) {
        Utility.requestToServerJson(Globals.International, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.International_data, result.toString());
                    }
                    JSONObject MainJO1 = new JSONObject(result);

                    // Cleared only once the reply is known to be valid JSON, so a bad reply keeps
                    // the old items on screen.
                    InternationalFragment.getInstance().international_arrayList.clear();

                    Iterator<String> news_API = MainJO1.keys();

                    while (news_API.hasNext()) {
                        String key = news_API.next();
                        try {
                            JSONObject newsObject1 = MainJO1.getJSONObject(key);

                            String urdu_date = newsObject1.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";

                            int gellery_status = newsObject1.optInt("gellery_status");

                            News news = null;

                            if (gellery_status == 1) {
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,null);
                            } else {
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,null);
                            }

                            addVideoID(newsObject1,news);

                            InternationalFragment.getInstance().international_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // The fragment is redrawn and its spinner considered only when the flag is
                    // true; the screen value is logged for debugging first.
                    if (is_refresh_view_data) {
                        InternationalFragment.getInstance().InternationalAPI_new();
                        Log.d("##########", " " + screen);
                        // Matches the exact lower-case name "international"; a screen passed under
                        // any other spelling leaves this spinner running.
                        if (screen.equals("international")) {
                            InternationalFragment.getInstance().swipeLayout.setRefreshing(false);
                        }
                    }

                    // Called whether or not the flag was set, so a false flag still walks the rest
                    // of the chain.
                    SportsAPI(is_refresh_view_data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, RefreshUpdateData.activity);
    }

    /**
     * Same flow for the sports feed, ending by passing the flag on to showbizAPI; these are the
     * category page's items, separate from the sports items in the main feed.
     */
    public static void SportsAPI(final boolean is_refresh_view_data) {
        Utility.requestToServerJson(Globals.SportsNews, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Sports_data, result.toString());
                    }
                    JSONObject MainJO1 = new JSONObject(result);

                    // This list belongs to SportsFragment; LatestNewsFragment keeps its own sports
                    // list filled by newsAPI.
                    SportsFragment.getInstance().sports_arrayList.clear();

                    Iterator<String> news_API = MainJO1.keys();

                    while (news_API.hasNext()) {
                        String key = news_API.next();
                        try {
                            JSONObject newsObject1 = MainJO1.getJSONObject(key);

                            String urdu_date = newsObject1.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";


                            int gellery_status = newsObject1.optInt("gellery_status");

                            News news = null;

                            if (gellery_status == 1) {
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,null);
                            } else {
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,null);
                            }

                            addVideoID(newsObject1,news);


                            SportsFragment.getInstance().sports_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // The redraw and spinner stop happen only when the flag is true, matching the
                    // news and international steps.
                    if (is_refresh_view_data) {
                        SportsFragment.getInstance().SportsAPI_new();
                        if (screen.equals("sports")) {
                            SportsFragment.getInstance().swipeLayout.setRefreshing(false);
                        }
                    }

                    // Starts the showbiz request only after the sports list has been rebuilt.
                    showbizAPI(is_refresh_view_data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, RefreshUpdateData.activity);
    }

    /**
     * Rebuilds ShowbizFragment's list from the showbiz feed, then continues with
     * technologyNewsAPI; from this step on the fragments are redrawn even when
     * is_refresh_view_data is false.
     */
    public static void showbizAPI(final boolean is_refresh_view_data) {
        Utility.requestToServerJson(Globals.ShowbizNews, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Showbiz_data, result.toString());
                    }
                    JSONObject MainJO1 = new JSONObject(result);

                    ShowbizFragment.getInstance().showbiz_arrayList.clear();

                    Iterator<String> news_API = MainJO1.keys();

                    while (news_API.hasNext()) {
                        String key = news_API.next();
                        try {
                            JSONObject newsObject1 = MainJO1.getJSONObject(key);
                            String urdu_date = newsObject1.optString("urdu_date");
                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";
                            int gellery_status = newsObject1.optInt("gellery_status");
                            News news = null;
                            if (gellery_status == 1) {
                                // This feed uses "get_img_big" for both the small and large image
                                // slots, so one missing big image drops the item.
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img_big"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,null);
                            } else {
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img_big"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,null);
                            }
                            addVideoID(newsObject1,news);
                            ShowbizFragment.getInstance().showbiz_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs without checking is_refresh_view_data, unlike the three earlier steps;
                    // the screen check below is likewise unconditional.
                    ShowbizFragment.getInstance().showbizAPI_new();
                    if (screen.equals("showbiz")) {
                        ShowbizFragment.getInstance().swipeLayout.setRefreshing(false);
                    }

                    // The flag is still forwarded, although the remaining steps read it only in
                    // PakistanAPI.
                    technologyNewsAPI(is_refresh_view_data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, RefreshUpdateData.activity);
    }


    /**
     * Rebuilds TechnologyFragment's list from the technology feed, including photo galleries, then
     * calls weirdNewsAPI; here every story is kept, without the five-item limit used for the main
     * feed's technology section.
     */
    public static void technologyNewsAPI(final boolean is_refresh_view_data) {
        Utility.requestToServerJson(Globals.TechNews, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Tech_data, result.toString());
                    }
                    JSONObject MainJO1 = new JSONObject(result);
                    TechnologyFragment.getInstance().technology_arrayList.clear();
                    Iterator<String> news_API = MainJO1.keys();
                    while (news_API.hasNext()) {
                        String key = news_API.next();
                        try {
                            JSONObject newsObject1 = MainJO1.getJSONObject(key);
                            String urdu_date = newsObject1.optString("urdu_date");
                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";
                            int gellery_status = newsObject1.optInt("gellery_status");
                            News news = null;
                            if (gellery_status == 1) {

                                // A missing "gallery" gives null, and the length call below then
                                // throws, so the per-item catch drops that story.
                                JSONArray gallery_array = newsObject1.optJSONArray("gallery");
                                ArrayList<GalleryData> GalleryData_list = new ArrayList<>();
                                // Builds one GalleryData per gallery entry with its own image
                                // list, as in the main feed's technology section.
                                for (int n = 0; n < gallery_array.length(); n++) {
                                    // Image list of this gallery alone.
                                    ArrayList<GalleryImages> imgList1 = new ArrayList<>();
                                    JSONArray img_array = newsObject1.optJSONArray("gallery").getJSONObject(n).optJSONArray("img_list");

                                    for (int n1 = 0; n1 < img_array.length(); n1++) {
                                        String thumb = img_array.getJSONObject(n1).optString("thumb");
                                        String big = img_array.getJSONObject(n1).optString("big");
                                        String caption = img_array.getJSONObject(n1).optString("caption");
                                        GalleryImages GalleryImages1 = new GalleryImages(thumb, big, caption);
                                        imgList1.add(GalleryImages1);
                                    }
                                    int number = newsObject1.optJSONArray("gallery").getJSONObject(n).optInt("num");
                                    String title_ur = newsObject1.optJSONArray("gallery").getJSONObject(n).optString("title_ur");
                                    String title_en = newsObject1.optJSONArray("gallery").getJSONObject(n).optString("title_en");

                                    GalleryData data = new GalleryData(number, title_ur, title_en, imgList1);

                                    GalleryData_list.add(data);
                                }

                                // As in the main feed, "short_desc" fills the sub heading slot and
                                // only gallery stories carry the built list.
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("short_desc"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,GalleryData_list);
                            } else {
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("short_desc"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,null);
                            }

                            addVideoID(newsObject1,news);
                            TechnologyFragment.getInstance().technology_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Redraws the technology page unconditionally once all stories are in the
                    // list.
                    TechnologyFragment.getInstance().TechnologyNews();
                    if (screen.equals("technology")) {
                        TechnologyFragment.getInstance().swipeLayout.setRefreshing(false);
                    }

                    // Continues the chain with the weird feed.
                    weirdNewsAPI(is_refresh_view_data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, RefreshUpdateData.activity);
    }


    /**
     * Rebuilds WeirdFragment's list from the weird feed, redraws it unconditionally, then calls
     * PakistanAPI.
     */
    public static void weirdNewsAPI(final boolean is_refresh_view_data) {
        Utility.requestToServerJson(Globals.WeirdNews, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        // The cache key constant is spelled Werid_data; any code reading this
                        // cache must use the same constant.
                        MainActivity.getInstance().sessionManager.setKey(Globals.Werid_data, result.toString());
                    }
                    JSONObject MainJO1 = new JSONObject(result);

                    WeirdFragment.getInstance().weird_arrayList.clear();

                    Iterator<String> news_API = MainJO1.keys();

                    while (news_API.hasNext()) {
                        String key = news_API.next();
                        try {
                            JSONObject newsObject1 = MainJO1.getJSONObject(key);

                            String urdu_date = newsObject1.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";

                            int gellery_status = newsObject1.optInt("gellery_status");

                            News news = null;

                            if (gellery_status == 1) {
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,null);
                            } else {
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,null);
                            }

                            addVideoID(newsObject1,news);
                            WeirdFragment.getInstance().weird_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Redraws after the full list is rebuilt, whatever the flag says.
                    WeirdFragment.getInstance().WeirdNews();
                    if (screen.equals("weird")) {
                        WeirdFragment.getInstance().swipeLayout.setRefreshing(false);
                    }

                    // Passes the flag on to PakistanAPI, where it controls the redraw and the
                    // first timestamp write.
                    PakistanAPI(is_refresh_view_data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, RefreshUpdateData.activity);

    }

    /**
     * Copies the optional video_id field onto an already built News object; items without the
     * field keep whatever video id News starts with. It is called by every parser before the item
     * is added, so an exception here removes the item from that refresh.
     */
    private static void addVideoID(JSONObject object,News news) throws JSONException {
        // has() is checked first so that only a present key is read; getString is then used, which
        // throws JSONException if the value cannot be read as a string.
        if (object.has("video_id")) {
            news.setVideoId(object.getString("video_id"));
        }
    }

    /**
     * Rebuilds PakistanFragment's list from the Pakistan feed, redraws it and records a refresh
     * time only when the flag is true, then ends the flagged part of the chain by calling
     * VideosAPI.
     */
    public static void PakistanAPI(final boolean is_refresh_view_data) {
        Utility.requestToServerJson(Globals.Pakistan_news, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Pak_data, result.toString());
                    }
                    JSONObject MainJO1 = new JSONObject(result);

                    // The list field is named Pakistan_arrayList; it is cleared only after the
                    // reply has parsed.
                    PakistanFragment.getInstance().Pakistan_arrayList.clear();

                    Iterator<String> news_API = MainJO1.keys();

                    while (news_API.hasNext()) {
                        String key = news_API.next();
                        try {
                            JSONObject newsObject1 = MainJO1.getJSONObject(key);

                            String urdu_date = newsObject1.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";

                            int gellery_status = newsObject1.optInt("gellery_status");

                            News news = null;

                            if (gellery_status == 1) {
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,null);
                            } else {
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), newsObject1.getString("news_featured"),
                                        newsObject1.getString("title_push"), newsObject1.getString("is_push"),
                                        newsObject1.getString("full_detail"), urdu_date, newsObject1.getString("detail_link"),
                                        newsObject1.getString("detail_link_share"), newsObject1.getString("show_angry_ave"),
                                        newsObject1.getString("show_dont_know_ave"), newsObject1.getString("show_ok_ave"),
                                        newsObject1.getString("show_good_ave"), newsObject1.getString("show_happy_ave"),
                                        newsObject1.getString("news_vid_url"), newsObject1.getString("news_vid_type"), gellery_status,null);
                            }

                            addVideoID(newsObject1,news);

                            PakistanFragment.getInstance().Pakistan_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // The spinner check comes before the flag check, so the "Pakistan" screen's
                    // spinner stops even when the redraw is skipped; the name is compared
                    // case-sensitively with a capital P.
                    if (screen.equals("Pakistan")) {
                        PakistanFragment.getInstance().swipeLayout.setRefreshing(false);
                    }
                    // When true, the page is redrawn and the time of this refresh is saved.
                    if (is_refresh_view_data) {

                        PakistanFragment.getInstance().Pakistan_new();
                        // Milliseconds are divided by 1000 and the integer result stored as text,
                        // so 12345678 ms becomes "12345"; the value is seconds, not milliseconds.
                        String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                        MainActivity.getInstance().sessionManager.setKey("timeStamp", timeStamp);
                    }

                    // The video request takes no flag, so the final step is the same for every
                    // caller of this method.
                    VideosAPI();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, RefreshUpdateData.activity);
    }


    /**
     * Last step of the chain: caches the video feed, rebuilds VediosFragment's list, redraws it
     * and saves the completion time; it starts no further request.
     */
    public static void VideosAPI() {
        Utility.requestToServerJson(Globals.Videos, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Videos_data, result.toString());
                    }
                    JSONObject MainJO1 = new JSONObject(result);

                    // Cleared only after the reply parses as JSON, so a bad reply keeps the
                    // previous videos.
                    VediosFragment.getInstance().videos_arrayList.clear();

                    Iterator<String> news_API = MainJO1.keys();

                    while (news_API.hasNext()) {
                        String key = news_API.next();
                        try {
                            JSONObject newsObject1 = MainJO1.getJSONObject(key);
                            String urdu_date = newsObject1.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";

                            int gellery_status = newsObject1.optInt("gellery_status");

                            News news = null;
                            if (gellery_status == 1) {
                                // Built like the video section of the main feed: "url" in the
                                // eleventh slot, the optional news_date as the date, and empty
                                // strings where articles carry links, reactions and video fields.
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), "",
                                        "", newsObject1.getString("url"),
                                        newsObject1.getString("full_detail"), newsObject1.optString("news_date"),
                                        "", "", "", "", "",
                                        "", "", "", "", gellery_status,null);
                            } else {
                                news = new News(newsObject1.getString("news_id"), newsObject1.getString("art_type"),
                                        newsObject1.getString("det_main_heading"), newsObject1.getString("det_sub_heading"),
                                        newsObject1.getString("get_img"), newsObject1.getString("get_img_big"),
                                        newsObject1.optString("get_img_big2"),
                                        newsObject1.getString("cat_id"), "",
                                        "", newsObject1.getString("url"),
                                        newsObject1.getString("full_detail"), newsObject1.optString("news_date"),
                                        "", "", "", "", "",
                                        "", "", "", "", gellery_status,null);
                            }

                            addVideoID(newsObject1,news);

                            VediosFragment.getInstance().videos_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // Redraws the video page once the whole list is rebuilt, with no check of a
                    // flag or screen name.
                    VediosFragment.getInstance().Videos_Update();
                    // Overwrites the timestamp PakistanAPI may have saved, so after a complete
                    // chain the stored value is the time, in whole seconds, when the videos
                    // finished.
                    String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                    MainActivity.getInstance().sessionManager.setKey("timeStamp", timeStamp);



                } catch (JSONException e) {
                    // A top-level JSON failure here skips the list rebuild, the redraw and the
                    // timestamp, so the stored refresh time stays at its earlier value.
                    e.printStackTrace();
                }
            }
        }, RefreshUpdateData.activity);


    }

}
