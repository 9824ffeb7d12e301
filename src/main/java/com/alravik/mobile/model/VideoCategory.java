/*
 * Holds one video category as four strings, id, name_eng, url_name and name_urdu, given to the
 * constructor and read or replaced through getters and setters.
 */
package com.alravik.mobile.model;

/**
 * Unlike News or GalleryData it does not implement Serializable, so Java serialization of an
 * instance throws NotSerializableException.
 */
public class VideoCategory {

    private String id;
    private String name_eng;
    private String url_name;
    private String name_urdu;

    public VideoCategory(String id, String name_eng, String url_name, String name_urdu) {
        this.id = id;
        this.name_eng = name_eng;
        this.url_name = url_name;
        this.name_urdu = name_urdu;
    }

    public String getId() {
        return id;
    }

    public String getName_eng() {
        return name_eng;
    }

    public String getUrl_name() {
        return url_name;
    }

    public String getName_urdu() {
        return name_urdu;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName_eng(String name_eng) {
        this.name_eng = name_eng;
    }

    public void setUrl_name(String url_name) {
        this.url_name = url_name;
    }

    public void setName_urdu(String name_urdu) {
        this.name_urdu = name_urdu;
    }

    @Override
    public String toString() {
        // Values are quoted, so a null url_name prints as url_name='null'.
        return "VideoCategory{" +
                "id='" + id + '\'' +
                ", name_eng='" + name_eng + '\'' +
                ", url_name='" + url_name + '\'' +
                ", name_urdu='" + name_urdu + '\'' +
                '}';
    }
}
