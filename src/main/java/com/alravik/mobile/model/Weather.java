/*
 * Holds one weather row: a date and a time, a temperature, an icon address and a description, plus
 * an is_header flag the constructor sets along with the rest. All values except is_header are
 * strings, so the temperature stays text and no unit conversion or number parsing happens here.
 */
package com.alravik.mobile.model;

/**
 * The fields have package access, so any class in com.alravik.mobile.model can read and write
 * them directly and bypass the accessors.
 */
public class Weather {
    /**
     * more_date and more_time are separate strings with no combined field; only toString joins
     * them.
     */
    String more_date, more_time;
    String more_temp_c;
    String more_icon_url;
    String more_weather_description;
    boolean is_header;

    public Weather(String more_date, String more_time, String more_temp_c, String more_icon_url, String more_weather_description, boolean is_header) {
        this.more_date = more_date;
        this.more_time = more_time;
        this.more_temp_c = more_temp_c;
        this.more_icon_url = more_icon_url;
        this.more_weather_description = more_weather_description;
        this.is_header = is_header;
    }

    public String getMore_temp_c() {
        return more_temp_c;
    }

    public void setMore_temp_c(String more_temp_c) {
        this.more_temp_c = more_temp_c;
    }

    public String getMore_icon_url() {
        return more_icon_url;
    }

    public void setMore_icon_url(String more_icon_url) {
        this.more_icon_url = more_icon_url;
    }

    public String getMore_weather_description() {
        return more_weather_description;
    }

    public void setMore_weather_description(String more_weather_description) {
        this.more_weather_description = more_weather_description;
    }

    /**
     * The getter is is_header() and the setter is setIs_header, so code that looks the flag up by
     * name must use these exact names.
     */
    public boolean is_header() {
        return is_header;
    }

    public void setIs_header(boolean is_header) {
        this.is_header = is_header;
    }

    public String getMore_date() {
        return more_date;
    }

    public void setMore_date(String more_date) {
        this.more_date = more_date;
    }

    public String getMore_time() {
        return more_time;
    }

    public void setMore_time(String more_time) {
        this.more_time = more_time;
    }

    @Override
    public String toString() {
        // Date and time are joined with no separator under the label more_dt_txt, so more_date "X"
        // and more_time "Y" print as more_dt_txt=XY; unlike the other models, values are not
        // quoted, so a null shows as a bare null.
        return "Weather{" +
                "more_dt_txt=" + more_date + more_time +
                ", more_temp_c=" + more_temp_c +
                ", more_icon_url=" + more_icon_url +
                ", more_weather_description=" + more_weather_description +
                ", is_header=" + is_header +
                '}';
    }
}
