/*
 * Groups a numbered, titled set of gallery images: num and the two titles describe the set, and
 * gallery_images holds its entries. The list is stored and returned by reference, so a change made
 * through the caller's list or through getGallery_images() shows up in this object.
 */
package com.alravik.mobile.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable together with GalleryImages, so a whole set with its image list can be serialized
 * as one object graph.
 */
public class GalleryData implements Serializable {
    private int num;
    private String title_urdu;
    private String title_english;
    private ArrayList<GalleryImages> gallery_images ;

    public GalleryData(int num, String title_urdu, String title_english, ArrayList<GalleryImages> gallery_images) {
        this.num = num;
        this.title_urdu = title_urdu;
        this.title_english = title_english;
        this.gallery_images = gallery_images;
    }

    public int getNum() {
        return num;
    }

    public String getTitle_urdu() {
        return title_urdu;
    }

    public String getTitle_english() {
        return title_english;
    }

    public ArrayList<GalleryImages> getGallery_images() {
        return gallery_images;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTitle_urdu(String title_urdu) {
        this.title_urdu = title_urdu;
    }

    public void setTitle_english(String title_english) {
        this.title_english = title_english;
    }

    public void setGallery_images(ArrayList<GalleryImages> gallery_images) {
        this.gallery_images = gallery_images;
    }

    @Override
    public String toString() {
        // The list prints through ArrayList.toString, which calls GalleryImages.toString on each
        // entry, e.g. gallery_images=[GalleryImages{...}]; an empty list prints [] and a null one
        // prints null.
        return "GalleryData{" +
                "num=" + num +
                ", title_urdu='" + title_urdu + '\'' +
                ", title_english='" + title_english + '\'' +
                ", gallery_images=" + gallery_images +
                '}';
    }
}
