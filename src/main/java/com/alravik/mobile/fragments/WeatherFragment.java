/*
 * Lets the user pick a country and a city from two dropdowns filled from server JSON, and then
 * keep that city through one of two save checkboxes. Setup in onCreateView binds the views, wires
 * the listeners and ends by calling getCountries. That request's callback fills the country
 * dropdown and selects a default entry, which fires the country listener. The country listener
 * calls getCities, and that callback fills the city dropdown and selects an entry, which fires the
 * city listener. The city listener records the chosen city in plain fields that the checkbox
 * handlers read before writing to MainActivity's sessionManager. A scroll listener shows a
 * back-to-top button once the page is scrolled more than 800 pixels.
 */
package com.alravik.mobile.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alravik.mobile.R;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.adapter.WeatherMoreAdapter;
import com.alravik.mobile.model.CountryCity;
import com.alravik.mobile.model.MyListView;
import com.alravik.mobile.model.News;
import com.alravik.mobile.model.Weather;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Selection state lives in plain fields shared by the anonymous listeners and the network
 * callbacks, so the order in which those callbacks fire decides what each handler sees.
 */
public class WeatherFragment extends Fragment {

    MyListView select_city_weather_list;
    ArrayList<Weather> selected_city_weather_adapter_list;
    ImageView  move_top;
    TextView title_main, title_main_optional;
    Spinner countries_dropdown, cities_dropdown;
    ArrayAdapter<String> spinnerAdapter, spinnerAdapter_cities;
    /**
     * Kept parallel to spinnerAdapter: getCountries adds to both in the same loop, so list index i
     * is dropdown position i.
     */
    public ArrayList<CountryCity> countries_list;
    /**
     * Offset by one from spinnerAdapter_cities, whose position 0 is a placeholder entry; the city
     * at dropdown position p is cities_list.get(p - 1).
     */
    public ArrayList<CountryCity> cities_list;
    public ArrayList<News> cityNews_arrayList;
    /**
     * An empty city_short_name means no city is chosen; it is reset on every country change and at
     * the start of every city selection, and stays null until the first country is selected.
     */
    String selected_country, selected_city, selected_city_image, city_country, city_name, selected_country_short, city_short_name ;
    String full_name_city, full_name_country;
    Button change_city;
    String temp_c, temp_min, temp_max, humidity_value, sun_rise, sun_set, date_time_check, desc_urdu, icon_url;
    RelativeLayout permanently_layout, temporary_layout;
    LinearLayout select_weather;
    /**
     * Static so that the static showChangeCityLayouts can reach them; each onCreateView overwrites
     * them with the views of the newest layout.
     */
    static LinearLayout select_layout_first, selection_layout;
    /**
     * Index 0 is the permanent-save box and index 1 the temporary-save box, matching the view ids
     * bound in onCreateView.
     */
    CheckBox[] chkArray = new CheckBox[2];
    MyListView more_weathers_list;
    ArrayList<Weather> weather_more_data;
    WeatherMoreAdapter adapter;
    WeatherMoreAdapter adapter2;
    int total_pages = 10;
    CircularProgressBar cp_list;
    int page = 2;
    boolean flag_loading;
    ViewGroup footer;
    int indexvar;
    ScrollView sv;
    ProgressBar pb2;
    String complete_selection_text;
    /**
     * Set in onCreate, so getInstance returns the most recently created fragment, or null before
     * any has been created.
     */
    private static WeatherFragment instance;

    TextView temperature_condition, temperature, temperature_min, temperature_max, humidity, pressure, sunset, sunrise, title_city, title_country, permanently_title, temporary_title, max_temperature_title, min_temperature_title,
            pressure_title, humidity_title, sunrise_title, sunset_title, title_more;
    ImageView temperature_image;

    int var = 0;
    int var2 = 0;

