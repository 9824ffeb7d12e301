/*
 * Shows one category's news as a scrolling list with a headline slider in the list header and a
 * loading row in the footer. On start, loadLocal parses the cached JSON response into
 * Pakistan_arrayList, and Pakistan_new copies that into arrayList, binds a new NewsAdapter to it
 * and fills the slider. Pakistan_News fetches the first page, caches it, refills both lists, and
 * rebinds the adapter. Scrolling to the footer calls newsAPIPagination, which appends later pages
 * while page runs from 2 to total_pages. Every tap hands the list to the NewsList singleton and
 * opens DetailActivity with request code 1, whose result onActivityResult handles.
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

/**
 * Registers itself as the click listener for every slide and as a page-change listener on the
 * slider, both inside LoadImageSlider.
 */
public class PakistanFragment extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    public SwipeRefreshLayout swipeLayout;
    /**
     * Full set of parsed stories in server key order. It is handed by reference to NewsList before
     * each detail launch and to MainActivity.local_arrayList, so those holders see later appends.
     */
    public ArrayList<News> Pakistan_arrayList;
    /**
     * Backing list of the current adapter. Pakistan_new copies Pakistan_arrayList into it element
     * by element, and both network paths add each story to both lists so the two stay equal in
     * content.
     */
    public ArrayList<News> arrayList;
    ListView list_pakistan;
    TextView headline_text1, location_c1, date_c1;
    ImageView headline_img1, move_top;
    /**
     * True from the moment a page request starts until that page has been parsed or rejected; the
     * scroll listener checks it so a page is requested only once.
     */
    boolean flag_loading;
    /**
     * page is the next page number to request. The first page comes from the base URL with no
     * number, so pagination starts at 2. Example: after page 35 parses, page becomes 36, and the
     * next footer scroll exceeds total_pages and removes the footer instead of requesting.
     */
    int page = 2, total_pages = 35;
    NewsAdapter adapter;
    RelativeLayout news1;
    ViewGroup footer;
    int width, height;
    News headline_news;
    CircularProgressBar cp_banner, cp_list;
    /**
     * Shared holder that DetailActivity is given the story list through, since only the tapped
     * story itself travels in the Intent.
     */
    NewsList newsList = NewsList.getInstance();
    private SliderLayout headlineSlider;
    /**
     * Points at the most recently created fragment; assigned in onCreate, so getInstance returns
     * null before any instance exists.
     */
    static PakistanFragment instance;
    PagerIndicator ind;

    public static PakistanFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        list_pakistan = view.findViewById(R.id.list);
        move_top = view.findViewById(R.id.move_top);

        // Inflated with the list as parent only to get the right layout params; attachToRoot is
        // false because addHeaderView attaches it. Passing false as isSelectable makes the header
        // row untappable, and it occupies adapter position 0, which is why item clicks subtract
        // one.
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.header_layout_slider, list_pakistan, false);
        list_pakistan.addHeaderView(v, null, false);

        // The footer holds the loading indicator, and its visibility on screen is what triggers
        // pagination. It is added before any adapter is set, which older platform versions require
        // for header and footer views.
        footer = (ViewGroup) inflater.inflate(R.layout.footer_loading, list_pakistan, false);

        list_pakistan.addFooterView(footer);

        headlineSlider = view.findViewById(R.id.slider);
        ind = view.findViewById(R.id.custom_indicator2);

        swipeLayout = view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hands the reload to RefreshUpdateData with the category name. The lines after it
                // reset pagination so the next scroll asks for page 2 again and restore a footer
                // that ran-out pagination had removed.
                RefreshUpdateData.newsAPI(requireActivity(), "Pakistan");

                page = 2;
                flag_loading = false;
                if (list_pakistan.getFooterViewsCount() == 0) list_pakistan.addFooterView(footer);
            }
        });
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        headline_text1 = view.findViewById(R.id.headline_text1);
        headline_img1 = view.findViewById(R.id.headline_img1);
        location_c1 = view.findViewById(R.id.feature_location);
        date_c1 = view.findViewById(R.id.feature_date);
        news1 = view.findViewById(R.id.news1);
        cp_banner = view.findViewById(R.id.cp_banner);
        cp_list = view.findViewById(R.id.cp_list);

        // On Lollipop and later, the three header texts use a font loaded from assets. On older
        // versions the headline keeps the default font and instead gets 3 px top and 8 px bottom
        // padding plus 13 px extra line spacing with multiplier 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Do something for lollipop and above versions
            Typeface tf = Typeface.createFromAsset(requireActivity().getAssets(),
                    "fonts/nastalique_new.ttf");
            headline_text1.setTypeface(tf);
            location_c1.setTypeface(tf);
            date_c1.setTypeface(tf);
        } else {
            // do something for phones running an SDK before lollipop
            headline_text1.setPadding(0, 3, 0, 8);
            headline_text1.setLineSpacing(13, 1);
        }

        Pakistan_arrayList = new ArrayList<>();
        arrayList = new ArrayList<>();

        // getSize reports the window size in pixels; the values are only stored in width and
        // height.
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        // Reports this screen to analytics under the name from the R.string.local resource.
        MyApplication.getmFirebaseAnalytics().
                setCurrentScreen(requireActivity(), requireActivity().getResources().getString(R.string.local), null);

        // Opening detail from the header story: "from" is set to "7", the same value list taps
        // use, and request code 1 routes the result to onActivityResult.
        news1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), DetailActivity.class);
                intent.putExtra("News", headline_news);
                ArrayList<News> temp = Pakistan_arrayList;
                newsList.setNewsArrayList(temp);
                intent.putExtra("from", "7");
                startActivityForResult(intent, 1);
            }
        });

        list_pakistan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapter, View arg1, int position, long arg3) {
                // ListView positions count the header as 0, so position 1 is the first story. The
                // size check drops the footer row. Example: with 10 stories, stories sit at
                // positions 1 to 10 and the footer at 11, giving realPosition 10, which is not
                // below 10, so nothing opens.
                int realPosition = position - 1;
                if (realPosition < Pakistan_arrayList.size()) {
                    Intent intent = new Intent(requireActivity(), DetailActivity.class);
                    intent.putExtra("News", Pakistan_arrayList.get(realPosition));
                    // The tapped story is taken from Pakistan_arrayList rather than the adapter's
                    // arrayList; the two hold the same stories in the same order.
                    newsList.setNewsArrayList(Pakistan_arrayList);
                    intent.putExtra("from", "7");
                    startActivityForResult(intent, 1);
                }
            }
        });

        // Fills the list from the cached response before any network call, so the screen has
        // content at once.
        loadLocal();

        //Scroll listener to load more as scrolled to bottom
        list_pakistan.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // it will be called many times when scrolling
                if (firstVisibleItem == 3) { // show the move button once the fourth item is at the top
                    // Checking visibility first avoids redundant setVisibility calls on every
                    // scroll event. Values of firstVisibleItem above 3 change nothing, so the
                    // button keeps whatever state it last had.
                    if (move_top.getVisibility() == View.GONE)
                        move_top.setVisibility(View.VISIBLE);
                } else if (firstVisibleItem < 3) {
                    if (move_top.getVisibility() == View.VISIBLE)
                        move_top.setVisibility(View.GONE);
                }
                final int lastItem = firstVisibleItem + visibleItemCount;
                // The last visible row equals the total only when the footer row is on screen.
                // flag_loading stays true until a page has been parsed or found unparseable, so
                // repeated scroll events start only one request.
                if (lastItem == totalItemCount) {

                    if (totalItemCount != 0 && !flag_loading)// to avoid multiple calls while a page is loading
                    {
                        flag_loading = true;
                        newsAPIPagination(page);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });

        //Move to top click listener
        move_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the header, so this scrolls all the way back up to the slider.
                list_pakistan.smoothScrollToPosition(0);
            }
        });

        return view;
    }

    /**
     * Requests page new_page and appends its stories to both lists. Although the URL uses
     * new_page, on success the field page is what gets incremented; the scroll listener always
     * passes page, so the two match. Example: page 2 requests base + "/2" and, when parsed, sets
     * page to 3.
     */
    public void newsAPIPagination(int new_page) {
        // Past the last page the footer is removed, but flag_loading was already set to true by
        // the scroll listener and this branch never clears it, so no later scroll starts another
        // request until a reload.
        if (new_page > total_pages) {
            list_pakistan.removeFooterView(footer);
        } else {
            String url = Globals.Pakistan_news;
            url = url + "/" + new_page;
            // The callback runs later; by then the user may have pulled to refresh, which resets
            // page and flag_loading independently of this request.
            Utility.requestToServerJson(url, null, new Utility.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject response = new JSONObject(result);
                        String Key;
                        @SuppressWarnings("rawtypes")
                        Iterator iterator;
                        // Each top-level key maps to one story object; the key names themselves
                        // are only used to look those objects up.
                        iterator = response.keys();
                        while (iterator.hasNext()) {

                            // loop to get the dynamic key
                            Key = (String) iterator.next();

                            // get the value of the dynamic key

                            try {
                                // Each story is parsed in its own try. A story missing any field
                                // read with getString throws and is skipped, while the rest of the
                                // page is still added.
                                JSONObject obj = response.getJSONObject(Key);

                                // optString yields an empty string when urdu_date is absent. A
                                // date containing 01/01/1970 is also replaced with an empty
                                // string, so that value is never shown.
                                String temp = obj.optString("urdu_date");
                                if (temp.contains("01/01/1970")) {
                                    temp = "";
                                }

                                // optInt yields 0 when gellery_status is absent, so such stories
                                // take the else branch. Both branches pass the same fields and a
                                // null final argument.
                                int gellery_status = obj.optInt("gellery_status");

                                News news;

                                if (gellery_status == 1) {
                                    news = new News(obj.getString("news_id"),
                                            obj.getString("art_type"),
                                            obj.getString("det_main_heading"),
                                            obj.getString("det_sub_heading"),
                                            obj.getString("get_img"),
                                            obj.getString("get_img_big"),
                                            obj.optString("get_img_big2"),
                                            obj.getString("cat_id"),
                                            obj.getString("news_featured"),
                                            obj.getString("title_push"),
                                            obj.getString("is_push"),
                                            obj.getString("full_detail"),
                                            temp,
                                            obj.getString("detail_link"),
                                            obj.getString("detail_link_share"),
                                            obj.getString("show_angry_ave"),
                                            obj.getString("show_dont_know_ave"),
                                            obj.getString("show_ok_ave"),
                                            obj.getString("show_good_ave"),
                                            obj.getString("show_happy_ave"),
                                            obj.getString("news_vid_url"),
                                            obj.getString("news_vid_type"),
                                            gellery_status,
                                            null);
                                } else {
                                    news = new News(obj.getString("news_id"),
                                            obj.getString("art_type"),
                                            obj.getString("det_main_heading"),
                                            obj.getString("det_sub_heading"),
                                            obj.getString("get_img"),
                                            obj.getString("get_img_big"),
                                            obj.optString("get_img_big2"),
                                            obj.getString("cat_id"),
                                            obj.getString("news_featured"),
                                            obj.getString("title_push"),
                                            obj.getString("is_push"),
                                            obj.getString("full_detail"),
                                            temp,
                                            obj.getString("detail_link"),
                                            obj.getString("detail_link_share"),
                                            obj.getString("show_angry_ave"),
                                            obj.getString("show_dont_know_ave"),
                                            obj.getString("show_ok_ave"),
                                            obj.getString("show_good_ave"),
                                            obj.getString("show_happy_ave"),
                                            obj.getString("news_vid_url"),
                                            obj.getString("news_vid_type"),
                                            gellery_status,
                                            null);
                                }

                                Pakistan_arrayList.add(news);
                                arrayList.add(news);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // arrayList was changed in place, so notifying the bound adapter is enough
                        // to show the new rows without rebinding.
                        adapter.notifyDataSetChanged();
                        flag_loading = false;
                        page = page + 1;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        flag_loading = false;
                    }

                }
            }, requireActivity());

        }
    }

    /**
     * Loads the first page from the base URL, stores the raw response under Globals.Pak_data for
     * loadLocal to use on the next start, then rebuilds both lists, the adapter and the slider.
     */
    public void Pakistan_News() {
        String url = Globals.Pakistan_news;
        Utility.requestToServerJson(url, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {

                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Pak_data, result.toString());
                    }

                    // Pagination is reset before parsing, so even a response that fails to parse
                    // leaves the next scroll asking for page 2 with the footer restored.
                    page = 2;
                    flag_loading = false;
                    if (list_pakistan.getFooterViewsCount() == 0) list_pakistan.addFooterView(footer);
                    JSONObject response = new JSONObject(result);
                    String Key;
                    @SuppressWarnings("rawtypes")
                    Iterator iterator;
                    iterator = response.keys();

                    // Clearing happens only after new JSONObject has succeeded, so a response that
                    // is not a JSON object throws first and the stories already shown remain.
                    Pakistan_arrayList.clear();
                    arrayList.clear();

                    while (iterator.hasNext()) {

                        // loop to get the dynamic key
                        Key = (String) iterator.next();

                        // get the value of the dynamic key

                        try {
                            JSONObject obj = response.getJSONObject(Key);

                            String temp = obj.optString("urdu_date");
                            if (temp.contains("01/01/1970")) {
                                temp = "";
                            }

                            int gellery_status = obj.optInt("gellery_status");

                            News news;

                            if (gellery_status == 1) {
                                news = new News(obj.getString("news_id"),
                                        obj.getString("art_type"),
                                        obj.getString("det_main_heading"),
                                        obj.getString("det_sub_heading"),
                                        obj.getString("get_img"),
                                        obj.getString("get_img_big"),
                                        obj.optString("get_img_big2"),
                                        obj.getString("cat_id"),
                                        obj.getString("news_featured"),
                                        obj.getString("title_push"),
                                        obj.getString("is_push"),
                                        obj.getString("full_detail"),
                                        temp,
                                        obj.getString("detail_link"),
                                        obj.getString("detail_link_share"),
                                        obj.getString("show_angry_ave"),
                                        obj.getString("show_dont_know_ave"),
                                        obj.getString("show_ok_ave"),
                                        obj.getString("show_good_ave"),
                                        obj.getString("show_happy_ave"),
                                        obj.getString("news_vid_url"),
                                        obj.getString("news_vid_type"),
                                        gellery_status,
                                        null);
                            } else {
                                news = new News(obj.getString("news_id"),
                                        obj.getString("art_type"),
                                        obj.getString("det_main_heading"),
                                        obj.getString("det_sub_heading"),
                                        obj.getString("get_img"),
                                        obj.getString("get_img_big"),
                                        obj.optString("get_img_big2"),
                                        obj.getString("cat_id"),
                                        obj.getString("news_featured"),
                                        obj.getString("title_push"),
                                        obj.getString("is_push"),
                                        obj.getString("full_detail"),
                                        temp,
                                        obj.getString("detail_link"),
                                        obj.getString("detail_link_share"),
                                        obj.getString("show_angry_ave"),
                                        obj.getString("show_dont_know_ave"),
                                        obj.getString("show_ok_ave"),
                                        obj.getString("show_good_ave"),
                                        obj.getString("show_happy_ave"),
                                        obj.getString("news_vid_url"),
                                        obj.getString("news_vid_type"),
                                        gellery_status,
                                        null);
                            }

                            Pakistan_arrayList.add(news);
                            arrayList.add(news);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The response can arrive after the fragment has left its activity;
                    // requireActivity would then throw, so the adapter is only replaced while
                    // attached.
                    if (getActivity() != null) {
                        adapter = new NewsAdapter(requireActivity(), arrayList);
                        list_pakistan.setAdapter(adapter);
                    }

                    // MainActivity receives the same list object, so later pages appended here
                    // also appear through local_arrayList.
                    MainActivity.getInstance().local_arrayList = Pakistan_arrayList;

                    swipeLayout.setRefreshing(false);

                    // The slider is refilled from MainActivity's headline list, not from the
                    // stories parsed here.
                    TopHeadline();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, requireActivity());
    }

    /**
     * Rebinds the list from Pakistan_arrayList: arrayList is emptied and refilled with the same
     * stories, then a new adapter is created on it, so the two fields are separate lists with
     * identical contents. The whole body sits in one try, so a failure while rebinding or building
     * the slider is only logged.
     */
    public void Pakistan_new() {
        try {
            if (adapter != null)
                adapter.notifyDataSetChanged();

            if (arrayList != null)
                arrayList.clear();

            // Copies one element at a time so arrayList stays a distinct list object from
            // Pakistan_arrayList.
            for (int i = 0; i < Pakistan_arrayList.size(); i++) {
                arrayList.add(Pakistan_arrayList.get(i));
            }

            if (getActivity() != null) {
                adapter = new NewsAdapter(requireActivity(), arrayList);
                list_pakistan.setAdapter(adapter);
            }

            // Refills the slider from MainActivity.headline_news_list, the same source TopHeadline
            // uses.
            LoadImageSlider(MainActivity.getInstance().headline_news_list);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the slider from the headline list MainActivity holds.
     */
    public void TopHeadline() {
        LoadImageSlider(MainActivity.getInstance().headline_news_list);
    }

    /**
     * Rebuilds the stories from the last cached first-page response. The whole parse shares one
     * try, so a story missing a required field stops the loop, Pakistan_new is skipped, and no
     * adapter is bound until another load succeeds. An unreadable cache entry ends the same way.
     */
    public void loadLocal() {
        try {
            // Reads the raw text Pakistan_News stored under Globals.Pak_data and parses it as one
            // JSON object of stories.
            JSONObject response = new JSONObject(MainActivity.getInstance().sessionManager.getKey(Globals.Pak_data).toString());
            String Key;
            @SuppressWarnings("rawtypes")
            Iterator iterator;
            iterator = response.keys();

            // Both lists are emptied first so a reload never doubles the stories.
            Pakistan_arrayList.clear();
            arrayList.clear();

            while (iterator.hasNext()) {
                // loop to get the dynamic key
                Key = (String) iterator.next();

                // get the value of the dynamic key
                JSONObject obj = response.getJSONObject(Key);

                String temp = obj.optString("urdu_date");
                if (temp.contains("01/01/1970")) {
                    temp = "";
                }

                int gellery_status = obj.optInt("gellery_status");

                News news;

                if (gellery_status == 1) {
                    news = new News(obj.getString("news_id"),
                            obj.getString("art_type"),
                            obj.getString("det_main_heading"),
                            obj.getString("det_sub_heading"),
                            obj.getString("get_img"),
                            obj.getString("get_img_big"),
                            obj.optString("get_img_big2"),
                            obj.getString("cat_id"),
                            obj.getString("news_featured"),
                            obj.getString("title_push"),
                            obj.getString("is_push"),
                            obj.getString("full_detail"),
                            temp,
                            obj.getString("detail_link"),
                            obj.getString("detail_link_share"),
                            obj.getString("show_angry_ave"),
                            obj.getString("show_dont_know_ave"),
                            obj.getString("show_ok_ave"),
                            obj.getString("show_good_ave"),
                            obj.getString("show_happy_ave"),
                            obj.getString("news_vid_url"),
                            obj.getString("news_vid_type"),
                            gellery_status,
                            null);
                } else {
                    news = new News(obj.getString("news_id"),
                            obj.getString("art_type"),
                            obj.getString("det_main_heading"),
                            obj.getString("det_sub_heading"),
                            obj.getString("get_img"),
                            obj.getString("get_img_big"),
                            obj.optString("get_img_big2"),
                            obj.getString("cat_id"),
                            obj.getString("news_featured"),
                            obj.getString("title_push"),
                            obj.getString("is_push"),
                            obj.getString("full_detail"),
                            temp,
                            obj.getString("detail_link"),
                            obj.getString("detail_link_share"),
                            obj.getString("show_angry_ave"),
                            obj.getString("show_dont_know_ave"),
                            obj.getString("show_ok_ave"),
                            obj.getString("show_good_ave"),
                            obj.getString("show_happy_ave"),
                            obj.getString("news_vid_url"),
                            obj.getString("news_vid_type"),
                            gellery_status,
                            null);
                }

                // Only the master list is filled here; Pakistan_new then copies it into arrayList
                // and binds the adapter.
                Pakistan_arrayList.add(news);

            }

            Pakistan_new();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 1 covers every detail launch from this fragment. On RESULT_OK the "position"
     * extra, defaulting to 0, is passed to MainActivity.setCurrentScreen so the main screen can
     * switch to the chosen page. A cancelled result changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {

            if (resultCode == requireActivity().RESULT_OK) {
                int match = data.getIntExtra("position", 0);
                MainActivity.setCurrentScreen(match);
            }

            if (resultCode == requireActivity().RESULT_CANCELED) {

            }

        }

    }

    /**
     * Rebuilds the slider from list_news: all old slides are removed, and each story becomes one
     * slide showing its headline over its large image, with the News object stored in the slide's
     * bundle so onSliderClick can read it back. Presets, the indicator and the listener are set
     * while the first slide is added, so an empty list leaves just an empty slider.
     */
    private void LoadImageSlider(ArrayList<News> list_news) {
        headlineSlider.removeAllSliders();
        int index = 0;
        for (News news : list_news) {
            // Checked per story because the method can run from a network callback after the
            // fragment has detached; in that case no slides are added.
            if (getActivity() != null) {
                CustomTextSliderView textSliderView = new CustomTextSliderView(requireActivity());

                textSliderView
                        .description(news.getHeadline())
                        .image(news.getGet_img_big())
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener((BaseSliderView.OnSliderClickListener) this);

                //add your extra information
                textSliderView.bundle(new Bundle());
                // The News object goes into the bundle as a Serializable, and onSliderClick reads
                // it back under the same "news" key.
                textSliderView.getBundle()
                        .putSerializable("news", news);

                headlineSlider.addSlider(textSliderView);

                if (index == 0) {
                    // Set Slider Transition Animation
                    headlineSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                    headlineSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Top);
                    headlineSlider.setCustomAnimation(new DescriptionAnimation());
                    // Sets the auto-advance interval in milliseconds, 8 seconds per slide.
                    headlineSlider.setDuration(8000);
                    headlineSlider.addOnPageChangeListener(this);
                    headlineSlider.setCustomIndicator(ind);
                }

                index++;

                // True only when adding the final story. Example: with 5 headlines, after the
                // fifth slide is added the slider moves to position 4 with the smooth flag set.
                if (index == list_news.size()) {
                    headlineSlider.setCurrentPosition(list_news.size() - 1, true);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Opens the story stored in the tapped slide's bundle. Unlike list taps, "from" is "0", and
     * the list given to NewsList is Pakistan_arrayList even though the slide's story came from
     * MainActivity's headline list. Request code 1 still sends the result to onActivityResult.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        News news = (News) slider.getBundle().getSerializable("news");

        Intent intent = new Intent(requireActivity(), DetailActivity.class);
        intent.putExtra("News", news);
        ArrayList<News> temp = Pakistan_arrayList;
        newsList.setNewsArrayList(temp);
        intent.putExtra("from", "0");
        startActivityForResult(intent, 1);
    }
}
