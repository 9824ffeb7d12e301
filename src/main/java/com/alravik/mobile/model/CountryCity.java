/*
 * Holds one country or city record as five strings passed to the constructor, with a getter and
 * setter for each and a toString for logging. Nothing is validated or converted, so id stays a
 * String and any field may hold null.
 */
package com.alravik.mobile.model;

/**
 * Unlike GalleryData, GalleryImages, News and YourStar, it does not implement Serializable, so
 * Java serialization of an instance throws NotSerializableException.
 */
public class CountryCity {
    private String id;
    private String name_eng;
    private String name_urdu;
    private String image;
    private String name_short;

    public CountryCity(String id, String name_eng, String name_urdu, String image, String name_short) {
        this.id = id;
        this.name_eng = name_eng;
        this.name_urdu = name_urdu;
        this.image = image;
        this.name_short = name_short;
    }

    public String getId() {
        return id;
    }

    public String getName_eng() {
        return name_eng;
    }

    public String getName_urdu() {
        return name_urdu;
    }

    public String getName_short() {
        return name_short;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName_eng(String name_eng) {
        this.name_eng = name_eng;
    }

    public void setName_urdu(String name_urdu) {
        this.name_urdu = name_urdu;
    }

    public void setName_short(String name_short) {
        this.name_short = name_short;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside quotes, e.g. name_urdu='null', which looks
        // the same as a field that holds that text.
        return "CountryCity{" +
                "id='" + id + '\'' +
                ", name_eng='" + name_eng + '\'' +
                ", name_urdu='" + name_urdu + '\'' +
                ", image='" + image + '\'' +
                ", name_short='" + name_short + '\'' +
                '}';
    }
}
