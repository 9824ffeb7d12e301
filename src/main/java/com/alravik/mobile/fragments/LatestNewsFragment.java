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

public class LatestNewsFragment extends Fragment implements ViewPagerEx.OnPageChangeListener, NestedScrollView.OnScrollChangeListener, BaseSliderView.OnSliderClickListener {
    private static LatestNewsFragment instance;
    CircularProgressBar cp;
    CircularProgressBar cp_headline;
    TextView date_c1;
    TextView date_c2;
    TextView date_c3;
    ImageView headline_img1;
    ImageView headline_img2;
    ImageView headline_img3;
    News headline_news;
    TextView headline_text1;
    TextView headline_text2;
    TextView headline_text3;
    int height;
    private ImageLoader imageLoader;
    ImageView image_tech;
    public ArrayList<News> international_arrayList;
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
    public ArrayList<News> main_arrayList;
    ImageView move_top;
    RelativeLayout news1;
    RelativeLayout news2;
    RelativeLayout news3;
    public ArrayList<News> news_arrayList;
    private DisplayImageOptions options;
    public ArrayList<News> paknews_arrayList;
    NestedScrollView scroll;
    public ArrayList<News> showbiz_arrayList;
    public ArrayList<News> sports_arrayList;
    SwipeRefreshLayout swipeLayout;
    public ArrayList<News> technology_arrayList;
    TextView technology_heading;
    LinearLayout technology_layout;
    public News technology_news;
    TextView temp_condition;
    TextView temp_condition_2;
    TextView temp_news;
    ImageView temp_pic;
    public ArrayList<News> videos_arrayList;
    public ArrayList<News> weird_arrayList;
    int width;
    TextView showbiz_heading, title_tech, date_tech, weird_heading;

    private SliderLayout headlineSlider;
    PagerIndicator ind;
    NewsList newsList = NewsList.getInstance();

