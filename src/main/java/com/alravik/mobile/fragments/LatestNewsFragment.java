/*
 * Builds the latest-news home screen: a headline slider, three feature cards, a main list, a
 * horizontal video row, sports, showbiz, technology and weird grids, and a weather strip.
 * onCreateView either calls newsAPI for the main feed or redraws from cached responses through
 * showLocalData. newsAPI then runs one request after another, each started only from the previous
 * step's success callback: NewsAPI, InternationalAPI, SportsAPI, showbizAPI, technologyNewsAPI,
 * weirdNewsAPI, PakistanAPI, VideosAPI, getMoreWeather and getMyWeatherAPI. Each step saves its
 * raw response in MainActivity's sessionManager and fills lists here and in the other section
 * fragments, reached through their static getInstance accessors.
 */
package com.alravik.mobile.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.alravik.mobile.R;
import com.alravik.mobile.activity.DetailActivity;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.model.MyListView;
import com.alravik.mobile.model.News;
import com.alravik.mobile.model.NewsList;
import com.alravik.mobile.utility.Functions;
import com.alravik.mobile.utility.MyApplication;
import com.alravik.mobile.utility.MyGridView;
import com.alravik.mobile.utility.RefreshUpdateData;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import android.util.Log;
import androidx.annotation.NonNull;
import com.alravik.mobile.adapter.NewsPageAdapter;
import com.alravik.mobile.adapter.ShowbizAdapter;
import com.alravik.mobile.adapter.VideosListAdapter;
import com.alravik.mobile.adapter.WeatherMoreAdapter;
import com.alravik.mobile.adapter.WeirdAdapter;
import com.alravik.mobile.model.GalleryData;
import com.alravik.mobile.model.GalleryImages;
import com.alravik.mobile.model.Weather;
import com.alravik.mobile.utility.CustomTextSliderView;
import com.alravik.mobile.utility.Globals;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
public class LatestNewsFragment extends Fragment implements ViewPagerEx.OnPageChangeListener, NestedScrollView.OnScrollChangeListener, BaseSliderView.OnSliderClickListener {
    /**
     * Holds the fragment whose onCreate ran last. getInstance returns it, or null before any
     * onCreate has run, and each new fragment replaces the one held before.
     */
    private static LatestNewsFragment instance;
    /**
     * cp spins in place of the hidden content while newsAPI reloads everything. It is stopped when
     * the main feed has been parsed, or when showLocalData ends.
     */
    CircularProgressBar cp;
    /**
     * Set spinning by showLocalData before the cached headlines are parsed. LoadImageSlider stops
     * it only when it adds the first slide, so an empty headline list leaves it spinning.
     */
    CircularProgressBar cp_headline;
    TextView date_c1;
    TextView date_c2;
    TextView date_c3;
    ImageView headline_img1;
    ImageView headline_img2;
    ImageView headline_img3;
    /**
     * Story that the news1 card opens. HeadlineNewsAPI and showLocalData assign it once for each
     * headline item they build, so it ends up holding the last headline built. It stays null until
     * one has been parsed.
     */
    News headline_news;
    TextView headline_text1;
    TextView headline_text2;
    TextView headline_text3;
    /**
     * height and width are set in onCreateView to the display size in pixels that Display.getSize
     * reports.
     */
    int height;
    /**
     * Fetched and initialised in mainHeadlines. The technology card code in newsAPI, showLocalData
     * and RefreshAPI_news calls displayImage on it, so mainHeadlines must have run before any of
     * them.
     */
    private ImageLoader imageLoader;
    ImageView image_tech;
    /**
     * The public category lists are cleared and refilled in place by the callbacks and by
     * showLocalData, not replaced. Several are assigned to other fragments' fields, and after that
     * both fragments read and clear one list object.
     */
    public ArrayList<News> international_arrayList;
    /**
     * Main list of this screen. Row position i opens main_arrayList item i + 3, so position 0
     * opens item 3.
     */
    MyListView list_news;
    MyGridView list_showbiz;
    MyGridView list_sports;
    MyGridView list_technolgy;
    RecyclerView list_videos;
    MyListView list_weird;
    TextView location_c1;
    TextView location_c2;
    TextView location_c3;
    TextView location_tech;
    LinearLayout main;
    /**
     * Items from the news section of the main feed, in the order the JSON key iterator returns
     * them. Items 0 and 1 fill the second and third cards. Every story opened from the cards, the
     * slider or list_news hands this whole list to NewsList.
     */
    public ArrayList<News> main_arrayList;
    /**
     * Button that jumps back to the top of the scroll view. onScrollChange shows it past 650
     * pixels of scroll and hides it below 600.
     */
    ImageView move_top;
    RelativeLayout news1;
    RelativeLayout news2;
    RelativeLayout news3;
    /**
     * Filled from the News feed by NewsAPI and from its cache by showLocalData. It is then given
     * to NewsFragment, which keeps the same list object.
     */
    public ArrayList<News> news_arrayList;
    /**
     * Built in mainHeadlines. It shows the launcher icon while loading, for an empty URI and on
     * failure, caches in memory and on disk, honours EXIF orientation and decodes to RGB_565.
     */
    private DisplayImageOptions options;
    /**
     * Created empty in onCreateView. No method shown fills it.
     */
    public ArrayList<News> paknews_arrayList;
    NestedScrollView scroll;
    public ArrayList<News> showbiz_arrayList;
    public ArrayList<News> sports_arrayList;
    SwipeRefreshLayout swipeLayout;
    public ArrayList<News> technology_arrayList;
    TextView technology_heading;
    LinearLayout technology_layout;
    /**
     * Featured technology story shown on the technology card. It is set from the first technology
     * item that parses, in newsAPI or showLocalData, and is opened by a tap on technology_layout.
     * RefreshAPI_news reads it without a null check.
     */
    public News technology_news;
    TextView temp_condition;
    TextView temp_condition_2;
    TextView temp_news;
    ImageView temp_pic;
    public ArrayList<News> videos_arrayList;
    public ArrayList<News> weird_arrayList;
    int width;
    TextView showbiz_heading, title_tech, date_tech, weird_heading;

    /**
     * Slider of top headlines. LoadImageSlider empties it and refills it from MainActivity's
     * headline list on every call.
     */
    private SliderLayout headlineSlider;
    /**
     * Page indicator that LoadImageSlider attaches to the slider once the first slide is in.
     */
    PagerIndicator ind;
    /**
     * Shared NewsList instance. Every click handler here calls setNewsArrayList with the list of
     * the tapped story's section before starting DetailActivity.
     */
    NewsList newsList = NewsList.getInstance();

