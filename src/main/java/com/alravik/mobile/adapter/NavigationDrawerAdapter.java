/*
 * Feeds a RecyclerView of navigation drawer entries, one Button per NavDrawerItem showing its
 * title. The adapter holds the caller's list directly, so delete changes that list and then tells
 * RecyclerView which row went away. getItemCount and onBindViewHolder read that same list.
 */
package com.alravik.mobile.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alravik.mobile.R;
import com.alravik.mobile.model.NavDrawerItem;

import java.util.Collections;
import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {
    /**
     * Starts as an immutable empty list, but the constructor always replaces it with the caller's
     * list.
     */
    List<NavDrawerItem> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;

    /**
     * Instantiates a new Navigation drawer adapter.
     *
     * @param context the context
     * @param data    the data
     */
    public NavigationDrawerAdapter(Context context, List<NavDrawerItem> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * Delete.
     *
     * @param position the position
     */
    public void delete(int position) {
        // The list must support removal and the position must be in range, or remove throws before
        // any notification. Removing first means the count RecyclerView reads after the notify
        // already reflects the deletion.
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it yet.
        View view = inflater.inflate(R.layout.item_drawer, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NavDrawerItem current = data.get(position);
        holder.button.setText(current.getTitle());

         // On Lollipop and later the Nafees font is read from assets on each bind; earlier
         // versions keep the default typeface.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Typeface urdu_font = Typeface.createFromAsset(context.getAssets(), "fonts/nafees_new.ttf");
                holder.button.setTypeface(urdu_font);
            }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The type My view holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Button.
         */
        Button button;
        ImageView status;


        /**
         * Instantiates a new My view holder.
         *
         * @param itemView the item view
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            // Both lookups happen once per holder, so every later bind reuses them.
            button = (Button) itemView.findViewById(R.id.button);
            status = (ImageView) itemView.findViewById(R.id.status);
        }
    }
}
