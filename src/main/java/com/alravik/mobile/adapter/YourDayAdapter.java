/*
 * Binds YourStar entries to item_your_day rows, each showing the combined names, the date text and
 * one image. The image's side alternates by position. Views are found once per inflated row and
 * cached in a ViewHolder stored as the row's tag.
 */
package com.alravik.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alravik.mobile.R;
import com.alravik.mobile.model.YourStar;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class YourDayAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Starts empty so the adapter still works when the constructor returns early. In that case the
     * list stays empty and the inflater stays null, and getCount reports zero rows, so getView has
     * no row to build.
     */
    private ArrayList<YourStar> arrayList = new ArrayList<>();
    private LayoutInflater inflater = null;
    private boolean is_first_ad;


    /**
     * A null activity leaves every field at its default, because assigning them needs the
     * activity's inflater service.
     */
    public YourDayAdapter(Activity activity, ArrayList<YourStar> arrayList) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrayList = arrayList;
        is_first_ad = true;
    }

    @Override
    public int getCount() {
        // An empty list yields zero rows.
        if (arrayList.size() <= 0)
            return 0;
        return (arrayList.size());
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, declared stable by hasStableIds.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_your_day, null);

            // These lookups run only for new rows, and recycled rows reuse them from the tag.
            holder.title = (TextView) convertView.findViewById(R.id.star_title);
            holder.date = (TextView) convertView.findViewById(R.id.star_from_to);
            holder.image_right = (ImageView) convertView.findViewById(R.id.star_image);
            holder.image_left = (ImageView) convertView.findViewById(R.id.star_image_left);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // setting all values in listrow


        try {
            // Joins the two names with three spaces, so "A" and "B" show as "A   B".
            holder.title.setText(arrayList.get(position).getStar_name()
                    + "   " +
                    arrayList.get(position).getStar_name_urdu());

            holder.date.setText(arrayList.get(position).getStar_date());

            // Even positions show the left image and odd positions the right one, so rows 0, 1 and
            // 2 go left, right, left. Both visibilities are set on every bind, because a recycled
            // row may come from a position of the other parity.
            if (position % 2 == 0) {
                holder.image_left.setVisibility(View.VISIBLE);
                holder.image_right.setVisibility(View.GONE);
                Utility.showImage(arrayList.get(position).getGet_img(),
                        holder.image_left, holder.cp_news);

            } else {
                holder.image_left.setVisibility(View.GONE);
                holder.image_right.setVisibility(View.VISIBLE);
                Utility.showImage(arrayList.get(position).getGet_img(),
                        holder.image_right, holder.cp_news);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Holds the row's views between binds. cp_news is passed to Utility as the image's progress
     * view.
     */
    public static class ViewHolder {
        TextView title;
        TextView date;
        CircularProgressBar cp_news;
        ImageView image_right;
        ImageView image_left;
    }

}
