/*
 * Renders one list in one of two modes chosen at construction: video categories by Urdu name with
 * a fixed icon, or news videos by headline and large image. getCount and getView both branch on
 * the same flag, so the list that matches the flag must be non-null, while the other list can go
 * unused. Rows are inflated from a mode-specific layout and cached in a ViewHolder. On each bind
 * they are filled, with images and progress spinners handed to Utility.showImage.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alravik.mobile.R;
import com.alravik.mobile.model.News;
import com.alravik.mobile.model.VideoCategory;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class AllVediosAdapter extends BaseAdapter {

    /**
     * Fixed for the adapter's lifetime; it picks both the layout and the list that supplies rows.
     */
    boolean is_ctegory_list = false;
    private Activity activity;
    private final ArrayList<News> videos_arrayList;
    private final ArrayList<VideoCategory> category_arrayList;
    private LayoutInflater inflater;

    public AllVediosAdapter(Activity activity, ArrayList<News> list,
                            ArrayList<VideoCategory> category_list, boolean is_ctegory_list) {

        // Each adapter keeps the inflater of its own activity.
        try {
            this.activity = activity;
            // If this lookup throws, the trace is printed and inflater keeps its default of null.
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.videos_arrayList = list;
        this.category_arrayList = category_list;
        this.is_ctegory_list = is_ctegory_list;

    }

    @Override
    public int getCount() {
        // Each branch returns the size of its own list; an empty list gives 0 rows.
        if (is_ctegory_list) {
            if (category_arrayList.size() <= 0) {
                return 0;
            } else {
                return category_arrayList.size();
            }
        } else {
            if (videos_arrayList.size() <= 0) {
                return 0;
            } else {
                return videos_arrayList.size();
            }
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
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // An adapter only ever inflates views for its one mode, so a recycled view always has the
        // layout of the current mode.
        if (convertView == null) {

            if (is_ctegory_list) {
                convertView = inflater.inflate(R.layout.item_videos_categories,
                        null);

            } else {
                convertView = inflater.inflate(R.layout.items_all_videos_new,
                        null);
            }

            holder = new ViewHolder();

            holder.heading = (TextView) convertView.findViewById(R.id.heading);
            holder.heading_date = (TextView) convertView
                    .findViewById(R.id.feature_date);
            holder.play_icon = (ImageView) convertView
                    .findViewById(R.id.play_icon);

            // Font setup runs only when a view is first inflated, and the typeface or spacing then
            // stays with the view through recycling. On Lollipop and later the Nastaliq asset is
            // loaded for both text views. Older versions instead get extra top and bottom padding
            // and 13 pixels of added line spacing.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

                Typeface urdu_font = Typeface.createFromAsset(
                        activity.getAssets(), "fonts/nastalique_new.ttf");
                holder.heading_date.setTypeface(urdu_font);
                holder.heading.setTypeface(urdu_font);

            } else {
                holder.heading.setPadding(0, 3, 0, 8);
                holder.heading.setLineSpacing(13.0f, 1.0f);
            }

            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.cp = (CircularProgressBar) convertView.findViewById(R.id.cp);
            holder.play_area = (FrameLayout) convertView
                    .findViewById(R.id.play_area);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (is_ctegory_list) {
            try {
                holder.heading.setText(category_arrayList.get(position)
                        .getName_urdu());
                // Category rows pad the image by 27 above and below and hide the play icon.
                holder.img.setPadding(0, 27, 0, 27);
                holder.play_icon.setVisibility(View.GONE);

                // Every category row shows this same fixed icon rather than an image of its own.
                String url = "http://www.free-icons-download.net/images/video-icon-20744.png";
                Utility.showImage(url, holder.img, holder.cp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The size check and the catch keep a bad position or a missing field from ending the
            // bind; the row is still returned.
            if (videos_arrayList.size() > 0) {

                try {
                    holder.heading.setText(videos_arrayList.get(position)
                            .getHeadline());
                    Utility.showImage(videos_arrayList.get(position)
                            .getGet_img_big(), holder.img, holder.cp);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        return convertView;

    }

    /**
     * Holds the lookups made at first inflation, so later binds skip findViewById.
     */
    public static class ViewHolder {

        TextView heading, heading_date;
        ImageView img, play_icon;
        CircularProgressBar cp;
        FrameLayout play_area;

    }
}
