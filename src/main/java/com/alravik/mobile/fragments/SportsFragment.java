/*
 * Shows a list of sports news under a banner for the lead item, with pull-to-refresh and loading
 * of more pages while scrolling. When the view is created, loadLocal parses the cached JSON into
 * sports_arrayList, and SportsAPI_new then builds arrayList from index 1 on and binds the adapter
 * and banner. SportsAPI fetches the first page, caches the raw response and rebuilds both lists.
 * newsAPIPagination appends later pages to both lists when the footer row comes into view. Taps
 * open DetailActivity with request code 1, and onActivityResult passes the returned position on to
 * MainActivity.
 */
package com.alravik.mobile.fragments;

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

public class SportsFragment extends Fragment {
    /**
     * Its spinner is stopped only at the end of a successful first-page parse in SportsAPI.
     */
    public SwipeRefreshLayout swipeLayout;
    /**
     * Set in onCreate, so getInstance returns the most recently created fragment, and null until
     * one has been created.
     */
    static SportsFragment instance;
    /**
     * Every parsed item in server order, with the banner item at index 0. Row taps index it by
     * list position, which works because it is kept one entry ahead of arrayList.
     */
    public ArrayList<News> sports_arrayList;
    /**
     * The items the adapter shows, which is sports_arrayList without its first entry. Paging
     * appends to both lists, so the one-entry offset holds.
     */
    ArrayList<News> arrayList;
    NewsAdapter adapter;
    TextView headline_text1;
    ImageView headline_img1;
    /**
     * True while a page request is pending. It is also left true once the page count has been
     * passed.
     */
    boolean flag_loading;
    NewsList newsList;
    TextView location_c1;
    TextView date_c1;
    RelativeLayout news1;
    ViewGroup footer;
    /**
     * page is the next paged request to send. The first page uses the bare URL, so paging starts
     * at 2 and, with total_pages at 10, covers pages 2 to 10.
     */
    int total_pages = 10, page = 2;
    ListView list_sports;
    CircularProgressBar cp_banner, cp_list;
    ImageView move_top;
    int width;
    int height;

    /**
     * Takes the shared NewsList holder once. Taps store the current list in it before opening the
     * detail screen.
     */
    public SportsFragment() {
        newsList = NewsList.getInstance();
    }

