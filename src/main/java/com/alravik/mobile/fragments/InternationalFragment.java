/*
 * Shows international news as a ListView whose header holds a featured banner and whose rows hold
 * the remaining stories. On view creation it rebuilds the list from the JSON cached under
 * Globals.International_data. When internationalAPI is called, it replaces that list from the
 * server and re-caches it, and reaching the bottom of the list fetches further pages and appends
 * them. international_arrayList holds every parsed story, while arrayList, the adapter's rows,
 * holds all but the first, so with the single header row a list position indexes straight into
 * international_arrayList. The scroll listener uses the page and flag_loading fields to issue one
 * page request at a time, and every first-page reload resets them.
 */
package com.alravik.mobile.fragments;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alravik.mobile.R;
import com.alravik.mobile.activity.DetailActivity;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.adapter.NewsAdapter;
import com.alravik.mobile.model.News;
import com.alravik.mobile.model.NewsList;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.MyApplication;
import com.alravik.mobile.utility.RefreshUpdateData;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class InternationalFragment extends Fragment {
    /**
     * Most recently created fragment, set in onCreate; getInstance returns null until the first
     * onCreate has run.
     */
    private static InternationalFragment instance;
    /**
     * Every parsed story in the order the JSON keys were iterated; index 0 is the first parsed
     * item and never gets a row of its own.
     */
    public ArrayList<News> international_arrayList;
    public SwipeRefreshLayout swipeLayout;
    ListView list_international;
    NewsAdapter adapter;
    NewsList newsList;
    TextView headline_text1, location_c1, date_c1;
    RelativeLayout news1;
    ImageView headline_img1, move_top;
    /**
     * headline_position is the index in international_arrayList of the story shown in the banner
     * and opened by a banner tap.
     */
    int width, height, headline_position;
    ViewGroup footer;
    /**
     * Highest page number newsAPIPagination will request; a call for page 36 or above only removes
     * the footer.
     */
    int total_pages = 35;
    /**
     * Next page to request; it starts at 2 because the first page comes from the cache or
     * internationalAPI, and each reload sets it back to 2.
     */
    int page = 2;
    /**
     * True while a page request is pending or once the last page was passed; the scroll listener
     * requests nothing while it is set.
     */
    boolean flag_loading;
    /**
     * Adapter rows: international_arrayList without its first item, kept in step by appending each
     * paged item to both lists.
     */
    ArrayList<News> arrayList;
    CircularProgressBar cp_banner, cp_list;

    /**
     * Holds the NewsList from NewsList.getInstance(); both click handlers hand it the story list
     * before opening DetailActivity.
     */
    public InternationalFragment() {
        newsList = NewsList.getInstance();
    }

    public static InternationalFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes this fragment through getInstance; a later fragment's onCreate overwrites it.
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        list_international = (ListView) view.findViewById(R.id.list);
        move_top = (ImageView) view.findViewById(R.id.move_top);
        ViewGroup header = (ViewGroup) inflater
                .inflate(R.layout.header_layout, list_international, false);
        // The header is added as non-selectable, so it takes position 0 without firing item clicks
        // and each row's position is its arrayList index plus one. Headers and footers are added
        // before any adapter is set, as older ListView versions require.
        list_international.addHeaderView(header, null, false);

        footer = (ViewGroup) inflater
                .inflate(R.layout.footer_loading, list_international, false);
        ((ProgressBar) footer.findViewById(R.id.progressBar1)).setIndeterminate(true);

        // The footer with its indeterminate bar is the loading row shown while more pages remain;
        // newsAPIPagination removes it once page passes total_pages.
        list_international.addFooterView(footer);

        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize fills size with the display's width and height in pixels.
        display.getSize(size);

        width = size.x;
        height = size.y;

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshUpdateData.newsAPI(requireActivity(), "international");
                // paging starts again after the refreshed first page, also once the end was reached
                page = 2;
                flag_loading = false;
                // Puts the footer back only if paging had removed it, so it is never added twice.
                if (list_international.getFooterViewsCount() == 0) list_international.addFooterView(footer);
            }
        });
        // Scheme colors for animation
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        headline_text1 = (TextView) view.findViewById(R.id.headline_text1);
        headline_img1 = (ImageView) view.findViewById(R.id.headline_img1);
        cp_banner = (CircularProgressBar) view.findViewById(R.id.cp_banner);

        location_c1 = (TextView) view.findViewById(R.id.feature_location);
        date_c1 = (TextView) view.findViewById(R.id.feature_date);

        news1 = (RelativeLayout) view.findViewById(R.id.news1);

        cp_list = (CircularProgressBar) view.findViewById(R.id.cp_list);

        // Lollipop and newer load the asset fonts/nastalique_new.ttf for the three banner texts;
        // older versions keep the default font and instead give the headline extra padding and 13
        // px of added line spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Typeface myMediumFont = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
            headline_text1.setTypeface(myMediumFont);
            location_c1.setTypeface(myMediumFont);
            date_c1.setTypeface(myMediumFont);
        } else {
            headline_text1.setPadding(0, 3, 0, 8);
            headline_text1.setLineSpacing(13, 1);
        }


        // Fresh lists on every view creation; loadLocal runs a few lines later and fills
        // international_arrayList from empty.
        international_arrayList = new ArrayList<News>();
        arrayList = new ArrayList<News>();

        // Reports this screen to Firebase Analytics under the R.string.news label.
        MyApplication.getmFirebaseAnalytics().setCurrentScreen(requireActivity(), requireActivity().getResources().getString(R.string.news), null);


        // A banner tap opens DetailActivity on the story at headline_position and passes the whole
        // list to newsList. Request code 1 is the one onActivityResult checks. Any exception, such
        // as an empty list, is shown as a toast instead.
        news1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(requireActivity(), DetailActivity.class);
                    intent.putExtra("News", international_arrayList.get(headline_position));
                    ArrayList<News> news_arrayList = international_arrayList;
                    newsList.setNewsArrayList(news_arrayList);
                    intent.putExtra("from", "2");
                    startActivityForResult(intent, 1);
                } catch (Exception ignored) {
                    Toast.makeText(requireActivity(), ignored.toString(), Toast.LENGTH_SHORT).show();
                }

            }
        });


        // Because the header counts as position 0, a position maps directly into
        // international_arrayList: tapping position 1 opens item 1, which is arrayList item 0, the
        // first row shown.
        list_international.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Intent intent = new Intent(requireActivity(), DetailActivity.class);
                    intent.putExtra("News", international_arrayList.get(position));
                    newsList.setNewsArrayList(international_arrayList);
                    intent.putExtra("from", "2");
                    startActivityForResult(intent, 1);
                } catch (Exception ignored) {
                    Toast.makeText(requireActivity(), ignored.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Shows the cached stories before any network result arrives.
        loadLocal();

        list_international.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only logs the state; loading is driven from onScroll.
                Log.d("CHECKING SCROLL STATE ", " " + scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The move-to-top button appears on a scroll where the item at index 3, header
                // counted, is the first visible one, and hides again once the first visible index
                // drops below 3.
                if (firstVisibleItem == 3 && move_top.getVisibility() == View.GONE) {
                    move_top.setVisibility(View.VISIBLE);
                } else if (firstVisibleItem < 3 && move_top.getVisibility() == View.VISIBLE) {
                    move_top.setVisibility(View.GONE);
                }
                // The bottom is reached when the last visible item is the last item, and
                // totalItemCount counts the header and footer. Example: a header, 20 rows and a
                // footer give 22, so first index 15 plus 7 visible equals 22 and the next page is
                // requested. The zero check skips an empty list.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount != 0) {
                    if (!flag_loading) {
                        // Set before the request starts. It is cleared once a page has been parsed
                        // and appended, or found unparseable.
                        flag_loading = true;
                        newsAPIPagination(page);
                    }
                }
            }
        });


        move_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls back to position 0, the header banner.
                list_international.smoothScrollToPosition(0);
            }
        });
        return view;
    }

    /**
     * Fetches the first page from Globals.International and rebuilds both lists from scratch.
     * requireActivity() is evaluated when this is called, so the fragment must be attached at that
     * point.
     */
    public void internationalAPI() {
        Utility.requestToServerJson(Globals.International, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("NEWS RESULT", result);
                try {
                    if (result != null) {
                        // Stores the raw JSON under the key that loadLocal reads, so the next view
                        // creation starts from this result.
                        MainActivity.getInstance().sessionManager.setKey(Globals.International_data, result.toString());
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // The clears come only after the whole result parsed as a JSON object, so a
                    // JSONException leaves the old stories and paging state untouched.
                    international_arrayList.clear();
                    arrayList.clear();
                    Iterator<String> keys = jsonObject.keys();
                    // A reload restarts paging at page 2 and re-adds the footer if the last page
                    // had removed it.
                    page = 2;
                    flag_loading = false;
                    if (list_international.getFooterViewsCount() == 0) list_international.addFooterView(footer);
                    // i counts successfully parsed items: the first goes only to
                    // international_arrayList and the rest also to arrayList.
                    int i = 0;
                    while (keys.hasNext()) {
                        String currentKey = keys.next();
                        try {
                            JSONObject jsonObject1 = jsonObject.getJSONObject(currentKey);
                            String date_str = jsonObject1.optString("urdu_date");
                            // A date containing 01/01/1970, the Unix epoch, is shown as empty.
                            if (date_str.contains("01/01/1970")) {
                                date_str = "";
                            }
                            // optInt yields 0 when gellery_status is missing, which selects the
                            // else branch.
                            int gallery_status = jsonObject1.optInt("gellery_status");
                            News newsModel = null;
                            if (gallery_status == 1) {
                                // getString throws for a missing field, which drops only this item
                                // through the catch below. Here get_img_big and get_img_big2 are
                                // read with optString, so missing image fields become empty
                                // strings instead.
                                newsModel = new News(jsonObject1.getString("news_id"), jsonObject1.getString("art_type"),
                                        jsonObject1.getString("det_main_heading"), jsonObject1.getString("det_sub_heading"),
                                        jsonObject1.getString("get_img"), jsonObject1.optString("get_img_big"), jsonObject1.optString("get_img_big2"),
                                        jsonObject1.getString("cat_id"), jsonObject1.getString("news_featured"), jsonObject1.getString("title_push"),
                                        jsonObject1.getString("is_push"), jsonObject1.getString("full_detail"), date_str,
                                        jsonObject1.getString("detail_link"), jsonObject1.getString("detail_link_share"), jsonObject1.getString("show_angry_ave"),
                                        jsonObject1.getString("show_dont_know_ave"), jsonObject1.getString("show_ok_ave"), jsonObject1.getString("show_good_ave"),
                                        jsonObject1.getString("show_happy_ave"), jsonObject1.getString("news_vid_url"), jsonObject1.getString("news_vid_type"), gallery_status, null);
                            } else {
                                newsModel = new News(jsonObject1.getString("news_id"), jsonObject1.getString("art_type"),
                                        jsonObject1.getString("det_main_heading"), jsonObject1.getString("det_sub_heading"),
                                        jsonObject1.getString("get_img"), jsonObject1.optString("get_img_big"), jsonObject1.optString("get_img_big2"),
                                        jsonObject1.getString("cat_id"), jsonObject1.getString("news_featured"), jsonObject1.getString("title_push"),
                                        jsonObject1.getString("is_push"), jsonObject1.getString("full_detail"), date_str,
                                        jsonObject1.getString("detail_link"), jsonObject1.getString("detail_link_share"), jsonObject1.getString("show_angry_ave"),
                                        jsonObject1.getString("show_dont_know_ave"), jsonObject1.getString("show_ok_ave"), jsonObject1.getString("show_good_ave"),
                                        jsonObject1.getString("show_happy_ave"), jsonObject1.getString("news_vid_url"), jsonObject1.getString("news_vid_type"), gallery_status, null);
                            }

                            international_arrayList.add(newsModel);
                            if (i > 0)
                                arrayList.add(newsModel);
                            i++;
                        } catch (Exception e) {
                            // A malformed item is logged and skipped; i is not advanced, so the
                            // next good item still takes the banner-only slot.
                            e.printStackTrace();
                        }

                    }
                    // The banner needs at least one parsed item and a fragment still shown.
                    if (getActivity() != null) {
                        // TopHeadline needs a non-empty list, hence the isEmpty guard.
                        if (!international_arrayList.isEmpty()) TopHeadline();
                        // A new adapter is built on the refilled arrayList rather than notifying
                        // the old one.
                        adapter = new NewsAdapter(requireActivity(), arrayList);
                        list_international.setAdapter(adapter);
                    }
                    // Stops the swipe-refresh spinner even when the fragment is no longer
                    // attached.
                    swipeLayout.setRefreshing(false);

                    // MainActivity receives the same list object, so items appended later by
                    // newsAPIPagination appear there too.
                    MainActivity.getInstance().international_arrayList = international_arrayList;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    /**
     * Loads one further page and appends its stories to both lists. Inside the callback the
     * parameter page shadows the field, so the cache key uses the page actually requested while
     * the increment at the end targets the field.
     */
    public void newsAPIPagination(int page) {
        // Example: after page 35 loads the field is 36, so the next bottom scroll lands here.
        if (page > total_pages) {
            // Past the last page the footer is removed and flag_loading stays true, so the scroll
            // listener issues no further requests until a reload.
            list_international.removeFooterView(footer);
            return;
        }
        // Pages are addressed as Globals.International, a slash and the page number, e.g. page 3
        // as Globals.International + "/3".
        Utility.requestToServerJson(Globals.International + "/" + page, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("NEWS RESULT", result);
                try {
                    if (result != null) {
                        // Each page is cached under its own suffixed key, and loadLocal reads only
                        // the unsuffixed first-page key.
                        MainActivity.getInstance().sessionManager.setKey(Globals.International_data + "/" + page, result.toString());
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String currentKey = keys.next();
                        try {
                            JSONObject jsonObject1 = jsonObject.getJSONObject(currentKey);
                            // Same epoch-date blanking as the first page.
                            String date_str = jsonObject1.optString("urdu_date");
                            if (date_str.contains("01/01/1970")) {
                                date_str = "";
                            }
                            int gallery_status = jsonObject1.optInt("gellery_status");
                            News newsModel = null;
                            if (gallery_status == 1) {
                                // Unlike internationalAPI, get_img_big is read with getString
                                // here, so an item without it is skipped.
                                newsModel = new News(jsonObject1.getString("news_id"), jsonObject1.getString("art_type"),
                                        jsonObject1.getString("det_main_heading"), jsonObject1.getString("det_sub_heading"),
                                        jsonObject1.getString("get_img"), jsonObject1.getString("get_img_big"), jsonObject1.optString("get_img_big2"),
                                        jsonObject1.getString("cat_id"), jsonObject1.getString("news_featured"), jsonObject1.getString("title_push"),
                                        jsonObject1.getString("is_push"), jsonObject1.getString("full_detail"), date_str,
                                        jsonObject1.getString("detail_link"), jsonObject1.getString("detail_link_share"), jsonObject1.getString("show_angry_ave"),
                                        jsonObject1.getString("show_dont_know_ave"), jsonObject1.getString("show_ok_ave"), jsonObject1.getString("show_good_ave"),
                                        jsonObject1.getString("show_happy_ave"), jsonObject1.getString("news_vid_url"), jsonObject1.getString("news_vid_type"), gallery_status, null);
                            } else {
                                newsModel = new News(jsonObject1.getString("news_id"), jsonObject1.getString("art_type"),
                                        jsonObject1.getString("det_main_heading"), jsonObject1.getString("det_sub_heading"),
                                        jsonObject1.getString("get_img"), jsonObject1.getString("get_img_big"), jsonObject1.optString("get_img_big2"),
                                        jsonObject1.getString("cat_id"), jsonObject1.getString("news_featured"), jsonObject1.getString("title_push"),
                                        jsonObject1.getString("is_push"), jsonObject1.getString("full_detail"), date_str,
                                        jsonObject1.getString("detail_link"), jsonObject1.getString("detail_link_share"), jsonObject1.getString("show_angry_ave"),
                                        jsonObject1.getString("show_dont_know_ave"), jsonObject1.getString("show_ok_ave"), jsonObject1.getString("show_good_ave"),
                                        jsonObject1.getString("show_happy_ave"), jsonObject1.getString("news_vid_url"), jsonObject1.getString("news_vid_type"), gallery_status, null);
                            }

                            // Paged items go to both lists, which keeps the offset of one between
                            // arrayList and international_arrayList, so row positions still line
                            // up.
                            international_arrayList.add(newsModel);
                            arrayList.add(newsModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // The existing adapter wraps arrayList, so notifying it shows the new rows; it
                    // must already have been set by an earlier first-page load.
                    adapter.notifyDataSetChanged();
                    flag_loading = false;
                    // Only a page that parsed advances the counter.
                    InternationalFragment.this.page++;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a JSON error the counter stays, so the next bottom scroll asks for the
                    // same page again.
                    flag_loading = false;
                }
            }
        }, requireActivity());
    }


    /**
     * Rebuilds the rows and banner from whatever international_arrayList already holds, without a
     * network request; loadLocal calls it after reading the cache.
     */
    public void InternationalAPI_new() {
        try {
            if (adapter != null)
                adapter.notifyDataSetChanged();
            if (arrayList != null)
                arrayList.clear();
            if (arrayList == null)
                arrayList = new ArrayList<News>();

            // Copies every item except index 0, e.g. 10 stories give 9 rows, matching the split
            // internationalAPI makes.
            for (int i = 0; i < international_arrayList.size(); i++) {
                if (i > 0)
                    arrayList.add(international_arrayList.get(i));
            }
            // With an empty international_arrayList, TopHeadline throws at get(0); the catch below
            // absorbs it, and no adapter is set.
            TopHeadline();
            if (getActivity() != null) {
                adapter = new NewsAdapter(requireActivity(), arrayList);
                list_international.setAdapter(adapter);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }


    }

    /**
     * Fills the header banner. Every item whose news_featured is "1" overwrites the banner in
     * turn, so the last featured item in list order stays. With none featured it falls back to
     * item 0, which requires a non-empty list.
     */
    public void TopHeadline() {
        int flag = 0;
        for (int i = 0; i < international_arrayList.size(); i++) {
            if (international_arrayList.get(i).getNews_featured().equals("1")) {
                headline_text1.setText(international_arrayList.get(i).getHeadline());
                date_c1.setText(international_arrayList.get(i).getNews_date());

                // The banner height is pinned to Utility.image_height, converted from dp to
                // pixels, before the big image is loaded into it with cp_banner passed along.
                headline_img1.setMaxHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));
                headline_img1.setMinimumHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));
                Utility.showImage(international_arrayList.get(i).getGet_img_big(), headline_img1, cp_banner);
                cp_list.setIndeterminate(false);
                // Remembered so a banner tap opens this same story.
                headline_position = i;
                flag = 1;
            }
        }
        // flag stays 0 only when no item was featured.
        if (flag == 0) {
            headline_text1.setText(international_arrayList.get(0).getHeadline());
            date_c1.setText(international_arrayList.get(0).getNews_date());
            headline_img1.setMaxHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));
            headline_img1.setMinimumHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));
            Utility.showImage(international_arrayList.get(0).getGet_img_big(), headline_img1, cp_banner);
            cp_list.setIndeterminate(false);
            headline_position = 0;
        }
    }

    /**
     * Parses the JSON that internationalAPI cached into international_arrayList, appending to what
     * is already there, then lets InternationalAPI_new build the banner and rows.
     */
    public void loadLocal() {
        try {
            // Any exception while reading or parsing the cache ends in the outer catch and skips
            // InternationalAPI_new.
            JSONObject jsonObject = new JSONObject(MainActivity.getInstance().sessionManager.getKey
                    (Globals.International_data).toString());
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String currentKey = keys.next();
                try {
                    JSONObject jsonObject1 = jsonObject.getJSONObject(currentKey);
                    String date_str = jsonObject1.optString("urdu_date");
                    if (date_str.contains("01/01/1970")) {
                        date_str = "";
                    }
                    // A missing gellery_status gives 0, as on the network paths.
                    int gallery_status = jsonObject1.optInt("gellery_status");
                    News newsModel = null;
                    if (gallery_status == 1) {
                        // Like the paging path, get_img_big uses getString here, so a cached item
                        // without it is dropped.
                        newsModel = new News(jsonObject1.getString("news_id"), jsonObject1.getString("art_type"),
                                jsonObject1.getString("det_main_heading"), jsonObject1.getString("det_sub_heading"),
                                jsonObject1.getString("get_img"), jsonObject1.getString("get_img_big"), jsonObject1.optString("get_img_big2"),
                                jsonObject1.getString("cat_id"), jsonObject1.getString("news_featured"), jsonObject1.getString("title_push"),
                                jsonObject1.getString("is_push"), jsonObject1.getString("full_detail"), date_str,
                                jsonObject1.getString("detail_link"), jsonObject1.getString("detail_link_share"), jsonObject1.getString("show_angry_ave"),
                                jsonObject1.getString("show_dont_know_ave"), jsonObject1.getString("show_ok_ave"), jsonObject1.getString("show_good_ave"),
                                jsonObject1.getString("show_happy_ave"), jsonObject1.getString("news_vid_url"), jsonObject1.getString("news_vid_type"), gallery_status, null);
                    } else {
                        newsModel = new News(jsonObject1.getString("news_id"), jsonObject1.getString("art_type"),
                                jsonObject1.getString("det_main_heading"), jsonObject1.getString("det_sub_heading"),
                                jsonObject1.getString("get_img"), jsonObject1.getString("get_img_big"), jsonObject1.optString("get_img_big2"),
                                jsonObject1.getString("cat_id"), jsonObject1.getString("news_featured"), jsonObject1.getString("title_push"),
                                jsonObject1.getString("is_push"), jsonObject1.getString("full_detail"), date_str,
                                jsonObject1.getString("detail_link"), jsonObject1.getString("detail_link_share"), jsonObject1.getString("show_angry_ave"),
                                jsonObject1.getString("show_dont_know_ave"), jsonObject1.getString("show_ok_ave"), jsonObject1.getString("show_good_ave"),
                                jsonObject1.getString("show_happy_ave"), jsonObject1.getString("news_vid_url"), jsonObject1.getString("news_vid_type"), gallery_status, null);
                    }
                    // Cached items go only to international_arrayList, and InternationalAPI_new
                    // derives arrayList from it.
                    international_arrayList.add(newsModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            InternationalAPI_new();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 comes from both click handlers that start DetailActivity.
        if (requestCode == 1) {
            if (resultCode == requireActivity().RESULT_OK) {
                // The detail screen's position extra, 0 when absent, is passed to
                // MainActivity.setCurrentScreen.
                int position = data.getIntExtra("position", 0);
                MainActivity.setCurrentScreen(position);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the existing rows on return, for example from DetailActivity, in case their data
        // changed while another screen was shown.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

}
