package com.alravik.mobile.fragments;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.alravik.mobile.R;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.adapter.WeatherMoreAdapter;
import com.alravik.mobile.model.GalleryData;
import com.alravik.mobile.model.GalleryImages;
import com.alravik.mobile.model.News;
import com.alravik.mobile.model.Weather;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.Utility;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the section feeds in a fixed chain (technology, weird, Pakistan, videos, forecast, current
 * weather) and fills the lists and views of the other section fragments. Each step starts only
 * from the previous step's success callback, so a top-level parse failure in one feed stops every
 * later step.
 */
public class LatestNewsFragment extends Fragment implements BaseSliderView.OnSliderClickListener,ViewPagerEx.OnPageChangeListener, NestedScrollView.OnScrollChangeListener {

    public ArrayList<News> videos_arrayList;
    public ArrayList<News> technology_arrayList;
    public ArrayList<News> weird_arrayList;

    ImageView temp_pic;
    TextView temp_news, temp_condition, temp_condition_2;

    /**
     * Entry point of the chain. The refresh_data flag is only passed along until PakistanAPI,
     * which alone reads it. requireActivity() throws if this fragment is not attached, so this and
     * every later step must start while it is attached.
     */
    public void technologyNewsAPI(final boolean refresh_data) {

        Utility.requestToServerJson(Globals.TechNews, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                JSONObject response = null;
                try {
                    if (result != null) {
                        // The raw response is cached before it is parsed, so a body that then
                        // fails to parse as JSON is still stored under this key.
                        MainActivity.getInstance().sessionManager.setKey(Globals.Tech_data, result.toString());
                    }
                    response = new JSONObject(result);
                    // The list is emptied before any item is parsed. If every item fails, the
                    // section is left empty rather than keeping its old items.
                    TechnologyFragment.getInstance().technology_arrayList.clear();
                    // Items are added in the order keys() yields them. The key strings themselves
                    // are not used.
                    for (Iterator<String> iter = response.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        // This catch is per item: a missing required field (getString throws) or a
                        // malformed entry drops only that item, and the loop carries on with the
                        // rest.
                        try {

                            JSONObject singNews = response.getJSONObject(key);

                            String urdu_date = singNews.optString("urdu_date");

                            // A date containing 01/01/1970 is the Unix epoch, which a zero
                            // timestamp produces. It is blanked so the item shows no date instead
                            // of that one.
                            if (urdu_date.contains("01/01/1970")) {
                                urdu_date = "";
                            }

                            // The key is spelled "gellery_status", as the feed sends it. optInt
                            // gives 0 when the key is absent, so such items take the non-gallery
                            // branch.
                            int is_Gallery = singNews.optInt("gellery_status");
                            News news = null;
                            // Only the technology feed parses gallery sections. The other feeds
                            // pass null gallery data in both branches.
                            if (is_Gallery == 1) {

                                ArrayList<GalleryImages> images = new ArrayList<>();
                                JSONArray gallery = singNews.optJSONArray("gallery");
                                ArrayList<GalleryData> galleryDatas = new ArrayList<>();
                                // If "gallery" or an "img_list" is missing, the null array throws
                                // here, inside this item's try, and the whole item is dropped.
                                for (int i = 0; i < gallery.length(); i++) {
                                    JSONArray img_list = singNews.optJSONArray("gallery").getJSONObject(i).optJSONArray("img_list");
                                    for (int j = 0; j < img_list.length(); j++) {
                                        images.add(new GalleryImages(img_list.getJSONObject(j).optString("thumb"), img_list.getJSONObject(j).optString("big"), img_list.getJSONObject(j).optString("caption")));
                                    }
                                    galleryDatas.add(new GalleryData(singNews.optJSONArray("gallery").getJSONObject(i).optInt("num"), singNews.optJSONArray("gallery").getJSONObject(i).optString("title_ur"), singNews.optJSONArray("gallery").getJSONObject(i).optString("title_en"), images));
                                }

                                // The fourth argument here is "short_desc". The other news feeds
                                // put "det_sub_heading" in that position. "get_img_big2" is the
                                // only optional field, and every other getString key must be
                                // present or the item is dropped.
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("short_desc"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        singNews.getString("news_featured"),
                                        singNews.getString("title_push"),
                                        singNews.getString("is_push"),
                                        singNews.getString("full_detail"),
                                        urdu_date,
                                        singNews.getString("detail_link"),
                                        singNews.getString("detail_link_share"),
                                        singNews.getString("show_angry_ave"),
                                        singNews.getString("show_dont_know_ave"),
                                        singNews.getString("show_ok_ave"),
                                        singNews.getString("show_good_ave"),
                                        singNews.getString("show_happy_ave"),
                                        singNews.getString("news_vid_url"),
                                        singNews.getString("news_vid_type"),
                                        is_Gallery,
                                        galleryDatas

                                );
                            } else {
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("short_desc"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        singNews.getString("news_featured"),
                                        singNews.getString("title_push"),
                                        singNews.getString("is_push"),
                                        singNews.getString("full_detail"),
                                        urdu_date,
                                        singNews.getString("detail_link"),
                                        singNews.getString("detail_link_share"),
                                        singNews.getString("show_angry_ave"),
                                        singNews.getString("show_dont_know_ave"),
                                        singNews.getString("show_ok_ave"),
                                        singNews.getString("show_good_ave"),
                                        singNews.getString("show_happy_ave"),
                                        singNews.getString("news_vid_url"),
                                        singNews.getString("news_vid_type"),
                                        is_Gallery,
                                        null
                                );
                            }
                            TechnologyFragment.getInstance().technology_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The technology list is redrawn before the next feed is requested, so this
                    // section shows even if a later step fails.
                    TechnologyFragment.getInstance().TechnologyNews();
                    weirdNewsAPI(refresh_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, requireActivity());
    }

    /**
     * Second step of the chain. It fills the weird-news list, redraws it and then starts
     * PakistanAPI.
     */
    public void weirdNewsAPI(final boolean refresh_data) {

        Utility.requestToServerJson(Globals.WeirdNews, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                JSONObject response = null;
                try {
                    if (result != null) {
                        // Cached before parsing, like the technology feed.
                        MainActivity.getInstance().sessionManager.setKey(Globals.Werid_data, result);
                    }
                    response = new JSONObject(result);

                    // Cleared first, so a feed in which every item fails leaves the section empty.
                    WeirdFragment.getInstance().weird_arrayList.clear();
                    for (Iterator<String> iter = response.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        try {

                            JSONObject singNews = response.getJSONObject(key);

                            String urdu_date = singNews.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970")) {
                                urdu_date = "";
                            }

                            int is_Gallery = singNews.optInt("gellery_status");


                            News news = null;
                            // Both branches build the same News with null gallery data. The
                            // gallery status value is still stored on the item.
                            if (is_Gallery == 1) {
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("det_sub_heading"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        singNews.getString("news_featured"),
                                        singNews.getString("title_push"),
                                        singNews.getString("is_push"),
                                        singNews.getString("full_detail"),
                                        urdu_date,
                                        singNews.getString("detail_link"),
                                        singNews.getString("detail_link_share"),
                                        singNews.getString("show_angry_ave"),
                                        singNews.getString("show_dont_know_ave"),
                                        singNews.getString("show_ok_ave"),
                                        singNews.getString("show_good_ave"),
                                        singNews.getString("show_happy_ave"),
                                        singNews.getString("news_vid_url"),
                                        singNews.getString("news_vid_type"),
                                        is_Gallery,
                                        null
                                );
                            } else {
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("det_sub_heading"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        singNews.getString("news_featured"),
                                        singNews.getString("title_push"),
                                        singNews.getString("is_push"),
                                        singNews.getString("full_detail"),
                                        urdu_date,
                                        singNews.getString("detail_link"),
                                        singNews.getString("detail_link_share"),
                                        singNews.getString("show_angry_ave"),
                                        singNews.getString("show_dont_know_ave"),
                                        singNews.getString("show_ok_ave"),
                                        singNews.getString("show_good_ave"),
                                        singNews.getString("show_happy_ave"),
                                        singNews.getString("news_vid_url"),
                                        singNews.getString("news_vid_type"),
                                        is_Gallery,
                                        null
                                );
                            }
                            WeirdFragment.getInstance().weird_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Redraws the weird section and then moves on. PakistanAPI receives the same
                    // refresh_data value.
                    WeirdFragment.getInstance().WeirdNews();
                    PakistanAPI(refresh_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, requireActivity());
    }

    /**
     * Third step of the chain. The only one that looks at refresh_data.
     */
    public void PakistanAPI(final boolean refresh_data) {

        Utility.requestToServerJson(Globals.Pakistan_news, null, new Utility.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                JSONObject response = null;
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Pak_data, result.toString());
                    }
                    response = new JSONObject(result);

                    // Cleared before parsing. On the no-refresh path, the list is refilled but not
                    // redrawn here.
                    PakistanFragment.getInstance().Pakistan_arrayList.clear();
                    for (Iterator<String> iter = response.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        try {

                            JSONObject singNews = response.getJSONObject(key);

                            String urdu_date = singNews.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970")) {
                                urdu_date = "";
                            }

                            int is_Gallery = singNews.optInt("gellery_status");
                            News news = null;
                            if (is_Gallery == 1) {
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("det_sub_heading"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        singNews.getString("news_featured"),
                                        singNews.getString("title_push"),
                                        singNews.getString("is_push"),
                                        singNews.getString("full_detail"),
                                        urdu_date,
                                        singNews.getString("detail_link"),
                                        singNews.getString("detail_link_share"),
                                        singNews.getString("show_angry_ave"),
                                        singNews.getString("show_dont_know_ave"),
                                        singNews.getString("show_ok_ave"),
                                        singNews.getString("show_good_ave"),
                                        singNews.getString("show_happy_ave"),
                                        singNews.getString("news_vid_url"),
                                        singNews.getString("news_vid_type"),
                                        is_Gallery,
                                        null
                                );
                            } else {
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("det_sub_heading"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        singNews.getString("news_featured"),
                                        singNews.getString("title_push"),
                                        singNews.getString("is_push"),
                                        singNews.getString("full_detail"),
                                        urdu_date,
                                        singNews.getString("detail_link"),
                                        singNews.getString("detail_link_share"),
                                        singNews.getString("show_angry_ave"),
                                        singNews.getString("show_dont_know_ave"),
                                        singNews.getString("show_ok_ave"),
                                        singNews.getString("show_good_ave"),
                                        singNews.getString("show_happy_ave"),
                                        singNews.getString("news_vid_url"),
                                        singNews.getString("news_vid_type"),
                                        is_Gallery,
                                        null
                                );
                            }
                            PakistanFragment.getInstance().Pakistan_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Only a refresh redraws the Pakistan section and stamps the time here.
                    // VideosAPI writes the same "timeStamp" key again in either case.
                    if (refresh_data) {
                        PakistanFragment.getInstance().Pakistan_new();
                        // Seconds since the epoch as a decimal string. For example, 1234567890123
                        // ms is stored as "1234567890".
                        String stamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                        MainActivity.getInstance().sessionManager.setKey("timeStamp", stamp);
                    }
                    // Videos are requested whether or not refresh_data is set.
                    VideosAPI();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, requireActivity());
    }

    //Set data to views from videos data sending from server
    public void VideosAPI() {

        // Fourth step of the chain. Video entries carry fewer fields than news entries. The empty
        // strings fill the News positions that the video feed does not supply.
        Utility.requestToServerJson(Globals.Videos, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject response = null;
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Videos_data, result.toString());
                    }

                    response = new JSONObject(result);
                    // Cleared before parsing, like the other sections.
                    VediosFragment.getInstance().videos_arrayList.clear();
                    for (Iterator<String> iter = response.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        try {

                            JSONObject singNews = response.getJSONObject(key);

                            String urdu_date = singNews.optString("urdu_date");

                            if (urdu_date.contains("01/01/1970")) {
                                urdu_date = "";
                            }

                            int is_Gallery = singNews.optInt("gellery_status");
                            News news = null;
                            if (is_Gallery == 1) {
                                // "url" and "news_date" go where the news feeds pass "is_push" and
                                // the filtered urdu_date. "news_date" is read with optString and
                                // is not passed through the 01/01/1970 check.
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("det_sub_heading"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        "",
                                        "",
                                        singNews.getString("url"),
                                        singNews.getString("full_detail"),
                                        singNews.optString("news_date"),
                                        "",
                                        singNews.optString("detail_link_share"),
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        is_Gallery,
                                        null
                                );
                            } else {
                                news = new News(singNews.getString("news_id"),
                                        singNews.getString("art_type"),
                                        singNews.getString("det_main_heading"),
                                        singNews.getString("det_sub_heading"),
                                        singNews.getString("get_img"),
                                        singNews.getString("get_img_big"),
                                        singNews.optString("get_img_big2"),
                                        singNews.getString("cat_id"),
                                        "",
                                        "",
                                        singNews.getString("url"),
                                        singNews.getString("full_detail"),
                                        singNews.optString("news_date"),
                                        "",
                                        singNews.optString("detail_link_share"),
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        is_Gallery,
                                        null
                                );
                            }

                            // Set after construction. A missing "video_id" still throws inside the
                            // item's try, so the item is dropped before it is added.
                            news.setVideoId(singNews.getString("video_id"));

                            VediosFragment.getInstance().videos_arrayList.add(news);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The videos section is redrawn, and the timestamp is written on every
                    // successful parse, overwriting the one PakistanAPI may have just set.
                    VediosFragment.getInstance().Videos_Update();
                    String stamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                    MainActivity.getInstance().sessionManager.setKey("timeStamp", stamp);
                    // The weather steps run only after the video feed parses.
                    getMoreWeather();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    /**
     * Fifth step of the chain. Loads the multi-entry weather list and groups the entries by date.
     */
    public void getMoreWeather() {

        // The progress indicator is shown here and hidden only at the end of getMyWeatherAPI's
        // callback. If the chain stops before that, it stays visible.
        WeatherFragment.getInstance().cp_list.setIndeterminate(true);
        WeatherFragment.getInstance().cp_list.setVisibility(View.VISIBLE);

        // The same value is passed on to getMyWeatherAPI, so both weather requests use one address
        // string.
        final String ip_address = getLocalIpAddress();

        // The request path is the base URL, then the address, then ".html".
        Utility.requestToServerJson(Globals.CITY_MORE_WEATHER + ip_address + ".html", null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                JSONObject response = null;
                try {
                    response = new JSONObject(result);
                    // Rows are cleared but indexvar and date_time_check are not, so grouping
                    // continues from whatever those fields already hold.
                    WeatherFragment.getInstance().weather_more_data.clear();

                    for (Iterator<String> iter = response.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        try {
                            JSONObject jsonObject = response.getJSONObject(key);
                            String urdu_date;
                            // A missing "urdu_date" throws here and skips the entry without
                            // advancing indexvar.
                            urdu_date = jsonObject.getString("urdu_date");
                            //strip the time markup so only the date is kept
                            urdu_date = urdu_date.replace("<time class='arial'>", "");
                            // Comparing dates only works once both markup tags are removed,
                            // because date_time_check holds the stripped text.
                            urdu_date = urdu_date.replace("</time>", "");

                            // The first entry always opens a group: a header row (flag true, empty
                            // fields) followed by its data row.
                            if (WeatherFragment.getInstance().indexvar == 0) {

                                WeatherFragment.getInstance().date_time_check = urdu_date;

                                Weather parent_weather_data = new Weather(urdu_date, "", "", "", "", true);
                                WeatherFragment.getInstance().weather_more_data.add(parent_weather_data);

                                Weather weather = new Weather(urdu_date, jsonObject.getString("pes_time"), jsonObject.getString("more_temp_c"), jsonObject.getString("more_icon_url"), jsonObject.getString("more_weather_description"), false);
                                WeatherFragment.getInstance().weather_more_data.add(weather);

                            } else {
                                // Entries with the same date as the previous one are added under
                                // the current header. A new date adds a new header first. For
                                // example, dates A, A, B give header A, A row, A row, header B, B
                                // row. A date that comes back later, after another date, gets a
                                // second header.
                                if (WeatherFragment.getInstance().date_time_check.equals(urdu_date)) {
                                    Weather weather = new Weather(urdu_date, jsonObject.getString("pes_time"), jsonObject.getString("more_temp_c"), jsonObject.getString("more_icon_url"), jsonObject.getString("more_weather_description"), false);
                                    WeatherFragment.getInstance().weather_more_data.add(weather);
                                } else {
                                    WeatherFragment.getInstance().date_time_check = urdu_date;

                                    Weather parent_weather_data = new Weather(urdu_date, "", "", "", "", true);
                                    WeatherFragment.getInstance().weather_more_data.add(parent_weather_data);

                                    Weather weather = new Weather(urdu_date, jsonObject.getString("pes_time"), jsonObject.getString("more_temp_c"), jsonObject.getString("more_icon_url"), jsonObject.getString("more_weather_description"), false);
                                    WeatherFragment.getInstance().weather_more_data.add(weather);
                                }
                            }
                            // Counts only entries that reach this line. An entry that throws
                            // earlier in the try does not advance it.
                            WeatherFragment.getInstance().indexvar++;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //Set weather data to views

                    if (getActivity() != null) {
                        WeatherFragment.getInstance().adapter = new WeatherMoreAdapter(getActivity(), WeatherFragment.getInstance().weather_more_data);
                        WeatherFragment.getInstance().more_weathers_list.setAdapter(WeatherFragment.getInstance().adapter);
                    }
                    getMyWeatherAPI(ip_address);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    /**
     * Last step of the chain. Reads the current weather for the address string and writes it both
     * to this fragment's summary views and to the weather fragment.
     */
    public void getMyWeatherAPI(final String ip) {

        Utility.requestToServerJson(Globals.MY_CITY_WEATHER + ip + ".html", null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject response = null;
                try {
                    response = new JSONObject(result);
                    Log.d("############", " " + result);
                    // optString turns any missing field into an empty string, so the views below
                    // show blanks rather than failing.
                    String city_name = response.optString("city_name");
                    WeatherFragment.getInstance().city_name = city_name;

                    String city_country = response.optString("city_country");
                    WeatherFragment.getInstance().city_country = city_country;

                    String icon_url = response.optString("icon_url");
                    WeatherFragment.getInstance().icon_url = icon_url;

                    String humidity = response.optString("humidity");
                    WeatherFragment.getInstance().humidity_value = humidity;

                    String temp_max = response.optString("temp_max");
                    WeatherFragment.getInstance().temp_max = temp_max;

                    String temp_min = response.optString("temp_min");
                    WeatherFragment.getInstance().temp_min = temp_min;

                    String temp_c = response.optString("temp_c");
                    WeatherFragment.getInstance().temp_c = temp_c;

                    String desc_urdu = response.optString("desc_urdu");
                    WeatherFragment.getInstance().desc_urdu = desc_urdu;

                    String sun_set = response.optString("sunset");
                    WeatherFragment.getInstance().sun_set = sun_set;

                    String sunrise = response.optString("sunrise");
                    WeatherFragment.getInstance().sun_rise = sunrise;


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This block is outside the try. It runs even when the response is not valid JSON,
                // and then shows the values the weather fragment already held. getResources()
                // needs this fragment to be attached when the callback arrives.
                temp_news.setText(WeatherFragment.getInstance().city_name + "  " + getResources().getString(R.string.permanent_weather_last));
                Utility.showImage(WeatherFragment.getInstance().icon_url, temp_pic, null);
                temp_condition.setText(WeatherFragment.getInstance().temp_c + "\u00b0c");

                temp_condition_2.setText(" " + WeatherFragment.getInstance().desc_urdu + " ");

                WeatherFragment.getInstance().title_main.setText(getResources().getString(R.string.permanent_weather_first) + WeatherFragment.getInstance().city_name + "  " + getResources().getString(R.string.permanent_weather_last));
                WeatherFragment.getInstance().temperature.setText(WeatherFragment.getInstance().temp_c + "\u00b0c");
                WeatherFragment.getInstance().temperature_condition.setText(" " + WeatherFragment.getInstance().desc_urdu + " ");
                WeatherFragment.getInstance().temperature_min.setText(WeatherFragment.getInstance().temp_min + "\u00b0c");
                WeatherFragment.getInstance().temperature_max.setText(WeatherFragment.getInstance().temp_max + "\u00b0c");
                // The pressure text is a fixed string and does not come from the response.
                WeatherFragment.getInstance().pressure.setText("999 hpa");
                WeatherFragment.getInstance().humidity.setText(WeatherFragment.getInstance().humidity_value + "%");
                WeatherFragment.getInstance().sunrise.setText(WeatherFragment.getInstance().sun_rise);
                WeatherFragment.getInstance().sunset.setText(WeatherFragment.getInstance().sun_set);
                Utility.showImage(WeatherFragment.getInstance().icon_url, WeatherFragment.getInstance().temperature_image, null);
                // This is the only place the indicator shown in getMoreWeather is turned off.
                WeatherFragment.getInstance().cp_list.setIndeterminate(false);
                WeatherFragment.getInstance().cp_list.setVisibility(View.GONE);
            }
        }, requireActivity());
    }

}
