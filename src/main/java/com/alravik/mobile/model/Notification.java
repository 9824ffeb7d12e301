/*
 * Holds the title, message, id, type and image of one push message. The values are set once in the
 * constructor and read back through getters.
 */
package com.alravik.mobile.model;

/**
 * One push message's data.
 */
public class Notification {

    /**
     * There are no setters, so the values never change after construction.
     */
    private String title, message, id, type, image;

    public Notification(String title, String message, String id, String type, String image) {
        this.title = title;
        this.message = message;
        this.id = id;
        this.type = type;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
