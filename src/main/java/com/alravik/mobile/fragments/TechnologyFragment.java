/*
 * Shows the technology news category as a banner story above a scrolling list. The list is filled
 * first from a cached JSON response and then extended page by page from the server. Each load
 * parses a JSON object whose values are news records into News objects appended to
 * technology_arrayList. The first record of that list feeds the banner through TopHeadline, and
 * the rest are mirrored into arrayList, which backs the NewsAdapter. Scrolling to the footer calls
 * newsAPIPagination, guarded by flag_loading and the page counter, while requestServerData
 * replaces both lists, caches the raw response and resets that paging state. Taps open
 * DetailActivity with request code 1, and onActivityResult passes the returned position on to
 * MainActivity.
 */
package com.alravik.mobile.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alravik.mobile.R;
import com.alravik.mobile.activity.DetailActivity;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.adapter.NewsAdapter;
import com.alravik.mobile.model.GalleryData;
import com.alravik.mobile.model.GalleryImages;
import com.alravik.mobile.model.News;
import com.alravik.mobile.model.NewsList;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.MyApplication;
import com.alravik.mobile.utility.RefreshUpdateData;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TechnologyFragment extends Fragment {
    ListView list_technolgy;
    /**
     * Static handle set in onCreate so other classes can reach the most recently created fragment;
     * it is null until the first onCreate and afterwards points at the latest instance.
     */
    public static TechnologyFragment instance;
    TextView headline_text1,location_c1,date_c1;
    /**
     * Rows shown in the list: every record of technology_arrayList except its first, which the
     * banner shows instead, so index 0 here is index 1 there.
     */
    ArrayList<News> arrayList;
    /**
     * All parsed records in server order, with index 0 being the banner story; handed whole to
     * NewsList when the banner is tapped.
     */
    public ArrayList<News> technology_arrayList;
    NewsAdapter adapter;
    RelativeLayout news1;
    ImageView headline_img1,move_top;
    /**
     * total_pages caps pagination at 35. page is the next numbered page to request and starts at 2
     * because the first batch comes from the unnumbered URL or the cache; it is reset to 2 on each
     * full reload and advanced after each parsed page.
     */
    int total_pages=35,page=2;
    /**
     * True while a page request is pending, or after the last page has been passed; see the scroll
     * listener.
     */
    boolean flag_loading;
    ViewGroup footer;
    /**
     * Shared holder, obtained once, through which the list behind a tapped story reaches
     * DetailActivity.
     */
    NewsList newsList=NewsList.getInstance();
    int width,height;

    public static TechnologyFragment getInstance() {
        return instance;
    }



    public TechnologyFragment() {
    }

    public SwipeRefreshLayout swipeLayout;
    CircularProgressBar cp_banner,cp_list;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every creation, so getInstance reflects the latest fragment that reached
        // onCreate.
        instance=this;
    }


    /**
     * Builds the list with a non-selectable header and a loading footer, wires the refresh,
     * banner, row, scroll and scroll-to-top handlers, then fills the views from the cache via
     * laodLocal. The header occupies adapter position 0 and the footer the last position, and both
     * the item click and scroll listeners depend on that layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_list, container,
                false);



        list_technolgy = rootView.findViewById(R.id.list);
        move_top = rootView.findViewById(R.id.move_top);

        ViewGroup header = (ViewGroup)inflater.inflate(R.layout.header_layout, list_technolgy, false);
        // The header is added with isSelectable false, yet it still takes position 0, so every row
        // position reported by the list is one higher than its arrayList index.
        list_technolgy.addHeaderView(header, null, false);
        footer = (ViewGroup)inflater.inflate(R.layout.footer_loading, list_technolgy, false);
        // Added before any adapter is set; the footer row appearing at the bottom is what triggers
        // the next page load.
        list_technolgy.addFooterView(footer);


        swipeLayout = rootView.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The fetch itself is delegated to RefreshUpdateData with the category key; this
                // listener only resets paging so the next scroll to the bottom asks for page 2
                // again.
                RefreshUpdateData.newsAPI(requireActivity(), "technology");
                page=2;
                flag_loading = false;
                // The footer is removed once total_pages is passed, so it is restored for the
                // fresh list; the count check avoids adding it twice.
                if (list_technolgy.getFooterViewsCount() == 0) list_technolgy.addFooterView(footer);

            }
        });
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        headline_text1 = rootView.findViewById(R.id.headline_text1);
        headline_img1 = rootView.findViewById(R.id.headline_img1);
        location_c1 = rootView.findViewById(R.id.feature_location);
        date_c1 = rootView.findViewById(R.id.feature_date);
        news1 = rootView.findViewById(R.id.news1);

        cp_banner = rootView.findViewById(R.id.cp_banner);
        // On Lollipop and later the Nastaliq font from assets is applied to the banner texts.
        // Older versions keep the default font and get extra padding and 13 px of added line
        // spacing instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Typeface font = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
            headline_text1.setTypeface(font);
            location_c1.setTypeface(font);
            date_c1.setTypeface(font);
        } else {
            headline_text1.setPadding(0,3,0,8);
            headline_text1.setLineSpacing(13,1);
        }


        // Both lists are recreated with each view, so they start empty before laodLocal fills
        // them.
        technology_arrayList = new ArrayList<>();
        arrayList = new ArrayList<>();
        cp_list = rootView.findViewById(R.id.cp_list);






        //get display height and width
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // Screen size in pixels, stored in width and height.
        display.getSize(size);
        width = size.x;
        height = size.y;


        // Report the current screen to analytics.
        MyApplication.getmFirebaseAnalytics().setCurrentScreen(requireActivity(), requireActivity().getResources().getString(R.string.technology), null /* class override */);

        // The banner opens technology_arrayList index 0 and gives NewsList the full list including
        // that record, while row taps hand over arrayList. Both paths send "from" as "5" and use
        // request code 1, which onActivityResult reads back.
        news1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(requireActivity(), DetailActivity.class);
                i.putExtra("News", technology_arrayList.get(0));
                ArrayList<News> alist=technology_arrayList;
                newsList.setNewsArrayList(alist);
                i.putExtra("from", "5");
                startActivityForResult(i, 1);
            }
        });

        list_technolgy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Removes the header's position. Example: the first row under the banner reports
                // position 1, becomes 0 and opens arrayList.get(0), which is
                // technology_arrayList.get(1).
                position--;

                // After the decrement the footer row's position equals arrayList.size(), so this
                // bound keeps taps on the loading footer from opening anything.
                if(position<arrayList.size()) {
                    Intent i = new Intent(requireActivity(), DetailActivity.class);
                    i.putExtra("News", arrayList.get(position));
                    newsList.setNewsArrayList(arrayList);
                    i.putExtra("from", "5");
                    startActivityForResult(i, 1);
                }

            }
        });




        // Fills both lists and the banner from the last cached server response before any network
        // call.
        laodLocal();



        list_technolgy.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // The scroll-to-top button appears when the item at index 3 (header included)
                // becomes the top visible row, and it is hidden again once the top row is above
                // index 3.
                if (firstVisibleItem == 3 && move_top.getVisibility() == View.GONE) {
                    move_top.setVisibility(View.VISIBLE);
                }else if(firstVisibleItem < 3 && move_top.getVisibility() == View.VISIBLE) {
                    move_top.setVisibility(View.GONE);
                }

                // True when the last adapter item, normally the loading footer, is on screen; a
                // totalItemCount of zero occurs before the list has any items and is ignored.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0)
                {
                    if(!flag_loading)
                    {
                        // onScroll fires repeatedly while the last row is visible. The flag keeps
                        // only one page request in flight, and it is cleared once a page has been
                        // parsed or found unparseable.
                        flag_loading = true;
                        newsAPIPagination(page);

                    }
                }
            }
        });


        move_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the header, so this returns to the banner.
                list_technolgy.smoothScrollToPosition(0);
            }
        });


        return rootView;
    }




    /**
     * Splits technology_arrayList into the banner record and the list rows, then rebuilds the
     * adapter. With no records, TopHeadline throws on get(0), the catch below prints it, and no
     * new adapter is set.
     */
    public void TechnologyNews() {
        try {

            if (adapter != null) {
                // Notifies the old adapter before its backing list is cleared.
                adapter.notifyDataSetChanged();
            }

            if (arrayList != null) {
                arrayList.clear();
            }
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            // Index 0 is skipped because TopHeadline shows it; for five records, arrayList
            // receives records 1 to 4.
            for (int i = 0; i < technology_arrayList.size(); i++) {
                    if (i > 0) {
                        arrayList.add(technology_arrayList.get(i));
                    }
            }





            TopHeadline();

            // A fresh adapter is attached only while the fragment has an activity, since
            // requireActivity would throw otherwise.
            if(getActivity() != null) {
                adapter = new NewsAdapter(requireActivity(), arrayList);
                list_technolgy.setAdapter(adapter);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Requests one numbered page and appends its records to both lists, so the banner stays
     * unchanged and every new record becomes a row. Called from the scroll listener with the
     * current page value.
     */
    public void newsAPIPagination(int pageNo)
    {
        // Past the last page, the footer is removed and flag_loading is left set. No further
        // pagination request is made until a reload.
        if(pageNo>total_pages){
            list_technolgy.removeFooterView(footer);
            return;
        }
        // The page number is appended to the base technology URL as a path segment; page 2
        // requests Globals.TechNews + "/2".
        Utility.requestToServerJson(Globals.TechNews + "/" + pageNo, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // Each value of the response object is one news record; the keys are used only
                    // to look those values up.
                    Iterator<String> iter = jsonObject.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        // Each record is parsed on its own. A missing required field makes
                        // getString throw, the catch below prints it, and only that record is left
                        // out.
                        try {
                            JSONObject rec = jsonObject.getJSONObject(key);
                            String datetime = rec.optString("urdu_date");
                            // A date carrying the Unix epoch day is replaced with an empty string
                            // so no epoch date is shown.
                            if(datetime.contains("01/01/1970")) {
                                datetime = "";
                            }
                            final int gellery_status = rec.optInt("gellery_status");

                            News np_news=null;

                            // A gellery_status of 1 means the record carries a gallery array. Each
                            // entry yields one GalleryData with its num, Urdu and English titles,
                            // plus a GalleryImages per img_list item holding its thumb, big and
                            // caption strings. Any other status stores a null gallery. If
                            // "gallery" or an "img_list" is absent, optJSONArray returns null,
                            // length() throws, and the catch skips the record.
                            if (gellery_status == 1) {

                                JSONArray ar_gl = rec.optJSONArray("gallery");
                                ArrayList<GalleryData> ar_gl_dt = new ArrayList<GalleryData>();
                                for (int i = 0; i < ar_gl.length(); i++) {
                                    ArrayList<GalleryImages> ar_gl_img = new ArrayList<GalleryImages>();
                                    JSONArray ar_img = rec.optJSONArray("gallery").getJSONObject(i).optJSONArray("img_list");
                                    for (int j = 0; j < ar_img.length(); j++) {
                                        ar_gl_img.add(new GalleryImages(ar_img.getJSONObject(j).optString("thumb"), ar_img.getJSONObject(j).optString("big"), ar_img.getJSONObject(j).optString("caption")));
                                    }
                                    ar_gl_dt.add(new GalleryData(rec.optJSONArray("gallery").getJSONObject(i).optInt("num"), rec.optJSONArray("gallery").getJSONObject(i).optString("title_ur"), rec.optJSONArray("gallery").getJSONObject(i).optString("title_en"), ar_gl_img));
                                }
                                // get_img_big2 and urdu_date are read with opt methods and may be
                                // absent, becoming empty strings; every field read through
                                // getString is required.
                                np_news = new News(rec.getString("news_id"),
                                        rec.getString("art_type"), rec.getString("det_main_heading"),
                                        rec.getString("short_desc"), rec.getString("get_img"),
                                        rec.getString("get_img_big"), rec.optString("get_img_big2"),
                                        rec.getString("cat_id"), rec.getString("news_featured"),
                                        rec.getString("title_push"),
                                        rec.getString("is_push"), rec.getString("full_detail"), datetime, rec.getString("detail_link"),
                                        rec.getString("detail_link_share"), rec.getString("show_angry_ave"),
                                        rec.getString("show_dont_know_ave"), rec.getString("show_ok_ave"),
                                        rec.getString("show_good_ave"), rec.getString("show_happy_ave"),
                                        rec.getString("news_vid_url"), rec.getString("news_vid_type"), gellery_status, ar_gl_dt);
                            } else {
                                np_news = new News(rec.getString("news_id"),
                                        rec.getString("art_type"), rec.getString("det_main_heading"),
                                        rec.getString("short_desc"), rec.getString("get_img"),
                                        rec.getString("get_img_big"), rec.optString("get_img_big2"),
                                        rec.getString("cat_id"), rec.getString("news_featured"),
                                        rec.getString("title_push"),
                                        rec.getString("is_push"), rec.getString("full_detail"), datetime, rec.getString("detail_link"),
                                        rec.getString("detail_link_share"), rec.getString("show_angry_ave"),
                                        rec.getString("show_dont_know_ave"), rec.getString("show_ok_ave"),
                                        rec.getString("show_good_ave"), rec.getString("show_happy_ave"),
                                        rec.getString("news_vid_url"), rec.getString("news_vid_type"), gellery_status,
                                        null);
                            }
                            // Added to both lists because the banner is already taken, unlike
                            // requestServerData, which withholds the first record from arrayList.
                            technology_arrayList.add(np_news);
                            arrayList.add(np_news);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }



                    // Page counter advances only after the response parsed as JSON. On a parse
                    // failure, the loading flag is cleared and the same page is asked for again.
                    adapter.notifyDataSetChanged();
                    flag_loading = false;
                    page=page+1;
                } catch (JSONException e) {
                    e.printStackTrace();
                    flag_loading = false;
                }
            }
        }, requireActivity());
    }



    /**
     * Fetches the unnumbered first batch, caches the raw response under Globals.Tech_data for
     * laodLocal to read next time, and replaces both lists with its records. Paging state is reset
     * before parsing, so pagination restarts from page 2 against the fresh list.
     */
    public void requestServerData()
    {
        Utility.requestToServerJson(Globals.TechNews, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        // The raw string is stored before it is parsed, through MainActivity's
                        // sessionManager.
                        MainActivity.getInstance().sessionManager.setKey(Globals.Tech_data, result.toString());
                    }
                    page=2;
                    flag_loading = false;
                    if (list_technolgy.getFooterViewsCount() == 0) list_technolgy.addFooterView(footer);
                      JSONObject jsonObject = new JSONObject(result);

                    // The clear runs only after the response parsed as a JSON object; if the
                    // constructor above throws, both lists keep their old contents.
                    technology_arrayList.clear();
                    arrayList.clear();

                    Iterator<String> iter = jsonObject.keys();
                    // count grows only after a record parses, so the first record that parses
                    // becomes the banner even if earlier ones failed. Example: with records A
                    // (missing news_id), B and C, A is skipped, B goes only to
                    // technology_arrayList, and C becomes the first row.
                    int count = 0;
                    while (iter.hasNext()) {
                        String key = iter.next();
                        try {
                            JSONObject rec = jsonObject.getJSONObject(key);
                            String datetime = rec.optString("urdu_date");
                            if(datetime.contains("01/01/1970")) {
                                datetime = "";
                            }
                            final int gellery_status = rec.optInt("gellery_status");

                            News np_news=null;

                            if (gellery_status == 1) {

                                JSONArray ar_gl = rec.optJSONArray("gallery");
                                ArrayList<GalleryData> ar_gl_dt = new ArrayList<GalleryData>();
                                   for (int i = 0; i < ar_gl.length(); i++) {
                                    ArrayList<GalleryImages> ar_gl_img = new ArrayList<GalleryImages>();
                                    JSONArray ar_img = rec.optJSONArray("gallery").getJSONObject(i).optJSONArray("img_list");
                                    for (int j = 0; j < ar_img.length(); j++) {
                                        ar_gl_img.add(new GalleryImages(ar_img.getJSONObject(j).optString("thumb"), ar_img.getJSONObject(j).optString("big"), ar_img.getJSONObject(j).optString("caption")));
                                    }
                                    ar_gl_dt.add(new GalleryData(rec.optJSONArray("gallery").getJSONObject(i).optInt("num"), rec.optJSONArray("gallery").getJSONObject(i).optString("title_ur"), rec.optJSONArray("gallery").getJSONObject(i).optString("title_en"), ar_gl_img));
                                }
                                np_news = new News(rec.getString("news_id"),
                                        rec.getString("art_type"), rec.getString("det_main_heading"),
                                        rec.getString("short_desc"), rec.getString("get_img"),
                                        rec.getString("get_img_big"), rec.optString("get_img_big2"),
                                        rec.getString("cat_id"), rec.getString("news_featured"),
                                        rec.getString("title_push"),
                                        rec.getString("is_push"), rec.getString("full_detail"), datetime, rec.getString("detail_link"),
                                        rec.getString("detail_link_share"), rec.getString("show_angry_ave"),
                                        rec.getString("show_dont_know_ave"), rec.getString("show_ok_ave"),
                                        rec.getString("show_good_ave"), rec.getString("show_happy_ave"),
                                        rec.getString("news_vid_url"), rec.getString("news_vid_type"), gellery_status, ar_gl_dt);
                            } else {
                                np_news = new News(rec.getString("news_id"),
                                        rec.getString("art_type"), rec.getString("det_main_heading"),
                                        rec.getString("short_desc"), rec.getString("get_img"),
                                        rec.getString("get_img_big"), rec.optString("get_img_big2"),
                                        rec.getString("cat_id"), rec.getString("news_featured"),
                                        rec.getString("title_push"),
                                        rec.getString("is_push"), rec.getString("full_detail"), datetime, rec.getString("detail_link"),
                                        rec.getString("detail_link_share"), rec.getString("show_angry_ave"),
                                        rec.getString("show_dont_know_ave"), rec.getString("show_ok_ave"),
                                        rec.getString("show_good_ave"), rec.getString("show_happy_ave"),
                                        rec.getString("news_vid_url"), rec.getString("news_vid_type"), gellery_status,
                                        null);
                            }
                            technology_arrayList.add(np_news);
                            if (count > 0) {
                                arrayList.add(np_news);
                            }
                            count++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }



                    if (getActivity() != null) {
                        // the banner needs at least one parsed record
                        if (!technology_arrayList.isEmpty()) TopHeadline();
                        adapter = new NewsAdapter(requireActivity(), arrayList);
                        list_technolgy.setAdapter(adapter);
                    }
                    // Stops the swipe spinner, which onRefresh leaves running; this is reached
                    // only when the response parsed as a JSON object.
                    swipeLayout.setRefreshing(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }


    /**
     * Fills the banner from technology_arrayList index 0, so the list must hold at least one
     * record or get(0) throws. The image height is fixed at Utility.image_height dp, converted to
     * pixels, before the load starts. cp_banner is passed to showImage as that image's progress
     * indicator.
     */
    public void TopHeadline()
    {
        headline_text1.setText(technology_arrayList.get(0).getHeadline());
        date_c1.setText(technology_arrayList.get(0).getNews_date());
        headline_img1.setMaxHeight(Utility.convertDpToPixel(Utility.image_height,requireActivity()));
        headline_img1.setMinimumHeight(Utility.convertDpToPixel(Utility.image_height,requireActivity()));

        Utility.showImage(technology_arrayList.get(0).getGet_img_big(), headline_img1,cp_banner);

            // Switches the list progress bar out of indeterminate mode once banner data has been
            // shown.
            cp_list.setIndeterminate(false);

    }

    /**
     * Rebuilds technology_arrayList from the response cached by requestServerData, using the same
     * per-record parsing, then lets TechnologyNews split it into banner and rows. If the cached
     * value does not parse as a JSON object, the outer catch prints the error and TechnologyNews
     * is not called.
     */
    public void laodLocal()
    {
        try {

            JSONObject  jsonObject = new JSONObject(MainActivity.getInstance().sessionManager.getKey(Globals.Tech_data).toString());

            Iterator<String> iter = jsonObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                try {
                    JSONObject rec = jsonObject.getJSONObject(key);
                    String datetime = rec.optString("urdu_date");
                    if(datetime.contains("01/01/1970")){
                        datetime = "";
                    }
                    final int gellery_status = rec.optInt("gellery_status");

                    News np_news=null;

                    if(gellery_status==1)
                    {

                        JSONArray ar_gl=rec.optJSONArray("gallery");
                        ArrayList<GalleryData> ar_gl_dt=new ArrayList<GalleryData>();
                        for(int i=0;i<ar_gl.length();i++) {
                            ArrayList<GalleryImages> ar_gl_img = new ArrayList<GalleryImages>();
                            JSONArray ar_img=rec.optJSONArray("gallery").getJSONObject(i).optJSONArray("img_list");
                            for(int j=0;j<ar_img.length();j++) {
                                ar_gl_img.add(new GalleryImages(ar_img.getJSONObject(j).optString("thumb"),ar_img.getJSONObject(j).optString("big"),ar_img.getJSONObject(j).optString("caption")));
                            }
                            ar_gl_dt.add(new GalleryData(rec.optJSONArray("gallery").getJSONObject(i).optInt("num"),rec.optJSONArray("gallery").getJSONObject(i).optString("title_ur"),rec.optJSONArray("gallery").getJSONObject(i).optString("title_en"),ar_gl_img));
                        }
                        np_news = new News(rec.getString("news_id"),
                                rec.getString("art_type"), rec.getString("det_main_heading"),
                                rec.getString("short_desc"), rec.getString("get_img"),
                                rec.getString("get_img_big"),rec.optString("get_img_big2"),
                                rec.getString("cat_id"), rec.getString("news_featured"),
                                rec.getString("title_push"),
                                rec.getString("is_push"), rec.getString("full_detail"), datetime, rec.getString("detail_link"),
                                rec.getString("detail_link_share"), rec.getString("show_angry_ave"),
                                rec.getString("show_dont_know_ave"), rec.getString("show_ok_ave"),
                                rec.getString("show_good_ave"), rec.getString("show_happy_ave"),
                                rec.getString("news_vid_url"), rec.getString("news_vid_type"),gellery_status,  ar_gl_dt);
                    }else {
                        np_news = new News(rec.getString("news_id"),
                                rec.getString("art_type"), rec.getString("det_main_heading"),
                                rec.getString("short_desc"), rec.getString("get_img"),
                                rec.getString("get_img_big"), rec.optString("get_img_big2"),
                                rec.getString("cat_id"), rec.getString("news_featured"),
                                rec.getString("title_push"),
                                rec.getString("is_push"), rec.getString("full_detail"), datetime, rec.getString("detail_link"),
                                rec.getString("detail_link_share"), rec.getString("show_angry_ave"),
                                rec.getString("show_dont_know_ave"), rec.getString("show_ok_ave"),
                                rec.getString("show_good_ave"), rec.getString("show_happy_ave"),
                                rec.getString("news_vid_url"), rec.getString("news_vid_type"),gellery_status,null);
                    }
                    // Only technology_arrayList is filled here; arrayList is derived from it
                    // afterwards in TechnologyNews.
                    technology_arrayList.add(np_news);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            TechnologyNews();

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Handles the return from DetailActivity for request code 1, which both banner and row taps
     * use. On RESULT_OK, the "position" extra, defaulting to 0, is passed to
     * MainActivity.setCurrentScreen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        if(requestCode == 1)
        {
            if(getActivity() != null) {
                if (resultCode == Activity.RESULT_OK) {
                    MainActivity.setCurrentScreen(data.getIntExtra("position", 0));
                }
            }

        }
    }

    /**
     * Redraws the rows when the fragment resumes, since the adapter and its list persist across
     * pauses.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


}
