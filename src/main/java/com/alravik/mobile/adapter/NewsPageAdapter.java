/*
 * Lists news rows starting from the fourth item of the given list, with each row showing headline,
 * article type, date and image. getCount and getView share a fixed offset of 3. The count drops
 * three items, and every row reads the item three places past its position. Rows are recycled
 * through ViewHolder and refilled on each bind.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alravik.mobile.R;
import com.alravik.mobile.model.News;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class NewsPageAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<News> arrayList;

    /**
     * Static, so all instances share it; each constructor call replaces it.
     */
    private static LayoutInflater inflater = null;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public NewsPageAdapter(Activity activity, ArrayList<News> list) {
        this.activity = activity;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrayList = list;
    }

    @Override
    public int getCount() {

        // the first three items are shown elsewhere, so they are skipped here
        if (arrayList.size() <= 3) {
            // Lists of 0 to 3 items produce no rows.
            return 0;
        } else {
            // For example, a list of 10 items gives 7 rows.
            return arrayList.size() - 3;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The ids are row positions, not the shifted item indexes.
        return position;
    }

    @Override
    public View getView(final int currentPosition, View convertView, ViewGroup parent) {

        ViewHolder holder ;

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

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {

            // The font asset is loaded on every bind on Lollipop and later; older versions pad the
            // title and add 13 pixels of line spacing instead.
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

            // Row 0 maps to item 3, and with 10 items the last row, 6, maps to item 9. This keeps
            // the index inside the list that getCount measured.
            final int position = currentPosition + 3;
            holder.title.setText(arrayList.get(position).getHeadline());
            holder.location.setText(arrayList.get(position).getArt_type());
            holder.date.setText(arrayList.get(position).getNews_date());
            Utility.showImage(arrayList.get(position).getGet_img(),
                    holder.image, holder.cp_news);

        } catch (Exception e) {
            // Errors while filling the row are printed, and the row is returned as it stands.
            e.printStackTrace();
        }

        return convertView;

    }

    public static class ViewHolder {
        TextView title, location, date;
        ImageView image;
        CircularProgressBar cp_news;
    }
}