    /**
     * This returns the fragment that most recently ran onCreate. It is null until one has.
     */
    public static LatestNewsFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_news, container, false);
        this.swipeLayout = inflate.findViewById(R.id.swipe_container);
        this.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // The pull-to-refresh gesture reloads through RefreshUpdateData rather than this
                // fragment's own newsAPI.
                RefreshUpdateData.newsAPI(LatestNewsFragment.this.requireActivity(), "main news");
            }
        });
        this.swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        headlineSlider = inflate.findViewById(R.id.slider);
        ind = inflate.findViewById(R.id.custom_indicator2);
        this.showbiz_heading = inflate.findViewById(R.id.showbiz_heading);
        this.technology_heading = inflate.findViewById(R.id.technology_heading);
        this.weird_heading = inflate.findViewById(R.id.weird_heading);
        this.headline_text1 = inflate.findViewById(R.id.headline_text1);                 ///Feature Headline text
        this.location_c1 = inflate.findViewById(R.id.feature_location);            ///Feature Headline Location
        this.date_c1 = inflate.findViewById(R.id.feature_date);                    ///Feature Headline date
        this.headline_text2 = inflate.findViewById(R.id.headline_text2);
        this.location_c2 = inflate.findViewById(R.id.location_c1);
        this.date_c2 = inflate.findViewById(R.id.date_c1);
        this.headline_text3 = inflate.findViewById(R.id.headline_text3);
        this.location_c3 = inflate.findViewById(R.id.location_c2);
        this.date_c3 = inflate.findViewById(R.id.date_c2);


        this.list_news = inflate.findViewById(R.id.list_news);
        this.list_videos = inflate.findViewById(R.id.list_videos);
        this.list_showbiz = inflate.findViewById(R.id.list_showbiz);
        this.list_sports = inflate.findViewById(R.id.list_sports);
        this.list_technolgy = inflate.findViewById(R.id.list_technolgy);
        this.list_weird = inflate.findViewById(R.id.list_weird);
        this.news1 = inflate.findViewById(R.id.news1);
        this.news2 = inflate.findViewById(R.id.news2);
        this.news3 = inflate.findViewById(R.id.news3);
        this.scroll = inflate.findViewById(R.id.scroll);
        this.headline_img1 = inflate.findViewById(R.id.headline_img1);
        this.headline_img2 = inflate.findViewById(R.id.headline_img2);
        this.headline_img3 = inflate.findViewById(R.id.headline_img3);

        this.cp = inflate.findViewById(R.id.cp);
        this.cp_headline = inflate.findViewById(R.id.cp_headline);
        this.main = inflate.findViewById(R.id.main);
        this.technology_layout = inflate.findViewById(R.id.tech_layout);
        this.title_tech = inflate.findViewById(R.id.news_text);
        this.date_tech = inflate.findViewById(R.id.news_date);
        this.location_tech = inflate.findViewById(R.id.news_location);
        this.image_tech = inflate.findViewById(R.id.news_image);
        this.move_top = inflate.findViewById(R.id.move_top);

        this.temp_condition = inflate.findViewById(R.id.temperature_condition);
        this.temp_news = inflate.findViewById(R.id.temperature_news);
        this.temp_pic = inflate.findViewById(R.id.temperature_image_news);
        this.temp_condition_2 = inflate.findViewById(R.id.temperature_condition_2);
        // The section lists are recreated on every view creation, so entries from an earlier view
        // are dropped before any load.
        this.main_arrayList = new ArrayList<>();
        this.sports_arrayList = new ArrayList<>();
        this.showbiz_arrayList = new ArrayList<>();
        this.weird_arrayList = new ArrayList<>();
        this.paknews_arrayList = new ArrayList<>();
        this.technology_arrayList = new ArrayList<>();
        this.news_arrayList = new ArrayList<>();
        this.videos_arrayList = new ArrayList<>();
        this.international_arrayList = new ArrayList<>();
        this.scroll.setOnScrollChangeListener(this);
        // On SDK 21 and up, the Nastaliq asset font is applied to the headline, location and date
        // views. Older versions keep the default font and get the padding and spacing below
        // instead.
        if (Build.VERSION.SDK_INT >= 21) {

            if (requireActivity() != null) {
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

            this.headline_text1.setPadding(0, 3, 0, 8);
            // This adds 13 px between lines with a multiplier of 1.0, alongside the 3 px top and 8
            // px bottom padding.
            this.headline_text1.setLineSpacing(13.0f, 1.0f);
            this.headline_text2.setPadding(0, 3, 0, 8);
            this.headline_text2.setLineSpacing(13.0f, 1.0f);
            this.headline_text3.setPadding(0, 3, 0, 8);
            this.headline_text3.setLineSpacing(13.0f, 1.0f);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.list_videos.setLayoutManager(linearLayoutManager);
        // The display size is captured once, in pixels, when the view is created. It is not
        // updated on rotation.
        Display defaultDisplay = requireActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        this.width = point.x;
        this.height = point.y;
        // checking internet

        if (Functions.checkInternetConnectivity(requireActivity())) {
            newsAPI(true, true, true);
            // On a first run the version key is seeded so later starts compare against "2.5.0".
            // The getKey result is compared with equals, so it must not be null.
            if (MainActivity.getInstance().sessionManager.getKey("version").equals("")) {
                MainActivity.getInstance().sessionManager.setKey("version", "2.5.0");
            }

        } else {
            // An empty timeStamp takes the full reload even without a connection.
            if (MainActivity.getInstance().sessionManager.getKey("timeStamp").equals("")) {
                newsAPI(true, true, true);
                if (MainActivity.getInstance().sessionManager.getKey("version").equals("")) {
                    MainActivity.getInstance().sessionManager.setKey("version", "2.5.0");
                }
            } else {
                // currentTimeMillis holds epoch seconds despite its name, and timeStamp is parsed
                // as seconds too. The subtraction and both divisions are long integer division,
                // done before widening to double. For example, 14399 s gives 3.0 and 14400 s gives
                // 4.0.
                Long currentTimeMillis = System.currentTimeMillis() / 1000;
                // Long.parseLong throws NumberFormatException if the stored value is not a number.
                // The empty case was already handled above.
                Long recordTime = Long.parseLong(MainActivity.getInstance().sessionManager.getKey("timeStamp"));
                // whole hours since the last stored update
                double hours = (currentTimeMillis - recordTime) / 60 / 60;
                // A timestamp exists but no version does. The version key is written first, then
                // the same 4-hour rule as the matching-version branch applies.
                if (MainActivity.getInstance().sessionManager.getKey("version").equals("")) {
                    MainActivity.getInstance().sessionManager.setKey("version", "2.5.0");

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
                    // This branch only runs after the first connectivity check failed. The network
                    // reload therefore happens only if a connection is found now and the stored
                    // data is at least 4 whole hours old. Otherwise the local path is taken.
                    if (hours < 4.0 || !Functions.checkInternetConnectivity(requireActivity())) {
                        newsAPI(false, true, false);
                        showLocalData();
                    } else {
                        newsAPI(true, true, true);
                    }

                }
            }
        }
        MyApplication.getmFirebaseAnalytics().setCurrentScreen(requireActivity(), requireActivity().getResources().getString(R.string.latest), null);
        setGridViewHeightBasedOnChildren(this.list_showbiz, 2);
        this.news2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                // main_arrayList needs at least two entries when news2 or news3 is tapped. get(0)
                // and get(1) throw IndexOutOfBoundsException otherwise.
                intent.putExtra("News", LatestNewsFragment.this.main_arrayList.get(0));
                ArrayList<News> main_arrayList1 = LatestNewsFragment.this.main_arrayList;
                // The shared NewsList receives the whole section list before DetailActivity
                // starts. The "from" extra ("0" to "7") tells it which section the item came from.
                LatestNewsFragment.this.newsList.setNewsArrayList(main_arrayList1);
                intent.putExtra("from", "0");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        this.news3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.main_arrayList.get(1));
                ArrayList<News> main_arrayList1 = LatestNewsFragment.this.main_arrayList;
                LatestNewsFragment.this.newsList.setNewsArrayList(main_arrayList1);
                intent.putExtra("from", "0");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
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
        this.list_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {

                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                // Row i of list_news opens main_arrayList index i + 3, so row 0 opens index 3. The
                // list's adapter has to line up with entries from index 3 onward.
                intent.putExtra("News", LatestNewsFragment.this.main_arrayList.get(i + 3));
                LatestNewsFragment.this.newsList.setNewsArrayList(LatestNewsFragment.this.main_arrayList);
                intent.putExtra("from", "1");
                LatestNewsFragment.this.startActivityForResult(intent, 1);

            }
        });
        this.list_sports.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.sports_arrayList.get(i));
                LatestNewsFragment.this.newsList.setNewsArrayList(LatestNewsFragment.this.sports_arrayList);
                intent.putExtra("from", "3");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        this.list_showbiz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.showbiz_arrayList.get(i));
                LatestNewsFragment.this.newsList.setNewsArrayList(LatestNewsFragment.this.showbiz_arrayList);
                intent.putExtra("from", "4");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        this.list_technolgy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.technology_arrayList.get(i));
                LatestNewsFragment.this.newsList.setNewsArrayList(LatestNewsFragment.this.technology_arrayList);
                intent.putExtra("from", "5");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        this.list_weird.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.weird_arrayList.get(i));
                LatestNewsFragment.this.newsList.setNewsArrayList(LatestNewsFragment.this.weird_arrayList);
                intent.putExtra("from", "6");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        this.technology_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(LatestNewsFragment.this.requireActivity(), DetailActivity.class);
                intent.putExtra("News", LatestNewsFragment.this.technology_news);
                LatestNewsFragment.this.newsList.setNewsArrayList(LatestNewsFragment.this.technology_arrayList);
                intent.putExtra("from", "7");
                LatestNewsFragment.this.startActivityForResult(intent, 1);
            }
        });
        final PublisherAdView publisherAdView = inflate.findViewById(R.id.adView);
        final CircularProgressBar cp_add = inflate.findViewById(R.id.cp_add);
        publisherAdView.loadAd(new PublisherAdRequest.Builder().build());
        publisherAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                // The progress view next to the ad becomes visible only once an ad has loaded.
                cp_add.setVisibility(View.VISIBLE);
            }
        });
        this.move_top.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // NestedScrollView.fullScroll scrolls to the bottom only for View.FOCUS_DOWN. Any
                // other value, including 0, scrolls to the top.
                LatestNewsFragment.this.scroll.fullScroll(0);
            }
        });
        return inflate;
    }

    /**
     * This returns the first non-loopback IPv4 address in interface enumeration order. It returns
     * null when none exists or when a SocketException occurs.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }


    public void mainHeadlines() {
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, so a 400x300 bitmap takes
        // 240,000 bytes instead of 480,000. The launcher icon stands in while loading, for an
        // empty URI and on failure.
        this.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        try {
            // A failure during initialisation is only printed, and the displayImage calls below
            // still use the same loader instance.
            this.imageLoader = ImageLoader.getInstance();
            this.imageLoader.init(ImageLoaderConfiguration.createDefault(requireActivity().getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mainHeadlines requires main_arrayList to hold at least two entries. Index 0 fills the
        // second slot and index 1 fills the third.
        this.headline_text2.setText(this.main_arrayList.get(0).getHeadline());
        this.date_c2.setText(this.main_arrayList.get(0).getNews_date());
        this.headline_text3.setText(this.main_arrayList.get(1).getHeadline());
        this.date_c3.setText(this.main_arrayList.get(1).getNews_date());
        // Min and max height are both set to the same pixel value converted from
        // Utility.image_height dp, which pins the feature image height.
        headline_img1.setMaxHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));
        headline_img1.setMinimumHeight(Utility.convertDpToPixel(Utility.image_height, requireActivity()));
        this.imageLoader.displayImage(this.main_arrayList.get(0).getGet_img(), this.headline_img2, this.options);
        this.imageLoader.displayImage(this.main_arrayList.get(1).getGet_img(), this.headline_img3, this.options);
    }

    public void setGridViewHeightBasedOnChildren(GridView gridView, int columns) {
        ListAdapter adapter = gridView.getAdapter();
        // The method returns without change while the grid has no adapter, as when it is called
        // from onCreateView before any data is bound.
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // measure the first cell and use its height for every row
        View firstItem = adapter.getView(0, null, gridView);
        // Both specs are 0, which is MeasureSpec.UNSPECIFIED, so the cell reports its natural
        // height.
        firstItem.measure(0, 0);
        int itemHeight = firstItem.getMeasuredHeight();
        // The +1.0f and -1 cancel, and count / columns is integer division, so the height is
        // itemHeight times count / columns. For example, 6 items in 2 columns give 3 rows. With
        // count at or below columns, the height is one row.
        int totalHeight = count > columns ? itemHeight * ((int) (count / columns + 1.0f) - 1) : itemHeight;
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        layoutParams.height = totalHeight;
        gridView.setLayoutParams(layoutParams);
    }

}