    /**
     * Returns the fragment stored by the most recent onCreate. It returns null if none has been
     * created yet, so callers must check.
     */
    public static LatestNewsFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in onCreate, which runs before onCreateView, so getInstance already returns this
        // fragment while the view is being built and while the first requests are in flight.
        instance = this;
    }

    /**
     * Inflates and binds the views, styles the headline text, chooses between a network load and
     * the cached path, then installs the click handlers and the ad. Every story tap starts
     * DetailActivity with request code 1 and an extra named from that marks its section;
     * onActivityResult receives the answer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager attaches the returned view
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_news, container, false);
        this.swipeLayout = inflate.findViewById(R.id.swipe_container);
        // Pull-to-refresh hands the reload to RefreshUpdateData.newsAPI with the activity and the
        // tag "main news". newsAPI's success path and RefreshAPI_news both call
        // setRefreshing(false), which ends the swipe spinner.
        this.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                RefreshUpdateData.newsAPI(LatestNewsFragment.this.requireActivity(), "main news");
            }
        });
        // The refresh spinner cycles through these four platform colours.
        this.swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        headlineSlider = inflate.findViewById(R.id.slider);
        // Custom indicator view from the layout. It is attached to the slider in LoadImageSlider,
        // not here.
        ind = inflate.findViewById(R.id.custom_indicator2);
        this.showbiz_heading = inflate.findViewById(R.id.showbiz_heading);
        this.technology_heading = inflate.findViewById(R.id.technology_heading);
        this.weird_heading = inflate.findViewById(R.id.weird_heading);
        this.headline_text1 = inflate.findViewById(R.id.headline_text1);                 ///Feature Headline text
        this.location_c1 = inflate.findViewById(R.id.feature_location);            ///Feature Headline Location
        this.date_c1 = inflate.findViewById(R.id.feature_date);                    ///Feature Headline date
        // The second and third cards are bound to ids whose numbers are one lower than the field
        // names: location_c2 uses R.id.location_c1 and location_c3 uses R.id.location_c2.
        // mainHeadlines fills their headline and date.
        this.headline_text2 = inflate.findViewById(R.id.headline_text2);
        this.location_c2 = inflate.findViewById(R.id.location_c1);
        this.date_c2 = inflate.findViewById(R.id.date_c1);
        this.headline_text3 = inflate.findViewById(R.id.headline_text3);
        this.location_c3 = inflate.findViewById(R.id.location_c2);
        this.date_c3 = inflate.findViewById(R.id.date_c2);


        // The six section views are bound here. Their adapters are set only after data arrives, in
        // newsAPI, showLocalData or RefreshAPI_news.
        this.list_news = inflate.findViewById(R.id.list_news);
        this.list_videos = inflate.findViewById(R.id.list_videos);
        this.list_showbiz = inflate.findViewById(R.id.list_showbiz);
        this.list_sports = inflate.findViewById(R.id.list_sports);
        this.list_technolgy = inflate.findViewById(R.id.list_technolgy);
        this.list_weird = inflate.findViewById(R.id.list_weird);
        // news1, news2 and news3 are the three tappable feature cards. Their click handlers are
        // set further down.
        this.news1 = inflate.findViewById(R.id.news1);
        this.news2 = inflate.findViewById(R.id.news2);
        this.news3 = inflate.findViewById(R.id.news3);
        // The nested scroll view holds all sections. Its scroll position drives move_top through
        // onScrollChange.
        this.scroll = inflate.findViewById(R.id.scroll);
        this.headline_img1 = inflate.findViewById(R.id.headline_img1);
        this.headline_img2 = inflate.findViewById(R.id.headline_img2);
        this.headline_img3 = inflate.findViewById(R.id.headline_img3);

        // cp covers the whole content area, and cp_headline covers only the slider.
        this.cp = inflate.findViewById(R.id.cp);
        this.cp_headline = inflate.findViewById(R.id.cp_headline);
        this.main = inflate.findViewById(R.id.main);
        // technology_layout is the tappable featured technology card. title_tech, date_tech,
        // location_tech and image_tech are its contents, filled from the first technology item.
        this.technology_layout = inflate.findViewById(R.id.tech_layout);
        this.title_tech = inflate.findViewById(R.id.news_text);
        this.date_tech = inflate.findViewById(R.id.news_date);
        this.location_tech = inflate.findViewById(R.id.news_location);
        this.image_tech = inflate.findViewById(R.id.news_image);
        this.move_top = inflate.findViewById(R.id.move_top);

        // The four weather views on this screen are filled at the end of getMyWeatherAPI.
        this.temp_condition = inflate.findViewById(R.id.temperature_condition);
        this.temp_news = inflate.findViewById(R.id.temperature_news);
        this.temp_pic = inflate.findViewById(R.id.temperature_image_news);
        this.temp_condition_2 = inflate.findViewById(R.id.temperature_condition_2);
        // Every new view starts with nine empty lists. Later code clears and refills these same
        // objects, which matters because several of them are handed to other fragments.
        this.main_arrayList = new ArrayList<>();
        this.sports_arrayList = new ArrayList<>();
        this.showbiz_arrayList = new ArrayList<>();
        this.weird_arrayList = new ArrayList<>();
        this.paknews_arrayList = new ArrayList<>();
        this.technology_arrayList = new ArrayList<>();
        this.news_arrayList = new ArrayList<>();
        this.videos_arrayList = new ArrayList<>();
        this.international_arrayList = new ArrayList<>();
        // Registers this fragment as the scroll listener, so onScrollChange runs on every scroll
        // step.
        this.scroll.setOnScrollChangeListener(this);
        // On API 21 and later the custom font is applied. Older devices keep the default face and
        // get only the spacing tweaks in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // The font is read from the activity's assets, so it is applied only while the
            // fragment is attached.
            if (getActivity() != null) {
                // One Typeface is loaded from the bundled font file and shared by all twelve text
                // views below.
                Typeface createFromAsset = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
                this.headline_text1.setTypeface(createFromAsset);
                this.location_c1.setTypeface(createFromAsset);
                this.date_c1.setTypeface(createFromAsset);
                this.showbiz_heading.setTypeface(createFromAsset);
                this.technology_heading.setTypeface(createFromAsset);
                this.weird_heading.setTypeface(createFromAsset);
                this.headline_text2.setTypeface(createFromAsset);
                this.location_c2.setTypeface(createFromAsset);
                this.date_c2.setTypeface(createFromAsset);
                this.headline_text3.setTypeface(createFromAsset);
                this.location_c3.setTypeface(createFromAsset);
                this.date_c3.setTypeface(createFromAsset);
            }
        } else {

            // Pre-21 path: 3 px top padding, 8 px bottom padding and 13 px extra line spacing with
            // multiplier 1 on the three card headlines only.
            this.headline_text1.setPadding(0, 3, 0, 8);
            this.headline_text1.setLineSpacing(13.0f, 1.0f);
            this.headline_text2.setPadding(0, 3, 0, 8);
            this.headline_text2.setLineSpacing(13.0f, 1.0f);
            this.headline_text3.setPadding(0, 3, 0, 8);
            this.headline_text3.setLineSpacing(13.0f, 1.0f);
        }

        // The video row scrolls sideways, so its RecyclerView gets a horizontal
        // LinearLayoutManager before any adapter is set.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.list_videos.setLayoutManager(linearLayoutManager);
        // getSize fills the point with the display's width and height in pixels, and these are
        // stored in width and height.
        Display defaultDisplay = requireActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        this.width = point.x;
        this.height = point.y;
        // checking internet

        if (Functions.checkInternetConnectivity(requireActivity())) {
            // With a connection the full load runs: the content is hidden behind cp, the rest of
            // the chain follows, and every list and view is rebuilt from the responses.
            newsAPI(true, true, true);
            // An empty version value counts as unset. The current version string is stored so a
            // later launch can compare against it.
            if (MainActivity.getInstance().sessionManager.getKey("version").equals("")) {
                MainActivity.getInstance().sessionManager.setKey("version", "2.5.0");
            }

        } else {
            // Offline with no stored timeStamp. PakistanAPI (with refresh) and VideosAPI write
            // that key, so an empty value means neither has finished before. A full load is
            // attempted anyway because there is nothing cached to show.
            if (MainActivity.getInstance().sessionManager.getKey("timeStamp").equals("")) {
                newsAPI(true, true, true);
                if (MainActivity.getInstance().sessionManager.getKey("version").equals("")) {
                    MainActivity.getInstance().sessionManager.setKey("version", "2.5.0");
                }
            } else {
                // Both times are epoch seconds. The subtraction and both divisions are long
                // integer division, done before widening to double. For example, 14399 s gives
                // 3.0 and 14400 s gives 4.0.
                Long currentTimeSeconds = System.currentTimeMillis() / 1000;
                // Reads the epoch-seconds string written by PakistanAPI or VideosAPI.
                // Long.parseLong throws NumberFormatException if the stored text is not a decimal
                // number.
                Long recordTime = Long.parseLong(MainActivity.getInstance().sessionManager.getKey("timeStamp"));
                // whole hours since the last stored update
                double hours = (currentTimeSeconds - recordTime) / 60 / 60;
                // The time stamp exists but no version is stored. The version is saved, and the
                // same age test as for a matching version picks the path.
                if (MainActivity.getInstance().sessionManager.getKey("version").equals("")) {
                    MainActivity.getInstance().sessionManager.setKey("version", "2.5.0");

                    // This branch is reached only after the first connectivity check failed. The
                    // second check normally fails again, so the cached path is taken whatever the
                    // age. newsAPI(false, true, false) still sends the chain of requests without
                    // hiding the screen or parsing the main feed. Its later steps still refill the
                    // showbiz, technology, weird, Pakistan and video fragments. showLocalData
                    // draws this screen from the cache at once.
                    if (hours < 4.0 || !Functions.checkInternetConnectivity(requireActivity())) {
                        newsAPI(false, true, false);
                        showLocalData();
                    } else {
                        newsAPI(true, true, true);
                    }


                } else if (!MainActivity.getInstance().sessionManager.getKey("version").equals("2.5.0")) {
                    newsAPI(true, true, true);
                    MainActivity.getInstance().sessionManager.setKey("version", "2.5.0");
                } else {
                    // Same choice as for a freshly stored version. For example, data saved 2 hours
                    // ago gives hours 2.0, below 4.0, and the cached path is taken.
                    if (hours < 4.0 || !Functions.checkInternetConnectivity(requireActivity())) {
                        newsAPI(false, true, false);
                        showLocalData();
                    } else {
                        newsAPI(true, true, true);
                    }

                }
            }
        }
        // Reports this screen to Firebase Analytics under the name in R.string.latest.
        MyApplication.getmFirebaseAnalytics().setCurrentScreen(requireActivity(), requireActivity().getResources().getString(R.string.latest), null);
        // No adapter has been set on list_showbiz yet, so this call returns at its null check and
        // changes nothing. showLocalData sizes the grid again once it has an adapter.
        setGridViewHeightBasedOnChildren(this.list_showbiz, 2);
        // Opens main_arrayList item 0 and gives NewsList the whole main list with from = "0". The
        // result returns through onActivityResult with request code 1.
        this.news2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Before the news has loaded, news2 and news3 have no story to open.
                if (LatestNewsFragment.this.main_arrayList.size() < 1) return;
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.main_arrayList.get(0));
                ArrayList<News> main_arrayList1 = LatestNewsFragment.this.main_arrayList;
                LatestNewsFragment.this.newsList.setNewsArrayList(main_arrayList1);
                intent.putExtra("from", "0");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        // Opens main_arrayList item 1 the same way. It returns early while the list holds fewer
        // than two items.
        this.news3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (LatestNewsFragment.this.main_arrayList.size() < 2) return;
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.main_arrayList.get(1));
                ArrayList<News> main_arrayList1 = LatestNewsFragment.this.main_arrayList;
                LatestNewsFragment.this.newsList.setNewsArrayList(main_arrayList1);
                intent.putExtra("from", "0");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        // Opens headline_news, the last headline parsed, with the main list and from = "0". There
        // is no size check, so before any headline has been parsed the extra carries null.
        this.news1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.headline_news);
                ArrayList<News> main_arrayList1 = LatestNewsFragment.this.main_arrayList;
                LatestNewsFragment.this.newsList.setNewsArrayList(main_arrayList1);
                intent.putExtra("from", "0");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        // Row i opens main_arrayList item i + 3, so tapping row 2 opens item 5. The whole main
        // list goes to NewsList with from = "1". get throws IndexOutOfBoundsException if i + 3 is
        // past the end of the list.
        this.list_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {

                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.main_arrayList.get(i + 3));
                LatestNewsFragment.this.newsList.setNewsArrayList(LatestNewsFragment.this.main_arrayList);
                intent.putExtra("from", "1");
                LatestNewsFragment.this.startActivityForResult(intent, 1);

            }
        });
        // Grid position i maps straight to sports_arrayList item i. That list is given to NewsList
        // with from = "3".
        this.list_sports.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.sports_arrayList.get(i));
                LatestNewsFragment.this.newsList.setNewsArrayList(LatestNewsFragment.this.sports_arrayList);
                intent.putExtra("from", "3");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        // Grid position i opens showbiz_arrayList item i, with that list and from = "4".
        this.list_showbiz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.showbiz_arrayList.get(i));
                LatestNewsFragment.this.newsList.setNewsArrayList(LatestNewsFragment.this.showbiz_arrayList);
                intent.putExtra("from", "4");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        // Grid position i opens technology_arrayList item i. That list holds the technology items
        // after the first one, because the first goes to the card. The extra is from = "5".
        this.list_technolgy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.technology_arrayList.get(i));
                LatestNewsFragment.this.newsList.setNewsArrayList(LatestNewsFragment.this.technology_arrayList);
                intent.putExtra("from", "5");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        // Position i opens weird_arrayList item i, with that list and from = "6".
        this.list_weird.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.weird_arrayList.get(i));
                LatestNewsFragment.this.newsList.setNewsArrayList(LatestNewsFragment.this.weird_arrayList);
                intent.putExtra("from", "6");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        // Opens the card's story, technology_news, with from = "7". The list given to NewsList is
        // technology_arrayList, which does not contain the card story because the parsers keep the
        // first item out of it.
        this.technology_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.technology_news);
                LatestNewsFragment.this.newsList.setNewsArrayList(LatestNewsFragment.this.technology_arrayList);
                intent.putExtra("from", "7");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        // The ad view and its own progress bar come from the inflated layout. They are final so
        // the listener below can reach cp_add.
        final PublisherAdView publisherAdView = inflate.findViewById(R.id.adView);
        final CircularProgressBar cp_add = inflate.findViewById(R.id.cp_add);
        // Requests an ad with a request that sets no targeting or extras.
        publisherAdView.loadAd(new PublisherAdRequest.Builder().build());
        publisherAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                // The progress view shown while the ad loads goes once it has loaded.
                cp_add.setVisibility(View.GONE);
            }
        });
        // fullScroll scrolls to the bottom only for FOCUS_DOWN. Any other direction, including 0,
        // scrolls to the top, which is what this button needs.
        this.move_top.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LatestNewsFragment.this.scroll.fullScroll(0);
            }
        });
        return inflate;
    }

    /**
     * Goes through the network interfaces in the order the system lists them and returns the text
     * form of the first IPv4 address that isn't a loopback address. It returns null when no such
     * address exists or listing fails. getMoreWeather puts the result straight into both weather
     * URLs.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Loopback and IPv6 addresses are skipped, so a device with only IPv6
                    // connectivity yields null.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            // A SocketException while listing interfaces ends the search, and the method falls
            // through to return null.
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Fills the second and third feature cards from main_arrayList items 0 and 1 and sets up the
     * image loader. It needs at least two items, or get(1) throws IndexOutOfBoundsException. It
     * also needs an attached fragment, since requireActivity throws IllegalStateException
     * otherwise.
     */
    public void mainHeadlines() {
        // The options object is rebuilt on every call and read later by the technology card code
        // and RefreshAPI_news.
        this.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        // Initialisation errors are printed and swallowed. imageLoader is assigned before init, so
        // the displayImage calls below still have a loader object.
        try {
            this.imageLoader = ImageLoader.getInstance();
            // Uses the library's default configuration built from the application context rather
            // than the activity.
            this.imageLoader.init(ImageLoaderConfiguration.createDefault(requireActivity().getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Card 2 shows item 0's headline and date, and card 3 shows item 1's.
        this.headline_text2.setText(this.main_arrayList.get(0).getHeadline());
        this.date_c2.setText(this.main_arrayList.get(0).getNews_date());
        this.headline_text3.setText(this.main_arrayList.get(1).getHeadline());
        this.date_c3.setText(this.main_arrayList.get(1).getNews_date());
        // headline_img1 is held at Utility.image_height converted from dp to pixels, used as both
        // maximum and minimum height so the card keeps one height. This method sets no image on
        // it.
        headline_img1.setMaxHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));
        headline_img1.setMinimumHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));
        // Images load asynchronously into the card views with the options built above.
        this.imageLoader.displayImage(this.main_arrayList.get(0).getGet_img(), this.headline_img2, this.options);
        this.imageLoader.displayImage(this.main_arrayList.get(1).getGet_img(), this.headline_img3, this.options);
    }

    /**
     * Sets a grid's layout height to its row count times the measured height of its first cell. It
     * needs an adapter holding at least one item, because position 0 is requested unconditionally.
     * Every row is assumed to be as tall as the first cell.
     */
    public void setGridViewHeightBasedOnChildren(GridView gridView, int columns) {
        ListAdapter adapter = gridView.getAdapter();
        // A grid without an adapter keeps its current height.
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // measure the first cell and use its height for every row
        View firstItem = adapter.getView(0, null, gridView);
        // measure(0, 0) passes UNSPECIFIED specs of size 0 in both directions, so the cell reports
        // its natural height with no parent limit.
        firstItem.measure(0, 0);
        int itemHeight = firstItem.getMeasuredHeight();
        // A partly filled last row counts as a row: 6 items in 2 columns give 3 rows, and 5 give
        // 3 as well. With count at or below columns, the height is one row.
        int totalHeight = count > columns ? itemHeight * ((count + columns - 1) / columns) : itemHeight;
        // The layout params are changed in place and then set again, which makes the grid lay
        // itself out with the new height.
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        layoutParams.height = totalHeight;
        gridView.setLayoutParams(layoutParams);
    }

    /**
     * Loads the main feed. is_loader hides the content behind cp until parsing ends.
     * is_refresh_view_data chooses between parsing the response into the lists and views and only
     * caching it. is_next_calls starts the NewsAPI chain afterwards. HeadlineNewsAPI is sent first
     * as a separate request, and nothing here orders its callback against this one.
     */
    public void newsAPI(final boolean is_loader, final boolean is_next_calls, final boolean is_refresh_view_data){

        // Hides all sections and spins cp. Only the end of the parsing branch below makes them
        // visible again.
        if(is_loader){
            main.setVisibility(View.GONE);
            cp.setIndeterminate(true);
            }
        // Headlines are requested independently of the main feed. Their result fills the slider
        // even if the main feed fails.
        HeadlineNewsAPI();

        String Url = Globals.MainNews;
        Utility.requestToServerJson(Url, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String response) {

                try {
                    // The raw response is saved under Main_News_data before any parsing, so
                    // showLocalData can rebuild from it later even if parsing below fails.
                    if(response!=null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Main_News_data, response.toString());
                    }
                    // A fragment left before the answer has no screen to fill, nor a next step.
                    if (getActivity() == null) return;

                    // With is_refresh_view_data false, the feed is only cached and control jumps
                    // to the chain check below.
                    if(is_refresh_view_data){
                        // Malformed JSON throws here into the outer JSONException catch. The lists
                        // are then untouched, the screen stays as it was and the chain is not
                        // started.
                        JSONObject jObject1 = new JSONObject(response);

                        // All eight lists are emptied together. This callback refills six of them.
                        // news_arrayList and international_arrayList are refilled only later, by
                        // NewsAPI and InternationalAPI, when the chain runs.
                        main_arrayList.clear();
                        sports_arrayList.clear();
                        showbiz_arrayList.clear();
                        technology_arrayList.clear();
                        weird_arrayList.clear();
                        videos_arrayList.clear();
                        news_arrayList.clear();
                        international_arrayList.clear();

                        // A missing news section throws JSONException to the outer catch, which
                        // skips every later section and the chain. Items are taken in the order
                        // the key iterator yields them.
                        JSONObject jsonNews = jObject1.getJSONObject("news");
                        Iterator<String> iter = jsonNews.keys();
                        while (iter.hasNext()) {
                            // Each item has its own try. getString throws JSONException for a
                            // missing field, which drops just that item and moves on to the next
                            // key.
                            try {
                                String key = iter.next();
                                JSONObject value = jsonNews.getJSONObject(key);


                                // The fields start empty. In this section every one is then read
                                // from the item, so the defaults matter only for readability.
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



                                // optString gives an empty string when urdu_date is absent. A
                                // value holding the fixed placeholder date tested below is also
                                // blanked, so the card shows no date instead of that text.
                                String get_detail = value.optString("urdu_date");
                                if(get_detail.contains("01/01/1970")){
                                    get_detail = "";
                                }

                                // optInt returns 0 when gellery_status is missing or not a number,
                                // so such items take the else branch.
                                int gellery_status = value.optInt("gellery_status");

                                // For the news section both branches read the same fields and pass
                                // null gallery data. gellery_status only travels into the News
                                // object.
                                if(gellery_status==1){
                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    det_sub_heading = value.getString("det_sub_heading");
                                    get_img = value.getString("get_img");
                                    get_img_big = value.getString("get_img_big");
                                    // get_img_big2 is the one optional field here. Every other
                                    // field uses getString and is required.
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

                                    // The blanked urdu_date, get_detail, is passed as the date
                                    // argument, between full_detail and detail_link.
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
                        // The cards are filled only after every news item has been added, because
                        // mainHeadlines reads items 0 and 1. It also creates the image loader used
                        // by the technology card further down this callback.
                        mainHeadlines();
                        try {
                            // A detached fragment keeps the list's current adapter in place.
                            if (getActivity() != null) {
                                NewsPageAdapter adpt = new NewsPageAdapter(requireActivity(), main_arrayList);
                                list_news.setAdapter(adpt);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Videos come next. A missing videos section throws to the outer catch, so
                        // sports, showbiz, technology, weird and the chain are skipped as well.
                        JSONObject jsonvideos = jObject1.getJSONObject("videos");
                        Iterator<String> iter1 = jsonvideos.keys();

                        while (iter1.hasNext()) {
                            try {
                                String key = iter1.next();
                                JSONObject value = jsonvideos.getJSONObject(key);

                                // For videos, detail_link, the five reaction averages and both
                                // news_vid fields are never read and stay empty in the News
                                // object.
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
                                    is_push = value.getString("url");
                                    full_detail = value.getString("full_detail");
                                    // Video items take their date from news_date, not from the
                                    // blanked urdu_date. They put the url field in the slot the
                                    // news sections use for is_push. detail_link_share is optional
                                    // here.
                                    String news_date = value.optString("news_date");
                                    detail_link_share = value.optString("detail_link_share");
                                    News n = new News( news_id, art_type, det_main_heading, det_sub_heading,get_img, get_img_big,get_img_big2, cat_id,news_featured,
                                            title_push,  is_push, full_detail,  news_date, detail_link,  detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type , gellery_status,null);
                                    // video_id is required. If it is missing, setVideoId's
                                    // argument throws after the News was built, and the item is
                                    // never added.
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
                                // The adapter is rebuilt, then the view cache is sized to the
                                // whole list, so with 12 videos all 12 row views are kept rather
                                // than recycled while scrolling sideways.
                                VideosListAdapter adpt = new VideosListAdapter(requireActivity(), videos_arrayList);
                                list_videos.setAdapter(adpt);
                                list_videos.setItemViewCacheSize(videos_arrayList.size());
                            }catch (Exception e){
                                e.printStackTrace();
                            }


                            // The sports section is parsed the same way. The full sports JSON is
                            // also written to the debug log.
                            JSONObject sport = jObject1.getJSONObject("sports");
                        Iterator<String> iter4 = sport.keys();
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
                                    // For sports, the image shown in the grid comes from
                                    // get_img_big_home, which goes into the get_img slot. The
                                    // other fields match the news section.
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
                                // The sports grid reuses ShowbizAdapter, the same adapter type as
                                // the showbiz grid.
                                ShowbizAdapter showbiz_adpt = new ShowbizAdapter(requireActivity(), sports_arrayList);
                                list_sports.setAdapter(showbiz_adpt);
                            }catch (Exception e){
                                e.printStackTrace();
                            }



                        // The showbiz section follows the sports pattern, including
                        // get_img_big_home for the small image, and logs its JSON at debug level.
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
                                // The showbiz grid's height is not recomputed in this path. Only
                                // onCreateView and showLocalData call
                                // setGridViewHeightBasedOnChildren.
                                ShowbizAdapter db = new ShowbizAdapter(requireActivity(), showbiz_arrayList);
                                list_showbiz.setAdapter(db);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        // Technology is the one section here that reads gallery data, uses
                        // short_desc and splits its items between the card and the grid.
                        JSONObject technology = jObject1.getJSONObject("technology");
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
                                    // optJSONArray yields null when gallery is absent. The length
                                    // call then throws, the item's catch drops it, and c is not
                                    // advanced.
                                    JSONArray gallery = value.optJSONArray("gallery");
                                    ArrayList<GalleryData> galleryData = new ArrayList<>();
                                    // Each gallery entry becomes a GalleryData: num (0 when
                                    // missing), title_ur, title_en, and a list of GalleryImages
                                    // built from each img_list entry's thumb, big and caption,
                                    // with empty text for missing keys.
                                    for (int g = 0; g < gallery.length(); g++) {
                                        ArrayList<GalleryImages> galleryImages = new ArrayList<>();
                                        // An entry without img_list gives null, and the item is
                                        // dropped the same way as for a missing gallery.
                                        JSONArray img_list = gallery.getJSONObject(g).optJSONArray("img_list");
                                        for (int j = 0; j < img_list.length(); j++) {
                                            JSONObject img = img_list.getJSONObject(j);
                                            galleryImages.add(new GalleryImages(img.optString("thumb"), img.optString("big"), img.optString("caption")));
                                        }
                                        JSONObject galleryItem = gallery.getJSONObject(g);
                                        galleryData.add(new GalleryData(galleryItem.optInt("num"), galleryItem.optString("title_ur"), galleryItem.optString("title_en"), galleryImages));
                                    }

                                    news_id = value.getString("news_id");
                                    art_type = value.getString("art_type");
                                    det_main_heading = value.getString("det_main_heading");
                                    // Technology items use short_desc as their sub heading where
                                    // the other sections read det_sub_heading.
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
                                            detail_link, detail_link_share, show_angry_ave, show_dont_know_ave, show_ok_ave, show_good_ave,show_happy_ave,news_vid_url,news_vid_type , gellery_status,galleryData);

                                    // Items with c from 1 to 4 go to the grid, so it holds at most
                                    // four. Items from c = 5 on are built and then discarded.
                                    if(c!=0) {
                                        if (c < 5) {
                                            technology_arrayList.add(n);
                                        }

                                    }else {
                                        // Only the item with c = 0 reaches this branch. It styles
                                        // the card text with the same font rule used in
                                        // onCreateView.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            if(getActivity() != null) {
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
                                        // The card shows the big image through imageLoader and
                                        // options. mainHeadlines set these up earlier in this same
                                        // callback.
                                        imageLoader.displayImage(n.getGet_img_big(), image_tech, options);

                                        // Stored for the card's click handler and for
                                        // RefreshAPI_news.
                                        technology_news = n;
                                    }

                                }else{
                                    // Non-gallery technology items follow the same card and grid
                                    // split, with null gallery data.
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
                                            if(getActivity() != null) {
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
                                // c advances only after an item has been fully handled inside the
                                // try. If the first item throws, the second one fills the card
                                // instead.
                                c++;
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }


                        try{
                            // The grid adapter gets the at most four items that follow the card
                            // story.
                            ShowbizAdapter db = new ShowbizAdapter(requireActivity(), technology_arrayList);
                            list_technolgy.setAdapter(db);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Weird items use the plain news-section mapping: get_img as the small
                        // image and det_sub_heading as the sub heading.
                        JSONObject weird = jObject1.getJSONObject("weird");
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
                                // The weird list gets its own WeirdAdapter.
                                WeirdAdapter adpt = new WeirdAdapter(requireActivity(), weird_arrayList);
                                list_weird.setAdapter(adpt);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        // This point is reached only when all six sections exist. A missing
                        // section leaves the swipe spinner running and, if is_loader hid the
                        // content, the sections hidden.
                        swipeLayout.setRefreshing(false);
                        cp.setIndeterminate(false);
                        main.setVisibility(View.VISIBLE);

                    }

                    // Runs whether or not the feed was parsed. The refresh flag is passed first,
                    // matching NewsAPI's parameter order.
                    if(is_next_calls){
                        NewsAPI(is_refresh_view_data, is_loader);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }}, requireActivity());
        // Runs as soon as the request has been handed to Utility, before any response arrives.
        news1.setFocusable(true);
    }
    /**
     * Fetches the headline feed and saves it under Headline_News_data. It rebuilds MainActivity's
     * headline_news_list and the slider, then asks NewsFragment and PakistanFragment to redraw
     * their top headline if they exist. It starts no further request, so the NewsAPI chain doesn't
     * wait on it.
     */
    public void HeadlineNewsAPI() {
        Utility.requestToServerJson(Globals.HeadlineNews, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Headline_News_data, result.toString());
                    }
                    // This first clear runs only when the list exists and has items, before the
                    // response is parsed.
                    if (MainActivity.getInstance().headline_news_list != null && MainActivity.getInstance().headline_news_list.size() > 0) {
                        MainActivity.getInstance().headline_news_list.clear();
                    }
                    // A malformed response throws here. The catch at the end then leaves the list
                    // emptied by the step above and the slider unchanged.
                    JSONObject jsonObject = new JSONObject(result);
                    // Once the response parses, the headline list this callback fills starts
                    // empty; news_arrayList, shared with NewsFragment, is NewsAPI's to fill.
                    MainActivity.getInstance().headline_news_list.clear();
                    Iterator iter = jsonObject.keys();
                    // Each key becomes one headline. A missing required field drops only that
                    // item.
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        try {
                            JSONObject newsObj = jsonObject.getJSONObject(key);
                            String date = newsObj.optString("urdu_date");
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }
                            int gellery_status = newsObj.optInt("gellery_status");
                            // Both branches read the same fields and pass null gallery data, so
                            // gellery_status makes no difference to the headline object here.
                            if (gellery_status == 1) {
                                headline_news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            } else {
                                headline_news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            }
                            // The field just assigned is appended, so after the loop headline_news
                            // is the last headline added.
                            MainActivity.getInstance().headline_news_list.add(headline_news);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    // The slider is rebuilt from the complete list, after every headline has been
                    // parsed.
                    LoadImageSlider(MainActivity.getInstance().headline_news_list);

                    // Each fragment redraws only if it has been created. Its getInstance returns
                    // null otherwise, and the call is skipped.
                    if (NewsFragment.getInstance() != null) {
                        NewsFragment.getInstance().TopHeadline();
                    }

                    if (PakistanFragment.getInstance()!=null){
                        PakistanFragment.getInstance().TopHeadline();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }


    /**
     * Second link of the chain. It fetches Globals.News, saves it under News_data and refills
     * news_arrayList. When is_refresh_view_data is true, it hands that same list to NewsFragment
     * and has it redraw. InternationalAPI follows.
     */
    public void NewsAPI(final boolean is_refresh_view_data, final boolean is_loader) {

        Utility.requestToServerJson(Globals.News, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.News_data, result.toString());
                    }
                    // A malformed response throws JSONException to the catch at the end, which
                    // also stops the chain here.
                    JSONObject jsonObject = new JSONObject(result);
                    // Cleared in place, which also empties NewsFragment's view of the list if it
                    // was given this object earlier.
                    news_arrayList.clear();
                    Iterator iter = jsonObject.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        try {
                            JSONObject newsObj = jsonObject.getJSONObject(key);
                            String date = newsObj.optString("urdu_date");
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }
                            int gellery_status = newsObj.optInt("gellery_status");
                            News news = null;
                            if (gellery_status == 1) {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            } else {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            }
                            // The item order follows the JSON key iterator. Items with a missing
                            // required field are skipped.
                            news_arrayList.add(news);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    // With refresh on, NewsFragment receives this very list object. After that,
                    // clearing it here also clears NewsFragment's data.
                    if (is_refresh_view_data) {
                        NewsFragment.getInstance().news_arrayList = news_arrayList;
                        NewsFragment.getInstance().newsAPI();
                    }

                    // The next link runs whatever the refresh flag is, but only after this
                    // response parsed.
                    InternationalAPI(is_refresh_view_data, is_loader);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }


    /**
     * Third link. It fetches Globals.International, saves it under International_data and refills
     * international_arrayList. With refresh on, it gives that list to InternationalFragment and
     * calls InternationalAPI_new. SportsAPI follows.
     */
    public void InternationalAPI(final boolean is_refresh_view_data, final boolean is_loader) {

        Utility.requestToServerJson(Globals.International, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.International_data, result.toString());
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // Cleared before parsing, so a response with no items leaves the list empty.
                    international_arrayList.clear();
                    Iterator iter = jsonObject.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        try {
                            JSONObject newsObj = jsonObject.getJSONObject(key);
                            String date = newsObj.optString("urdu_date");
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }
                            int gellery_status = newsObj.optInt("gellery_status");
                            News news = null;
                            if (gellery_status == 1) {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            } else {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            }
                            international_arrayList.add(news);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    if (is_refresh_view_data) {
                        // InternationalFragment then holds the same list object as this fragment.
                        InternationalFragment.getInstance().international_arrayList = international_arrayList;
                        InternationalFragment.getInstance().InternationalAPI_new();
                    }

                    // SportsAPI receives both flags, although only the refresh flag is passed on
                    // after it.
                    SportsAPI(is_refresh_view_data, is_loader);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    /**
     * Fourth link. It fetches Globals.SportsNews into this fragment's sports_arrayList, the same
     * list the main feed's sports section filled in newsAPI, replacing those items. With refresh
     * on, it hands the list to SportsFragment. showbizAPI follows.
     */
    public void SportsAPI(final boolean is_refresh_view_data, final boolean is_loader) {

        Utility.requestToServerJson(Globals.SportsNews, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Sports_data, result.toString());
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // The list backing list_sports is emptied and refilled here, without a new
                    // adapter being set on the grid.
                    sports_arrayList.clear();
                    Iterator iter = jsonObject.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        try {
                            JSONObject newsObj = jsonObject.getJSONObject(key);
                            String date = newsObj.optString("urdu_date");
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }
                            int gellery_status = newsObj.optInt("gellery_status");
                            News news = null;
                            if (gellery_status == 1) {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            } else {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            }
                            sports_arrayList.add(news);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    if (is_refresh_view_data) {
                        // SportsFragment and this fragment share one list from here on.
                        SportsFragment.getInstance().sports_arrayList = sports_arrayList;
                        SportsFragment.getInstance().SportsAPI_new();
                    }

                    showbizAPI(is_refresh_view_data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    /**
     * Fifth link. It always clears and refills ShowbizFragment's own list and calls
     * showbizAPI_new, whatever is_refresh_view_data is. The flag is only passed on to
     * technologyNewsAPI.
     */
    public void showbizAPI(final boolean is_refresh_view_data) {

        Utility.requestToServerJson(Globals.ShowbizNews, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Showbiz_data, result.toString());
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // After showLocalData has run, ShowbizFragment's list is this fragment's
                    // showbiz_arrayList, so this clear empties both.
                    ShowbizFragment.getInstance().showbiz_arrayList.clear();
                    Iterator iter = jsonObject.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        try {
                            JSONObject newsObj = jsonObject.getJSONObject(key);
                            String date = newsObj.optString("urdu_date");
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }
                            int gellery_status = newsObj.optInt("gellery_status");
                            News news = null;
                            if (gellery_status == 1) {
                                // Showbiz items from this feed use get_img_big for both image
                                // slots.
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);
                            } else {
                                news = new News(newsObj.getString("news_id"),
                                        newsObj.getString("art_type"),
                                        newsObj.getString("det_main_heading"),
                                        newsObj.getString("det_sub_heading"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.getString("get_img_big"),
                                        newsObj.optString("get_img_big2"),
                                        newsObj.getString("cat_id"),
                                        newsObj.getString("news_featured"),
                                        newsObj.getString("title_push"),
                                        newsObj.getString("is_push"),
                                        newsObj.getString("full_detail"),
                                        date,
                                        newsObj.getString("detail_link"),
                                        newsObj.getString("detail_link_share"),
                                        newsObj.getString("show_angry_ave"),
                                        newsObj.getString("show_dont_know_ave"),
                                        newsObj.getString("show_ok_ave"),
                                        newsObj.getString("show_good_ave"),
                                        newsObj.getString("show_happy_ave"),
                                        newsObj.getString("news_vid_url"),
                                        newsObj.getString("news_vid_type"), gellery_status, null);

                            }
                            ShowbizFragment.getInstance().showbiz_arrayList.add(news);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    // Redraws ShowbizFragment after every item has been added.
                    ShowbizFragment.getInstance().showbizAPI_new();

                    technologyNewsAPI(is_refresh_view_data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }


    /**
     * Sixth link. It always clears and refills TechnologyFragment's list with every parsed item
     * and then redraws that fragment. weirdNewsAPI follows.
     */
    public void technologyNewsAPI(final boolean refresh_data) {

        Utility.requestToServerJson(Globals.TechNews, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                JSONObject response = null;
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Tech_data, result.toString());
                    }
                    response = new JSONObject(result);
                    // After showLocalData this is the same object as technology_arrayList here, so
                    // clearing it also empties this screen's technology grid data.
                    TechnologyFragment.getInstance().technology_arrayList.clear();
                    for (Iterator<String> iter = response.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        try {

                            JSONObject singNews = response.getJSONObject(key);

                            String urdu_date = singNews.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970")) {
                                urdu_date = "";
                            }

                            int is_Gallery = singNews.optInt("gellery_status");
                            News news = null;
                            if (is_Gallery == 1) {

                                // As in newsAPI, a gallery item without a gallery or img_list
                                // array throws a NullPointerException that its catch turns into a
                                // skipped item.
                                JSONArray gallery = singNews.optJSONArray("gallery");
                                ArrayList<GalleryData> galleryDatas = new ArrayList<>();
                                for (int i = 0; i < gallery.length(); i++) {
                                    ArrayList<GalleryImages> images = new ArrayList<>();
                                    // The gallery array is read from singNews again for each
                                    // index. Every read returns the same array.
                                    JSONArray img_list = singNews.optJSONArray("gallery").getJSONObject(i).optJSONArray("img_list");
                                    for (int j = 0; j < img_list.length(); j++) {
                                        images.add(new GalleryImages(img_list.getJSONObject(j).optString("thumb"), img_list.getJSONObject(j).optString("big"), img_list.getJSONObject(j).optString("caption")));
                                    }
                                    galleryDatas.add(new GalleryData(singNews.optJSONArray("gallery").getJSONObject(i).optInt("num"), singNews.optJSONArray("gallery").getJSONObject(i).optString("title_ur"), singNews.optJSONArray("gallery").getJSONObject(i).optString("title_en"), images));
                                }

                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("short_desc"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        singNews.getString("news_featured"),
                                        singNews.getString("title_push"),
                                        singNews.getString("is_push"),
                                        singNews.getString("full_detail"),
                                        urdu_date,
                                        singNews.getString("detail_link"),
                                        singNews.getString("detail_link_share"),
                                        singNews.getString("show_angry_ave"),
                                        singNews.getString("show_dont_know_ave"),
                                        singNews.getString("show_ok_ave"),
                                        singNews.getString("show_good_ave"),
                                        singNews.getString("show_happy_ave"),
                                        singNews.getString("news_vid_url"),
                                        singNews.getString("news_vid_type"),
                                        is_Gallery,
                                        galleryDatas

                                );
                            } else {
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("short_desc"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        singNews.getString("news_featured"),
                                        singNews.getString("title_push"),
                                        singNews.getString("is_push"),
                                        singNews.getString("full_detail"),
                                        urdu_date,
                                        singNews.getString("detail_link"),
                                        singNews.getString("detail_link_share"),
                                        singNews.getString("show_angry_ave"),
                                        singNews.getString("show_dont_know_ave"),
                                        singNews.getString("show_ok_ave"),
                                        singNews.getString("show_good_ave"),
                                        singNews.getString("show_happy_ave"),
                                        singNews.getString("news_vid_url"),
                                        singNews.getString("news_vid_type"),
                                        is_Gallery,
                                        null
                                );
                            }
                            // Every parsed item is added. There is no card-and-four split here,
                            // unlike the technology section of newsAPI.
                            TechnologyFragment.getInstance().technology_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    TechnologyFragment.getInstance().TechnologyNews();
                    // The weird step runs after the technology fragment has been redrawn.
                    weirdNewsAPI(refresh_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, requireActivity());
    }

    /**
     * Seventh link. It always clears and refills WeirdFragment's list and redraws it, then starts
     * PakistanAPI.
     */
    public void weirdNewsAPI(final boolean refresh_data) {

        Utility.requestToServerJson(Globals.WeirdNews, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                JSONObject response = null;
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Werid_data, result);
                    }
                    response = new JSONObject(result);

                    // If showLocalData gave WeirdFragment this fragment's weird_arrayList, this
                    // clear empties both.
                    WeirdFragment.getInstance().weird_arrayList.clear();
                    for (Iterator<String> iter = response.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        try {

                            JSONObject singNews = response.getJSONObject(key);

                            String urdu_date = singNews.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970")) {
                                urdu_date = "";
                            }

                            int is_Gallery = singNews.optInt("gellery_status");


                            News news = null;
                            if (is_Gallery == 1) {
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("det_sub_heading"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        singNews.getString("news_featured"),
                                        singNews.getString("title_push"),
                                        singNews.getString("is_push"),
                                        singNews.getString("full_detail"),
                                        urdu_date,
                                        singNews.getString("detail_link"),
                                        singNews.getString("detail_link_share"),
                                        singNews.getString("show_angry_ave"),
                                        singNews.getString("show_dont_know_ave"),
                                        singNews.getString("show_ok_ave"),
                                        singNews.getString("show_good_ave"),
                                        singNews.getString("show_happy_ave"),
                                        singNews.getString("news_vid_url"),
                                        singNews.getString("news_vid_type"),
                                        is_Gallery,
                                        null
                                );
                            } else {
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("det_sub_heading"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        singNews.getString("news_featured"),
                                        singNews.getString("title_push"),
                                        singNews.getString("is_push"),
                                        singNews.getString("full_detail"),
                                        urdu_date,
                                        singNews.getString("detail_link"),
                                        singNews.getString("detail_link_share"),
                                        singNews.getString("show_angry_ave"),
                                        singNews.getString("show_dont_know_ave"),
                                        singNews.getString("show_ok_ave"),
                                        singNews.getString("show_good_ave"),
                                        singNews.getString("show_happy_ave"),
                                        singNews.getString("news_vid_url"),
                                        singNews.getString("news_vid_type"),
                                        is_Gallery,
                                        null
                                );
                            }
                            // All parsed items are added in key order. Both gellery_status
                            // branches build the same object.
                            WeirdFragment.getInstance().weird_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    WeirdFragment.getInstance().WeirdNews();
                    PakistanAPI(refresh_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, requireActivity());
    }

    /**
     * Eighth link. It always refills PakistanFragment's list. Only with refresh on does it redraw
     * that fragment and write the time stamp. VideosAPI follows in both cases.
     */
    public void PakistanAPI(final boolean refresh_data) {

        Utility.requestToServerJson(Globals.Pakistan_news, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                JSONObject response = null;
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Pak_data, result.toString());
                    }
                    response = new JSONObject(result);

                    // The fragment's list is cleared before parsing, so it is left empty if every
                    // item fails.
                    PakistanFragment.getInstance().Pakistan_arrayList.clear();
                    for (Iterator<String> iter = response.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        try {

                            JSONObject singNews = response.getJSONObject(key);

                            String urdu_date = singNews.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970")) {
                                urdu_date = "";
                            }

                            int is_Gallery = singNews.optInt("gellery_status");
                            News news = null;
                            if (is_Gallery == 1) {
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("det_sub_heading"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        singNews.getString("news_featured"),
                                        singNews.getString("title_push"),
                                        singNews.getString("is_push"),
                                        singNews.getString("full_detail"),
                                        urdu_date,
                                        singNews.getString("detail_link"),
                                        singNews.getString("detail_link_share"),
                                        singNews.getString("show_angry_ave"),
                                        singNews.getString("show_dont_know_ave"),
                                        singNews.getString("show_ok_ave"),
                                        singNews.getString("show_good_ave"),
                                        singNews.getString("show_happy_ave"),
                                        singNews.getString("news_vid_url"),
                                        singNews.getString("news_vid_type"),
                                        is_Gallery,
                                        null
                                );
                            } else {
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("det_sub_heading"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        singNews.getString("news_featured"),
                                        singNews.getString("title_push"),
                                        singNews.getString("is_push"),
                                        singNews.getString("full_detail"),
                                        urdu_date,
                                        singNews.getString("detail_link"),
                                        singNews.getString("detail_link_share"),
                                        singNews.getString("show_angry_ave"),
                                        singNews.getString("show_dont_know_ave"),
                                        singNews.getString("show_ok_ave"),
                                        singNews.getString("show_good_ave"),
                                        singNews.getString("show_happy_ave"),
                                        singNews.getString("news_vid_url"),
                                        singNews.getString("news_vid_type"),
                                        is_Gallery,
                                        null
                                );
                            }
                            PakistanFragment.getInstance().Pakistan_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // With refresh on, the Pakistan screen is redrawn and the epoch-seconds time
                    // stamp that onCreateView compares against is stored.
                    if (refresh_data) {
                        PakistanFragment.getInstance().Pakistan_new();
                        // Milliseconds are divided by 1000 and written as decimal text, so
                        // 5,000,999 ms is stored as "5000".
                        String stamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                        MainActivity.getInstance().sessionManager.setKey("timeStamp", stamp);
                    }
                    // Videos follow whether or not the refresh flag is set.
                    VideosAPI();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, requireActivity());
    }

    //Set data to views from videos data sending from server
    public void VideosAPI() {

        // Ninth link. It fetches Globals.Videos into VediosFragment's list, redraws it, writes the
        // time stamp and starts the weather requests.
        Utility.requestToServerJson(Globals.Videos, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject response = null;
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Videos_data, result.toString());
                    }

                    response = new JSONObject(result);
                    // Cleared in place before the new items are added.
                    VediosFragment.getInstance().videos_arrayList.clear();
                    for (Iterator<String> iter = response.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        try {

                            JSONObject singNews = response.getJSONObject(key);

                            String urdu_date = singNews.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970")) {
                                urdu_date = "";
                            }

                            int is_Gallery = singNews.optInt("gellery_status");
                            News news = null;
                            if (is_Gallery == 1) {
                                // Video items leave news_featured, title_push, detail_link, the
                                // reaction averages and the vid fields empty. They carry url in
                                // the is_push slot and news_date as the date.
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("det_sub_heading"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        "",
                                        "",
                                        singNews.getString("url"),
                                        singNews.getString("full_detail"),
                                        singNews.optString("news_date"),
                                        "",
                                        singNews.optString("detail_link_share"),
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        is_Gallery,
                                        null
                                );
                            } else {
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("det_sub_heading"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        "",
                                        "",
                                        singNews.getString("url"),
                                        singNews.getString("full_detail"),
                                        singNews.optString("news_date"),
                                        "",
                                        singNews.optString("detail_link_share"),
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        is_Gallery,
                                        null
                                );
                            }

                            // A missing video_id throws after the News was built, so the item is
                            // not added.
                            news.setVideoId(singNews.getString("video_id"));

                            VediosFragment.getInstance().videos_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    VediosFragment.getInstance().Videos_Update();
                    // Written whatever the refresh flag is, so even the chain started on the
                    // cached path resets the four-hour age once it reaches this step.
                    String stamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                    MainActivity.getInstance().sessionManager.setKey("timeStamp", stamp);
                    // Weather loading comes last in the chain, after the time stamp is saved.
                    getMoreWeather();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    /**
     * Tenth link. It fetches the multi-day forecast for this device's address and rebuilds
     * WeatherFragment's grouped list: a header row for each new date followed by that date's rows.
     * Then it calls getMyWeatherAPI with the same address. Unlike the news steps, this response is
     * not saved in the session.
     */
    public void getMoreWeather() {

        // WeatherFragment's list spinner is shown before the request. Only the end of
        // getMyWeatherAPI stops it.
        WeatherFragment.getInstance().cp_list.setIndeterminate(true);
        WeatherFragment.getInstance().cp_list.setVisibility(View.VISIBLE);

        // Looked up once and passed on, so both weather requests use the same address.
        final String ip_address = getLocalIpAddress();

        // The URL is the CITY_MORE_WEATHER prefix, then the address text, then ".html". A null
        // address is turned into the text null by string concatenation.
        Utility.requestToServerJson(Globals.CITY_MORE_WEATHER + ip_address + ".html", null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                JSONObject response = null;
                try {
                    // A malformed response throws to the JSONException catch. The list then stays
                    // as it was and getMyWeatherAPI is not called.
                    response = new JSONObject(result);
                    // Rows, indexvar and date_time_check are cleared, so the fresh list opens
                    // with a header row of its own.
                    WeatherFragment.getInstance().weather_more_data.clear();
                    WeatherFragment.getInstance().indexvar = 0;
                    WeatherFragment.getInstance().date_time_check = "";

                    // Rows are grouped only by comparing each date with the previous item's, so
                    // the key order decides the grouping.
                    for (Iterator<String> iter = response.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        try {
                            JSONObject jsonObject = response.getJSONObject(key);
                            String urdu_date;
                            // urdu_date is required, and an item without it is skipped.
                            urdu_date = jsonObject.getString("urdu_date");
                            //strip the time markup so only the date is kept
                            urdu_date = urdu_date.replace("<time class='arial'>", "");
                            urdu_date = urdu_date.replace("</time>", "");

                            // The first item that parses always opens a group. With dates A, A, B
                            // the list becomes header A, row, row, header B, row.
                            if (WeatherFragment.getInstance().indexvar == 0) {

                                WeatherFragment.getInstance().date_time_check = urdu_date;

                                // A header row carries only the date, with empty fields and true
                                // as its last argument.
                                Weather parent_weather_data = new Weather(urdu_date, "", "", "", "", true);
                                WeatherFragment.getInstance().weather_more_data.add(parent_weather_data);

                                // The forecast fields are required. If one is missing, the header
                                // above stays without a row and indexvar is not advanced, so the
                                // next item opens another header.
                                Weather weather = new Weather(urdu_date, jsonObject.getString("pes_time"), jsonObject.getString("more_temp_c"), jsonObject.getString("more_icon_url"), jsonObject.getString("more_weather_description"), false);
                                WeatherFragment.getInstance().weather_more_data.add(weather);

                            } else {
                                // Same date as the previous item, so only a data row is added
                                // under the current header.
                                if (WeatherFragment.getInstance().date_time_check.equals(urdu_date)) {
                                    Weather weather = new Weather(urdu_date, jsonObject.getString("pes_time"), jsonObject.getString("more_temp_c"), jsonObject.getString("more_icon_url"), jsonObject.getString("more_weather_description"), false);
                                    WeatherFragment.getInstance().weather_more_data.add(weather);
                                } else {
                                    // A new date becomes the current one and gets its own header
                                    // before its row.
                                    WeatherFragment.getInstance().date_time_check = urdu_date;

                                    Weather parent_weather_data = new Weather(urdu_date, "", "", "", "", true);
                                    WeatherFragment.getInstance().weather_more_data.add(parent_weather_data);

                                    Weather weather = new Weather(urdu_date, jsonObject.getString("pes_time"), jsonObject.getString("more_temp_c"), jsonObject.getString("more_icon_url"), jsonObject.getString("more_weather_description"), false);
                                    WeatherFragment.getInstance().weather_more_data.add(weather);
                                }
                            }
                            // Counts only items that got through, so a skipped item doesn't count
                            // as the first.
                            WeatherFragment.getInstance().indexvar++;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //Set weather data to views

                    if (getActivity() != null) {
                        // The adapter is rebuilt over the refilled list only while this fragment
                        // is attached.
                        WeatherFragment.getInstance().adapter = new WeatherMoreAdapter(getActivity(), WeatherFragment.getInstance().weather_more_data);
                        WeatherFragment.getInstance().more_weathers_list.setAdapter(WeatherFragment.getInstance().adapter);
                    }
                    // The current-conditions request runs only after the forecast parsed.
                    getMyWeatherAPI(ip_address);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    /**
     * Last link. It copies the current conditions for the given address into WeatherFragment's
     * fields, then writes them to the weather strip here and to WeatherFragment's views, and stops
     * its spinner.
     */
    public void getMyWeatherAPI(final String ip) {

        // Same address scheme as getMoreWeather, with the MY_CITY_WEATHER prefix.
        Utility.requestToServerJson(Globals.MY_CITY_WEATHER + ip + ".html", null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject response = null;
                try {
                    response = new JSONObject(result);
                    Log.d("############", " " + result);
                    // Each value uses optString, so a missing key stores an empty string in the
                    // WeatherFragment field.
                    String city_name = response.optString("city_name");
                    WeatherFragment.getInstance().city_name = city_name;

                    String city_country = response.optString("city_country");
                    WeatherFragment.getInstance().city_country = city_country;

                    String icon_url = response.optString("icon_url");
                    WeatherFragment.getInstance().icon_url = icon_url;

                    String humidity = response.optString("humidity");
                    WeatherFragment.getInstance().humidity_value = humidity;

                    String temp_max = response.optString("temp_max");
                    WeatherFragment.getInstance().temp_max = temp_max;

                    String temp_min = response.optString("temp_min");
                    WeatherFragment.getInstance().temp_min = temp_min;

                    String temp_c = response.optString("temp_c");
                    WeatherFragment.getInstance().temp_c = temp_c;

                    String desc_urdu = response.optString("desc_urdu");
                    WeatherFragment.getInstance().desc_urdu = desc_urdu;

                    String sun_set = response.optString("sunset");
                    WeatherFragment.getInstance().sun_set = sun_set;

                    String sunrise = response.optString("sunrise");
                    WeatherFragment.getInstance().sun_rise = sunrise;


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If parsing failed, the fields keep the values from an earlier run and the views
                // below are filled from those. A detached fragment stops here, leaving
                // WeatherFragment's spinner running.
                if (getActivity() == null) return;
                // Strip label: the city name, two spaces, then the R.string.permanent_weather_last
                // text.
                temp_news.setText(WeatherFragment.getInstance().city_name + "  " + getResources().getString(R.string.permanent_weather_last));
                Utility.showImage(WeatherFragment.getInstance().icon_url, temp_pic, null);
                // The temperature is followed by a degree sign and c, so "28" shows as "28°c".
                temp_condition.setText(WeatherFragment.getInstance().temp_c + "\u00b0c");

                // The description is padded with one space on each side.
                temp_condition_2.setText(" " + WeatherFragment.getInstance().desc_urdu + " ");

                // WeatherFragment's title joins the R.string.permanent_weather_first text, the
                // city and the R.string.permanent_weather_last text.
                WeatherFragment.getInstance().title_main.setText(getResources().getString(R.string.permanent_weather_first) + WeatherFragment.getInstance().city_name + "  " + getResources().getString(R.string.permanent_weather_last));
                WeatherFragment.getInstance().temperature.setText(WeatherFragment.getInstance().temp_c + "\u00b0c");
                WeatherFragment.getInstance().temperature_condition.setText(" " + WeatherFragment.getInstance().desc_urdu + " ");
                WeatherFragment.getInstance().temperature_min.setText(WeatherFragment.getInstance().temp_min + "\u00b0c");
                WeatherFragment.getInstance().temperature_max.setText(WeatherFragment.getInstance().temp_max + "\u00b0c");
                WeatherFragment.getInstance().pressure.setText("999 hpa");
                // Humidity is shown with a percent sign appended, so "65" becomes "65%".
                WeatherFragment.getInstance().humidity.setText(WeatherFragment.getInstance().humidity_value + "%");
                WeatherFragment.getInstance().sunrise.setText(WeatherFragment.getInstance().sun_rise);
                WeatherFragment.getInstance().sunset.setText(WeatherFragment.getInstance().sun_set);
                Utility.showImage(WeatherFragment.getInstance().icon_url, WeatherFragment.getInstance().temperature_image, null);
                // Spinner stopped last, after every weather view has been filled.
                WeatherFragment.getInstance().cp_list.setIndeterminate(false);
                WeatherFragment.getInstance().cp_list.setVisibility(View.GONE);
            }
        }, requireActivity());
    }

    /**
     * Rebuilds this screen and the other section fragments from cached responses with no network.
     * The headlines come from Headline_News_data, the general and international lists from
     * News_data and International_data. The main list, videos, sports, showbiz, technology and
     * weird all come from the sections of the cached main feed. Every block has its own catch, so
     * one failure doesn't stop the rest.
     */
    public void showLocalData() {

        JSONObject json = null;
        try {
            // If this parse fails, json stays null. Every later block that reads json then throws
            // into its own catch, and only the headline, general and international blocks can
            // still draw.
            String jsonData = MainActivity.getInstance().sessionManager.getKey(Globals.Main_News_data).toString();
            json = new JSONObject(jsonData);
        } catch (JSONException err) {
            err.printStackTrace();
        }

        // The slider spinner runs until LoadImageSlider adds its first slide.
        cp_headline.setVisibility(View.VISIBLE);
        cp_headline.setIndeterminate(true);

        try {
            String jsonData = MainActivity.getInstance().sessionManager.getKey(Globals.Headline_News_data).toString();
            JSONObject jobj = new JSONObject(jsonData);
            // Emptied here, during headline parsing, and refilled further down from the News_data
            // cache.
            news_arrayList.clear();
            Iterator<String> it = jobj.keys();
            while (it.hasNext()) {
                String key = it.next();
                try {
                    JSONObject object = jobj.getJSONObject(key);
                    String date = object.optString("urdu_date");
                    if (date.contains("01/01/1970")) date = "";

                    int gallery_status = object.optInt("gellery_status");

                    // Both gellery_status branches build the same headline object from the same
                    // fields.
                    if (gallery_status == 1)
                        headline_news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    else
                        headline_news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    // Items are appended to MainActivity's headline list, which this method does
                    // not clear first.
                    MainActivity.getInstance().headline_news_list.add(headline_news);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

        } catch (Exception err) {
            err.printStackTrace();
        }

        // Runs even if the headline cache failed to parse. With an empty list the slider stays
        // empty and its spinner keeps running.
        LoadImageSlider(MainActivity.getInstance().headline_news_list);

        try {
            // Six lists are cleared here. news_arrayList was cleared above, and
            // international_arrayList is not cleared in this method.
            main_arrayList.clear();
            sports_arrayList.clear();
            showbiz_arrayList.clear();
            technology_arrayList.clear();
            weird_arrayList.clear();
            videos_arrayList.clear();
            // The main list uses the news section of the cached main feed, parsed with the same
            // fields as newsAPI.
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
            // Inside this block's try, so a list with fewer than two items throws into the block's
            // catch, and the video section below is skipped.
            mainHeadlines();

            // The main list adapter is rebuilt only while the fragment is attached.
            if (getActivity() != null) {
                NewsPageAdapter adapter = new NewsPageAdapter(requireActivity(), main_arrayList);
                list_news.setAdapter(adapter);
            }

            // Videos are taken from the cached main feed's videos section, with url, news_date and
            // an optional detail_link_share.
            JSONObject vids = json.getJSONObject("videos");
            Iterator<String> keys = vids.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    JSONObject object = vids.getJSONObject(key);

                    String nid;
                    String art_type;
                    String headline;
                    String text;
                    String image;
                    String image2;
                    String image3;
                    String cid;
                    String video_url;
                    String full_detail;
                    String news_date;
                    String detail_link_share;

                    int gallery_status = object.optInt("gellery_status");

                    News news;
                    if (gallery_status == 1) {
                        nid = object.getString("news_id");
                        art_type = object.getString("art_type");
                        headline = object.getString("det_main_heading");
                        text = object.getString("det_sub_heading");
                        image = object.getString("get_img");
                        image2 = object.getString("get_img_big");
                        image3 = object.optString("get_img_big2");
                        cid = object.getString("cat_id");
                        video_url = object.getString("url");
                        full_detail = object.getString("full_detail");
                        news_date = object.optString("news_date");
                        detail_link_share = object.optString("detail_link_share");
                        // Field mapping as in VideosAPI: empty news_featured, title_push,
                        // detail_link and reaction fields, and url in the is_push slot.
                        news = new News(nid, art_type, headline, text, image, image2, image3, cid, "", "", video_url, full_detail, news_date, "", detail_link_share, "", "", "", "", "", "", "", gallery_status, null);
                    } else {
                        nid = object.getString("news_id");
                        art_type = object.getString("art_type");
                        headline = object.getString("det_main_heading");
                        text = object.getString("det_sub_heading");
                        image = object.getString("get_img");
                        image2 = object.getString("get_img_big");
                        image3 = object.optString("get_img_big2");
                        cid = object.getString("cat_id");
                        video_url = object.getString("url");
                        full_detail = object.getString("full_detail");
                        news_date = object.optString("news_date");
                        detail_link_share = object.optString("detail_link_share");
                        news = new News(nid, art_type, headline, text, image, image2, image3, cid, "", "", video_url, full_detail, news_date, "", detail_link_share, "", "", "", "", "", "", "", gallery_status, null);
                    }
                    news.setVideoId(json.getString("video_id"));
                    videos_arrayList.add(news);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

            // The video row is refreshed only while attached, with its view cache sized to the
            // number of videos.
            if(getActivity() != null){
                VideosListAdapter vl = new VideosListAdapter(requireActivity(), videos_arrayList);
                list_videos.setAdapter(vl);
                list_videos.setItemViewCacheSize(videos_arrayList.size());
            }

        } catch (Exception err) {
            err.printStackTrace();
        }

        try {
            // The general news list is rebuilt from the cached News feed, not from the main feed.
            String jsonData = MainActivity.getInstance().sessionManager.getKey(Globals.News_data).toString();
            JSONObject newsJSONObject = new JSONObject(jsonData);

            Iterator<String> it = newsJSONObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                try {
                    JSONObject object = newsJSONObject.getJSONObject(key);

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

            // NewsFragment receives this list object and redraws through newsAPI_new.
            NewsFragment.getInstance().news_arrayList = news_arrayList;
            NewsFragment.getInstance().newsAPI_new();
        } catch (Exception err) {
            err.printStackTrace();
        }

        try {
            // International items are appended to international_arrayList, which is not cleared in
            // this method.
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
            // InternationalFragment gets the same list object and redraws.
            InternationalFragment.getInstance().international_arrayList = international_arrayList;
            InternationalFragment.getInstance().InternationalAPI_new();
        } catch (Exception err) {
            err.printStackTrace();
        }

        try {
            // Cached sports items use get_img as the small image, where newsAPI reads
            // get_img_big_home for the same section.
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
            // There is no attached check here. requireActivity throws IllegalStateException when
            // detached, and the catch below then skips the SportsFragment handoff.
            ShowbizAdapter adapter3 = new ShowbizAdapter(requireActivity(), sports_arrayList);
            list_sports.setAdapter(adapter3);

            // SportsFragment then shares sports_arrayList with this fragment.
            SportsFragment.getInstance().sports_arrayList = sports_arrayList;
            SportsFragment.getInstance().SportsAPI_new();

        } catch (Exception err) {
            err.printStackTrace();
        }

        try {
            // Cached showbiz items use get_img_big_home as the small image, matching newsAPI.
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
                    if (gallery_status == 1)
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img_big_home"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    else
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("det_sub_heading"), object.getString("get_img_big_home"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    showbiz_arrayList.add(news);

                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

            if (getActivity() != null) {
                ShowbizAdapter adapter2 = new ShowbizAdapter(requireActivity(), showbiz_arrayList);
                list_showbiz.setAdapter(adapter2);
            }

            // From here ShowbizFragment holds this fragment's showbiz_arrayList. A later
            // showbizAPI clear therefore empties this screen's list too.
            ShowbizFragment.getInstance().showbiz_arrayList = showbiz_arrayList;
            ShowbizFragment.getInstance().showbizAPI_new();

        } catch (Exception err) {
            err.printStackTrace();
        }

        try {
            // The cached technology section gets the same card and grid split as in newsAPI.
            JSONObject obj = json.getJSONObject("technology");
            Iterator<String> it = obj.keys();
            // Counts items that parsed. A throw before an increment leaves it unchanged, so a bad
            // first item hands the card to the next.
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
                        ArrayList<GalleryData> galleryDataList = new ArrayList<>();
                        JSONArray galleryArray = object.optJSONArray("gallery");
                        // Each gallery entry gets its own image list built from its img_list. A
                        // missing gallery or img_list throws and the item is skipped.
                        for (int jj = 0; jj < galleryArray.length(); jj++) {
                            // One image list per gallery, holding that gallery's images alone.
                            ArrayList<GalleryImages> galleryImagesList = new ArrayList<>();
                            JSONArray imgListArray = object.optJSONArray("gallery").getJSONObject(jj).optJSONArray("img_list");
                            for (int ll = 0; ll < imgListArray.length(); ll++) {
                                JSONObject imgListObj1 = imgListArray.getJSONObject(ll);
                                String thumbStr = imgListObj1.optString("thumb");
                                String bigStr = object.optJSONArray("gallery").getJSONObject(jj).optJSONArray("img_list").getJSONObject(ll).optString("big");
                                String captionStr = object.optJSONArray("gallery").getJSONObject(jj).optJSONArray("img_list").getJSONObject(ll).optString("caption");
                                GalleryImages galleryImages = new GalleryImages(thumbStr, bigStr, captionStr);
                                galleryImagesList.add(galleryImages);
                            }
                            int num = object.optJSONArray("gallery").getJSONObject(jj).optInt("num");
                            String titleUr = object.optJSONArray("gallery").getJSONObject(jj).optString("title_ur");
                            String titleEn = object.optJSONArray("gallery").getJSONObject(jj).optString("title_en");
                            GalleryData galleryData = new GalleryData(num, titleUr, titleEn, galleryImagesList);
                            galleryDataList.add(galleryData);
                        }

                        // Gallery items carry the built GalleryData list, and short_desc fills the
                        // sub heading.
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("short_desc"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, galleryDataList);
                    } else {
                        news = new News(object.getString("news_id"), object.getString("art_type"), object.getString("det_main_heading"), object.getString("short_desc"), object.getString("get_img"), object.getString("get_img_big"), object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"), object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"), date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"), object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"), object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                    }

                    // The first item fills the technology header, the next four go into the list
                    if (count == 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (getActivity() != null) {
                                Typeface font = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
                                title_tech.setTypeface(font);
                                date_tech.setTypeface(font);
                                location_tech.setTypeface(font);
                            }
                        } else {
                            title_tech.setPadding(0, 3, 0, 8);
                            title_tech.setLineSpacing(13, 1);
                        }

                        title_tech.setText(news.getHeadline());
                        date_tech.setText(news.getNews_date());

                        imageLoader.displayImage(news.getGet_img_big(), image_tech, options);

                        technology_news = news;
                        count = count + 1;
                        continue;
                    } else if (count >= 5) {
                        count = count + 1;
                        continue;
                    }

                    // Only items with count 1 to 4 reach this line.
                    technology_arrayList.add(news);
                    count = count + 1;
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

            if (getActivity() != null) {
                ShowbizAdapter adapter1 = new ShowbizAdapter(requireActivity(), technology_arrayList);
                list_technolgy.setAdapter(adapter1);
            }

            // TechnologyFragment receives this list of at most four items, where technologyNewsAPI
            // would give it every item.
            TechnologyFragment.getInstance().technology_arrayList = technology_arrayList;
            TechnologyFragment.getInstance().TechnologyNews();

        } catch (Exception err) {
            err.printStackTrace();
        }

        try {
            // Weird items are parsed with the news-section mapping and handed to WeirdFragment.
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

            if (getActivity() != null) {
                WeirdAdapter adapter4 = new WeirdAdapter(requireActivity(), weird_arrayList);
                list_weird.setAdapter(adapter4);
            }

            // WeirdFragment then shares weird_arrayList with this fragment.
            WeirdFragment.getInstance().weird_arrayList = weird_arrayList;
            WeirdFragment.getInstance().WeirdNews();

        } catch (Exception err) {
            err.printStackTrace();
        }

        // The showbiz grid has its adapter now, so its height is set here with 2 columns.
        setGridViewHeightBasedOnChildren(list_showbiz, 2);

        // The sections are shown even if some blocks failed. The slider spinner is handled
        // separately, by LoadImageSlider.
        cp.setIndeterminate(false);
        main.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws every section of this screen from the lists already held, with no request. It needs
     * main_arrayList to hold at least two items, technology_news to be set and the fragment to be
     * attached.
     */
    public void RefreshAPI_news() {
        // mainHeadlines runs first because it also creates imageLoader and options, which the
        // technology card reads below.
        mainHeadlines();
        // The slider is rebuilt from MainActivity's current headline list.
        LoadImageSlider(MainActivity.getInstance().headline_news_list);

        // Detached fragments stop before any adapter is created.
        if (getActivity() == null) {
            return;
        }
        NewsPageAdapter adapter = new NewsPageAdapter(requireActivity(), main_arrayList);
        list_news.setAdapter(adapter);
        VideosListAdapter vidAdapter = new VideosListAdapter(requireActivity(), videos_arrayList);
        list_videos.setAdapter(vidAdapter);
        list_videos.setItemViewCacheSize(videos_arrayList.size());
        ShowbizAdapter sports_adapter = new ShowbizAdapter(requireActivity(), sports_arrayList);
        list_sports.setAdapter(sports_adapter);
        ShowbizAdapter sb_adapter = new ShowbizAdapter(requireActivity(), showbiz_arrayList);
        list_showbiz.setAdapter(sb_adapter);
        Typeface face;
        // Same font rule for the technology card as in the parsers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getActivity() != null) {
                face = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
                title_tech.setTypeface(face);
                date_tech.setTypeface(face);
                location_tech.setTypeface(face);
            }
        } else {
            title_tech.setPadding(0, 3, 0, 8);
            title_tech.setLineSpacing(13, 1);

        }
        // technology_news must already be set by a parser, or these calls throw
        // NullPointerException.
        title_tech.setText(technology_news.getHeadline());
        date_tech.setText(technology_news.getNews_date());
        imageLoader.displayImage(technology_news.getGet_img_big(), image_tech, options);
        ShowbizAdapter tech_adapter = new ShowbizAdapter(requireActivity(), technology_arrayList);
        list_technolgy.setAdapter(tech_adapter);
        WeirdAdapter weird_adapter = new WeirdAdapter(requireActivity(), weird_arrayList);
        list_weird.setAdapter(weird_adapter);
        // Ends the swipe spinner, stops cp and shows the content, as the end of newsAPI's parsing
        // does.
        swipeLayout.setRefreshing(false);
        cp.setIndeterminate(false);
        main.setVisibility(View.VISIBLE);
        news1.setFocusable(true);
    }

    /**
     * Handles the return from every DetailActivity started here with request code 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // RESULT_OK is read through the activity instance but is Activity's static
                // constant.
                if (resultCode == requireActivity().RESULT_OK) {
                    // The position extra defaults to 0 when it is absent and is passed to
                    // MainActivity.setCurrentScreen.
                    MainActivity.setCurrentScreen(data.getIntExtra("position", 0));
                }
                requireActivity();
                break;
        }
    }

    /**
     * Replaces all slides with one slide per headline, showing its headline and big image scaled
     * to fit. Each slide keeps its News in a bundle for onSliderClick. The slider's look and page
     * listener are set once, when the first slide is added, and after the last slide the slider
     * jumps to it.
     */
    private void LoadImageSlider(ArrayList<News> data)
    {
        int count = 0;
        // Old slides are removed first, so repeated calls don't add duplicates.
        headlineSlider.removeAllSliders();
        for (News news : data) {
            // Items met while detached are skipped without counting, so the first-slide setup and
            // the final jump may never run.
            if (getActivity() == null)continue;
            CustomTextSliderView textSliderView = new CustomTextSliderView(requireActivity());
            textSliderView.description(news.getHeadline())
                    .image(news.getGet_img_big())
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            // The News goes into the slide's bundle as a Serializable, and onSliderClick reads it
            // back from there.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putSerializable("news", news);
            headlineSlider.addSlider(textSliderView);

            // count holds the number of slides added so far and drives both one-time steps below.
            count++;
            // Slider appearance is configured once, after the first slide is added
            if (count==1) {
                headlineSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                headlineSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Top);
                headlineSlider.setCustomAnimation(new DescriptionAnimation());
                headlineSlider.setDuration(8000);
                // a reload of the slider registers this fragment once, not once more per reload
                headlineSlider.removeOnPageChangeListener(this);
                headlineSlider.addOnPageChangeListener(this);
                // The layout's own indicator, bound in onCreateView, is attached in place of the
                // library's preset indicator.
                headlineSlider.setCustomIndicator(ind);
                // The slider spinner stops as soon as one slide exists.
                cp_headline.setIndeterminate(false);
            }
            // When the last item has been added, the slider moves to it. With 5 headlines it moves
            // to position 4, with the smooth flag set.
            if (count==data.size())headlineSlider.setCurrentPosition(data.size() - 1, true);
        }
    }

    /**
     * Opens DetailActivity on the tapped slide's story. The list given to NewsList is
     * main_arrayList, not the headline list, and from is "0" as for the cards.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Reads the News that LoadImageSlider stored in this slide's bundle.
        News news = (News) slider.getBundle()
                .getSerializable("news");
        Intent view = new Intent(requireActivity(),
                DetailActivity.class);
        view.putExtra("News", news);
        ArrayList<News> arrayList = main_arrayList;
        newsList.setNewsArrayList(arrayList);
        view.putExtra("from", "0");
        startActivityForResult(view, 1);
    }

    /**
     * This method and the two below are required by ViewPagerEx.OnPageChangeListener. Page changes
     * need no action on this screen.
     */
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
     * Shows move_top when the scroll position passes 650 pixels and hides it below 600. Between
     * 600 and 650 its state is left as it is, so scrolling to 700 shows it, back to 620 keeps it,
     * and 590 hides it.
     */
    @Override
    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // It is only shown when it is currently GONE, and the hide branch sets GONE directly.
        if (scrollY > 650) {
            if (move_top.getVisibility() == View.GONE) move_top.setVisibility(View.VISIBLE);
        } else if (scrollY < 600)
            move_top.setVisibility(View.GONE);
    }


}
