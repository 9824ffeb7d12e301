/*
 * Binds a list of Weather entries to rows of one layout, item_weather_more, which holds both a
 * header block and a detail block. getItemViewType sorts rows into header and detail kinds so the
 * list recycles each kind apart. getView shows one block, caches that block's views in a
 * ViewHolder tagged on the row, and then fills temperature, time, description and icon. Header
 * rows also get a styled date.
 */
package com.alravik.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alravik.mobile.R;
import com.alravik.mobile.model.Weather;
import com.alravik.mobile.utility.Utility;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class WeatherMoreAdapter extends BaseAdapter {

    /**
     * Used only to reach the app's assets when loading the font.
     */
    private Activity activity;
    /**
     * Held as passed and read directly by position. A null list fails at the first getCount call.
     */
    private ArrayList<Weather> arrayList;
    /**
     * Fetched once in the constructor and reused for every inflation.
     */
    private LayoutInflater inflater = null;

    public WeatherMoreAdapter(Activity activity, ArrayList<Weather> arrayList) {
        this.activity = activity;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        // An empty list yields zero rows, so getView is never asked for one.
        if (arrayList.size() <= 0)
            return 0;
        return arrayList.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Rows are addressed by position only, and no item object is exposed through this method.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, which is what hasStableIds below declares stable.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values, 0 and 1, that getItemViewType returns.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and detail rows are recycled apart, so a row only gets back a view of its kind.
        return arrayList.get(position).is_header() ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // The header/detail choice and the view lookups happen only at inflation. A recycled view
        // keeps the layout and bound views of the row that first created it, which is a row of
        // the same type.
        if (convertView == null) {
            holder = new ViewHolder();
            // With no parent passed, layout parameters on the XML root are not applied to the row.
            convertView = inflater.inflate(R.layout.item_weather_more, null);

            // Both blocks exist in every inflated row, and one of them is hidden below.
            holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.L1);
            holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.L2);
            Log.d("##################", " " + arrayList.get(position).is_header() + "");

            // Detail rows bind the views whose ids end in 2 and never set holder.date, so it stays
            // null for them.
            if (!arrayList.get(position).is_header()) {
                holder.headerLayout.setVisibility(View.GONE);
                holder.detailLayout.setVisibility(View.VISIBLE);
                holder.title = (TextView) convertView
                        .findViewById(R.id.temperature2);
                holder.temperature_condition = (TextView) convertView
                        .findViewById(R.id.temperature_condition2);
                holder.date_time = (TextView) convertView.findViewById(R.id.time2);
                holder.temperature_image = (ImageView) convertView
                        .findViewById(R.id.temperature_image2);

            } else {
                // Header rows bind the unsuffixed ids, including the date view that only headers
                // fill.
                holder.detailLayout.setVisibility(View.GONE);
                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                holder.title = (TextView) convertView
                        .findViewById(R.id.temperature);
                holder.temperature_condition = (TextView) convertView
                        .findViewById(R.id.temperature_condition);
                holder.date_time = (TextView) convertView.findViewById(R.id.time);
                holder.temperature_image = (ImageView) convertView
                        .findViewById(R.id.temperature_image);
            }
            // The holder tag lets later binds skip the findViewById lookups.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any failure while binding, such as a missing font asset, is printed, and the row is
        // returned partly filled.
        try {
            Typeface font;

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {

                // The font is read from the assets on every bind.
                font = Typeface.createFromAsset(activity.getAssets(),
                        "fonts/nastalique_new.ttf");
                holder.temperature_condition.setTypeface(font);

            } else {

                font = Typeface.createFromAsset(activity.getAssets(),
                        "fonts/nastalique_new.ttf");
                holder.temperature_condition.setTypeface(font);
            }

            // The temperature gets a °c suffix, so a value of 21 shows as "21°c".
            holder.title.setText(arrayList.get(position).getMore_temp_c() + "°c");

            // This check keeps header-only work away from detail rows, whose holder.date is null.
            if (arrayList.get(position).is_header()) {
                font = Typeface.createFromAsset(activity.getAssets(),
                        "fonts/nastalique_new.ttf");
                holder.date.setTypeface(font);
                holder.date.setText(arrayList.get(position).getMore_date());
                // Gives the header date a light grey strip behind it.
                holder.date.setBackgroundColor(Color.parseColor("#E9EBEE"));
            }

            holder.date_time.setText(arrayList.get(position).getMore_time());
            holder.temperature_condition.setText(arrayList.get(position)
                    .getMore_weather_description());

            // Utility loads the icon into the row, with no progress view passed.
            Utility.showImage(arrayList.get(position)
                    .getMore_icon_url(), holder.temperature_image, null);


        } catch (Exception e) {
            e.printStackTrace();
        }


        return convertView;
    }

    /**
     * Caches the views bound at inflation. Which fields are set depends on whether the row was
     * created as a header or as a detail row.
     */
    public static class ViewHolder {

        TextView date;
        TextView title;
        TextView temperature_condition;
        TextView date_time;
        ImageView temperature_image;
        LinearLayout headerLayout;
        LinearLayout detailLayout;
    }

}
