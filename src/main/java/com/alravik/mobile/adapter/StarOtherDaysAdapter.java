/*
 * Lists one row per string in the given list, each row showing that string as a day title beside
 * an image loaded from a single URL shared by every row. Rows are inflated once and their views
 * cached in a ViewHolder tag for reuse.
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

import com.alravik.mobile.R;
import com.alravik.mobile.utility.Utility;

import java.util.ArrayList;

public class StarOtherDaysAdapter extends BaseAdapter {

    private ArrayList<String> arrayList;
    private String image_url;

    private LayoutInflater inflater = null;
    private Activity activity;


    public StarOtherDaysAdapter(Activity a, ArrayList<String> arrayList_, String image_url_) {
        activity = a;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrayList = arrayList_;
        this.image_url = image_url_;


    }

    @Override
    public int getCount() {
        // Returns the list size, so an empty list shows no rows.
        if (arrayList.size() <= 0) {
            return 0;
        }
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
    public boolean hasStableIds() {
        // Item ids are positions, so they stay stable only while the list is not reordered or
        // changed.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        final ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();
            vi = inflater.inflate(R.layout.item_star_all_other_days, null);


            holder.title = (TextView) vi.findViewById(R.id.day_title);
            holder.star_image = (ImageView) vi.findViewById(R.id.star_image);

            vi.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Errors while binding, such as a position past the end of the list, are printed and the
        // row is returned as it was.
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Typeface.createFromAsset(activity.getAssets(), "fonts/nastalique_new.ttf");
            }

            holder.title.setText(arrayList.get(position));

            // Every row requests the same image_url; no progress view is passed to the loader.
            Utility.showImage(image_url, holder.star_image, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return vi;
    }

    public static class ViewHolder {

        TextView title;
        ImageView star_image;
    }
}
