/*
 * Lists news items as rows of headline, article type, date and image. When the adapter is built
 * with most_readable_news true, each row opens DetailActivity for its item. The click passes the
 * tapped item plus a surrounding list, taken from the NewsList singleton when it holds items and
 * otherwise from DetailActivity.main_arrayList, together with DetailActivity.from. Views are
 * recycled through ViewHolder and refilled on every bind.
 */
package com.alravik.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alravik.mobile.R;
import com.alravik.mobile.activity.DetailActivity;
import com.alravik.mobile.model.News;
import com.alravik.mobile.model.NewsList;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.io.Serializable;
import java.util.ArrayList;

public class MostWatchedNewsAdapter extends BaseAdapter {

    private boolean most_readable_news;

    private Activity activity;
    private ArrayList<News> arrayList;
    /**
     * Static, so every instance shares it; each constructor call overwrites it with the inflater
     * of its own activity.
     */
    private static LayoutInflater inflater;
    /**
     * Captured once when the adapter is created; the click handler reads its list at tap time.
     */
    private NewsList newsList = NewsList.getInstance();

    public MostWatchedNewsAdapter(Activity activity, ArrayList<News> list, boolean most_readable_news) {
        this.activity = activity;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrayList = list;
        this.most_readable_news = most_readable_news;
    }

    @Override
    public int getCount() {
        // Returns the list size; an empty list yields 0 rows.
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_news, null);

            holder = new ViewHolder();
            holder.title = (TextView) convertView
                    .findViewById(R.id.heading_c1);
            holder.location = (TextView) convertView
                    .findViewById(R.id.location_c1);

            holder.date = (TextView) convertView.findViewById(R.id.date_c1);
            holder.image = (ImageView) convertView.findViewById(R.id.image_c1);
            holder.cp_news = (CircularProgressBar) convertView
                    .findViewById(R.id.cp_news);
            holder.add_area = (FrameLayout) convertView.findViewById(R.id.add_area);
            holder.cp_add = (CircularProgressBar) convertView.findViewById(R.id.cp_add);


            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {

            // On Lollipop and later the typeface is loaded from assets on every bind and applied
            // to all three text views. Earlier versions only pad the title and add 13 pixels of
            // line spacing.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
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

            // The listener is replaced on every bind, so a recycled row opens the item at its
            // current position, not the one it first showed. With the flag false, no listener is
            // set.
            if (most_readable_news) {
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity.getApplicationContext(),
                                DetailActivity.class);
                        // News must be Serializable for this cast to succeed when the row is
                        // tapped.
                        intent.putExtra("News", (Serializable) arrayList.get(position));

                        // For example, if the singleton holds 20 items, they go along as
                        // News_list; if its list is null or empty, DetailActivity.main_arrayList
                        // is sent instead.
                        if (newsList.getNewsArrayList() != null && newsList.getNewsArrayList().size() > 0) {
                            intent.putExtra("News_list", newsList.getNewsArrayList());
                        } else {
                            intent.putExtra("News_list", DetailActivity.main_arrayList);
                        }
                        intent.putExtra("from", DetailActivity.from);
                        activity.startActivity(intent);
                    }
                });
            }


        } catch (Exception e) {
            // Any failure while filling the row is printed, and the partly filled row is still
            // returned.
            e.printStackTrace();
        }

        return convertView;

    }

    /**
     * Caches the lookups made at inflation, including the ad area and its spinner.
     */
    public static class ViewHolder {
        TextView title, location, date;
        ImageView image;
        CircularProgressBar cp_news;
        FrameLayout add_area;
        CircularProgressBar cp_add;

    }
}
