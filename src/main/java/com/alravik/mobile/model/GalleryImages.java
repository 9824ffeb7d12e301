/*
 * Describes one gallery entry as three strings, thumb_img, big_img and caption, set in the
 * constructor and exposed through getters and setters. It is Serializable so it can sit inside a
 * serialized GalleryData list.
 */
package com.alravik.mobile.model;

import java.io.Serializable;

public class GalleryImages implements Serializable {
    private String thumb_img;
    private String big_img;
    private String caption;

    public GalleryImages(String thumb_img, String big_img, String caption) {
        this.thumb_img = thumb_img;
        this.big_img = big_img;
        this.caption = caption;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public String getBig_img() {
        return big_img;
    }

    public String getCaption() {
        return caption;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public String toString() {
        // Each value is quoted, so a null caption prints as caption='null'.
        return "GalleryImages{" +
                "thumb_img='" + thumb_img + '\'' +
                ", big_img='" + big_img + '\'' +
                ", caption='" + caption + '\'' +
                '}';
    }
}
