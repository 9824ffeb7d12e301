/*
 * Lists news rows with headline, article type, date and image, and each row also carries a native
 * ad slot that is shown only at chosen positions. The is_first_ad flag persists across getView
 * calls, so which rows show ads depends on the order in which rows are bound, not only on
 * position. Rows are recycled through ViewHolder. Every bind sets the ad slot visible or gone
 * before filling the text and image.
 */
package com.alravik.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alravik.mobile.R;
import com.alravik.mobile.model.News;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<News> arrayList;

    private LayoutInflater inflater = null;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * True until the first ad is shown. Nothing sets it back, so the switch to the every-ten rule
     * lasts for the adapter's lifetime.
     */
    private boolean is_first_ad;

    public NewsAdapter(Activity activity, ArrayList<News> list) {
        this.activity = activity;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrayList = list;
        is_first_ad = true;
    }

    @Override
    public int getCount() {

        // Returns the list size; an empty list gives 0 rows.
        if (arrayList.size() <= 0) {
            return 0;
        } else {
            return arrayList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the positions from getItemId, so they only stay stable while the list is not
        // reordered or changed.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {

            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_news_banner, null);

            holder.title = (TextView) convertView
                    .findViewById(R.id.heading_c1);
            holder.location = (TextView) convertView
                    .findViewById(R.id.location_c1);

            holder.date = (TextView) convertView.findViewById(R.id.date_c1);
            holder.image = (ImageView) convertView.findViewById(R.id.image_c1);
            holder.cp_news = (CircularProgressBar) convertView
                    .findViewById(R.id.cp_news);

            holder.adView = (NativeExpressAdView) convertView
                    .findViewById(R.id.adView_large);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Before any ad, the first bound position divisible by 4 (position 4 onward) gets one.
        // After that, only multiples of 10 do, and position 4 keeps its ad when bound again.
        if (position % 4 == 0 && position != 0 && position != 1 && (is_first_ad || position == 4)) {

            // Tracing rows bound top to bottom: row 4 gets the first ad and clears the flag. After
            // that, rows 8, 12 and 16 miss both branches and stay hidden, while rows 10, 20 and 30
            // take the next branch.
            holder.adView.setVisibility(View.VISIBLE);

            AdRequest adRequest = new AdRequest.Builder().build();
            // A fresh request is loaded on every bind that shows an ad, including a rebind of the
            // same row.
            holder.adView.loadAd(adRequest);
            is_first_ad = false;

        } else if (position % 10 == 0 && position != 0 && position != 1 && !is_first_ad) {

            holder.adView.setVisibility(View.VISIBLE);

            AdRequest adRequest = new AdRequest.Builder().build();
            holder.adView.loadAd(adRequest);
            is_first_ad = false;

        } else {
            // Hiding is needed because a recycled row may still carry the visible ad of the
            // position it showed before.
            holder.adView.setVisibility(View.GONE);
        }


        try {
            // The typeface is read from assets on every bind on Lollipop and later; older versions
            // only adjust the title's padding and line spacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Typeface urdu_font = Typeface.createFromAsset(
                        activity.getAssets(), "fonts/nastalique_new.ttf");
                holder.title.setTypeface(urdu_font);
                holder.location.setTypeface(urdu_font);
                holder.date.setTypeface(urdu_font);
            } else {
                holder.title.setPadding(0, 3, 0, 8);
                holder.title.setLineSpacing(13.0f, 1.0f);
            }
            holder.title.setText(arrayList.get(position).getHeadline());
            holder.location.setText(arrayList.get(position).getArt_type());
            holder.date.setText(arrayList.get(position).getNews_date());

            Utility.showImage(arrayList.get(position).getGet_img(),
                    holder.image, holder.cp_news);
        } catch (Exception e) {
            // Any failure while filling the text or image is printed, and the row is still
            // returned.
            e.printStackTrace();
        }

        return convertView;

    }

    public static class ViewHolder {
        TextView title, location, date;
        ImageView image;
        CircularProgressBar cp_news;

        NativeExpressAdView adView;

    }
}
