/*
 * Shows one story and the other stories of its section. onCreate reads the story, the section list
 * and the "from" code from the launching intent, and fills the story views through showStory. It
 * then adds the optional city banner, the gallery grid, the reaction grid and the list of the
 * section's other stories. The section list and "from" code live in static fields, so the most
 * recently created detail screen sets them for all instances. finish reads from again to return a
 * pager tab, and sectionTab and reactionCode turn the same code into a tab index and a
 * ShapesAdapter code.
 */
package com.alravik.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alravik.mobile.R;
import com.alravik.mobile.adapter.AdapterGallery;
import com.alravik.mobile.adapter.MostWatchedNewsAdapter;
import com.alravik.mobile.adapter.ShapesAdapter;
import com.alravik.mobile.model.GalleryData;
import com.alravik.mobile.model.GalleryImages;
import com.alravik.mobile.model.MyListView;
import com.alravik.mobile.model.News;
import com.alravik.mobile.model.NewsList;
import com.alravik.mobile.utility.MyGridView;
import com.alravik.mobile.utility.Utility;

import java.util.ArrayList;

/**
 * One story: headline, date, image, text, its gallery, the reaction poll and the other stories of
 * the section it was opened from. Leaving it returns the main pager's tab of that section.
 */
public class DetailActivity extends AppCompatActivity {

    /** The section the story was opened from, and that section's "from" code. */
    public static ArrayList<News> main_arrayList;
    /**
     * Null when the intent carries no "from" extra; sectionTab then returns 11 and reactionCode
     * returns "".
     */
    public static String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Intent intent = getIntent();
        News news = (News) intent.getSerializableExtra("News");
        from = intent.getStringExtra("from");
        // Without a "News_list" extra the list comes from the NewsList holder, whose value may be
        // null; the null check before the other-stories loop covers that case.
        if (intent.hasExtra("News_list")) {
            main_arrayList = (ArrayList<News>) intent.getSerializableExtra("News_list");
        } else {
            main_arrayList = NewsList.getInstance().getNewsArrayList();
        }
        showStory(this, news);

        // The city banner appears only when is_your_city is exactly "yes"; otherwise its views
        // keep the visibility set in the layout.
        if ("yes".equals(intent.getStringExtra("is_your_city"))) {
            TextView city = findViewById(R.id.detail_city);
            city.setText(intent.getStringExtra("country") + " " + getString(R.string.start_city) + " "
                    + intent.getStringExtra("city") + " " + getString(R.string.end_city));
            city.setVisibility(View.VISIBLE);
            ImageView cityImage = findViewById(R.id.detail_city_image);
            cityImage.setVisibility(View.VISIBLE);
            Utility.showImage(intent.getStringExtra("city_image"), cityImage, null);
        }

        // The images of all galleries are merged into one grid, in gallery order.
        if (news.getGallery_data() != null) {
            ArrayList<GalleryImages> images = new ArrayList<>();
            for (GalleryData gallery : news.getGallery_data()) {
                images.addAll(gallery.getGallery_images());
            }
            MyGridView galleryGrid = findViewById(R.id.detail_gallery);
            galleryGrid.setAdapter(new AdapterGallery(this, images, "detail"));
            galleryGrid.setVisibility(View.VISIBLE);
        }

        MyGridView reactions = findViewById(R.id.detail_reactions);
        // For example, from "5" (technology) gives reaction code "3".
        reactions.setAdapter(new ShapesAdapter(this, news, reactionCode(from)));

        // The shown story is excluded by news id; with a null section list this stays empty but is
        // still handed to the adapter.
        ArrayList<News> others = new ArrayList<>();
        if (main_arrayList != null) {
            for (News other : main_arrayList) {
                if (!other.getNews_id().equals(news.getNews_id())) {
                    others.add(other);
                }
            }
        }
        MyListView more = findViewById(R.id.detail_more);
        more.setAdapter(new MostWatchedNewsAdapter(this, others, true));
    }

    /**
     * Fills the story views of activity_detail.
     */
    static void showStory(AppCompatActivity activity, News news) {
        ((TextView) activity.findViewById(R.id.detail_headline)).setText(news.getHeadline());
        ((TextView) activity.findViewById(R.id.detail_date)).setText(news.getNews_date());
        ((TextView) activity.findViewById(R.id.detail_text)).setText(Html.fromHtml(news.getFull_detail()));
        Utility.showImage(news.getGet_img_big(), (ImageView) activity.findViewById(R.id.detail_image), null);
    }

    @Override
    public void finish() {
        // The caller receives the section's tab under "position"; for example, from "3" sends back
        // tab 7.
        setResult(RESULT_OK, new Intent().putExtra("position", sectionTab(from)));
        super.finish();
    }

    /**
     * The main pager's tab of a "from" code: "0" latest, "1" news, "2" international, "3" sports,
     * "4" showbiz, "5" technology, "6" weird, "7" Pakistan, "10" your city.
     */
    static int sectionTab(String from) {
        // Parallel arrays: codes[i] maps to tabs[i], so "7" (Pakistan) gives tab 2 and "10" gives
        // tab 9.
        String[] codes = {"0", "1", "2", "3", "4", "5", "6", "7", "10"};
        int[] tabs = {11, 10, 8, 7, 6, 5, 4, 2, 9};
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(from)) {
                return tabs[i];
            }
        }
        // Any unknown or null code falls back to 11, the Latest tab.
        return 11;
    }

    /**
     * ShapesAdapter's code for the list to refresh after a vote: "0" latest, "1" sports, "2"
     * showbiz, "3" technology, "4" weird, "5" Pakistan; "" for the other sections.
     */
    static String reactionCode(String from) {
        // The result is the index in this array, not the from value itself: "6" (weird) sits at
        // index 4 and returns "4".
        String[] codes = {"0", "3", "4", "5", "6", "7"};
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(from)) {
                return String.valueOf(i);
            }
        }
        // Every section not listed above gets the empty code.
        return "";
    }
}
