/*
 * Shows a list of gallery thumbnails, one ImageView per row, loading each row's thumbnail URL
 * through the shared Universal Image Loader instance. The constructor builds display options once
 * and initialises the loader. After that, getView only has to recycle rows through a
 * ContactViewHolder and pass the URL, view and options to the loader on each bind.
 */
package com.alravik.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.alravik.mobile.R;
import com.alravik.mobile.model.GalleryImages;

import java.util.ArrayList;

public class AdapterGallery extends ArrayAdapter<GalleryImages> {

    ArrayList<GalleryImages> list = null;
    private Context context;
    private String type;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public AdapterGallery(Activity main, ArrayList<GalleryImages> list,
                          String type) {
        super(main, R.layout.item_gallery_list, list);
        this.list = list;
        this.context = main;
        this.type = type;

        // The options are built once and reused for every row. Results are cached in memory and on
        // disk, EXIF orientation is honoured, and RGB_565 decodes at 2 bytes per pixel instead of
        // the 4 used by ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        try {
            // The loader is a process-wide singleton; any exception during its setup is only
            // printed, and construction still finishes.
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration
                    .createDefault(main.getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder = null;
        // The URL is read before the row is set up, so a position outside the list fails here,
        // before any inflation.
        final String url = list.get(position).getThumb_img();

        if (convertView == null) {
            holder = new ContactViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_gallery_list, parent, false);

            holder.image = (ImageView) convertView.findViewById(R.id.image);

            convertView.setTag(holder);

        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }

        // This runs on every bind, new or recycled, so a reused row is pointed at the current
        // position's thumbnail.
        imageLoader.displayImage(url, holder.image, options);

        return convertView;
    }

    private class ContactViewHolder {
        ImageView image;
    }

}
