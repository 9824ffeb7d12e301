/*
 * Shows one news category as a banner plus a scrolling list, filled first from a cached JSON
 * response and then from the network, with more pages appended as the user reaches the bottom.
 * loadLocal and weirdNewsAPI parse a JSON object whose values are single stories into
 * weird_arrayList. Index 0 feeds the banner through TopHeadline, and the remaining stories go into
 * arrayList, which backs the NewsAdapter. newsAPIPagination appends later pages to both lists,
 * while page and flag_loading decide which page comes next and whether a request may start. A
 * swipe or a fresh feed resets that paging state, and a tap on the banner or a row opens
 * DetailActivity and reports the chosen screen back to MainActivity.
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

public class WeirdFragment extends Fragment {

    ListView list_weird;
    RelativeLayout news1;
    TextView headline_text1, date_c1, location_c1;
    ImageView headline_img1, move_top;
    CircularProgressBar cp_banner, cp_list;

    /**
     * Shared NewsList singleton, taken in the constructor; it is handed the full story list just
     * before each detail screen opens.
     */
    NewsList newsList;

    /**
     * Window size in pixels, read from the default display in onCreateView.
     */
    int width, height;
    NewsAdapter adapter;
    /**
     * Kept as a field so the same footer view can be removed after the last page and added back on
     * a reload.
     */
    ViewGroup footer;
    /**
     * Highest page number newsAPIPagination will request; asking for a higher one removes the
     * loading footer and sends nothing.
     */
    int total_pages = 35;
    /**
     * Next page to request. It is reset to 2 after every swipe and every fresh feed, because the
     * unsuffixed feed fills the list first. It only advances after a page's response parses as a
     * JSON object, so a page that fails that way is asked for again on the next scroll to the
     * bottom.
     */
    int page = 2;
    /**
     * Set in onCreate to the most recently created fragment; getInstance returns null until then.
     */
    public static WeirdFragment instance;

    public SwipeRefreshLayout swipeLayout;
    /**
     * Backing list of the adapter: every story except the first. The list view also has exactly
     * one header row, so ListView position p lines up with weird_arrayList index p. For example,
     * the first row below the header is position 1, which is weird_arrayList.get(1) and
     * arrayList.get(0).
     */
    ArrayList<News> arrayList;
    /**
     * Every parsed story in the order the keys were read; index 0 is the banner story. The
     * reference is also stored in MainActivity by weirdNewsAPI.
     */
    public ArrayList<News> weird_arrayList;
    /**
     * Set before a page request and cleared when that page's response is handled or on a reset. It
     * also stays set once paging passes total_pages, which stops scroll-triggered requests.
     */
    boolean flag_loading;

    /**
     * Android recreates fragments through this no-argument constructor, so nothing here may depend
     * on arguments.
     */
    public WeirdFragment() {
        newsList = NewsList.getInstance();
    }

    public static WeirdFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any view is inflated, so a caller of getInstance may receive a fragment
        // whose views are not set yet.
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);

        list_weird = (ListView) v.findViewById(R.id.list);
        move_top = (ImageView) v.findViewById(R.id.move_top);

        // Exactly one header row is added. That keeps ListView positions equal to weird_arrayList
        // indexes, which the row click handler relies on.
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.header_layout, list_weird, false);
        list_weird.addHeaderView(header, null, false);
        footer = (ViewGroup) inflater.inflate(R.layout.footer_loading, list_weird, false);
        // The loading footer stays at the end until newsAPIPagination runs past total_pages. Like
        // the header it is not selectable, so a tap on it never reaches onItemClick.
        list_weird.addFooterView(footer, null, false);

        swipeLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts a reload through the shared helper with the "weird" key and resets paging
                // at once. Scrolling can then request page 2 again, and the footer is back even if
                // paging had already run past total_pages.
                RefreshUpdateData.newsAPI(requireActivity(), "weird");
                page = 2;
                flag_loading = false;
                // The count check avoids adding the footer a second time when it was never
                // removed.
                if (list_weird.getFooterViewsCount() == 0) list_weird.addFooterView(footer, null, false);
            }
        });

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        headline_text1 = (TextView) v.findViewById(R.id.headline_text1);
        headline_img1 = (ImageView) v.findViewById(R.id.headline_img1);
        location_c1 = (TextView) v.findViewById(R.id.feature_location);
        date_c1 = (TextView) v.findViewById(R.id.feature_date);
        news1 = (RelativeLayout) v.findViewById(R.id.news1);

        cp_banner = (CircularProgressBar) v.findViewById(R.id.cp_banner);
        cp_list = (CircularProgressBar) v.findViewById(R.id.cp_list);

        // On Lollipop and later the banner texts use the bundled nastalique font; older versions
        // keep the default font and get extra padding and line spacing instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Typeface tf = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
            headline_text1.setTypeface(tf);
            location_c1.setTypeface(tf);
            date_c1.setTypeface(tf);
        } else {
            headline_text1.setPadding(0, 3, 0, 8);
            headline_text1.setLineSpacing(13, 1.0f);
        }

        // Both lists are created fresh for each view, so loadLocal below fills empty lists.
        weird_arrayList = new ArrayList();
        arrayList = new ArrayList<News>();

        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        // Reports this screen to Firebase Analytics under the localized weird title.
        MyApplication.getmFirebaseAnalytics().setCurrentScreen(requireActivity(), requireActivity().getResources().getString(R.string.weird), null);

        news1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(requireActivity(), DetailActivity.class);
                // The banner always opens index 0. The full list goes to NewsList alongside the
                // tapped story, and request code 1 is matched in onActivityResult.
                i.putExtra("News", weird_arrayList.get(0));
                newsList.setNewsArrayList(weird_arrayList);
                i.putExtra("from", "6");
                startActivityForResult(i, 1);
            }
        });
        list_weird.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent i1 = new Intent(requireActivity(), DetailActivity.class);
                // Position i indexes weird_arrayList directly because the single header row shifts
                // positions by one, the same shift the banner story causes in arrayList.
                i1.putExtra("News", weird_arrayList.get(i));
                newsList.setNewsArrayList(weird_arrayList);
                i1.putExtra("from", "6");
                startActivityForResult(i1, 1);
            }
        });

        // Cached stories are put on screen before any network answer arrives.
        loadLocal();

        list_weird.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                Log.d("CHECKING SCROLL STATE ", " " + i);
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The jump-to-top button appears when position 3 becomes the first visible row and
                // hides once the first visible position drops below 3. The visibility checks keep
                // it from being set on every scroll event.
                if (firstVisibleItem == 3 && move_top.getVisibility() == View.GONE) {
                    move_top.setVisibility(View.VISIBLE);
                } else if (firstVisibleItem < 3 && move_top.getVisibility() == View.VISIBLE) {
                    move_top.setVisibility(View.GONE);
                }

                // True when the last visible row is the last row, which is the loading footer
                // while attached. For example, 12 rows with first visible 8 and 4 visible gives 8
                // + 4 = 12. A list with 0 rows never triggers paging.
                if (((firstVisibleItem + visibleItemCount) == totalItemCount) && (totalItemCount != 0)) {
                    if (!flag_loading) {
                        // This flag blocks further page requests until the current one is parsed
                        // or found unparseable, or a reload starts paging again.
                        flag_loading = true;
                        newsAPIPagination(page);
                    }
                }
            }
        });

        move_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list_weird.smoothScrollToPosition(0);
            }
        });

        return v;
    }

    /**
     * Rebuilds the list from weird_arrayList, as loadLocal needs after filling it. arrayList is
     * refilled with indexes 1 and up, a new NewsAdapter is set when the fragment is attached, and
     * TopHeadline fills the banner. Any exception is caught and printed, for example one from
     * TopHeadline on an empty list, and the adapter that was already set stays in place.
     */
    public void WeirdNews() {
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

            // The first item is shown in the header, the list holds the rest
            for (int i = 0; i < weird_arrayList.size(); i++) {
                if (i > 0)
                    arrayList.add(weird_arrayList.get(i));
            }
            if (getActivity() != null) {
                adapter = new NewsAdapter(requireActivity(), arrayList);
                list_weird.setAdapter(adapter);
            }
            TopHeadline();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests Globals.WeirdNews + "/" + page and appends each parsed story to both lists, which
     * keeps the position alignment intact. The parameter shadows the field, so the success path
     * advances WeirdFragment.this.page.
     */
    public void newsAPIPagination(final int page) {
        // Past the last page the footer is removed and flag_loading stays true, so onScroll
        // requests nothing more until a swipe or fresh feed resets it. With total_pages 35, the
        // call for page 36 ends paging.
        if (page > total_pages) {
            list_weird.removeFooterView(footer);
        } else {
            String url = Globals.WeirdNews + "/" + page;

            Utility.requestToServerJson(url, null, new Utility.VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Each top-level key holds one story object, read in the order the keys
                        // iterator returns them.
                        Iterator iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            try {
                                JSONObject weirdObject = jsonObject.getJSONObject(key);

                                // optString gives an empty string when "urdu_date" is missing, and
                                // any date containing 01/01/1970 is blanked the same way.
                                String news_date = weirdObject.optString("urdu_date");

                                if (news_date.contains("01/01/1970"))
                                    news_date = "";

                                // optInt yields 0 when "gellery_status" is missing or not numeric,
                                // which takes the else branch. Both branches pass the same fields
                                // and the status itself.
                                int gallery_status = weirdObject.optInt("gellery_status");

                                News item;

                                if (gallery_status == 1) {
                                    // getString throws JSONException when a field is missing, so
                                    // that story is skipped by the inner catch and the rest of the
                                    // page is still read. Only get_img_big2 is optional and
                                    // becomes an empty string when absent.
                                    item = new News(
                                            weirdObject.getString("news_id"),
                                            weirdObject.getString("art_type"),
                                            weirdObject.getString("det_main_heading"),
                                            weirdObject.getString("det_sub_heading"),
                                            weirdObject.getString("get_img"),
                                            weirdObject.getString("get_img_big"),
                                            weirdObject.optString("get_img_big2"),
                                            weirdObject.getString("cat_id"),
                                            weirdObject.getString("news_featured"),
                                            weirdObject.getString("title_push"),
                                            weirdObject.getString("is_push"),
                                            weirdObject.getString("full_detail"),
                                            news_date,
                                            weirdObject.getString("detail_link"),
                                            weirdObject.getString("detail_link_share"),
                                            weirdObject.getString("show_angry_ave"),
                                            weirdObject.getString("show_dont_know_ave"),
                                            weirdObject.getString("show_ok_ave"),
                                            weirdObject.getString("show_good_ave"),
                                            weirdObject.getString("show_happy_ave"),
                                            weirdObject.getString("news_vid_url"),
                                            weirdObject.getString("news_vid_type"),
                                            gallery_status,
                                            null);
                                } else {
                                    item = new News(
                                            weirdObject.getString("news_id"),
                                            weirdObject.getString("art_type"),
                                            weirdObject.getString("det_main_heading"),
                                            weirdObject.getString("det_sub_heading"),
                                            weirdObject.getString("get_img"),
                                            weirdObject.getString("get_img_big"),
                                            weirdObject.optString("get_img_big2"),
                                            weirdObject.getString("cat_id"),
                                            weirdObject.getString("news_featured"),
                                            weirdObject.getString("title_push"),
                                            weirdObject.getString("is_push"),
                                            weirdObject.getString("full_detail"),
                                            news_date,
                                            weirdObject.getString("detail_link"),
                                            weirdObject.getString("detail_link_share"),
                                            weirdObject.getString("show_angry_ave"),
                                            weirdObject.getString("show_dont_know_ave"),
                                            weirdObject.getString("show_ok_ave"),
                                            weirdObject.getString("show_good_ave"),
                                            weirdObject.getString("show_happy_ave"),
                                            weirdObject.getString("news_vid_url"),
                                            weirdObject.getString("news_vid_type"),
                                            gallery_status,
                                            null);
                                }

                                weird_arrayList.add(item);
                                arrayList.add(item);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Reached after every key is tried, even if all stories were skipped, so
                        // the page counts as done and the next scroll asks for the following one.
                        adapter.notifyDataSetChanged();
                        flag_loading = false;
                        WeirdFragment.this.page++;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        flag_loading = false;
                    }
                }
            }, requireActivity());
        }
    }

    /**
     * Fetches the first batch from the unsuffixed feed URL, caches the raw text for loadLocal and
     * resets paging. It then replaces both lists while parsing, instead of going through
     * WeirdNews.
     */
    public void weirdNewsAPI() {
        Utility.requestToServerJson(Globals.WeirdNews, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (response != null) {
                        // Saved before parsing under the same key loadLocal reads, so the next
                        // launch starts from this response.
                        MainActivity.getInstance().sessionManager.setKey(Globals.Werid_data, response.toString());
                    }
                    page = 2;
                    flag_loading = false;
                    if (list_weird.getFooterViewsCount() == 0) list_weird.addFooterView(footer, null, false);
                    JSONObject jsonObject = new JSONObject(response);
                    weird_arrayList.clear();
                    arrayList.clear();
                    Iterator iterator = jsonObject.keys();
                    // i counts stories that parsed, not keys, since it rises only after a
                    // successful add. If the first key fails, the next good story becomes the
                    // banner and is kept out of arrayList.
                    int i = 0;
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        try {
                            JSONObject weirdObject = jsonObject.getJSONObject(key);

                            String news_date = weirdObject.optString("urdu_date");

                            if (news_date.contains("01/01/1970"))
                                news_date = "";

                            int gallery_status = weirdObject.optInt("gellery_status");

                            News item;

                            if (gallery_status == 1) {
                                item = new News(
                                        weirdObject.getString("news_id"),
                                        weirdObject.getString("art_type"),
                                        weirdObject.getString("det_main_heading"),
                                        weirdObject.getString("det_sub_heading"),
                                        weirdObject.getString("get_img"),
                                        weirdObject.getString("get_img_big"),
                                        weirdObject.optString("get_img_big2"),
                                        weirdObject.getString("cat_id"),
                                        weirdObject.getString("news_featured"),
                                        weirdObject.getString("title_push"),
                                        weirdObject.getString("is_push"),
                                        weirdObject.getString("full_detail"),
                                        news_date,
                                        weirdObject.getString("detail_link"),
                                        weirdObject.getString("detail_link_share"),
                                        weirdObject.getString("show_angry_ave"),
                                        weirdObject.getString("show_dont_know_ave"),
                                        weirdObject.getString("show_ok_ave"),
                                        weirdObject.getString("show_good_ave"),
                                        weirdObject.getString("show_happy_ave"),
                                        weirdObject.getString("news_vid_url"),
                                        weirdObject.getString("news_vid_type"),
                                        gallery_status,
                                        null);
                            } else {
                                item = new News(
                                        weirdObject.getString("news_id"),
                                        weirdObject.getString("art_type"),
                                        weirdObject.getString("det_main_heading"),
                                        weirdObject.getString("det_sub_heading"),
                                        weirdObject.getString("get_img"),
                                        weirdObject.getString("get_img_big"),
                                        weirdObject.optString("get_img_big2"),
                                        weirdObject.getString("cat_id"),
                                        weirdObject.getString("news_featured"),
                                        weirdObject.getString("title_push"),
                                        weirdObject.getString("is_push"),
                                        weirdObject.getString("full_detail"),
                                        news_date,
                                        weirdObject.getString("detail_link"),
                                        weirdObject.getString("detail_link_share"),
                                        weirdObject.getString("show_angry_ave"),
                                        weirdObject.getString("show_dont_know_ave"),
                                        weirdObject.getString("show_ok_ave"),
                                        weirdObject.getString("show_good_ave"),
                                        weirdObject.getString("show_happy_ave"),
                                        weirdObject.getString("news_vid_url"),
                                        weirdObject.getString("news_vid_type"),
                                        gallery_status,
                                        null);
                            }

                            weird_arrayList.add(item);
                            if (i > 0)
                                arrayList.add(item);

                            i++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The banner is set from item 0, when there is one, before the list adapter
                    // is replaced.
                    if (getActivity() != null) {
                        if (!weird_arrayList.isEmpty()) TopHeadline();
                        adapter = new NewsAdapter(requireActivity(), arrayList);
                        list_weird.setAdapter(adapter);
                    }
                    // MainActivity receives this same list object, so pages later appended by
                    // newsAPIPagination are visible there too.
                    MainActivity.getInstance().weird_arrayList = weird_arrayList;

                    // Stops the swipe spinner; this is only reached when the response parsed as a
                    // JSON object.
                    swipeLayout.setRefreshing(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    /**
     * Fills the banner from weird_arrayList index 0 with the headline, the date and the big image,
     * which Utility.showImage loads with cp_banner passed alongside. The list must not be empty,
     * since get(0) throws otherwise; weirdNewsAPI checks this, and WeirdNews relies on its catch.
     */
    public void TopHeadline() {
        headline_text1.setText(weird_arrayList.get(0).getHeadline());
        date_c1.setText(weird_arrayList.get(0).getNews_date());
        // Minimum and maximum height are both Utility.image_height converted from dp to pixels,
        // which fixes the banner image height.
        headline_img1.setMaxHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));
        headline_img1.setMinimumHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));

        Utility.showImage(weird_arrayList.get(0).getGet_img_big(), headline_img1, cp_banner);

        // Turns off the list progress bar's indeterminate mode once the banner is filled.
        cp_list.setIndeterminate(false);
    }

    /**
     * Shows the feed cached by weirdNewsAPI. It parses the stored text with the same field rules
     * and appends every story to weird_arrayList, then WeirdNews splits banner and rows. If
     * reading or parsing the stored value throws, the outer catch prints the error and nothing
     * from the cache is shown.
     */
    public void loadLocal() {
        String news;
        try {
            JSONObject jsonObject;
            news = MainActivity.getInstance().sessionManager.getKey(Globals.Werid_data).toString();
            JSONObject groupObject = new JSONObject(news);
            Iterator iterator = groupObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                try {
                    jsonObject = groupObject.getJSONObject(key);

                    String news_date = jsonObject.optString("urdu_date");

                    if (news_date.contains("01/01/1970"))
                        news_date = "";

                    int gallery_status = jsonObject.optInt("gellery_status");

                    News item;

                    if (gallery_status == 1) {
                        item = new News(
                                jsonObject.getString("news_id"),
                                jsonObject.getString("art_type"),
                                jsonObject.getString("det_main_heading"),
                                jsonObject.getString("det_sub_heading"),
                                jsonObject.getString("get_img"),
                                jsonObject.getString("get_img_big"),
                                jsonObject.optString("get_img_big2"),
                                jsonObject.getString("cat_id"),
                                jsonObject.getString("news_featured"),
                                jsonObject.getString("title_push"),
                                jsonObject.getString("is_push"),
                                jsonObject.getString("full_detail"),
                                news_date,
                                jsonObject.getString("detail_link"),
                                jsonObject.getString("detail_link_share"),
                                jsonObject.getString("show_angry_ave"),
                                jsonObject.getString("show_dont_know_ave"),
                                jsonObject.getString("show_ok_ave"),
                                jsonObject.getString("show_good_ave"),
                                jsonObject.getString("show_happy_ave"),
                                jsonObject.getString("news_vid_url"),
                                jsonObject.getString("news_vid_type"),
                                gallery_status,
                                null);
                    } else {
                        item = new News(
                                jsonObject.getString("news_id"),
                                jsonObject.getString("art_type"),
                                jsonObject.getString("det_main_heading"),
                                jsonObject.getString("det_sub_heading"),
                                jsonObject.getString("get_img"),
                                jsonObject.getString("get_img_big"),
                                jsonObject.optString("get_img_big2"),
                                jsonObject.getString("cat_id"),
                                jsonObject.getString("news_featured"),
                                jsonObject.getString("title_push"),
                                jsonObject.getString("is_push"),
                                jsonObject.getString("full_detail"),
                                news_date,
                                jsonObject.getString("detail_link"),
                                jsonObject.getString("detail_link_share"),
                                jsonObject.getString("show_angry_ave"),
                                jsonObject.getString("show_dont_know_ave"),
                                jsonObject.getString("show_ok_ave"),
                                jsonObject.getString("show_good_ave"),
                                jsonObject.getString("show_happy_ave"),
                                jsonObject.getString("news_vid_url"),
                                jsonObject.getString("news_vid_type"),
                                gallery_status,
                                null);
                    }

                    // Only weird_arrayList is filled here; arrayList is derived from it in
                    // WeirdNews.
                    weird_arrayList.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            WeirdNews();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles request code 1 from the banner and row taps. On RESULT_OK, the "position" extra (0
     * when absent) is passed to MainActivity.setCurrentScreen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == requireActivity().RESULT_OK) {
                MainActivity.setCurrentScreen(data.getIntExtra("position", 0));
            }

            if (resultCode == requireActivity().RESULT_CANCELED) {
            }
        }
    }
}
