package com.alravik.mobile.fragments;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen fragment that builds the news, video, sports, showbiz, technology and weird sections
 * from one combined JSON response. The lists are refilled in place on every refresh.
 */
public class LatestNewsFragment extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener,NestedScrollView.OnScrollChangeListener {

    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    CircularProgressBar cp;
    TextView date_tech,location_tech,title_tech;
    ImageView image_tech;
    /**
     * This holds the item shown in the technology featured card. It is set only while parsing the
     * technology section.
     */
    public News technology_news;

    MyListView list_news;
    MyListView list_weird;
    MyGridView list_sports;
    MyGridView list_showbiz;
    MyGridView list_technolgy;
    RecyclerView list_videos;
    LinearLayout main;

    SwipeRefreshLayout swipeLayout;
    RelativeLayout news1;


    /**
     * These lists must be created before a refresh response arrives. They are refilled in place
     * rather than replaced, so adapters and callers holding them see the new contents.
     */
    public ArrayList<News> main_arrayList ;
    public ArrayList<News> sports_arrayList ;
    public ArrayList<News> weird_arrayList ;
    public ArrayList<News> showbiz_arrayList ;
    public ArrayList<News> videos_arrayList ;
    public ArrayList<News> technology_arrayList ;
    public ArrayList<News> news_arrayList ;
    public ArrayList<News> international_arrayList ;

