/*
 * Shows a news list with a headline image slider in its header, a loading footer for paging and a
 * scroll-to-top button. onCreateView first fills the list from the cached page-1 JSON through
 * loadLocal and newsAPI_new. newsAPI replaces that list from the server, and newsAPIPagination
 * appends pages 2 to 35 as the list reaches its end. Parsed items go into news_arrayList, which is
 * handed by reference to NewsList on every tap and to MainActivity after a server load, and they
 * are kept in step in arrayList, which backs the adapter. Taps on a row, on the headline block or
 * on a slide open DetailActivity with request code 1, and its result can switch MainActivity's
 * screen.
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

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.alravik.mobile.R;
import com.alravik.mobile.activity.DetailActivity;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.adapter.NewsAdapter;
import com.alravik.mobile.model.News;
import com.alravik.mobile.model.NewsList;
import com.alravik.mobile.utility.CustomTextSliderView;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.MyApplication;
import com.alravik.mobile.utility.RefreshUpdateData;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    ListView list_news;
    /**
     * Backs the adapter. It is a separate list object whose items match news_arrayList one for
     * one, filled either alongside it or by copying in newsAPI_new.
     */
    ArrayList<News> arrayList;
    /**
     * Every parsed item, in parse order. NewsList and MainActivity receive this same list object,
     * so clearing it in newsAPI also empties it for them. Row taps index into it, so it must stay
     * in step with arrayList.
     */
    public ArrayList<News> news_arrayList;
    NewsAdapter adapter;
    int width;
    int height;
    int headline_position;
    /**
     * Set in onCreate to the most recently created instance. getInstance returns null before any
     * NewsFragment has been created.
     */
    private static NewsFragment obj;
    News headline_news;
    ImageView headline_img1;
    TextView headline_text1, date_c1, location_c1;
    ImageView move_top;
    RelativeLayout news1;
    ViewGroup footer;
    CircularProgressBar cp_banner, cp_list;
    /**
     * True while a page request is outstanding or after the last page; onScroll requests nothing
     * while it is set.
     */
    boolean flag_loading;
    /**
     * Highest page number newsAPIPagination will request; once page passes it the footer is
     * removed instead.
     */
    int total_pages = 35;
    /**
     * Next page to request. Page 1 is the unsuffixed request made by newsAPI, so this restarts at
     * 2 on every reload and goes up by one only after a page parses.
     */
    int page = 2;
    public SwipeRefreshLayout swipeLayout;
    /**
     * Process-wide holder through which the current list is handed over before each DetailActivity
     * launch.
     */
    NewsList newsList = NewsList.getInstance();
    private SliderLayout headlineSlider;
    PagerIndicator ind;

    public static NewsFragment getInstance() {
        return obj;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        obj = this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);

        list_news = (ListView) rootView.findViewById(R.id.list);
        move_top = (ImageView) rootView.findViewById(R.id.move_top);

        // The slider and headline block live in this header, which is why list positions are
        // shifted by one. The false isSelectable argument keeps the header from producing item
        // clicks.
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.header_layout_slider, list_news, false);
        list_news.addHeaderView(header, null, false);

        // The footer spinner sits at the end of the list until newsAPIPagination removes it after
        // the last page; reloads add it back.
        footer = (ViewGroup) inflater.inflate(R.layout.footer_loading, list_news, false);
        ProgressBar pb1 = (ProgressBar) footer.findViewById(R.id.progressBar1);
        pb1.setIndeterminate(true);

        // Both lists must exist before loadLocal runs below, because it fills news_arrayList and
        // then copies it into arrayList.
        news_arrayList = new ArrayList<News>();
        arrayList = new ArrayList<News>();

        // Added before any adapter is set, which older platform versions require for footer views.
        list_news.addFooterView(footer);


        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload itself is delegated to RefreshUpdateData with the "news" tag. Paging
                // state is reset at once here rather than when that reload completes.
                RefreshUpdateData.newsAPI(requireActivity(), "news");
                // paging starts again after the refreshed first page, also once the end was reached
                page = 2;
                flag_loading = false;
                // The footer may have been removed after the last page; the count check keeps it
                // from being added twice.
                if (list_news.getFooterViewsCount() == 0) list_news.addFooterView(footer);
            }
        });

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        headlineSlider = (SliderLayout) rootView.findViewById(R.id.slider);
        ind = (PagerIndicator) rootView.findViewById(R.id.custom_indicator2);

        headline_text1 = (TextView) rootView.findViewById(R.id.headline_text1);
        headline_img1 = (ImageView) rootView.findViewById(R.id.headline_img1);
        cp_banner = (CircularProgressBar) rootView.findViewById(R.id.cp_banner);

        location_c1 = (TextView) rootView.findViewById(R.id.feature_location);
        date_c1 = (TextView) rootView.findViewById(R.id.feature_date);
        news1 = (RelativeLayout) rootView.findViewById(R.id.news1);
        cp_list = (CircularProgressBar) rootView.findViewById(R.id.cp_list);

        // The asset typeface is applied only on Lollipop and newer. Older versions keep the
        // default font and get extra padding and line spacing on the headline instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Typeface typeface = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
            headline_text1.setTypeface(typeface);
            location_c1.setTypeface(typeface);
            date_c1.setTypeface(typeface);
        } else {
            headline_text1.setPadding(0, 3, 0, 8);
            headline_text1.setLineSpacing(13, 1);
        }

        // Reports this screen to Firebase Analytics under the localized news title each time the
        // view is created.
        MyApplication.getmFirebaseAnalytics().setCurrentScreen(requireActivity(), requireActivity().getResources().getString(R.string.news), null);

        news1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the headline block's item. The whole list is handed to NewsList first and
                // "from" is "1", the same as for a row tap; the result returns to onActivityResult
                // with request code 1.
                Intent i = new Intent(requireActivity(), DetailActivity.class);
                i.putExtra("News", headline_news);
                ArrayList<News> news_temp = news_arrayList;
                newsList.setNewsArrayList(news_temp);
                i.putExtra("from", "1");
                startActivityForResult(i, 1);

            }
        });

        list_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // positions are shifted by one because of the header view
                if (news_arrayList.size() > position - 1) {
                    // The size check drops taps on the footer. With 20 items, rows sit at
                    // positions 1 to 20 and the footer at 21, so 21 - 1 = 20 fails 20 > 20.
                    Intent i = new Intent(requireActivity(), DetailActivity.class);
                    // The item is read from news_arrayList although the rows come from arrayList,
                    // which relies on both holding the same items in the same order.
                    i.putExtra("News", news_arrayList.get(position - 1));
                    ArrayList<News> news_temp = news_arrayList;
                    newsList.setNewsArrayList(news_temp);
                    i.putExtra("from", "1");
                    startActivityForResult(i, 1);
                }

            }
        });

        // Runs after the slider and headline views are looked up, because newsAPI_new rebuilds the
        // slider. The cached first page appears before any network reply.
        loadLocal();

        list_news.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                Log.d("CHECKING SCROLL STATE ", " " + scrollState);

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The scroll-to-top button shows once the first visible position is 3 or more,
                // with the header counted as position 0, and hides again above that. The
                // visibility checks avoid setting it on every scroll event.
                if (firstVisibleItem >= 3) {
                    if (move_top.getVisibility() == View.GONE) {
                        move_top.setVisibility(View.VISIBLE);
                    }

                } else if (firstVisibleItem < 3) {
                    if (move_top.getVisibility() == View.VISIBLE) {
                        move_top.setVisibility(View.GONE);
                    }
                }

                // load the next page once the end of the list is reached
                int lastViewableRow2 = firstVisibleItem + visibleItemCount;
                // totalItemCount includes the header and footer. flag_loading blocks repeat
                // requests until a page has been parsed or found unparseable; a failed request
                // leaves it set.
                if (lastViewableRow2 == totalItemCount && totalItemCount != 0) {
                    if (!flag_loading) {
                        flag_loading = true;
                        // The current page number is sent; the field is advanced in the reply
                        // callback, not here.
                        newsAPIPagination(page);
                    }
                }
            }
        });


        move_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_news.smoothScrollToPosition(0);
            }
        });

        return rootView;
    }


    public void newsAPI() {
        // Loads page 1 from Globals.News. The raw reply is cached under News_data before it is
        // parsed, so loadLocal shows it on the next start.
        Utility.requestToServerJson(Globals.News, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                Log.d("NEWS RESULT", result);

                JSONObject data;

                try {
                    if (result != null)
                        MainActivity.getInstance().sessionManager.setKey(Globals.News_data, result.toString());


                    data = new JSONObject(result);

                    // The lists are cleared only after the reply has parsed as a JSON object, so a
                    // malformed reply leaves the old items on screen.
                    news_arrayList.clear();
                    arrayList.clear();

                    Iterator<?> keys = data.keys();
                    // Paging restarts here as well, since a fresh page 1 replaces the pages
                    // appended before it.
                    page = 2;
                    flag_loading = false;
                    if (list_news.getFooterViewsCount() == 0) list_news.addFooterView(footer);
                    while (keys.hasNext()) {
                        // Each top-level value is one item; the key itself is not stored.
                        String key = (String) keys.next();

                        try {
                            JSONObject obj_in = data.getJSONObject(key);

                            String urdu_date = obj_in.optString("urdu_date");
                            // A date containing the Unix epoch 01/01/1970 is blanked, so it is
                            // shown as no date.
                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";

                            // optInt gives 0 when gellery_status is missing or not numeric, which
                            // selects the else branch.
                            int gallery_available = obj_in.optInt("gellery_status");

                            News temp = null;
                            if (gallery_available == 1) {
                                // Any required field read with getString throws when absent, and
                                // the inner catch then skips only that item. Here get_img_big and
                                // get_img_big2 use optString, so a missing big image gives an
                                // empty string instead.
                                temp = new News(obj_in.getString("news_id"), obj_in.getString("art_type"),
                                        obj_in.getString("det_main_heading"), obj_in.getString("det_sub_heading"),
                                        obj_in.getString("get_img"), obj_in.optString("get_img_big"),
                                        obj_in.optString("get_img_big2"), obj_in.getString("cat_id"), obj_in.getString("news_featured"), obj_in.getString("title_push"), obj_in.getString("is_push"),
                                        obj_in.getString("full_detail"), urdu_date, obj_in.getString("detail_link"), obj_in.getString("detail_link_share"), obj_in.getString("show_angry_ave"),
                                        obj_in.getString("show_dont_know_ave"), obj_in.getString("show_ok_ave"), obj_in.getString("show_good_ave"),
                                        obj_in.getString("show_happy_ave"),obj_in.getString("news_vid_url"),obj_in.getString("news_vid_type"),gallery_available,null);
                            } else {
                                temp = new News(obj_in.getString("news_id"), obj_in.getString("art_type"),
                                        obj_in.getString("det_main_heading"), obj_in.getString("det_sub_heading"),
                                        obj_in.getString("get_img"), obj_in.optString("get_img_big"),
                                        obj_in.optString("get_img_big2"), obj_in.getString("cat_id"), obj_in.getString("news_featured"), obj_in.getString("title_push"), obj_in.getString("is_push"),
                                        obj_in.getString("full_detail"), urdu_date, obj_in.getString("detail_link"), obj_in.getString("detail_link_share"), obj_in.getString("show_angry_ave"),
                                        obj_in.getString("show_dont_know_ave"), obj_in.getString("show_ok_ave"), obj_in.getString("show_good_ave"),
                                        obj_in.getString("show_happy_ave"),obj_in.getString("news_vid_url"),obj_in.getString("news_vid_type"),gallery_available,null);
                            }
                            // Added to both lists together, so row positions and news_arrayList
                            // indexes stay matched.
                            news_arrayList.add(temp);
                            arrayList.add(temp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The slider is rebuilt from MainActivity's headline list, not from this
                    // reply.
                    TopHeadline();

                    // The reply can arrive after the fragment has left its activity; this check
                    // keeps requireActivity from throwing in that case.
                    if (getActivity() != null) {
                        // A new adapter is created on every reload rather than the old one being
                        // notified.
                        adapter = new NewsAdapter(requireActivity(), arrayList);
                        list_news.setAdapter(adapter);
                    }

                    // The spinner is stopped here after a successful parse, and by the catch below
                    // when the response is not JSON.
                    swipeLayout.setRefreshing(false);
                    // MainActivity now holds the same list object that later pages append to.
                    MainActivity.getInstance().news_arrayList = news_arrayList;

                } catch (JSONException e) {
                    e.printStackTrace();
                    swipeLayout.setRefreshing(false);
                }

            }
        },requireActivity());
    }

    /**
     * Appends the given page to both lists. This page's response is kept under its own key, so
     * loadLocal's News_data stays the first page.
     */
    public void newsAPIPagination(final int page_no) {
        // Returns with flag_loading still true, so onScroll calls this again only after a reload.
        if (page_no > total_pages) {
            // With total_pages at 35, page 36 is the first one rejected, so pages 2 through 35 are
            // fetched by scrolling.
            list_news.removeFooterView(footer);
            return;
        }
        // The request goes to Globals.News with "/" and the page number appended, and the reply is
        // cached under News_data with the same suffix. For page 3, both keys get "/3".
        Utility.requestToServerJson(Globals.News + "/" + page_no, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                Log.d("NEWS RESULT", result);
                JSONObject data;
                try {
                    if (result != null)
                        MainActivity.getInstance().sessionManager.setKey(Globals.News_data + "/" + page_no, result.toString());

                    // Unlike newsAPI, nothing is cleared here: parsed items are appended after
                    // those already shown.
                    data = new JSONObject(result);
                    Iterator<?> keys = data.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();

                        try {
                            JSONObject obj_in = data.getJSONObject(key);

                            String urdu_date = obj_in.optString("urdu_date");
                            if (urdu_date.contains("01/01/1970"))
                                urdu_date = "";

                            int gallery_available = obj_in.optInt("gellery_status");

                            News temp = null;
                            if (gallery_available == 1) {
                                // Here get_img_big is read with getString, so an item without it
                                // is skipped rather than kept with an empty image.
                                temp = new News(obj_in.getString("news_id"), obj_in.getString("art_type"),
                                        obj_in.getString("det_main_heading"), obj_in.getString("det_sub_heading"),
                                        obj_in.getString("get_img"), obj_in.getString("get_img_big"),
                                        obj_in.optString("get_img_big2"), obj_in.getString("cat_id"), obj_in.getString("news_featured"), obj_in.getString("title_push"), obj_in.getString("is_push"),
                                        obj_in.getString("full_detail"), urdu_date, obj_in.getString("detail_link"), obj_in.getString("detail_link_share"), obj_in.getString("show_angry_ave"),
                                        obj_in.getString("show_dont_know_ave"), obj_in.getString("show_ok_ave"), obj_in.getString("show_good_ave"),
                                        obj_in.getString("show_happy_ave"),obj_in.getString("news_vid_url"),obj_in.getString("news_vid_type"),gallery_available,null);
                            } else {
                                temp = new News(obj_in.getString("news_id"), obj_in.getString("art_type"),
                                        obj_in.getString("det_main_heading"), obj_in.getString("det_sub_heading"),
                                        obj_in.getString("get_img"), obj_in.getString("get_img_big"),
                                        obj_in.optString("get_img_big2"), obj_in.getString("cat_id"), obj_in.getString("news_featured"), obj_in.getString("title_push"), obj_in.getString("is_push"),
                                        obj_in.getString("full_detail"), urdu_date, obj_in.getString("detail_link"), obj_in.getString("detail_link_share"), obj_in.getString("show_angry_ave"),
                                        obj_in.getString("show_dont_know_ave"), obj_in.getString("show_ok_ave"), obj_in.getString("show_good_ave"),
                                        obj_in.getString("show_happy_ave"),obj_in.getString("news_vid_url"),obj_in.getString("news_vid_type"),gallery_available,null);
                            }

                            news_arrayList.add(temp);
                            arrayList.add(temp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The adapter wraps arrayList, which already holds the appended rows, so
                    // notifying is enough to show them.
                    adapter.notifyDataSetChanged();

                    flag_loading = false;

                    // Worked example: the first end-of-list scroll asks for page 2, and once it
                    // parses page becomes 3 for the next request.
                    NewsFragment.this.page = NewsFragment.this.page + 1;


                } catch (JSONException e) {
                    e.printStackTrace();
                    // page is not advanced here, so the next end-of-list scroll asks for the same
                    // page again.
                    flag_loading = false;
                }
            }
        },requireActivity());
    }


    /**
     * Rebuilds the rows and the slider from whatever news_arrayList holds, without a network
     * request.
     */
    public void newsAPI_new() {
        Log.d("data", "newsAPI_new" + news_arrayList.size());

        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (arrayList != null) {
                arrayList.clear();
            }
            // arrayList receives the same item references, so the adapter's list and
            // news_arrayList are separate objects holding the same items.
            for (int i = 0; i < news_arrayList.size(); i++) {

                arrayList.add(news_arrayList.get(i));
            }
            // If this or anything else in the block throws, for example with no MainActivity
            // instance, the catch only logs it and the new adapter is not set.
            LoadImageSlider(MainActivity.getInstance().headline_news_list);
            if (getActivity() != null) {
                adapter = new NewsAdapter(requireActivity(), arrayList);
                list_news.setAdapter(adapter);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * newsAPI calls this after each page-1 load to refresh the slider.
     */
    public void TopHeadline() {
        LoadImageSlider(MainActivity.getInstance().headline_news_list);
    }

    /**
     * Appends the page-1 items cached by newsAPI under News_data to news_arrayList, then calls
     * newsAPI_new to show them. Nothing is cleared first, so running it on a non-empty list would
     * repeat items; onCreateView calls it right after creating the lists.
     */
    public void loadLocal() {

        JSONObject data;
        try {
            // If the cache cannot be read or parsed, the outer catch logs the exception and
            // newsAPI_new is not called. The list then stays empty until newsAPI replies.
            data = new JSONObject(MainActivity.getInstance().sessionManager.getKey(Globals.News_data).toString());

            Iterator<?> keys = data.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();

                try {
                    JSONObject obj_in = data.getJSONObject(key);

                    String urdu_date = obj_in.optString("urdu_date");
                    if (urdu_date.contains("01/01/1970"))
                        urdu_date = "";

                    int gallery_available = obj_in.optInt("gellery_status");

                    News temp = null;
                    if (gallery_available == 1) {
                        temp = new News(obj_in.getString("news_id"), obj_in.getString("art_type"),
                                obj_in.getString("det_main_heading"), obj_in.getString("det_sub_heading"),
                                obj_in.getString("get_img"), obj_in.getString("get_img_big"),
                                obj_in.optString("get_img_big2"), obj_in.getString("cat_id"), obj_in.getString("news_featured"), obj_in.getString("title_push"), obj_in.getString("is_push"),
                                obj_in.getString("full_detail"), urdu_date, obj_in.getString("detail_link"), obj_in.getString("detail_link_share"), obj_in.getString("show_angry_ave"),
                                obj_in.getString("show_dont_know_ave"), obj_in.getString("show_ok_ave"), obj_in.getString("show_good_ave"),
                                obj_in.getString("show_happy_ave"),obj_in.getString("news_vid_url"),obj_in.getString("news_vid_type"),gallery_available,null);
                    } else {
                        temp = new News(obj_in.getString("news_id"), obj_in.getString("art_type"),
                                obj_in.getString("det_main_heading"), obj_in.getString("det_sub_heading"),
                                obj_in.getString("get_img"), obj_in.getString("get_img_big"),
                                obj_in.optString("get_img_big2"), obj_in.getString("cat_id"), obj_in.getString("news_featured"), obj_in.getString("title_push"), obj_in.getString("is_push"),
                                obj_in.getString("full_detail"), urdu_date, obj_in.getString("detail_link"), obj_in.getString("detail_link_share"), obj_in.getString("show_angry_ave"),
                                obj_in.getString("show_dont_know_ave"), obj_in.getString("show_ok_ave"), obj_in.getString("show_good_ave"),
                                obj_in.getString("show_happy_ave"),obj_in.getString("news_vid_url"),obj_in.getString("news_vid_type"),gallery_available,null);
                    }

                    // Only news_arrayList is filled here; newsAPI_new copies it into arrayList.
                    news_arrayList.add(temp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            newsAPI_new();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * Replaces all slides with one slide per headline item. An empty list leaves the slider empty
     * and unconfigured.
     */
    private void LoadImageSlider(ArrayList<News> headline_news_list) {
        headlineSlider.removeAllSliders();

        int count = 0;

        for (News item : headline_news_list) {

            // Items are skipped while the fragment is detached, since requireActivity would throw.
            if (getActivity() != null) {
                CustomTextSliderView textSliderView = new CustomTextSliderView(requireActivity());

                textSliderView
                        .description(item.getHeadline())
                        .image(item.getGet_img_big())
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(this);
                // the news item is read back in onSliderClick
                textSliderView.bundle(new Bundle());
                textSliderView.getBundle()
                        .putSerializable("news", item);

                headlineSlider.addSlider(textSliderView);

                // The transformer, indicator position, description animation, 8000 ms duration and
                // page listener are set on each call, when its first slide is added.
                if (count == 0) {
                    headlineSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                    headlineSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Top);
                    headlineSlider.setCustomAnimation(new DescriptionAnimation());
                    headlineSlider.setDuration(8000);
                    headlineSlider.addOnPageChangeListener(this);

                    headlineSlider.setCustomIndicator(ind);
                }

                count++;
                // After the last slide is added, the slider moves to it: with 5 headlines the
                // position becomes 4.
                if (count == headline_news_list.size()) {
                    headlineSlider.setCurrentPosition(headline_news_list.size() - 1, true);
                }
            }
        }

    }



    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Reads back the item stored in the slide's bundle. "from" is "0" here, unlike the "1"
        // used for list and headline taps.
        News myObject = (News) slider.getBundle()
                .getSerializable("news");
        Intent i = new Intent(requireActivity(), DetailActivity.class);
        i.putExtra("News", myObject);
        ArrayList<News> news_temp = news_arrayList;
        newsList.setNewsArrayList(news_temp);
        i.putExtra("from", "0");
        startActivityForResult(i, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 is used by all three launches here. On RESULT_OK the returned position
        // switches MainActivity's screen, and it defaults to 0 when the extra is absent.
        // RESULT_CANCELED does nothing.
        if (requestCode == 1) {
            if (resultCode == requireActivity().RESULT_OK) {
                MainActivity.setCurrentScreen(data.getIntExtra("position", 0));
            }
            if (resultCode == requireActivity().RESULT_CANCELED) {
            }
        }
    }

    /**
     * Required by ViewPagerEx.OnPageChangeListener; slide changes need no handling here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the rows on return, for example from DetailActivity. adapter is null until a
        // list has first been shown.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
