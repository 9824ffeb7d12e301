/*
 * Robolectric tests of the Weather, Your city and Your day tabs, read through the fragments'
 * public fields. The weather tests check the forecast list grouped under date headers, including a
 * reload answered with a forecast the test sets itself. The city tests tick the fragments'
 * checkbox arrays and watch titles, footers and the page counter. Your city is also restarted, to
 * see that its choice was saved in the session. Two tests set a server answer before startApp, so
 * a tab meets an empty or odd reply.
 */
package com.alravik.mobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alravik.mobile.Running;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.model.Weather;
import com.alravik.mobile.utility.Globals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Weather, the weather city choice, Your city and Your day. */
@RunWith(RobolectricTestRunner.class)
public class WeatherCityDayTest {

    @After
    public void leaveTheApp() {
        Running.end();
    }


    @Test
    public void weatherShowsTheForecastGroupedByDate() throws Exception {
        Running.startApp();
        WeatherFragment weather = WeatherFragment.getInstance();
        Running.until(() -> weather.more_weathers_list.getAdapter() != null && weather.temperature.getText().length() > 0);
        // two dates, each a header row and its two forecasts; the time markup is stripped
        assertEquals(6, weather.more_weathers_list.getAdapter().getCount());
        Weather header = (Weather) weather.weather_more_data.get(0);
        assertTrue(header.is_header());
        assertEquals("18 دسمبر", header.getMore_date().trim());
        // Two spaces follow the city name in the expected title.
        assertEquals("آپکے شہر Lahore  کا موسم", weather.title_main.getText().toString());
    }

    @Test
    public void aForecastReloadOpensWithItsDate() throws Exception {
        Running.startApp();
        WeatherFragment weather = WeatherFragment.getInstance();
        Running.until(() -> weather.more_weathers_list.getChildCount() == 6);

        // the next forecast begins on the date the last one ended with, one forecast a day
        String entry = "{\"urdu_date\":\"<time class='arial'>%s</time> دسمبر\",\"pes_time\":\"9:00\",\"more_temp_c\":\"10\","
                + "\"more_icon_url\":\"\",\"more_weather_description\":\"ابر آلود\"}";
        // Keys "0" and "1" follow the keyed form that NewsServer.keyedTable gives. Days 19 and 20
        // differ, so each forecast gets its own header: 2 × (1 header + 1 forecast) = 4 rows, with
        // headers at 0 and 2.
        Running.answer("weather/forecast", "{\"0\":" + String.format(entry, "19") + ",\"1\":" + String.format(entry, "20") + "}");
        // The reload is started from LatestNewsFragment, yet its rows land in the weather
        // fragment's list.
        LatestNewsFragment.getInstance().getMoreWeather();
        Running.settled();
        // each day opens with its date
        assertEquals(4, weather.weather_more_data.size());
        assertTrue(((Weather) weather.weather_more_data.get(0)).is_header());
        assertTrue(((Weather) weather.weather_more_data.get(2)).is_header());
    }

    @Test
    public void weatherCityChoiceListsCountriesAndCities() throws Exception {
        Running.startApp();
        WeatherFragment weather = WeatherFragment.getInstance();
        weather.change_city.performClick();
        assertEquals(View.VISIBLE, weather.select_layout_first.getVisibility());
        Running.until(() -> weather.cities_dropdown.getCount() == 4);
        assertEquals("پاکستان", weather.countries_dropdown.getSelectedItem());
        // The boxes act as one choice: ticking the second clears the first.
        weather.chkArray[0].performClick();
        weather.chkArray[1].performClick();
        assertFalse(weather.chkArray[0].isChecked());
        assertTrue(weather.chkArray[1].isChecked());
    }

    @Test
    public void yourCityListsTheChosenCitysNewsAndRemembersIt() throws Exception {
        MainActivity activity = Running.startApp().get();
        YourCityFragment city = YourCityFragment.getInstance();
        Running.until(() -> city.cities_dropdown.getCount() == 4);
        // a box ticked before any city is chosen names none and asks for no city's news
        CharSequence title = city.title_main.getText().toString();
        city.chkArray[0].performClick();
        Running.settled();
        assertEquals(title, city.title_main.getText().toString());
        // Position 1 of the dropdown is Lahore; the wait covers the choice reaching selected_city.
        city.cities_dropdown.setSelection(1);
        Running.until(() -> "لاہور".equals(city.selected_city));
        city.chkArray[0].performClick();
        Running.until(() -> city.cityNews_arrayList.size() == 2);
        assertEquals("پاکستان کے شہر لاہور کی خبریں", city.title_main.getText().toString());
        assertEquals("permanently", activity.sessionManager.getKey(Globals.set_selected_type));

        // the next start restores the city and its news
        Running.end();
        Running.startApp();
        YourCityFragment restored = YourCityFragment.getInstance();
        Running.until(() -> restored.cityNews_arrayList.size() == 2);
        Running.settled();
        assertEquals(View.GONE, restored.selection_layout.getVisibility());
        assertTrue(restored.chkArray[0].isChecked());
        // This reads through the first run's session manager, after the restart.
        assertEquals("permanently", activity.sessionManager.getKey(Globals.set_selected_type));

        // once this city's pages have run out, another city's news pages again from page 2
        restored.page = 11;
        restored.flag_loading = true;
        restored.getMyCityPagination(11, restored.selected_country_short, restored.city_short_name);
        assertEquals(0, restored.list_city_news.getFooterViewsCount());
        restored.cities_dropdown.setSelection(2);
        Running.until(() -> !"لاہور".equals(restored.selected_city));
        restored.chkArray[0].performClick();
        // Choosing the new city puts the page counter back at 2 and adds one loading footer.
        assertEquals(2, restored.page);
        assertEquals(1, restored.list_city_news.getFooterViewsCount());
    }

    @Test
    public void yourDayWithNoSignsStopsItsSpinner() throws Exception {
        Running.server();
        // An empty object, so there are no signs at all.
        Running.answer("stars", "{}");
        Running.startApp();
        Running.settled();
        assertFalse(YourDayFragment.getInstance().cp_list.isIndeterminate());
    }

    @Test
    public void yourDayShowsTheDateAndTheTwelveSigns() throws Exception {
        Running.startApp();
        YourDayFragment yourDay = YourDayFragment.getInstance();
        // Both the twelve signs and the date must be in before the date is checked.
        Running.until(() -> yourDay.stars_list.size() == 12 && yourDay.today_date.getText().length() > 0);
        assertEquals("17 دسمبر 2026", yourDay.today_date.getText().toString());
    }
}
