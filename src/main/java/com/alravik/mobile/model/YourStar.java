/*
 * Keeps one star entry, star_id, star_name, star_name_urdu, star_date and get_img, all as strings
 * given to the constructor, with getters, setters and a toString. It is Serializable and holds
 * only String fields, so an instance serializes with no further requirements.
 */
package com.alravik.mobile.model;

import java.io.Serializable;

public class YourStar implements Serializable {
    private String star_id;
    private String star_name;
    private String star_name_urdu;
    /**
     * star_date is plain text with no parsing or format check; any ordering by date must parse it
     * first, since string order matches date order only for some formats.
     */
    private String star_date;
    private String get_img;

    public YourStar(String star_id, String star_name, String star_name_urdu, String star_date, String get_img) {
        this.star_id = star_id;
        this.star_name = star_name;
        this.star_name_urdu = star_name_urdu;
        this.star_date = star_date;
        this.get_img = get_img;
    }

    public String getStar_id() {
        return star_id;
    }

    public String getStar_name() {
        return star_name;
    }

    public String getStar_name_urdu() {
        return star_name_urdu;
    }

    public String getStar_date() {
        return star_date;
    }

    public String getGet_img() {
        return get_img;
    }

    public void setStar_id(String star_id) {
        this.star_id = star_id;
    }

    public void setStar_name(String star_name) {
        this.star_name = star_name;
    }

    public void setStar_name_urdu(String star_name_urdu) {
        this.star_name_urdu = star_name_urdu;
    }

    public void setStar_date(String star_date) {
        this.star_date = star_date;
    }

    public void setGet_img(String get_img) {
        this.get_img = get_img;
    }

    @Override
    public String toString() {
        // Values are quoted, so a null field prints as, e.g., star_date='null'.
        return "YourStar{" +
                "star_id='" + star_id + '\'' +
                ", star_name='" + star_name + '\'' +
                ", star_name_urdu='" + star_name_urdu + '\'' +
                ", star_date='" + star_date + '\'' +
                ", get_img='" + get_img + '\'' +
                '}';
    }
}