    public static WeatherFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.weather, container, false);

        // New empty lists on each view creation; the network callbacks clear and refill these same
        // objects.
        countries_list = new ArrayList<CountryCity>();
        cities_list = new ArrayList<CountryCity>();
        cityNews_arrayList = new ArrayList<News>();

        //initialize views
        cp_list = (CircularProgressBar) view.findViewById(R.id.cp_list);

        countries_dropdown = (Spinner) view.findViewById(R.id.dropdown_country);
        cities_dropdown = (Spinner) view.findViewById(R.id.dropdown_city);
        chkArray[0] = (CheckBox) view.findViewById(R.id.permanent_save);
        chkArray[1] = (CheckBox) view.findViewById(R.id.temporary_save);
        permanently_layout = (RelativeLayout) view.findViewById(R.id.permanently_layout);
        temporary_layout = (RelativeLayout) view.findViewById(R.id.temporary_layout);
        selection_layout = (LinearLayout) view.findViewById(R.id.selection_layout);
        select_layout_first = (LinearLayout) view.findViewById(R.id.select_layout_first);
        change_city = (Button) view.findViewById(R.id.change_city);

        title_main = (TextView) view.findViewById(R.id.title_main);
        title_main_optional = (TextView) view.findViewById(R.id.title_main_optional);
        title_city = (TextView) view.findViewById(R.id.title_city);
        title_country = (TextView) view.findViewById(R.id.title_country);

        permanently_title = (TextView) view.findViewById(R.id.permanently_title);
        temporary_title = (TextView) view.findViewById(R.id.temporary_title);
        temperature = (TextView) view.findViewById(R.id.temperature);
        temperature_condition = (TextView) view.findViewById(R.id.temperature_condition);
        temperature_image = (ImageView) view.findViewById(R.id.temperature_image);
        max_temperature_title = (TextView) view.findViewById(R.id.max_temperature_title);
        min_temperature_title = (TextView) view.findViewById(R.id.min_temperature_title);
        pressure_title = (TextView) view.findViewById(R.id.pressure_title);
        humidity_title = (TextView) view.findViewById(R.id.humidity_title);
        sunrise_title = (TextView) view.findViewById(R.id.sunrise_title);
        sunset_title = (TextView) view.findViewById(R.id.sunset_title);
        title_more = (TextView) view.findViewById(R.id.title_more);

        temperature_min = (TextView) view.findViewById(R.id.min_temperature);
        temperature_max = (TextView) view.findViewById(R.id.max_temperature);
        sunset = (TextView) view.findViewById(R.id.sunset);
        sunrise = (TextView) view.findViewById(R.id.sunrise);
        humidity = (TextView) view.findViewById(R.id.humidity);
        pressure = (TextView) view.findViewById(R.id.pressure);
        more_weathers_list = (MyListView) view.findViewById(R.id.more_weathers_list);

        date_time_check = "";

        indexvar = 0;
        sv = view.findViewById(R.id.scview);
        move_top = view.findViewById(R.id.move_top);
        select_city_weather_list = view.findViewById(R.id.selected_city_weather_list);
        pb2 = view.findViewById(R.id.pb2);
        select_weather = view.findViewById(R.id.select_weather);

        // The weather section starts hidden; nothing in this fragment shows it again.
        select_weather.setVisibility(View.GONE);


        /*Use this listener to avoid problems with the attached OnCheckedListener*/

        //Setup manually controlled checkboxes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 the shared click listener handles both boxes; click listeners fire only
            // on user clicks, so the programmatic setChecked(false) calls in the city listener
            // don't trigger saves or title changes.
            chkArray[0].setOnClickListener(this.mListener);
            chkArray[1].setOnClickListener(this.mListener);
        } else {
            chkArray[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Acts only when this box has just become checked; unchecking it does nothing.
                    if (chkArray[0].isChecked()) {
                        // Unchecking the other box fires that box's own listener, which returns at
                        // once because its box is now unchecked.
                        chkArray[1].setChecked(false);
                        try {
                            // No city chosen yet: a toast asks for one and the progress bar is
                            // hidden through its alpha rather than its visibility.
                            if (city_short_name.equals("") && var ==0) {
                                var = 0;
                                Toast.makeText(requireContext(), "" + getResources().getString(R.string.select_city), Toast.LENGTH_LONG).show();
                                pb2.setAlpha(0f);
                            }
                            else {
                                // The permanent box saves the city names before the optional title
                                // is changed; the temporary box below skips this save.
                                save_data_to_shared_preferences();

                                pb2.setAlpha(1f);
                                // The list is replaced with a new empty one rather than cleared,
                                // so any other holder of the previous list keeps its contents.
                                selected_city_weather_adapter_list = new ArrayList<>();
                                title_main_optional.setText("آپکے اختیاری شہر " + selected_city + " کا موسم");
                                title_main_optional.setBackgroundResource(R.drawable.rounded_grey);
                            }

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }
            });

            chkArray[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (chkArray[1].isChecked()) {
                        chkArray[0].setChecked(false);
                        try {
                            // Same check as the permanent box, but success here only updates the
                            // title and does not write to preferences.
                            if (city_short_name.equals("")) {
                                Toast.makeText(requireContext(), "" + getResources().getString(R.string.select_city), Toast.LENGTH_LONG).show();
                                pb2.setAlpha(0f);
                            }
                            else {
                                pb2.setAlpha(1f);
                                selected_city_weather_adapter_list = new ArrayList<>();
                                title_main_optional.setText("آپکے اختیاری شہر " + selected_city + " کا موسم");
                                title_main_optional.setBackgroundResource(R.drawable.rounded_grey);
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        // Both adapters start empty and are filled only by the getCountries and getCities
        // callbacks; each item is drawn in the text view with id text_dropdown inside the
        // item_dropdown layout.
        spinnerAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.item_dropdown, R.id.text_dropdown);
        spinnerAdapter_cities = new ArrayAdapter<String>(requireActivity(), R.layout.item_dropdown, R.id.text_dropdown);
        countries_dropdown.setAdapter(spinnerAdapter);
        cities_dropdown.setAdapter(spinnerAdapter_cities);
        // Spinners also report their initial and programmatic selections, so the setSelection call
        // in getCountries reaches this listener too.
        countries_dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //whenever the country is changed, load its cities into the city spinner
                getCities(countries_list.get(position).getName_short());

                selected_country = countries_list.get(position).getName_urdu();

                selected_country_short = countries_list.get(position).getName_short();
                full_name_country = countries_list.get(position).getName_eng();
                // Clearing the short name makes the checkbox handlers treat the city as unchosen
                // until a city from the new list is selected.
                city_short_name = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        cities_dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //when a city is selected, remember its details
                city_short_name = "";
                // Each new city selection unchecks both boxes, so the user has to tick a box again
                // to save this city.
                chkArray[0].setChecked(false);
                chkArray[1].setChecked(false);

                // When a city is already stored, the stored selection type is blanked once the
                // user starts choosing again: a city, not the placeholder the list opens on.
                if (position > 0 && MainActivity.getInstance().sessionManager.getKey(Globals.Selected_City) != null) {
                    if (!MainActivity.getInstance().sessionManager.getKey(Globals.Selected_City).equals("")) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.set_selected_type, "");
                    }
                }
                // The placeholder is recognised by its text, not by position 0; for example,
                // position 3 maps to cities_list.get(2).
                if (!spinnerAdapter_cities.getItem(position).equals("شہر منتخب کیجئے")) {
                    selected_city = cities_list.get(position - 1).getName_urdu();
                    city_short_name = cities_list.get(position - 1).getName_short();
                    selected_city_image = cities_list.get(position - 1).getImage();
                    full_name_city = cities_list.get((position - 1)).getName_eng();
                    if (chkArray[0].isChecked() || chkArray[1].isChecked()) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Selected_Country, selected_country);
                        MainActivity.getInstance().sessionManager.setKey(Globals.Selected_City, selected_city);
                    }

                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //set font
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Typeface customFont1 = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");

            title_main.setTypeface(customFont1);
            title_main_optional.setTypeface(customFont1);
            change_city.setTypeface(customFont1);
            title_city.setTypeface(customFont1);
            title_country.setTypeface(customFont1);
            permanently_title.setTypeface(customFont1);
            temporary_title.setTypeface(customFont1);
            max_temperature_title.setTypeface(customFont1);
            min_temperature_title.setTypeface(customFont1);
            pressure_title.setTypeface(customFont1);
            humidity_title.setTypeface(customFont1);
            sunrise_title.setTypeface(customFont1);
            sunset_title.setTypeface(customFont1);
            title_more.setTypeface(customFont1);
            temperature_condition.setTypeface(customFont1);
        }
        // Reopens the country and city selection and hides this button until the fragment's view
        // is created again.
        change_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                title_main.setText(requireActivity().getResources().getString(R.string.title_country_city));
                selection_layout.setVisibility(View.VISIBLE);
                select_layout_first.setVisibility(View.VISIBLE);
                change_city.setVisibility(View.GONE);
                try {

                    // setBackground exists only from API 16, so older versions use the deprecated
                    // setBackgroundDrawable; a missing-method error is caught and printed instead
                    // of crashing.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        title_main.setBackgroundDrawable(null);
                    } else {
                        title_main.setBackground(null);
                    }
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });

        weather_more_data = new ArrayList<>();

        // Called after both dropdowns have adapters and listeners, so the default selection made
        // in its callback runs the country listener.
        getCountries();

        // View.setOnScrollChangeListener exists only from API 23; older versions read the scroll
        // offset themselves on every global scroll event.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // The threshold is strict: at scrollY 801 the button shows, at 800 it hides.
                    if (scrollY > 800) {
                        move_top.setVisibility(View.VISIBLE);
                    } else {
                        move_top.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            sv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {

                    int scrollY = sv.getScrollY();

                    int scrollX = sv.getScrollX();

                    if (scrollY > 800) {
                        move_top.setVisibility(View.VISIBLE);
                    } else {
                        move_top.setVisibility(View.GONE);
                    }

                }
            });
        }

        move_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Returns the scroll view to the top with animation; the scroll listeners then
                // hide the button.
                sv.smoothScrollTo(0, 0);

            }
        });
        return view;
    }

    /**
     * Works on the views of the most recently created layout; if no view has been created yet, the
     * fields are null and the resulting exception is caught and printed.
     */
    public static void showChangeCityLayouts() {
        try {
            selection_layout.setVisibility(View.VISIBLE);
            select_layout_first.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        // Each time the host marks this fragment visible, the page returns to its top.
        if (visible) {
            sv.smoothScrollTo(0, 0);
        }
        super.setMenuVisibility(visible);
    }


    /**
     * The response is a JSON object whose values are country objects; the keys are used only to
     * look these up. An entry missing id, name_eng, name_urdu or name_short throws inside the
     * inner try and is skipped, while the rest are still added.
     */
    public void getCountries() {

        Utility.requestToServerJson(Globals.COUNTRIES_LIST_WEATHER, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    countries_list.clear();

                    Iterator<?> s = jsonObject.keys();
                    while (s.hasNext()) {
                        String key = (String) s.next(); // get key
                        try {
                            JSONObject jsonObject2 = jsonObject.getJSONObject(key);

                            // Countries carry no image, so the fourth constructor argument is
                            // empty; getCities passes the city image in the same position.
                            CountryCity countryCity = new CountryCity(jsonObject2.getString("id"), jsonObject2.getString("name_eng"), jsonObject2.getString("name_urdu"), "", jsonObject2.getString("name_short"));
                            countries_list.add(countryCity);
                            spinnerAdapter.add(jsonObject2.getString("name_urdu"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    spinnerAdapter.notifyDataSetChanged();

                    // The default country is found by exact match on its Urdu name literal;
                    // selecting it fires the country listener, which starts loading that country's
                    // cities.
                    ArrayAdapter<String> myAdapter = (ArrayAdapter<String>) countries_dropdown.getAdapter();
                    countries_dropdown.setSelection(myAdapter.getPosition("پاکستان"));


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    public void getCities(String countryName) {
        // The URL is the base constant, then the country short name, then ".html"; for example a
        // short name "xy" requests CITIES_LIST_WEATHER + "xy.html".
        Utility.requestToServerJson(Globals.CITIES_LIST_WEATHER + countryName + ".html", null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
               Log.d("Countries RESULT", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    cities_list.clear();
                    // The placeholder is re-added first after every clear, which keeps the offset
                    // of one between dropdown positions and cities_list indices.
                    spinnerAdapter_cities.clear();
                    spinnerAdapter_cities.add("شہر منتخب کیجئے");

                    Iterator<?> s = jsonObject.keys();
                    while (s.hasNext()) {
                        String key = (String) s.next(); // get key
                        try {
                            JSONObject jsonObject2 = jsonObject.getJSONObject(key);
                            CountryCity countryCity = new CountryCity(jsonObject2.getString("id"),
                                    jsonObject2.getString("name_eng"),
                                    jsonObject2.getString("name_urdu"),
                                    jsonObject2.optString("image"),
                                    jsonObject2.getString("name_short"));

                            cities_list.add(countryCity);

                            spinnerAdapter_cities.add(jsonObject2.getString("name_urdu"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reselects the previously chosen city when its Urdu name appears in the new
                    // list (getPosition returns -1 when it doesn't, or when selected_city is still
                    // null), otherwise the placeholder; either way the city listener runs and
                    // unchecks both boxes.
                    if (((ArrayAdapter<String>) cities_dropdown.getAdapter()).getPosition(selected_city) == -1) {
                        cities_dropdown.setSelection(0);
                    } else {

                        cities_dropdown.setSelection(((ArrayAdapter<String>) cities_dropdown.getAdapter()).getPosition(selected_city));
                    }

                    Log.d("citydropdown", "" + ((ArrayAdapter<String>) cities_dropdown.getAdapter()).getPosition(selected_city));
                    spinnerAdapter_cities.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    // Keeps at most one of the two save checkboxes checked
    private View.OnClickListener mListener = new View.OnClickListener() {
        // The clicked box keeps the state the click just gave it and every other box is unchecked,
        // so clicking a checked box leaves neither checked.
        public void onClick(View v) {
            int i;
            int id = v.getId();
            for (i = 0; i < chkArray.length; i++) {
                CheckBox chk = chkArray[i];
                if (chk.getId() == id) chk.setChecked(chk.isChecked());
                else chk.setChecked(false);
            }
            // As the older listeners do: once a city is chosen, the permanent box saves it, and
            // either box names it in the optional title.
            if ((chkArray[0].isChecked() || chkArray[1].isChecked()) && city_short_name != null && !city_short_name.equals("")) {
                if (chkArray[0].isChecked()) save_data_to_shared_preferences();
                title_main_optional.setText("آپکے اختیاری شہر " + selected_city + " کا موسم");
                title_main_optional.setBackgroundResource(R.drawable.rounded_grey);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled: on RESULT_OK the "position" extra (0 when absent)
        // chooses the screen MainActivity switches to.
        if (requestCode == 1) {

            if (resultCode == requireActivity().RESULT_OK) {

                int position = data.getIntExtra("position", 0);

                MainActivity.setCurrentScreen(position);
            }


        }

    }

    /**
     * Writes the English city name and the Urdu city and country names under three fixed keys; the
     * "" + prefix means a field that is still null is stored as the text "null".
     */
    void save_data_to_shared_preferences() {

        Log.d("selectedCountry", "" + city_short_name);
        MainActivity.getInstance().sessionManager.setKey("weather_city_eng", "" + full_name_city);
        MainActivity.getInstance().sessionManager.setKey("weather_city_urd", "" + selected_city);
        MainActivity.getInstance().sessionManager.setKey("weather_country_urd", "" + selected_country);
    }

}
