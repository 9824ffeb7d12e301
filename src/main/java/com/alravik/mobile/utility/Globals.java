/*
 * Gathers the server endpoints and SessionManager keys in one place. Each endpoint is the base
 * address plus a path, built once when the class is loaded, so setting the system property after
 * Globals is first used has no effect. Constants ending in "/" are prefixes that callers complete,
 * as YourStarDetail does with STAR_DETAIL plus an id and ".html".
 */
package com.alravik.mobile.utility;

/**
 * Server addresses and storage keys. Every URL is built from one base address, a setting: the
 * system property alravik.server, or the stand-in news server on this machine. Paged bases take
 * "/2", prefixes end in "/" and take "name.html", query bases take "?".
 */
public class Globals {

    /**
     * The default applies when the property is unset; the base must end in "/" because each path
     * below is appended without one.
     */
    public static final String BASE_URL = System.getProperty("alravik.server", "http://localhost:8080/");

    public static final String HeadlineNews = BASE_URL + "api/headlines";
    public static final String MainNews = BASE_URL + "api/main";
    public static final String News = BASE_URL + "api/news";
    public static final String International = BASE_URL + "api/international";
    public static final String SportsNews = BASE_URL + "api/sports";
    public static final String ShowbizNews = BASE_URL + "api/showbiz";
    public static final String TechNews = BASE_URL + "api/technology";
    public static final String WeirdNews = BASE_URL + "api/weird";
    public static final String Pakistan_news = BASE_URL + "api/pakistan";
    public static final String Videos = BASE_URL + "api/videos";
    public static final String VIDEOS_CATEGORIES = BASE_URL + "api/video-categories";
    public static final String VIDEOS_BY_CATEGORIES = BASE_URL + "api/video-category/";
    public static final String COUNTRIES_LIST = BASE_URL + "api/countries";
    public static final String CITIES_LIST = BASE_URL + "api/cities/";
    public static final String CITY_NEWS = BASE_URL + "api/city-news/";
    public static final String COUNTRIES_LIST_WEATHER = BASE_URL + "api/weather/countries";
    public static final String CITIES_LIST_WEATHER = BASE_URL + "api/weather/cities/";
    public static final String CITY_MORE_WEATHER = BASE_URL + "api/weather/forecast/";
    public static final String MY_CITY_WEATHER = BASE_URL + "api/weather/current/";
    public static final String YOUR_STARS = BASE_URL + "api/stars";
    public static final String STAR_DATE = BASE_URL + "api/star-date";
    public static final String STAR_DETAIL = BASE_URL + "api/star/";
    /**
     * Takes a query of the form "?type=...&id=...", as DetailActivityNotification builds it.
     */
    public static final String Notification_Detail = BASE_URL + "api/notification-detail";
    public static final String RATE = BASE_URL + "api/rate";

    /** The video player's developer key, a setting. */
    public static final String API_RELEASE = System.getProperty("alravik.player.key", "");

    // SessionManager keys of the cached responses and the saved choices
    public static final String Main_News_data = "main_news_data";
    public static final String Headline_News_data = "headline_news_data";
    public static final String News_data = "news_data";
    public static final String International_data = "international_data";
    public static final String Sports_data = "sports_data";
    public static final String Showbiz_data = "showbiz_data";
    public static final String Tech_data = "tech_data";
    public static final String Werid_data = "weird_data";
    public static final String Pak_data = "pak_data";
    public static final String Videos_data = "videos_data";
    public static final String Countries_data = "countries_data";
    public static final String Cities_data = "cities_data";
    public static final String Selected_Country = "selected_country";
    public static final String Selected_City = "selected_city";
    public static final String set_selected_type = "set_selected_type";
}
