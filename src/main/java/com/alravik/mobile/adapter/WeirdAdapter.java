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

import com.alravik.mobile.R;
import com.alravik.mobile.model.News;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

/**
 * Rows of the Latest tab's weird section: headline, date and image.
 */
public class WeirdAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<News> arrayList;

    private LayoutInflater inflater;

    public WeirdAdapter(Activity activity, ArrayList<News> list) {
        this.activity = activity;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrayList = list;
    }

    @Override
    public int getCount() {
        return arrayList.size();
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
            // A failure while binding is printed, and the row is returned partly filled.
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