    public static SportsFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        swipeLayout = rootView.findViewById(R.id.swipe_container);
        list_sports = rootView.findViewById(R.id.list);
        move_top = rootView.findViewById(R.id.move_top);
        // The header holds the banner views and is added as non-selectable. It takes list position
        // 0 and shifts every row down by one.
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.header_layout, list_sports, false);
        list_sports.addHeaderView(header, null, false);
        // Reaching this footer at the end of the list triggers the next page request. It is
        // removed once the page count is passed and re-added on refresh or a new first page.
        footer = (ViewGroup) inflater.inflate(R.layout.footer_loading, list_sports, false);
        list_sports.addFooterView(footer);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hands the reload to RefreshUpdateData under the "sports" key, and resets paging
                // at once: the next page goes back to 2, the pending flag is cleared and the
                // footer is re-added if the last-page path removed it.
                RefreshUpdateData.newsAPI(requireActivity(), "sports");
                page =2;
                flag_loading = false;
                if (list_sports.getFooterViewsCount() == 0) list_sports.addFooterView(footer);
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
        cp_list = rootView.findViewById(R.id.cp_list);

        // From Lollipop on, the font from fonts/nastalique_new.ttf is applied to the banner texts.
        // Below it, the headline instead gets extra padding and 13 px of added line spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Typeface tf = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
            headline_text1.setTypeface(tf);
            location_c1.setTypeface(tf);
            date_c1.setTypeface(tf);

        } else {
            headline_text1.setPadding(0, 3, 0, 8);
            headline_text1.setLineSpacing(13, 1);
        }
        // Fresh empty lists are made each time the view is created, so loadLocal below fills them
        // from the cache before any network result arrives.
        sports_arrayList = new ArrayList<News>();
        arrayList = new ArrayList<News>();
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        // Reports the screen to Firebase Analytics, using the play string as both the screen name
        // and the class override.
        MyApplication.getmFirebaseAnalytics().setCurrentScreen(requireActivity(), requireActivity().getResources().getString(R.string.play), requireActivity().getResources().getString(R.string.play));
        news1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent in = new Intent(requireActivity(), DetailActivity.class);
                // The banner opens item 0. Like row taps, it stores the whole list in NewsList
                // with the banner item included, sets "from" to 3 and uses request code 1, which
                // onActivityResult handles.
                in.putExtra("News", sports_arrayList.get(0));
                ArrayList<News> sports_arrayList1 = sports_arrayList;

                newsList.setNewsArrayList(sports_arrayList1);
                in.putExtra("from", "3");
                startActivityForResult(in, 1);
            }
        });


        list_sports.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the header. Tapping the first row gives position 1, and
                // sports_arrayList.get(1) is the same item as arrayList.get(0). The footer sits at
                // position arrayList.size() + 1, which equals sports_arrayList.size(), so footer
                // taps fail this check. For example, with 20 items the footer is position 20 and
                // 20 < 20 is false.
                if (position < sports_arrayList.size()) {
                    Intent in = new Intent(requireActivity(), DetailActivity.class);
                    in.putExtra("News", sports_arrayList.get(position));
                    ArrayList<News> sports_arrayList1 = sports_arrayList;

                    newsList.setNewsArrayList(sports_arrayList1);
                    in.putExtra("from", "3");
                    startActivityForResult(in, 1);
                }
            }
        });
        // Cached data is shown before any request is made. If the cache is missing or unreadable,
        // loadLocal catches the error and the lists stay empty.
        loadLocal();

        list_sports.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With the header at position 0, the button appears when firstVisibleItem is
                // exactly 3 and hides once the top position is back below 3. Values above 3 leave
                // it as it is.
                if (firstVisibleItem == 3 && move_top.getVisibility() == View.GONE) {
                    move_top.setVisibility(View.VISIBLE);
                } else if (firstVisibleItem < 3 && move_top.getVisibility() == View.VISIBLE) {

                    move_top.setVisibility(View.GONE);
                }

                // totalItemCount includes the header and footer, so this holds when the footer row
                // is on screen. For example, 12 rows plus header and footer make 14, reached with
                // firstVisibleItem 6 and 8 rows visible. The nonzero check skips calls made before
                // anything is bound.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount != 0) {
                    // Only one page request runs at a time. flag_loading is cleared once a
                    // response is parsed or found unparseable, and it stays true once the last page
                    // has been passed, so scrolling stops triggering requests until a reload.
                    if (!flag_loading) {
                        flag_loading = true;
                        newsAPIPagination(page);
                    }
                }
            }
        });
        move_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_sports.smoothScrollToPosition(0);
            }
        });
        return rootView;
    }


    /**
     * Requests Globals.SportsNews + "/" + pageNo, so page 2 asks for ".../2", and appends its
     * items to both lists. A parsed response advances page by one, so the next bottom scroll asks
     * for the following page.
     */
    public void newsAPIPagination(final int pageNo) {

        // Past the last page the footer is dropped and flag_loading stays true, so scrolling sends
        // nothing more until a refresh or a new first page resets it.
        if (pageNo > total_pages) {
            list_sports.removeFooterView(footer);
            return;
        }
        String url = Globals.SportsNews + "/" + pageNo;
        Utility.requestToServerJson(url, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject data = new JSONObject(result);

                    // Each top-level key of the response object holds one article, and items are
                    // added in the order the keys are iterated.
                    Iterator<String> iterator = data.keys();
                    while (iterator.hasNext()) {
                        String s = iterator.next();
                        // An item missing any field read with getString throws and is skipped on
                        // its own. The rest of the page still loads.
                        try {
                            JSONObject details = data.getJSONObject(s);
                            String date = details.optString("urdu_date");
                            // Dates containing 01/01/1970, the start of the Unix epoch, are
                            // blanked rather than shown.
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }
                            // optInt gives 0 when the key is absent, which takes the else branch.
                            int gallery_status = details.optInt("gellery_status");
                            News news = null;
                            if (gallery_status == 1) {
                                news = new News(details.getString("news_id"),
                                        details.getString("art_type"),
                                        details.getString("det_main_heading"),
                                        details.getString("det_sub_heading"),
                                        details.getString("get_img"),
                                        details.getString("get_img_big"),
                                        details.optString("get_img_big2"),
                                        details.getString("cat_id"),
                                        details.getString("news_featured"),
                                        details.getString("title_push"),
                                        details.getString("is_push"),
                                        details.getString("full_detail"),
                                        date,
                                        details.getString("detail_link"),
                                        details.getString("detail_link_share"),
                                        details.getString("show_angry_ave"),
                                        details.getString("show_dont_know_ave"),
                                        details.getString("show_ok_ave"),
                                        details.getString("show_good_ave"),
                                        details.getString("show_happy_ave"),
                                        details.getString("news_vid_url"),
                                        details.getString("news_vid_type"),
                                        gallery_status, null);
                            } else {
                                news = new News(details.getString("news_id"),
                                        details.getString("art_type"),
                                        details.getString("det_main_heading"),
                                        details.getString("det_sub_heading"),
                                        details.getString("get_img"),
                                        details.getString("get_img_big"),
                                        details.optString("get_img_big2"),
                                        details.getString("cat_id"),
                                        details.getString("news_featured"),
                                        details.getString("title_push"),
                                        details.getString("is_push"),
                                        details.getString("full_detail"),
                                        date,
                                        details.getString("detail_link"),
                                        details.getString("detail_link_share"),
                                        details.getString("show_angry_ave"),
                                        details.getString("show_dont_know_ave"),
                                        details.getString("show_ok_ave"),
                                        details.getString("show_good_ave"),
                                        details.getString("show_happy_ave"),
                                        details.getString("news_vid_url"),
                                        details.getString("news_vid_type"),
                                        gallery_status, null);
                            }
                            // The item is added to both lists, since arrayList already lacks the
                            // banner item. This keeps the one-entry offset between them.
                            sports_arrayList.add(news);
                            arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    // The list is redrawn once, after the whole page has been added, not after
                    // each item.
                    adapter.notifyDataSetChanged();

                    // Only a parsed page advances page. On a parse error below, the flag is
                    // cleared without advancing, so the next bottom scroll retries the same page
                    // number.
                    flag_loading = false;
                    page++;

                } catch (JSONException e) {
                    e.printStackTrace();
                    flag_loading = false;
                }
            }
        }, requireActivity());
    }

    /**
     * Fetches the first page from the bare Globals.SportsNews URL and replaces the contents of
     * both lists with it. The first key's item becomes the banner.
     */
    public void SportsAPI() {


        Utility.requestToServerJson(Globals.SportsNews, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {

                try {
                    if(result != null)
                    {
                        // The raw response is saved under Globals.Sports_data before parsing.
                        // loadLocal reads this same key the next time the view is created.
                        MainActivity.getInstance().sessionManager.setKey(Globals.Sports_data,result.toString());
                    }
                    JSONObject data = new JSONObject(result);
                    sports_arrayList.clear();
                    arrayList.clear();
                    // A fresh first page lets paging run again, even once the last page was passed.
                    flag_loading = false;
                    if (list_sports.getFooterViewsCount() == 0) list_sports.addFooterView(footer);


                    Iterator<String> iterator = data.keys();
                    // i counts keys rather than parsed items, and it decides which item is kept
                    // out of arrayList.
                    int i = 0;
                    while (iterator.hasNext()) {
                        String s = iterator.next();
                        // page is set back to 2 on every key, so it is reset only when the
                        // response has at least one key.
                        page = 2;

                        try {
                            JSONObject details = data.getJSONObject(s);
                            String date = details.optString("urdu_date");
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }
                            int gallery_status = details.optInt("gellery_status");
                            News news = null;
                            if (gallery_status == 1) {
                                news = new News(details.getString("news_id"),
                                        details.getString("art_type"),
                                        details.getString("det_main_heading"),
                                        details.getString("det_sub_heading"),
                                        details.getString("get_img"),
                                        details.getString("get_img_big"),
                                        details.optString("get_img_big2"),
                                        details.getString("cat_id"),
                                        details.getString("news_featured"),
                                        details.getString("title_push"),
                                        details.getString("is_push"),
                                        details.getString("full_detail"),
                                        date,
                                        details.getString("detail_link"),
                                        details.getString("detail_link_share"),
                                        details.getString("show_angry_ave"),
                                        details.getString("show_dont_know_ave"),
                                        details.getString("show_ok_ave"),
                                        details.getString("show_good_ave"),
                                        details.getString("show_happy_ave"),
                                        details.getString("news_vid_url"),
                                        details.getString("news_vid_type"),
                                        gallery_status, null);
                            } else {
                                news = new News(details.getString("news_id"),
                                        details.getString("art_type"),
                                        details.getString("det_main_heading"),
                                        details.getString("det_sub_heading"),
                                        details.getString("get_img"),
                                        details.getString("get_img_big"),
                                        details.optString("get_img_big2"),
                                        details.getString("cat_id"),
                                        details.getString("news_featured"),
                                        details.getString("title_push"),
                                        details.getString("is_push"),
                                        details.getString("full_detail"),
                                        date,
                                        details.getString("detail_link"),
                                        details.getString("detail_link_share"),
                                        details.getString("show_angry_ave"),
                                        details.getString("show_dont_know_ave"),
                                        details.getString("show_ok_ave"),
                                        details.getString("show_good_ave"),
                                        details.getString("show_happy_ave"),
                                        details.getString("news_vid_url"),
                                        details.getString("news_vid_type"),
                                        gallery_status, null);
                            }
                            sports_arrayList.add(news);
                            // The first item is shown as the headline, not in the list
                            if (i > 0) {

                                arrayList.add(news);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        i++;
                    }

                    // The list and banner are rebound only while the fragment has an activity,
                    // because requireActivity would throw otherwise.
                    if (getActivity() != null) {
                        adapter = new NewsAdapter(requireActivity(), arrayList);
                        list_sports.setAdapter(adapter);
                        // the banner needs at least one parsed item
                        if (!sports_arrayList.isEmpty()) TopHeadline();
                    }

                    // MainActivity gets this same list object, so later paging and the clearing
                    // and refilling done by a new first page are seen there too.
                    MainActivity.getInstance().sports_arrayList = sports_arrayList;
                    // Stops the pull-to-refresh spinner once the new first page has been handled.
                    swipeLayout.setRefreshing(false);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }
    /**
     * Rebuilds arrayList from sports_arrayList minus index 0, then binds a new adapter and the
     * banner. loadLocal calls it after parsing the cache. Everything runs in one try, so if
     * sports_arrayList is empty, TopHeadline throws here and the error is only printed.
     */
    public void SportsAPI_new() {
        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (arrayList != null) {
                arrayList.clear();
            }
            if (arrayList == null) {
                arrayList = new ArrayList<News>();
            }

            // For example, with items A, B and C, arrayList becomes B and C, and A goes to the
            // banner.
            for (int i = 0; i < sports_arrayList.size(); i++) {
                if (i > 0) {

                    arrayList.add(sports_arrayList.get(i));
                }
            }
            if (getActivity() != null) {
                adapter = new NewsAdapter(requireActivity(), arrayList);
                list_sports.setAdapter(adapter);
            }
            TopHeadline();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills the banner from item 0 with its headline, date and large image. The list must not be
     * empty, because get(0) throws otherwise.
     */
    public void TopHeadline() {

        headline_text1.setText(sports_arrayList.get(0).getHeadline());
        date_c1.setText(sports_arrayList.get(0).getNews_date());
        // Both the maximum and minimum height are set to Utility.image_height converted from dp to
        // pixels. This fixes the banner image height for the current screen density.
        headline_img1.setMaxHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));
        headline_img1.setMinimumHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));
        // The banner spinner is handed to Utility.showImage together with the image view and the
        // large image path.
        Utility.showImage(sports_arrayList.get(0).getGet_img_big(), headline_img1, cp_banner);

        // Takes the list spinner out of indeterminate mode once data is bound.
        cp_list.setIndeterminate(false);
    }

    /**
     * Rebuilds sports_arrayList only from the JSON that SportsAPI cached. arrayList is cleared
     * here and refilled by SportsAPI_new. Any failure reading or parsing the cache is caught and
     * printed, leaving the lists cleared or as they were.
     */
    public void loadLocal() {
        try {
            final JSONObject data = new JSONObject(MainActivity.getInstance().sessionManager.getKey(Globals.Sports_data).toString());
            sports_arrayList.clear();
            arrayList.clear();


            Iterator<String> iterator = data.keys();

            while (iterator.hasNext()) {
                String s = iterator.next();

                try {
                    JSONObject details = data.getJSONObject(s);
                    String date = details.optString("urdu_date");
                    if (date.contains("01/01/1970")) {
                        date = "";
                    }
                    int gallery_status = details.optInt("gellery_status");
                    News news = null;
                    if (gallery_status == 1) {
                        news = new News(details.getString("news_id"),
                                details.getString("art_type"),
                                details.getString("det_main_heading"),
                                details.getString("det_sub_heading"),
                                details.getString("get_img"),
                                details.getString("get_img_big"),
                                details.optString("get_img_big2"),
                                details.getString("cat_id"),
                                details.getString("news_featured"),
                                details.getString("title_push"),
                                details.getString("is_push"),
                                details.getString("full_detail"),
                                date,
                                details.getString("detail_link"),
                                details.getString("detail_link_share"),
                                details.getString("show_angry_ave"),
                                details.getString("show_dont_know_ave"),
                                details.getString("show_ok_ave"),
                                details.getString("show_good_ave"),
                                details.getString("show_happy_ave"),
                                details.getString("news_vid_url"),
                                details.getString("news_vid_type"),
                                gallery_status, null);
                    } else {
                        news = new News(details.getString("news_id"),
                                details.getString("art_type"),
                                details.getString("det_main_heading"),
                                details.getString("det_sub_heading"),
                                details.getString("get_img"),
                                details.getString("get_img_big"),
                                details.optString("get_img_big2"),
                                details.getString("cat_id"),
                                details.getString("news_featured"),
                                details.getString("title_push"),
                                details.getString("is_push"),
                                details.getString("full_detail"),
                                date,
                                details.getString("detail_link"),
                                details.getString("detail_link_share"),
                                details.getString("show_angry_ave"),
                                details.getString("show_dont_know_ave"),
                                details.getString("show_ok_ave"),
                                details.getString("show_good_ave"),
                                details.getString("show_happy_ave"),
                                details.getString("news_vid_url"),
                                details.getString("news_vid_type"),
                                gallery_status, null);
                    }
                    // Unlike SportsAPI, there is no index check here. Every parsed item goes into
                    // sports_arrayList, and SportsAPI_new later leaves index 0 out of the list.
                    sports_arrayList.add(news);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached whenever the cached text parsed as a JSON object, even if none of its items
            // did.
            SportsAPI_new();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is used by both the banner and row taps. On RESULT_OK, the detail
        // screen's "position" extra, or 0 if it is absent, is passed to
        // MainActivity.setCurrentScreen.
        if (requestCode == 1) {
            if (resultCode == requireActivity().RESULT_OK) {

                MainActivity.setCurrentScreen(data.getIntExtra("position", 0));
            }
            if (resultCode == requireActivity().RESULT_CANCELED) {
            }
        }
    }
}
