/*
 * Shows a news category as a headline banner above a paged ListView, with every entry of a JSON
 * object turned into a News item. onCreateView wires the views and at once rebuilds the lists from
 * the cached response through loadLocal and showbizAPI_new. showbizAPI fetches the first page,
 * caches it and rebuilds both lists, and scrolling to the footer calls newsAPIPagination, which
 * appends later pages. These methods share two lists: showbiz_arrayList holds every item, headline
 * included, and arrayList holds the same items from index 1 for the adapter. page and flag_loading
 * carry pagination state between scroll events, responses and refreshes.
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

public class ShowbizFragment extends Fragment {

    /**
     * Set in onCreate, so getInstance returns the most recently created fragment, or null before
     * any has been created.
     */
    private static ShowbizFragment obj;

    TextView headline_text1, date_c1, location_c1;

    ImageView headline_img1, move_top;
    RelativeLayout news1;

    CircularProgressBar cp_banner, cp_list;
    /**
     * Every parsed item in response order, with index 0 as the headline; NewsList and MainActivity
     * are handed this same list object.
     */
    public ArrayList<News> showbiz_arrayList;
    /**
     * Backing list for the adapter: the items of showbiz_arrayList from index 1 on, so that a
     * row's list position, once the header is counted, equals its index in showbiz_arrayList.
     */
    ArrayList<News> arrayList;
    ListView list_showbiz;

    NewsAdapter adapter;
    int width, height;

    public SwipeRefreshLayout swipeLayout;

    /**
     * Page 1 is the unnumbered first request, so pagination starts at 2; once page passes
     * total_pages no request is made. Example: after pages 2 to 10 load, page is 11 and the next
     * scroll to the end removes the footer.
     */
    int total_pages = 10, page = 2;
    /**
     * Loading footer; it is removed after the last page and re-added by a pull-to-refresh or a
     * first-page response.
     */
    ViewGroup footer;

    /**
     * Blocks overlapping page requests. It is set before a page request and cleared once a page
     * response has been parsed or found unparseable, and by a reload.
     */
    boolean flag_loading;

    /**
     * Shared holder that receives the full list just before a detail screen opens.
     */
    NewsList newsList = NewsList.getInstance();

    public static ShowbizFragment getInstance() {
        return obj;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records this instance for getInstance before any view exists.
        obj = this;
    }

    /**
     * Order matters here: loadLocal runs only after the header, footer, banner views and both
     * lists are set up, because it writes into all of them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.fragment_list, container, false);
        swipeLayout = v.findViewById(R.id.swipe_container);
        list_showbiz = v.findViewById(R.id.list);

        move_top = v.findViewById(R.id.move_top);

        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.header_layout, list_showbiz, false);

        // Passing false makes the header unselectable, so taps on it never reach onItemClick and
        // position 0 never has to be handled there.
        list_showbiz.addHeaderView(header, null, false);

        footer = (ViewGroup) inflater.inflate(R.layout.footer_loading, list_showbiz, false);
        list_showbiz.addFooterView(footer);

        // A pull-to-refresh resets pagination to page 2, clears the loading guard and restores the
        // footer if the last page removed it; the request itself goes through RefreshUpdateData.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshUpdateData.newsAPI(requireActivity(), "showbiz");

                page = 2;
                flag_loading = false;
                if (list_showbiz.getFooterViewsCount() == 0) list_showbiz.addFooterView(footer);
            }
        });

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        headline_text1 = v.findViewById(R.id.headline_text1);

        headline_img1 = v.findViewById(R.id.headline_img1);

        cp_banner = v.findViewById(R.id.cp_banner);

        location_c1 = v.findViewById(R.id.feature_location);
        date_c1 = v.findViewById(R.id.feature_date);
        news1 = v.findViewById(R.id.news1);

        cp_list = v.findViewById(R.id.cp_list);

        // On API 21 and above the headline, location and date use the font loaded from the assets
        // file; older versions keep the default font and only get extra padding and 13 px of added
        // line spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Typeface font = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
            headline_text1.setTypeface(font);
            location_c1.setTypeface(font);
            date_c1.setTypeface(font);

        } else {
            headline_text1.setPadding(0, 3, 0, 8);
            headline_text1.setLineSpacing(13, 1);
        }

        // Both lists start empty on each view creation, which loadLocal relies on because it
        // appends without clearing.
        showbiz_arrayList = new ArrayList<News>();
        arrayList = new ArrayList<News>();

        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        // Reports this screen to Firebase Analytics, using the showbiz string as both the screen
        // name and the class override.
        MyApplication.getmFirebaseAnalytics().setCurrentScreen(requireActivity(),
                requireActivity().getResources().getString(R.string.showbiz),
                requireActivity().getResources().getString(R.string.showbiz));

        // The banner opens item 0, the headline, and hands the whole list to NewsList before
        // starting DetailActivity with request code 1, which onActivityResult checks.
        news1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), DetailActivity.class);
                intent.putExtra("News", showbiz_arrayList.get(0));

                newsList.setNewsArrayList(showbiz_arrayList);

                intent.putExtra("from", "4");
                startActivityForResult(intent, 1);
            }
        });

        list_showbiz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // List positions count the header as 0, and the first row shows showbiz_arrayList
                // item 1, so position indexes showbiz_arrayList directly. The bound keeps the
                // footer out: with 11 items there are 10 rows at positions 1 to 10, and the footer
                // at 11 fails 11 < 11.
                if (position < showbiz_arrayList.size()) {
                    Intent intent = new Intent(requireActivity(), DetailActivity.class);
                    intent.putExtra("News", showbiz_arrayList.get(position));

                    newsList.setNewsArrayList(showbiz_arrayList);

                    intent.putExtra("from", "4");
                    startActivityForResult(intent, 1);
                }
            }
        });

        loadLocal();

        list_showbiz.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The jump-to-top button appears when the fourth entry, counting the header,
                // reaches the top, and hides again once the top entry is one of the first three.
                if (firstVisibleItem == 3) {
                    if (move_top.getVisibility() == View.GONE)
                        move_top.setVisibility(View.VISIBLE);
                } else if (firstVisibleItem < 3)
                    if (move_top.getVisibility() == View.VISIBLE)
                        move_top.setVisibility(View.GONE);

                // load the next page once the end of the list is reached
                if (firstVisibleItem + visibleItemCount == totalItemCount
                        && totalItemCount != 0 && !flag_loading) {
                    // Set before the request so that further scroll events during it do nothing;
                    // totalItemCount includes the header and footer, so the test is met when the
                    // footer comes into view.
                    flag_loading = true;

                    // Passes the field's current value; the callback increments the field only
                    // after the response parses, so a page whose JSON cannot be parsed is
                    // requested again on the next scroll to the end.
                    newsAPIPagination(page);
                }
            }
        });

        move_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_showbiz.smoothScrollToPosition(0);
            }
        });

        return v;
    }

    /**
     * Fetches the first page, caches the raw response under Globals.Showbiz_data for loadLocal and
     * rebuilds both lists from scratch. The callback runs later, when the fragment may already be
     * detached, which the getActivity check covers before any adapter work.
     */
    public void showbizAPI() {

        Utility.requestToServerJson(Globals.ShowbizNews, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {

                    // The response is cached before it is parsed, so the next loadLocal reads
                    // whatever the server returned last.
                    if (response != null)
                        MainActivity.getInstance().sessionManager.setKey(Globals.Showbiz_data,
                                response.toString());

                    // A new first page restarts pagination just as a pull-to-refresh does.
                    page = 2;
                    flag_loading = false;
                    if (list_showbiz.getFooterViewsCount() == 0) list_showbiz.addFooterView(footer);

                    JSONObject res = new JSONObject(response);

                    // The lists are cleared only after the response has become a JSONObject, so an
                    // unparseable response leaves the current items in place.
                    showbiz_arrayList.clear();

                    arrayList.clear();

                    // Items are read in the JSON object's key iteration order; the key names
                    // themselves are not used.
                    Iterator x = res.keys();

                    int count = 0;

                    while (x.hasNext()) {

                        final String key = (String) x.next();

                        // Each item is parsed in its own try, so an item missing a field read with
                        // getString is skipped and the rest still load; fields read with optString
                        // or optInt fall back to defaults instead.
                        try {
                            JSONObject showbizObject = res.getJSONObject(key);

                            String newsDate = showbizObject.optString("urdu_date");

                            // Dates containing 01/01/1970 are shown as empty text.
                            if (newsDate.contains("01/01/1970")) {
                                newsDate = "";
                            }

                            // A missing gellery_status reads as 0 and takes the else branch.
                            int gallery_status = showbizObject.optInt("gellery_status");

                            News object;

                            if (gallery_status == 1)
                                object = new News(
                                        showbizObject.getString("news_id"),
                                        showbizObject.getString("art_type"),
                                        showbizObject.getString("det_main_heading"),
                                        showbizObject.getString("det_sub_heading"),
                                        showbizObject.getString("get_img"),
                                        showbizObject.getString("get_img_big"),
                                        showbizObject.optString("get_img_big2"),
                                        showbizObject.getString("cat_id"),
                                        showbizObject.getString("news_featured"),
                                        showbizObject.getString("title_push"),
                                        showbizObject.getString("is_push"),
                                        showbizObject.getString("full_detail"),
                                        newsDate,
                                        showbizObject.getString("detail_link"),
                                        showbizObject.getString("detail_link_share"),
                                        showbizObject.getString("show_angry_ave"),
                                        showbizObject.getString("show_dont_know_ave"),
                                        showbizObject.getString("show_ok_ave"),
                                        showbizObject.getString("show_good_ave"),
                                        showbizObject.getString("show_happy_ave"),
                                        showbizObject.getString("news_vid_url"),
                                        showbizObject.getString("news_vid_type"),
                                        gallery_status,
                                        null);
                            else object = new News(
                                    showbizObject.getString("news_id"),
                                    showbizObject.getString("art_type"),
                                    showbizObject.getString("det_main_heading"),
                                    showbizObject.getString("det_sub_heading"),
                                    showbizObject.getString("get_img"),
                                    showbizObject.getString("get_img_big"),
                                    showbizObject.optString("get_img_big2"),
                                    showbizObject.getString("cat_id"),
                                    showbizObject.getString("news_featured"),
                                    showbizObject.getString("title_push"),
                                    showbizObject.getString("is_push"),
                                    showbizObject.getString("full_detail"),
                                    newsDate,
                                    showbizObject.getString("detail_link"),
                                    showbizObject.getString("detail_link_share"),
                                    showbizObject.getString("show_angry_ave"),
                                    showbizObject.getString("show_dont_know_ave"),
                                    showbizObject.getString("show_ok_ave"),
                                    showbizObject.getString("show_good_ave"),
                                    showbizObject.getString("show_happy_ave"),
                                    showbizObject.getString("news_vid_url"),
                                    showbizObject.getString("news_vid_type"),
                                    gallery_status,
                                    null);

                            showbiz_arrayList.add(object);

                            // the first item is shown as the top headline, not in the list
                            if (count > 0)
                                arrayList.add(object);

                            // count rises only for items that parsed, so if the first entry fails,
                            // the next good one becomes the headline and is kept out of the rows.
                            count++;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Skipped when the fragment is no longer attached, since requireActivity would
                    // then throw.
                    if (getActivity() != null) {
                        // the banner needs at least one parsed item
                        if (!showbiz_arrayList.isEmpty()) TopHeadline();

                        adapter = new NewsAdapter(requireActivity(), arrayList);
                        list_showbiz.setAdapter(adapter);
                    }

                    // Stops the spinner started by a pull-to-refresh.
                    swipeLayout.setRefreshing(false);

                    // MainActivity keeps a reference to this same list object, so items that
                    // pagination appends later are visible there too.
                    MainActivity.getInstance().showbiz_arrayList = showbiz_arrayList;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());

    }

    /**
     * Requests Globals.ShowbizNews followed by "/" and the page number, and appends each parsed
     * item to both lists, so rows grow at the bottom while the headline stays. The parameter
     * shadows the field, which is why the increment in the callback names the field explicitly.
     */
    public void newsAPIPagination(int page) {

        // Past the last page, the footer is removed and flag_loading stays set, so scrolling makes
        // no further requests until a reload.
        if (page > total_pages) {
            list_showbiz.removeFooterView(footer);
            return;
        }

        Utility.requestToServerJson(Globals.ShowbizNews + "/" + page, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject res = new JSONObject(response);

                    Iterator i = res.keys();

                    while (i.hasNext()) {
                        final String key = (String) i.next();

                        try {
                            JSONObject showbizObject = res.getJSONObject(key);

                            // Same per-item parsing as showbizAPI: dates containing 01/01/1970
                            // become empty, and an item missing a getString field is skipped.
                            String newsDate = showbizObject.optString("urdu_date");

                            if (newsDate.contains("01/01/1970")) {
                                newsDate = "";
                            }

                            int gallery_status = showbizObject.optInt("gellery_status");

                            News object;

                            if (gallery_status == 1)
                                object = new News(
                                        showbizObject.getString("news_id"),
                                        showbizObject.getString("art_type"),
                                        showbizObject.getString("det_main_heading"),
                                        showbizObject.getString("det_sub_heading"),
                                        showbizObject.getString("get_img"),
                                        showbizObject.getString("get_img_big"),
                                        showbizObject.optString("get_img_big2"),
                                        showbizObject.getString("cat_id"),
                                        showbizObject.getString("news_featured"),
                                        showbizObject.getString("title_push"),
                                        showbizObject.getString("is_push"),
                                        showbizObject.getString("full_detail"),
                                        newsDate,
                                        showbizObject.getString("detail_link"),
                                        showbizObject.getString("detail_link_share"),
                                        showbizObject.getString("show_angry_ave"),
                                        showbizObject.getString("show_dont_know_ave"),
                                        showbizObject.getString("show_ok_ave"),
                                        showbizObject.getString("show_good_ave"),
                                        showbizObject.getString("show_happy_ave"),
                                        showbizObject.getString("news_vid_url"),
                                        showbizObject.getString("news_vid_type"),
                                        gallery_status,
                                        null);
                            else object = new News(
                                    showbizObject.getString("news_id"),
                                    showbizObject.getString("art_type"),
                                    showbizObject.getString("det_main_heading"),
                                    showbizObject.getString("det_sub_heading"),
                                    showbizObject.getString("get_img"),
                                    showbizObject.getString("get_img_big"),
                                    showbizObject.optString("get_img_big2"),
                                    showbizObject.getString("cat_id"),
                                    showbizObject.getString("news_featured"),
                                    showbizObject.getString("title_push"),
                                    showbizObject.getString("is_push"),
                                    showbizObject.getString("full_detail"),
                                    newsDate,
                                    showbizObject.getString("detail_link"),
                                    showbizObject.getString("detail_link_share"),
                                    showbizObject.getString("show_angry_ave"),
                                    showbizObject.getString("show_dont_know_ave"),
                                    showbizObject.getString("show_ok_ave"),
                                    showbizObject.getString("show_good_ave"),
                                    showbizObject.getString("show_happy_ave"),
                                    showbizObject.getString("news_vid_url"),
                                    showbizObject.getString("news_vid_type"),
                                    gallery_status,
                                    null);

                            showbiz_arrayList.add(object);

                            // Unlike the first page, every item here becomes a row, since the
                            // headline came from the first page.
                            arrayList.add(object);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Redraws the rows after the appends; adapter is the one last built on
                    // arrayList by showbizAPI or showbizAPI_new.
                    adapter.notifyDataSetChanged();

                    flag_loading = false;

                    // Example: a successful page 2 leaves the field at 3 for the next scroll to
                    // the end.
                    ShowbizFragment.this.page++;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Clearing the guard here lets the same page be requested again on the next
                    // scroll to the end.
                    flag_loading = false;
                }
            }
        }, requireActivity());

    }

    /**
     * Rebuilds arrayList from showbiz_arrayList without index 0, fills the banner and attaches a
     * fresh adapter. Any exception, including one raised by TopHeadline, is printed and stops the
     * method before a new adapter is attached.
     */
    public void showbizAPI_new() {
        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if (arrayList != null)
                arrayList.clear();

            if (arrayList == null)
                arrayList = new ArrayList<News>();

            // Example: with 5 items, indexes 1 to 4 are copied, giving 4 rows.
            for (int i = 0; i < showbiz_arrayList.size(); i++) {
                if (i > 0) {
                    arrayList.add(showbiz_arrayList.get(i));
                }
            }

            TopHeadline();

            if (getActivity() != null) {
                adapter = new NewsAdapter(requireActivity(), arrayList);
                list_showbiz.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the banner from item 0, so callers need a non-empty showbiz_arrayList, as showbizAPI
     * checks. The image gets equal minimum and maximum heights, Utility.image_height converted
     * from dp to pixels, and Utility.showImage loads the big image with cp_banner passed along.
     */
    public void TopHeadline() {

        headline_text1.setText(showbiz_arrayList.get(0).getHeadline());

        date_c1.setText(showbiz_arrayList.get(0).getNews_date());

        headline_img1.setMaxHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));

        headline_img1.setMinimumHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));

        Utility.showImage(showbiz_arrayList.get(0).getGet_img_big(), headline_img1, cp_banner);

        // Turns off the indeterminate animation of the list's progress bar once a headline is
        // shown.
        cp_list.setIndeterminate(false);
    }

    // fills the list from the cached response
    public void loadLocal() {
        JSONObject res;
        try {
            // Appends each cached item to showbiz_arrayList and then hands over to showbizAPI_new
            // for the rows and the banner; if nothing is cached or the text is not valid JSON, the
            // outer catch leaves both lists empty.
            res = new JSONObject(MainActivity.getInstance().sessionManager.getKey(Globals.Showbiz_data).toString());

            Iterator x = res.keys();

            while (x.hasNext()) {

                final String key = (String) x.next();
                // Same per-item parsing as showbizAPI, so one bad cached item is skipped while the
                // rest load.
                try {
                    JSONObject showbizObject = res.getJSONObject(key);

                    String newsDate = showbizObject.optString("urdu_date");

                    if (newsDate.contains("01/01/1970")) {
                        newsDate = "";
                    }

                    int gallery_status = showbizObject.optInt("gellery_status");
                    News object;

                    if (gallery_status == 1)
                        object = new News(
                                showbizObject.getString("news_id"),
                                showbizObject.getString("art_type"),
                                showbizObject.getString("det_main_heading"),
                                showbizObject.getString("det_sub_heading"),
                                showbizObject.getString("get_img"),
                                showbizObject.getString("get_img_big"),
                                showbizObject.optString("get_img_big2"),
                                showbizObject.getString("cat_id"),
                                showbizObject.getString("news_featured"),
                                showbizObject.getString("title_push"),
                                showbizObject.getString("is_push"),
                                showbizObject.getString("full_detail"),
                                newsDate,
                                showbizObject.getString("detail_link"),
                                showbizObject.getString("detail_link_share"),
                                showbizObject.getString("show_angry_ave"),
                                showbizObject.getString("show_dont_know_ave"),
                                showbizObject.getString("show_ok_ave"),
                                showbizObject.getString("show_good_ave"),
                                showbizObject.getString("show_happy_ave"),
                                showbizObject.getString("news_vid_url"),
                                showbizObject.getString("news_vid_type"),
                                gallery_status,
                                null);
                    else object = new News(
                            showbizObject.getString("news_id"),
                            showbizObject.getString("art_type"),
                            showbizObject.getString("det_main_heading"),
                            showbizObject.getString("det_sub_heading"),
                            showbizObject.getString("get_img"),
                            showbizObject.getString("get_img_big"),
                            showbizObject.optString("get_img_big2"),
                            showbizObject.getString("cat_id"),
                            showbizObject.getString("news_featured"),
                            showbizObject.getString("title_push"),
                            showbizObject.getString("is_push"),
                            showbizObject.getString("full_detail"),
                            newsDate,
                            showbizObject.getString("detail_link"),
                            showbizObject.getString("detail_link_share"),
                            showbizObject.getString("show_angry_ave"),
                            showbizObject.getString("show_dont_know_ave"),
                            showbizObject.getString("show_ok_ave"),
                            showbizObject.getString("show_good_ave"),
                            showbizObject.getString("show_happy_ave"),
                            showbizObject.getString("news_vid_url"),
                            showbizObject.getString("news_vid_type"),
                            gallery_status,
                            null);

                    showbiz_arrayList.add(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            showbizAPI_new();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the return from a DetailActivity started with request code 1: on RESULT_OK the
     * "position" extra, 0 if absent, is passed to MainActivity.setCurrentScreen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == requireActivity().RESULT_OK) {

                int position = data.getIntExtra("position", 0);

                MainActivity.setCurrentScreen(position);
            }
            if (resultCode == requireActivity().RESULT_CANCELED) {
            }
        }
    }

}
