/*
 * Shows a list of videos in a RecyclerView, each card with its headline and large image, with a
 * circular progress bar handed to the image loader. Tapping the image area or the headline opens
 * PlayActivity with the video's id, headline, share link and the whole video list.
 * onCreateViewHolder inflates a card and looks up its views once, and onBindViewHolder fills them
 * and sets both click listeners for the bound position.
 */
package com.alravik.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alravik.mobile.R;
import com.alravik.mobile.activity.PlayActivity;
import com.alravik.mobile.model.News;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class VideosListAdapter extends RecyclerView.Adapter<VideosListAdapter.PlayerViewHolder> {

    private final ArrayList<News> videos_arrayList;

    private Context context;

    public VideosListAdapter(FragmentActivity activity, ArrayList<News> videos_arrayList_) {

        context = activity;
        videos_arrayList = videos_arrayList_;
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, final int position) {


        // From Lollipop the headline and date use the bundled nastalique font, loaded from assets
        // on every bind; older versions keep the default font and get extra padding and line
        // spacing instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/nastalique_new.ttf");

            holder.headeing.setTypeface(font);
            holder.headline_date.setTypeface(font);
        } else {
            holder.headeing.setPadding(0, 3, 0, 8);
            holder.headeing.setLineSpacing(13.0f, 1.0f);
        }

        holder.headeing.setText(videos_arrayList.get(position).getHeadline());


        Utility.showImage(videos_arrayList.get(position).getGet_img_big(), holder.vimg, holder.cp);


        // Both listeners capture the position at bind time and read the list at that index when
        // tapped.
        holder.play_area.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, PlayActivity.class);
                intent.putExtra("vid", videos_arrayList.get(position).getVideoId());
                intent.putExtra("detail", videos_arrayList.get(position).getHeadline());
                intent.putExtra("share_url", videos_arrayList.get(position).getShare_link());
                // The list goes in through the Serializable overload of putExtra, so every News in
                // it must serialize when the intent is sent.
                intent.putExtra("video_arraylist", videos_arrayList);
                context.startActivity(intent);
            }
        });

        holder.headeing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("$$$$$$$$$$$$$$$1", " " + videos_arrayList.get(position).getIs_push());
                Intent intent = new Intent(context, PlayActivity.class);
                intent.putExtra("vid", videos_arrayList.get(position).getVideoId());
                intent.putExtra("detail", videos_arrayList.get(position).getHeadline());
                intent.putExtra("share_url", videos_arrayList.get(position).getShare_link());
                intent.putExtra("video_arraylist", videos_arrayList);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {

        // Returns the list size; an empty list gives no cards.
        if (videos_arrayList.size() <= 0) {
            return 0;
        }
        return videos_arrayList.size();
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewTypes) {
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // gives the card the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new PlayerViewHolder(view);

    }

    public static class PlayerViewHolder extends RecyclerView.ViewHolder {

        protected FrameLayout play_area;
        protected TextView headeing, headline_date;
        protected ImageView vimg;
        protected CircularProgressBar cp;


        public PlayerViewHolder(View view) {
            super(view);
            headeing = (TextView) view.findViewById(R.id.heading);
            headline_date = (TextView) view.findViewById(R.id.feature_date);
            vimg = (ImageView) view.findViewById(R.id.vimg);
            cp = (CircularProgressBar) view.findViewById(R.id.cp);
            play_area = (FrameLayout) view.findViewById(R.id.play_area);


        }
    }
}
