package com.alravik.mobile.model;

import java.util.ArrayList;

/**
 * The list of the section a story was opened from, handed to the detail screen.
 */
public class NewsList {

    private static NewsList instance;
    private ArrayList<News> newsArrayList;

    public static NewsList getInstance() {
        if (instance == null) {
            instance = new NewsList();
        }
        return instance;
    }

    public ArrayList<News> getNewsArrayList() {
        return newsArrayList;
    }

    public void setNewsArrayList(ArrayList<News> newsArrayList) {
        this.newsArrayList = newsArrayList;
    }
}
