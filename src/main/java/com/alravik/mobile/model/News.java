/*
 * Carries one news item's values: identifiers, headline text, image and link strings, five
 * reaction values, video fields, a gallery flag and a list of GalleryData sets. Everything except
 * gellery_status and gallery_data is a String, so no parsing or range checks happen here. The
 * constructor fills 24 fields in one call; videoId is the only field it leaves out, and it is
 * filled afterwards through setVideoId. Because GalleryData and GalleryImages are Serializable
 * too, a whole item with its galleries can be serialized as one object graph.
 */
package com.alravik.mobile.model;

import java.io.Serializable;
import java.util.ArrayList;

public class News implements Serializable {
    private String news_id;
    private String art_type;
    private String headline;
    private String sub_headline;
    /**
     * get_img, get_img_big and get_img_big2 are three independent strings; none falls back to
     * another when it is null.
     */
    private String get_img;
    private String get_img_big;
    private String get_img_big2;
    private String cat_id;
    private String news_featured;
    private String title_push;
    private String is_push;
    private String full_detail;
    private String news_date;
    /**
     * directLink and share_link come from separate constructor arguments; nothing here derives one
     * from the other.
     */
    private String directLink;
    private String share_link;
    /**
     * The five reaction values angry, dont_know, ok, good and happy are kept as strings; a caller
     * that sums or compares them must parse each one and decide what to do when a value is null or
     * not a number.
     */
    private String angry;
    private String dont_know;
    private String ok;
    private String good;
    private String happy;
    private String news_vid_url;
    private String news_vid_type;
    /**
     * The constructor does not check gellery_status against gallery_data, so a nonzero status can
     * sit beside a null or empty list; code reading the galleries should test the list itself.
     */
    private int gellery_status;
    private ArrayList<GalleryData> gallery_data;

    /**
     * videoId is not a constructor parameter, so it stays null until setVideoId is called, and
     * toString does not print it.
     */
    private String videoId;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * The arguments are positional and almost all Strings, so swapping two of them, such as
     * get_img and get_img_big, compiles without error and stores them in the wrong fields.
     * gallery_data is kept by reference, not copied.
     */
    public News(String news_id, String art_type, String headline, String sub_headline, String get_img, String get_img_big, String get_img_big2, String cat_id, String news_featured, String title_push, String is_push, String full_detail, String news_date, String directLink, String share_link, String angry, String dont_know, String ok, String good, String happy, String news_vid_url, String news_vid_type, int gellery_status, ArrayList<GalleryData> gallery_data) {
        this.news_id = news_id;
        this.art_type = art_type;
        this.headline = headline;
        this.sub_headline = sub_headline;
        this.get_img = get_img;
        this.get_img_big = get_img_big;
        this.get_img_big2 = get_img_big2;
        this.cat_id = cat_id;
        this.news_featured = news_featured;
        this.title_push = title_push;
        this.is_push = is_push;
        this.full_detail = full_detail;
        this.news_date = news_date;
        this.directLink = directLink;
        this.share_link = share_link;
        this.angry = angry;
        this.dont_know = dont_know;
        this.ok = ok;
        this.good = good;
        this.happy = happy;
        this.news_vid_url = news_vid_url;
        this.news_vid_type = news_vid_type;
        this.gellery_status = gellery_status;
        this.gallery_data = gallery_data;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getArt_type() {
        return art_type;
    }

    public String getHeadline() {
        return headline;
    }

    public String getSub_headline() {
        return sub_headline;
    }

    public String getGet_img() {
        return get_img;
    }

    public String getGet_img_big() {
        return get_img_big;
    }

    public String getGet_img_big2() {
        return get_img_big2;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getNews_featured() {
        return news_featured;
    }

    public String getTitle_push() {
        return title_push;
    }

    public String getIs_push() {
        return is_push;
    }

    public String getFull_detail() {
        return full_detail;
    }

    public String getNews_date() {
        return news_date;
    }

    public String getDirectLink() {
        return directLink;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getAngry() {
        return angry;
    }

    public String getDont_know() {
        return dont_know;
    }

    public String getOk() {
        return ok;
    }

    public String getGood() {
        return good;
    }

    public String getHappy() {
        return happy;
    }

    public String getNews_vid_url() {
        return news_vid_url;
    }

    public String getNews_vid_type() {
        return news_vid_type;
    }

    public int getGellery_status() {
        return gellery_status;
    }

    /**
     * Returns the stored list itself, so adding or removing GalleryData through it changes this
     * News.
     */
    public ArrayList<GalleryData> getGallery_data() {
        return gallery_data;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void setArt_type(String art_type) {
        this.art_type = art_type;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setSub_headline(String sub_headline) {
        this.sub_headline = sub_headline;
    }

    public void setGet_img(String get_img) {
        this.get_img = get_img;
    }

    public void setGet_img_big(String get_img_big) {
        this.get_img_big = get_img_big;
    }

    public void setGet_img_big2(String get_img_big2) {
        this.get_img_big2 = get_img_big2;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setNews_featured(String news_featured) {
        this.news_featured = news_featured;
    }

    public void setTitle_push(String title_push) {
        this.title_push = title_push;
    }

    public void setIs_push(String is_push) {
        this.is_push = is_push;
    }

    public void setFull_detail(String full_detail) {
        this.full_detail = full_detail;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }

    public void setDirectLink(String directLink) {
        this.directLink = directLink;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public void setAngry(String angry) {
        this.angry = angry;
    }

    public void setDont_know(String dont_know) {
        this.dont_know = dont_know;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public void setHappy(String happy) {
        this.happy = happy;
    }

    public void setNews_vid_url(String news_vid_url) {
        this.news_vid_url = news_vid_url;
    }

    public void setNews_vid_type(String news_vid_type) {
        this.news_vid_type = news_vid_type;
    }

    public void setGellery_status(int gellery_status) {
        this.gellery_status = gellery_status;
    }

    /**
     * Replaces the list reference only; the previous list is left as it was.
     */
    public void setGallery_data(ArrayList<GalleryData> gallery_data) {
        this.gallery_data = gallery_data;
    }

    @Override
    public String toString() {
        // gellery_status is printed in quotes like the string fields, e.g. gellery_status='1', and
        // gallery_data expands through GalleryData.toString into every GalleryImages entry, so the
        // output grows with the number of images; full_detail is printed whole as well.
        return "News{" +
                "news_id='" + news_id + '\'' +
                ", art_type='" + art_type + '\'' +
                ", headline='" + headline + '\'' +
                ", sub_headline='" + sub_headline + '\'' +
                ", get_img='" + get_img + '\'' +
                ", get_img_big='" + get_img_big + '\'' +
                ", get_img_big2='" + get_img_big2 + '\'' +
                ", cat_id='" + cat_id + '\'' +
                ", news_featured='" + news_featured + '\'' +
                ", title_push='" + title_push + '\'' +
                ", is_push='" + is_push + '\'' +
                ", full_detail='" + full_detail + '\'' +
                ", news_date='" + news_date + '\'' +
                ", directLink='" + directLink + '\'' +
                ", share_link='" + share_link + '\'' +
                ", angry='" + angry + '\'' +
                ", dont_know='" + dont_know + '\'' +
                ", ok='" + ok + '\'' +
                ", good='" + good + '\'' +
                ", happy='" + happy + '\'' +
                ", news_vid_url='" + news_vid_url + '\'' +
                ", news_vid_type='" + news_vid_type + '\'' +
                ", gellery_status='" + gellery_status + '\'' +
                ", gallery_data=" + gallery_data +
                '}';
    }
}
