package com.alravik.mobile.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alravik.mobile.activity.DetailActivity;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.adapter.NewsPageAdapter;
import com.alravik.mobile.adapter.ShowbizAdapter;
import com.alravik.mobile.adapter.VideosListAdapter;
import com.alravik.mobile.adapter.WeirdAdapter;
import com.alravik.mobile.model.MyListView;
import com.alravik.mobile.model.News;
import com.alravik.mobile.model.NewsList;
import com.alravik.mobile.utility.CustomTextSliderView;
import com.alravik.mobile.utility.MyGridView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import java.util.ArrayList;

public class LatestNewsFragment extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, NestedScrollView.OnScrollChangeListener {

    LinearLayout main;
    ImageView image_tech;
    TextView title_tech;
    TextView location_tech;
    TextView date_tech;
    RelativeLayout news1;
    SwipeRefreshLayout swipeLayout;
    NewsList newsList = NewsList.getInstance();
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    CircularProgressBar cp;
    PagerIndicator ind;
    CircularProgressBar cp_headline;
    public ArrayList<News>     main_arrayList;
    public ArrayList<News>     videos_arrayList;
    public ArrayList<News>     sports_arrayList;
    public ArrayList<News>     showbiz_arrayList;
    public ArrayList<News>     weird_arrayList;
    public News                technology_news;
    public ArrayList<News>     technology_arrayList;
    MyListView list_news;
    RecyclerView list_videos;
    private SliderLayout headlineSlider;
    MyGridView list_technolgy;
    MyListView list_weird;
    MyGridView list_sports;
    MyGridView list_showbiz;
    ImageView move_top;

    /**
     * Headlines are prepared and the slider is filled before the section adapters are attached.
     */
    public void RefreshAPI_news() {
        mainHeadlines();
        LoadImageSlider(MainActivity.getInstance().headline_news_list);

        if (requireActivity() == null) {
            return;
        }
        NewsPageAdapter adapter = new NewsPageAdapter(requireActivity(), main_arrayList);
        list_news.setAdapter(adapter);
        VideosListAdapter vidAdapter = new VideosListAdapter(requireActivity(), videos_arrayList);
        list_videos.setAdapter(vidAdapter);
        // Sizes the view cache to the whole list, so every video row stays cached once bound
        // instead of being recycled.
        list_videos.setItemViewCacheSize(videos_arrayList.size());
        ShowbizAdapter sports_adapter = new ShowbizAdapter(requireActivity(), sports_arrayList);
        list_sports.setAdapter(sports_adapter);
        ShowbizAdapter sb_adapter = new ShowbizAdapter(requireActivity(), showbiz_arrayList);
        list_showbiz.setAdapter(sb_adapter);
        Typeface face;
        // From API 21 the bundled Nastalique font is applied. Older versions keep the default font
        // and get extra padding and line spacing on the title instead.
        if (Build.VERSION.SDK_INT >= 21) {
            if (requireActivity() != null) {
                face = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
                title_tech.setTypeface(face);
                date_tech.setTypeface(face);
                location_tech.setTypeface(face);
            }
        } else {
            title_tech.setPadding(0, 3, 0, 8);
            title_tech.setLineSpacing(13, 1);

        }
        title_tech.setText(technology_news.getHeadline());
        date_tech.setText(technology_news.getNews_date());
        imageLoader.displayImage(technology_news.getGet_img_big(), image_tech, options);
        ShowbizAdapter tech_adapter = new ShowbizAdapter(requireActivity(), technology_arrayList);
        list_technolgy.setAdapter(tech_adapter);
        WeirdAdapter weird_adapter = new WeirdAdapter(requireActivity(), weird_arrayList);
        list_weird.setAdapter(weird_adapter);
        // The UI is reset only after every adapter is set: the refresh indicator stops, the
        // spinner becomes determinate and the content is shown.
        swipeLayout.setRefreshing(false);
        cp.setIndeterminate(false);
        main.setVisibility(View.VISIBLE);
        news1.setFocusable(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == requireActivity().RESULT_OK) {
                    // Defaults to screen 0 when the result carries no "position" extra.
                    MainActivity.setCurrentScreen(data.getIntExtra("position", 0));
                }
                requireActivity();
                break;
        }
    }

    private void LoadImageSlider(ArrayList<News> data)
    {
        int count = 0;
        // Clears slides from an earlier refresh so that repeated calls do not pile up duplicate
        // slides.
        headlineSlider.removeAllSliders();
        // With an empty list no slide is added, the setup block below never runs, and cp_headline
        // stays indeterminate.
        for (News news : data) {
            if (requireActivity() ==null)continue;
            CustomTextSliderView textSliderView = new CustomTextSliderView(requireActivity());
            textSliderView.description(news.getHeadline())
                    .image(news.getGet_img_big())
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putSerializable("news", news);
            headlineSlider.addSlider(textSliderView);

            count++;
            // Slider appearance is configured once, after the first slide is added
            if (count==1) {
                headlineSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                headlineSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Top);
                headlineSlider.setCustomAnimation(new DescriptionAnimation());
                headlineSlider.setDuration(8000);
                headlineSlider.addOnPageChangeListener(this);
                headlineSlider.setCustomIndicator(ind);
                cp_headline.setIndeterminate(false);
            }
            // Runs only on the final iteration. It animates to the last slide, index size - 1.
            if (count==data.size())headlineSlider.setCurrentPosition(data.size() - 1, true);
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The key "news" must match the one used when the slide's bundle was filled in
        // LoadImageSlider.
        News news = (News) slider.getBundle()
                .getSerializable("news");
        Intent view = new Intent(requireActivity(),
                DetailActivity.class);
        view.putExtra("News", news);
        ArrayList<News> arrayList = main_arrayList;
        // Shares the main list through the NewsList singleton before DetailActivity starts, so it
        // can read the full list alongside the clicked item.
        newsList.setNewsArrayList(arrayList);
        view.putExtra("from", "0");
        // Request code 1 must match the case handled in onActivityResult.
        startActivityForResult(view, 1);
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



    @Override
    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The 600 and 650 thresholds form a hysteresis band, so the button does not flicker while
        // scrolling near one value. Between 600 and 650 the current visibility is left unchanged.
        if (scrollY > 650) {
            if (move_top.getVisibility() == View.GONE) move_top.setVisibility(View.VISIBLE);
        } else if (scrollY < 600)
            move_top.setVisibility(View.GONE);
    }


}