    /**
     * Requests the home feed, caches the raw response and, when is_refresh_view_data is set,
     * rebuilds every section list and its adapter. is_loader hides the content and starts the
     * spinner first. is_next_calls chains the NewsAPI call once handling finishes.
     */
    public void newsAPI(final boolean is_loader, final boolean is_next_calls, final boolean is_refresh_view_data){

        // main is made visible again only at the end of the is_refresh_view_data branch. If
        // is_loader is true and is_refresh_view_data is false, this method hides main and never
        // shows it again.
        if(is_loader){
            main.setVisibility(View.GONE);
            cp.setIndeterminate(true);
            }
        // HeadlineNewsAPI starts before the main request and is independent of it. Its result is
        // not awaited here.
        HeadlineNewsAPI();

        String Url = Globals.MainNews;
        Utility.requestToServerJson(Url, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String response) {

                try {
                    if(response!=null) {
                        // The raw response is stored before any parsing. It is cached even when
                        // is_refresh_view_data is false, and even when parsing later fails.
                        MainActivity.getInstance().sessionManager.setKey(Globals.Main_News_data, response.toString());
                    }

                    if(is_refresh_view_data){
                        JSONObject jObject1 = new JSONObject(response);

                        // All eight lists are emptied before any section is read. These same list
                        // instances are handed to the adapters, so after a refresh they hold only
                        // items from this response. news_arrayList and international_arrayList are
                        // emptied here but not refilled by this method.
                        main_arrayList.clear();
                        sports_arrayList.clear();
                        showbiz_arrayList.clear();
                        technology_arrayList.clear();
                        weird_arrayList.clear();
                        videos_arrayList.clear();
                        news_arrayList.clear();
                        international_arrayList.clear();

                        // getJSONObject throws JSONException if a section key is missing or is not
                        // an object. The exception escapes to the outer catch, which skips every
                        // later section, the spinner and visibility reset at the end of this
                        // branch, and the chained NewsAPI call. Lists that were already cleared
                        // stay empty.
                        JSONObject jsonNews = jObject1.getJSONObject("news");
                        Iterator<String> iter = jsonNews.keys();
                        while (iter.hasNext()) {
                            // getString throws for any missing key, so one absent required field
                            // drops that single item and the loop continues with the next. Only
                            // get_img_big2, urdu_date and gellery_status are optional.
                            try {
                                String key = iter.next();
                                JSONObject value = jsonNews.getJSONObject(key);


                                // These empty defaults are what News receives for any field a
                                // section does not read. Video items rely on this for detail_link,
                                // the reaction averages and the video fields.
                                String news_id = "";
                                String art_type = "";
                                String det_main_heading = "";
                                String det_sub_heading = "";
                                String get_img = "";
                                String get_img_big = "";
                                String get_img_big2 = "";
                                String cat_id = "";
                                String news_featured = "";
                                String title_push = "";
                                String is_push = "";
                                String full_detail = "";
                                String detail_link = "";
                                String detail_link_share = "";
                                String show_angry_ave = "";
                                String show_dont_know_ave = "";
                                String show_ok_ave = "";
                                String show_good_ave = "";
                                String show_happy_ave = "";
                                String news_vid_url = "";
                                String news_vid_type ="";



                                String get_detail = value.optString("urdu_date");
                                // A date that contains 01/01/1970, the Unix epoch day, is shown as
                                // blank. optString already returns an empty string when urdu_date
                                // is absent.
                                if(get_detail.contains("01/01/1970")){
                                    get_detail = "";
                                }

                                // optInt returns 0 when gellery_status is absent or non-numeric,
                                // and it accepts numeric strings. Both 1 and "1" take the gallery
                                // branch, and every other value takes the else branch.
                                int gellery_status = value.optInt("gellery_status");

                                // In this section both branches build the same News object.
                                // gellery_status is only carried into it, and the gallery list is
                                // always null.
                                if(gellery_status==1){
                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    det_sub_heading = value.getString("det_sub_heading");
                                    get_img = value.getString("get_img");
                                    get_img_big = value.getString("get_img_big");
                                    get_img_big2 = value.optString("get_img_big2");
                                    cat_id = value.getString("cat_id");
                                    news_featured = value.getString("news_featured");
                                    title_push = value.getString("title_push");
                                    is_push = value.getString("is_push");
                                    full_detail = value.getString("full_detail");
                                    detail_link = value.getString("detail_link");
                                    detail_link_share = value.getString("detail_link_share");
                                    show_angry_ave = value.getString("show_angry_ave");
                                    show_dont_know_ave = value.getString("show_dont_know_ave");
                                    show_ok_ave = value.getString("show_ok_ave");
                                    show_good_ave = value.getString("show_good_ave");
                                    show_happy_ave = value.getString("show_happy_ave");
                                    news_vid_url = value.getString("news_vid_url");
                                    news_vid_type = value.getString("news_vid_type");

                                    // The final null means this item has no gallery data, whatever
                                    // its gellery_status is.
                                    News n = new News(news_id,art_type,det_main_heading, det_sub_heading,
                                            get_img, get_img_big,get_img_big2, cat_id, news_featured, title_push, is_push,
                                            full_detail, get_detail,
                                            detail_link, detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type , gellery_status,null);
                                    main_arrayList.add(n);

                                }else{
                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    det_sub_heading = value.getString("det_sub_heading");
                                    get_img = value.getString("get_img");
                                    get_img_big = value.getString("get_img_big");
                                    get_img_big2 = value.optString("get_img_big2");
                                    cat_id = value.getString("cat_id");
                                    news_featured = value.getString("news_featured");
                                    title_push = value.getString("title_push");
                                    is_push = value.getString("is_push");
                                    full_detail = value.getString("full_detail");
                                    detail_link = value.getString("detail_link");
                                    detail_link_share = value.getString("detail_link_share");
                                    show_angry_ave = value.getString("show_angry_ave");
                                    show_dont_know_ave = value.getString("show_dont_know_ave");
                                    show_ok_ave = value.getString("show_ok_ave");
                                    show_good_ave = value.getString("show_good_ave");
                                    show_happy_ave = value.getString("show_happy_ave");
                                    news_vid_url = value.getString("news_vid_url");
                                    news_vid_type = value.getString("news_vid_type");

                                    News n = new News(news_id,art_type,det_main_heading, det_sub_heading,
                                            get_img, get_img_big,get_img_big2, cat_id, news_featured, title_push, is_push,
                                            full_detail, get_detail,
                                            detail_link, detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type, gellery_status,null);
                                    main_arrayList.add(n);
                                }



                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                        // mainHeadlines runs only once the news section has been parsed and before
                        // its adapter is set. It is not reached when the news key is missing.
                        mainHeadlines();
                        try {
                            // requireActivity() throws IllegalStateException when the fragment is
                            // not attached and never returns null, so this test always passes. A
                            // detached fragment is handled by the surrounding catch instead, which
                            // leaves the list's current adapter in place.
                            if (requireActivity() != null) {
                                NewsPageAdapter adpt = new NewsPageAdapter(requireActivity(), main_arrayList);
                                list_news.setAdapter(adpt);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // The video section is parsed even if setting the news adapter failed,
                        // because that failure is caught on its own.
                        JSONObject jsonvideos = jObject1.getJSONObject("videos");
                        Iterator<String> iter1 = jsonvideos.keys();

                        while (iter1.hasNext()) {
                            try {
                                String key = iter1.next();
                                JSONObject value = jsonvideos.getJSONObject(key);

                                String news_id = "";
                                String art_type = "";
                                String det_main_heading = "";

                                String det_sub_heading = "";
                                String get_img = "";
                                String get_img_big = "";
                                String get_img_big2 = "";
                                String cat_id = "";

                                String news_featured = "";
                                String title_push = "";
                                String is_push = "";
                                String full_detail = "";

                                String detail_link = "";
                                String detail_link_share = "";
                                String show_angry_ave = "";
                                String show_dont_know_ave = "";
                                String show_ok_ave = "";
                                String show_good_ave = "";
                                String show_happy_ave = "";
                                String news_vid_url = "";
                                String news_vid_type ="";


                                String get_detail = value.optString("urdu_date");

                                if(get_detail.contains("01/01/1970")){
                                    get_detail = "";
                                }

                                int gellery_status = value.optInt("gellery_status");
                                if(gellery_status==1){
                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    det_sub_heading = value.getString("det_sub_heading");
                                    get_img = value.getString("get_img");
                                    get_img_big = value.getString("get_img_big");
                                    get_img_big2 = value.optString("get_img_big2");
                                    cat_id = value.getString("cat_id");
                                    news_featured = "";
                                    title_push = "";
                                    // For videos, the "url" value is stored in the is_push slot of
                                    // News. The date passed in is news_date, not the cleaned
                                    // urdu_date computed above.
                                    is_push = value.getString("url");
                                    full_detail = value.getString("full_detail");
                                    String news_date = value.optString("news_date");
                                    detail_link_share = value.optString("detail_link_share");
                                    // detail_link is still the empty default here, and
                                    // detail_link_share becomes an empty string when absent. Video
                                    // items never carry reaction averages.
                                    News n = new News( news_id, art_type, det_main_heading, det_sub_heading,get_img, get_img_big,get_img_big2, cat_id,news_featured,
                                            title_push,  is_push, full_detail,  news_date, detail_link,  detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type , gellery_status,null);
                                    // video_id is read after the News object is built. If it is
                                    // missing, the exception fires before add, so the item is left
                                    // out.
                                    n.setVideoId(value.getString("video_id"));
                                    videos_arrayList.add(n);
                                }else {
                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    det_sub_heading = value.getString("det_sub_heading");
                                    get_img = value.getString("get_img");
                                    get_img_big = value.getString("get_img_big");
                                    get_img_big2 = value.optString("get_img_big2");
                                    cat_id = value.getString("cat_id");
                                    news_featured = "";
                                    title_push = "";
                                    is_push = value.getString("url");
                                    full_detail = value.getString("full_detail");
                                    String news_date = value.optString("news_date");
                                    detail_link_share = value.optString("detail_link_share");
                                    News n = new News(news_id, art_type, det_main_heading, det_sub_heading, get_img, get_img_big, get_img_big2, cat_id, news_featured, title_push, is_push,
                                            full_detail, news_date, detail_link, detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type , gellery_status,null);
                                    n.setVideoId(value.getString("video_id"));
                                    videos_arrayList.add(n);
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                            try {
                                // If the fragment is detached, this throws and the previous video
                                // adapter stays attached. The list itself has already been
                                // refilled.
                                VideosListAdapter adpt = new VideosListAdapter(requireActivity(), videos_arrayList);
                                list_videos.setAdapter(adpt);
                                // Setting the cache size to the item count keeps every video row's
                                // view built off-screen, so scrolling back does not rebind it. An
                                // empty section gives a cache size of 0.
                                list_videos.setItemViewCacheSize(videos_arrayList.size());
                            }catch (Exception e){
                                e.printStackTrace();
                            }


                            JSONObject sport = jObject1.getJSONObject("sports");
                        Iterator<String> iter4 = sport.keys();
                        // This logs the whole sports section on every refresh.
                        Log.d("===============", " 333333"+ sport.toString());
                        while (iter4.hasNext()) {
                            try {
                                String key = iter4.next();
                                JSONObject value = sport.getJSONObject(key);

                                String news_id = "";
                                String art_type = "";
                                String det_main_heading = "";

                                String det_sub_heading = "";
                                String get_img = "";
                                String get_img_big = "";
                                String get_img_big2 = "";
                                String cat_id = "";

                                String news_featured = "";
                                String title_push = "";
                                String is_push = "";
                                String full_detail = "";

                                String detail_link = "";
                                String detail_link_share = "";
                                String show_angry_ave = "";
                                String show_dont_know_ave = "";
                                String show_ok_ave = "";
                                String show_good_ave = "";
                                String show_happy_ave = "";
                                String news_vid_url = "";
                                String news_vid_type ="";


                                String get_detail = value.optString("urdu_date");

                                if(get_detail.contains("01/01/1970")){
                                    get_detail = "";
                                }

                                int gellery_status = value.optInt("gellery_status");


                                if(gellery_status==1){
                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    det_sub_heading = value.getString("det_sub_heading");
                                    // Sports items fill the small-image slot from get_img_big_home
                                    // rather than get_img. The big image fields are read as in
                                    // other sections.
                                    get_img = value.getString("get_img_big_home");
                                    get_img_big = value.getString("get_img_big");
                                    get_img_big2 = value.optString("get_img_big2");
                                    cat_id = value.getString("cat_id");
                                    news_featured = value.getString("news_featured");
                                    title_push = value.getString("title_push");
                                    is_push = value.getString("is_push");
                                    full_detail = value.getString("full_detail");
                                    detail_link = value.getString("detail_link");
                                    detail_link_share = value.getString("detail_link_share");
                                    show_angry_ave = value.getString("show_angry_ave");
                                    show_dont_know_ave = value.getString("show_dont_know_ave");
                                    show_ok_ave = value.getString("show_ok_ave");
                                    show_good_ave = value.getString("show_good_ave");
                                    show_happy_ave = value.getString("show_happy_ave");
                                    news_vid_url = value.getString("news_vid_url");
                                    news_vid_type = value.getString("news_vid_type");

                                    News n = new News(news_id,art_type,det_main_heading, det_sub_heading,
                                            get_img, get_img_big,get_img_big2, cat_id, news_featured, title_push, is_push,
                                            full_detail, get_detail,
                                            detail_link, detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type , gellery_status,null);
                                    sports_arrayList.add(n);

                                }else{
                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    det_sub_heading = value.getString("det_sub_heading");
                                    get_img = value.getString("get_img_big_home");
                                    get_img_big = value.getString("get_img_big");
                                    get_img_big2 = value.optString("get_img_big2");
                                    cat_id = value.getString("cat_id");
                                    news_featured = value.getString("news_featured");
                                    title_push = value.getString("title_push");
                                    is_push = value.getString("is_push");
                                    full_detail = value.getString("full_detail");
                                    detail_link = value.getString("detail_link");
                                    detail_link_share = value.getString("detail_link_share");
                                    show_angry_ave = value.getString("show_angry_ave");
                                    show_dont_know_ave = value.getString("show_dont_know_ave");
                                    show_ok_ave = value.getString("show_ok_ave");
                                    show_good_ave = value.getString("show_good_ave");
                                    show_happy_ave = value.getString("show_happy_ave");
                                    news_vid_url = value.getString("news_vid_url");
                                    news_vid_type = value.getString("news_vid_type");

                                    News n = new News(news_id,art_type,det_main_heading, det_sub_heading,
                                            get_img, get_img_big,get_img_big2, cat_id, news_featured, title_push, is_push,
                                            full_detail, get_detail,
                                            detail_link, detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type , gellery_status,null);
                                    sports_arrayList.add(n);
                                }


                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                            try {
                                // The sports grid reuses ShowbizAdapter, so both sections share
                                // one item layout and binding.
                                ShowbizAdapter showbiz_adpt = new ShowbizAdapter(requireActivity(), sports_arrayList);
                                list_sports.setAdapter(showbiz_adpt);
                            }catch (Exception e){
                                e.printStackTrace();
                            }



                        JSONObject showbiz = jObject1.getJSONObject("showbiz");
                        Iterator<String> iter5 = showbiz.keys();
                        Log.d("===============", " 444444444"+ showbiz.toString());
                        while (iter5.hasNext()) {
                            try {
                                String key = iter5.next();
                                JSONObject value = showbiz.getJSONObject(key);

                                String news_id = "";
                                String art_type = "";
                                String det_main_heading = "";

                                String det_sub_heading = "";
                                String get_img = "";
                                String get_img_big = "";
                                String get_img_big2 = "";
                                String cat_id = "";

                                String news_featured = "";
                                String title_push = "";
                                String is_push = "";
                                String full_detail = "";

                                String detail_link = "";
                                String detail_link_share = "";
                                String show_angry_ave = "";
                                String show_dont_know_ave = "";
                                String show_ok_ave = "";
                                String show_good_ave = "";
                                String show_happy_ave = "";
                                String news_vid_url = "";
                                String news_vid_type ="";

                                String get_detail = value.optString("urdu_date");
                                if(get_detail.contains("01/01/1970")){
                                    get_detail = "";
                                }

                                int gellery_status = value.optInt("gellery_status");
                                if(gellery_status==1){
                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    det_sub_heading = value.getString("det_sub_heading");
                                    // Showbiz items also take their small image from
                                    // get_img_big_home.
                                    get_img = value.getString("get_img_big_home");
                                    get_img_big = value.getString("get_img_big");
                                    get_img_big2 = value.optString("get_img_big2");
                                    cat_id = value.getString("cat_id");
                                    news_featured = value.getString("news_featured");
                                    title_push = value.getString("title_push");
                                    is_push = value.getString("is_push");
                                    full_detail = value.getString("full_detail");
                                    detail_link = value.getString("detail_link");
                                    detail_link_share = value.getString("detail_link_share");
                                    show_angry_ave = value.getString("show_angry_ave");
                                    show_dont_know_ave = value.getString("show_dont_know_ave");
                                    show_ok_ave = value.getString("show_ok_ave");
                                    show_good_ave = value.getString("show_good_ave");
                                    show_happy_ave = value.getString("show_happy_ave");
                                    news_vid_url = value.getString("news_vid_url");
                                    news_vid_type = value.getString("news_vid_type");

                                    News n = new News(news_id,art_type,det_main_heading, det_sub_heading,
                                            get_img, get_img_big,get_img_big2, cat_id, news_featured, title_push, is_push,
                                            full_detail, get_detail,
                                            detail_link, detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type , gellery_status,null);
                                    showbiz_arrayList.add(n);

                                }else{
                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    det_sub_heading = value.getString("det_sub_heading");
                                    get_img = value.getString("get_img_big_home");
                                    get_img_big = value.getString("get_img_big");
                                    get_img_big2 = value.optString("get_img_big2");
                                    cat_id = value.getString("cat_id");
                                    news_featured = value.getString("news_featured");
                                    title_push = value.getString("title_push");
                                    is_push = value.getString("is_push");
                                    full_detail = value.getString("full_detail");
                                    detail_link = value.getString("detail_link");
                                    detail_link_share = value.getString("detail_link_share");
                                    show_angry_ave = value.getString("show_angry_ave");
                                    show_dont_know_ave = value.getString("show_dont_know_ave");
                                    show_ok_ave = value.getString("show_ok_ave");
                                    show_good_ave = value.getString("show_good_ave");
                                    show_happy_ave = value.getString("show_happy_ave");
                                    news_vid_url = value.getString("news_vid_url");
                                    news_vid_type = value.getString("news_vid_type");

                                    News n = new News(news_id,art_type,det_main_heading, det_sub_heading,
                                            get_img, get_img_big,get_img_big2, cat_id, news_featured, title_push, is_push,
                                            full_detail, get_detail,
                                            detail_link, detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type , gellery_status,null);
                                    showbiz_arrayList.add(n);
                                }


                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                            try{
                                ShowbizAdapter db = new ShowbizAdapter(requireActivity(), showbiz_arrayList);
                                list_showbiz.setAdapter(db);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        JSONObject technology = jObject1.getJSONObject("technology");
                        // On Android's org.json, keys() yields names in the order they appear in
                        // the response. The first technology object in the payload therefore
                        // decides the featured card, not the value of its key.
                        Iterator<String> iter6 = technology.keys();
                        Log.d("===============", " 55555555"+ technology.toString());
                        // The first technology item fills the featured card, the next four go to the grid.
                        int c = 0;
                        while (iter6.hasNext()) {
                            try {
                                String key = iter6.next();
                                JSONObject value = technology.getJSONObject(key);

                                String news_id = "";
                                String art_type = "";
                                String det_main_heading = "";

                                String det_sub_heading = "";
                                String get_img = "";
                                String get_img_big = "";
                                String get_img_big2 = "";
                                String cat_id = "";

                                String news_featured = "";
                                String title_push = "";
                                String is_push = "";
                                String full_detail = "";

                                String detail_link = "";
                                String detail_link_share = "";
                                String show_angry_ave = "";
                                String show_dont_know_ave = "";
                                String show_ok_ave = "";
                                String show_good_ave = "";
                                String show_happy_ave = "";
                                String news_vid_url = "";
                                String news_vid_type ="";


                                String get_detail = value.optString("urdu_date");
                                if(get_detail.contains("01/01/1970")){
                                    get_detail = "";
                                }

                                int gellery_status = value.optInt("gellery_status");
                                if(gellery_status==1){
                                    // optJSONArray returns null when "gallery" is absent or is not
                                    // an array. gallery.length() then throws a
                                    // NullPointerException, which the per-item catch swallows. A
                                    // gallery-flagged technology item without a gallery array is
                                    // therefore dropped entirely and does not use up a slot. The
                                    // same applies to each missing "img_list".
                                    JSONArray gallery = value.optJSONArray("gallery");
                                    ArrayList<GalleryData> galleryData = new ArrayList<>();
                                    for (int g = 0; g < gallery.length(); g++) {
                                        ArrayList<GalleryImages> galleryImages = new ArrayList<>();
                                        JSONArray img_list = gallery.getJSONObject(g).optJSONArray("img_list");
                                        for (int j = 0; j < img_list.length(); j++) {
                                            JSONObject img = img_list.getJSONObject(j);
                                            // A missing thumb, big or caption becomes an empty
                                            // string, so an image entry is never skipped for
                                            // lacking one of them.
                                            galleryImages.add(new GalleryImages(img.optString("thumb"), img.optString("big"), img.optString("caption")));
                                        }
                                        // Each gallery entry is read again here for its metadata.
                                        // num defaults to 0, and the titles default to empty
                                        // strings when missing.
                                        JSONObject galleryItem = gallery.getJSONObject(g);
                                        galleryData.add(new GalleryData(galleryItem.optInt("num"), galleryItem.optString("title_ur"), galleryItem.optString("title_en"), galleryImages));
                                    }

                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    // Technology items take their sub-heading from short_desc
                                    // instead of det_sub_heading.
                                    det_sub_heading = value.getString("short_desc");
                                    get_img = value.getString("get_img");
                                    get_img_big = value.getString("get_img_big");
                                    get_img_big2 = value.optString("get_img_big2");
                                    cat_id = value.getString("cat_id");
                                    news_featured = value.getString("news_featured");
                                    title_push = value.getString("title_push");
                                    is_push = value.getString("is_push");
                                    full_detail = value.getString("full_detail");
                                    detail_link = value.getString("detail_link");
                                    detail_link_share = value.getString("detail_link_share");
                                    show_angry_ave = value.getString("show_angry_ave");
                                    show_dont_know_ave = value.getString("show_dont_know_ave");
                                    show_ok_ave = value.getString("show_ok_ave");
                                    show_good_ave = value.getString("show_good_ave");
                                    show_happy_ave = value.getString("show_happy_ave");
                                    news_vid_url = value.getString("news_vid_url");
                                    news_vid_type = value.getString("news_vid_type");

                                    // Only gallery-flagged technology items carry a gallery list.
                                    // Every other News built in this method passes null.
                                    News n = new News(news_id,art_type,det_main_heading, det_sub_heading,
                                            get_img, get_img_big,get_img_big2, cat_id, news_featured, title_push, is_push,
                                            full_detail, get_detail,
                                            detail_link, detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type , gellery_status,galleryData);

                                    // Worked example: with seven parsed technology items, item 0
                                    // fills the featured card, items 1 to 4 go to the grid, and
                                    // items 5 and 6 are parsed but dropped. The grid never holds
                                    // more than four entries, however large the section is.
                                    if(c!=0) {
                                        if (c < 5) {
                                            technology_arrayList.add(n);
                                        }

                                    }else {
                                        // The Nastalique font is applied only on API 21 and above,
                                        // and it is loaded from assets on every refresh. Older
                                        // devices get 3 px top and 8 px bottom padding plus 13 px
                                        // of extra line spacing (multiplier 1) on the title
                                        // instead.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            if(requireActivity()!=null) {
                                                Typeface fonttab = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
                                                title_tech.setTypeface(fonttab);
                                                date_tech.setTypeface(fonttab);
                                                location_tech.setTypeface(fonttab);
                                            }
                                        } else {
                                            title_tech.setPadding(0,3,0,8);
                                            title_tech.setLineSpacing(13, 1);
                                        }

                                        // date_tech shows the item's news date, which is the
                                        // urdu_date value after the epoch check. location_tech
                                        // receives the font above but no text from this method.
                                        title_tech.setText(n.getHeadline());
                                        date_tech.setText(n.getNews_date());
                                        // The featured card loads the big image (get_img_big), not
                                        // the small one. ImageLoader fetches it asynchronously
                                        // with the shared display options.
                                        imageLoader.displayImage(n.getGet_img_big(), image_tech, options);

                                        // technology_news is replaced only when an item reaches
                                        // the c == 0 slot. If the technology section is empty, or
                                        // every item fails, it keeps the item from the previous
                                        // refresh, or null on the first load.
                                        technology_news = n;
                                    }

                                }else{
                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    det_sub_heading = value.getString("short_desc");
                                    get_img = value.getString("get_img");
                                    get_img_big = value.getString("get_img_big");
                                    get_img_big2 = value.optString("get_img_big2");
                                    cat_id = value.getString("cat_id");
                                    news_featured = value.getString("news_featured");
                                    title_push = value.getString("title_push");
                                    is_push = value.getString("is_push");
                                    full_detail = value.getString("full_detail");
                                    detail_link = value.getString("detail_link");
                                    detail_link_share = value.getString("detail_link_share");
                                    show_angry_ave = value.getString("show_angry_ave");
                                    show_dont_know_ave = value.getString("show_dont_know_ave");
                                    show_ok_ave = value.getString("show_ok_ave");
                                    show_good_ave = value.getString("show_good_ave");
                                    show_happy_ave = value.getString("show_happy_ave");
                                    news_vid_url = value.getString("news_vid_url");
                                    news_vid_type = value.getString("news_vid_type");

                                    News n = new News(news_id,art_type,det_main_heading, det_sub_heading,
                                            get_img, get_img_big,get_img_big2, cat_id, news_featured, title_push, is_push,
                                            full_detail, get_detail,
                                            detail_link, detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type , gellery_status,null);

                                    if(c!=0) {
                                        if (c < 5) {
                                            technology_arrayList.add(n);
                                        }
                                    }else {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            if(requireActivity()!=null) {
                                                Typeface fonttab = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
                                                title_tech.setTypeface(fonttab);
                                                date_tech.setTypeface(fonttab);
                                                location_tech.setTypeface(fonttab);
                                            }
                                        } else {
                                            title_tech.setPadding(0,3,0,8);
                                            title_tech.setLineSpacing(13, 1);
                                        }

                                        title_tech.setText(n.getHeadline());
                                        date_tech.setText(n.getNews_date());
                                        imageLoader.displayImage(n.getGet_img_big(), image_tech, options);

                                        technology_news = n;
                                    }

                                }
                                // c is advanced only after an item has been fully parsed and
                                // placed. An item that throws anywhere above, for example from a
                                // missing key, a null gallery array or a detached fragment, skips
                                // this line, so the next good item takes its slot. If item 0
                                // fails, item 1 becomes the featured card and items 2 to 5 fill
                                // the grid.
                                c++;
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }


                        try{
                            ShowbizAdapter db = new ShowbizAdapter(requireActivity(), technology_arrayList);
                            // This grid gets only the items at positions 1 to 4. The first item is
                            // shown in the featured card instead.
                            list_technolgy.setAdapter(db);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        JSONObject weird = jObject1.getJSONObject("weird");
                        // The weird section follows the same per-item rules as the news section. A
                        // bad item is skipped and the rest still reach the list.
                        Iterator<String> iter7 = weird.keys();
                        while (iter7.hasNext()) {
                            try {
                                String key = iter7.next();
                                JSONObject value = weird.getJSONObject(key);

                                String news_id = "";
                                String art_type = "";
                                String det_main_heading = "";

                                String det_sub_heading = "";
                                String get_img = "";
                                String get_img_big = "";
                                String get_img_big2 = "";
                                String cat_id = "";

                                String news_featured = "";
                                String title_push = "";
                                String is_push = "";
                                String full_detail = "";

                                String detail_link = "";
                                String detail_link_share = "";
                                String show_angry_ave = "";
                                String show_dont_know_ave = "";
                                String show_ok_ave = "";
                                String show_good_ave = "";
                                String show_happy_ave = "";
                                String news_vid_url = "";
                                String news_vid_type ="";


                                String get_detail = value.optString("urdu_date");
                                if(get_detail.contains("01/01/1970")){
                                    get_detail = "";
                                }

                                int gellery_status = value.optInt("gellery_status");

                                if(gellery_status==1){
                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    det_sub_heading = value.getString("det_sub_heading");
                                    get_img = value.getString("get_img");
                                    get_img_big = value.getString("get_img_big");
                                    get_img_big2 = value.optString("get_img_big2");
                                    cat_id = value.getString("cat_id");
                                    news_featured = value.getString("news_featured");
                                    title_push = value.getString("title_push");
                                    is_push = value.getString("is_push");
                                    full_detail = value.getString("full_detail");
                                    detail_link = value.getString("detail_link");
                                    detail_link_share = value.getString("detail_link_share");
                                    show_angry_ave = value.getString("show_angry_ave");
                                    show_dont_know_ave = value.getString("show_dont_know_ave");
                                    show_ok_ave = value.getString("show_ok_ave");
                                    show_good_ave = value.getString("show_good_ave");
                                    show_happy_ave = value.getString("show_happy_ave");
                                    news_vid_url = value.getString("news_vid_url");
                                    news_vid_type = value.getString("news_vid_type");

                                    News n = new News(news_id,art_type,det_main_heading, det_sub_heading,
                                            get_img, get_img_big,get_img_big2, cat_id, news_featured, title_push, is_push,
                                            full_detail, get_detail,
                                            detail_link, detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type , gellery_status,null);
                                    weird_arrayList.add(n);

                                }else{
                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    det_sub_heading = value.getString("det_sub_heading");
                                    get_img = value.getString("get_img");
                                    get_img_big = value.getString("get_img_big");
                                    get_img_big2 = value.optString("get_img_big2");
                                    cat_id = value.getString("cat_id");
                                    news_featured = value.getString("news_featured");
                                    title_push = value.getString("title_push");
                                    is_push = value.getString("is_push");
                                    full_detail = value.getString("full_detail");
                                    detail_link = value.getString("detail_link");
                                    detail_link_share = value.getString("detail_link_share");
                                    show_angry_ave = value.getString("show_angry_ave");
                                    show_dont_know_ave = value.getString("show_dont_know_ave");
                                    show_ok_ave = value.getString("show_ok_ave");
                                    show_good_ave = value.getString("show_good_ave");
                                    show_happy_ave = value.getString("show_happy_ave");
                                    news_vid_url = value.getString("news_vid_url");
                                    news_vid_type = value.getString("news_vid_type");

                                    News n = new News(news_id,art_type,det_main_heading, det_sub_heading,
                                            get_img, get_img_big,get_img_big2, cat_id, news_featured, title_push, is_push,
                                            full_detail, get_detail,
                                            detail_link, detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type , gellery_status,null);
                                    weird_arrayList.add(n);
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                            try {
                                WeirdAdapter adpt = new WeirdAdapter(requireActivity(), weird_arrayList);
                                list_weird.setAdapter(adpt);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        // The refresh indicator, progress bar and content visibility are reset
                        // only after every section has been handled. Any JSONException from a
                        // section lookup skips this reset.
                        swipeLayout.setRefreshing(false);
                        cp.setIndeterminate(false);
                        main.setVisibility(View.VISIBLE);

                    }

                    if(is_next_calls){
                        // NewsAPI is a separate method. It receives is_refresh_view_data first and
                        // is_loader second. It runs whether or not the views were refreshed, but
                        // not when a JSONException reached the outer catch.
                        NewsAPI(is_refresh_view_data, is_loader);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }}, requireActivity());
        news1.setFocusable(true);
    }
}
