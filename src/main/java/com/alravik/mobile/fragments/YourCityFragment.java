/*
 * Lets the user pick a country and a city from two server-filled dropdowns and a save mode from
 * two check boxes, then shows that city's news in a list that loads more pages as the user
 * scrolls. onCreateView wires the views and listeners and calls getCountries. Its callback selects
 * the saved or default country, whose listener calls getCities. That callback may restore a saved
 * city and call getMyCityNewsAPI for the first page, and scrolling to the list's end calls
 * getMyCityPagination for later pages. The session keys on MainActivity (Selected_Country,
 * Selected_City, set_selected_type) and the selected_*, page and flag_loading fields carry state
 * between these steps.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alravik.mobile.R;
import com.alravik.mobile.activity.DetailActivity;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.adapter.NewsAdapter;
import com.alravik.mobile.model.CountryCity;
import com.alravik.mobile.model.News;
import com.alravik.mobile.model.NewsList;
import com.alravik.mobile.utility.Functions;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class YourCityFragment extends Fragment {

    /**
     * Backing list of adapter_news, so list position i shows element i. A first-page load clears
     * it and each later page appends to it. An item click also hands it to the NewsList singleton.
     */
    public ArrayList<News> cityNews_arrayList;
    ListView list_city_news;
    NewsAdapter adapter_news;
    /**
     * Set in onCreate to the most recently created fragment and returned by getInstance; it is
     * static, so it outlives that fragment's view.
     */
    private static YourCityFragment instance;
    Spinner countries_dropdown, cities_dropdown;
    /**
     * countries_list matches spinnerAdapter index for index. cities_list is one behind
     * spinnerAdapter_cities, because getCities puts a placeholder entry at position 0 of the city
     * adapter only.
     */
    public ArrayList<CountryCity> countries_list, cities_list;
    ViewGroup footer;
    /**
     * Highest page number getMyCityPagination will request; asking for page 11 removes the footer
     * instead.
     */
    int total_pages = 10;
    /**
     * Next page number to request. The first page URL has no number, so paging starts at 2;
     * getMyCityNewsAPI resets it and each parsed page increments it.
     */
    int page = 2;
    ArrayAdapter<String> spinnerAdapter;
    ArrayAdapter<String> spinnerAdapter_cities;
    /**
     * Index 0 is the permanent-save box and index 1 the temporary-save box; both are bound in
     * onCreateView.
     */
    CheckBox[] chkArray = new CheckBox[2];
    CircularProgressBar cp_list;
    /**
     * True from the moment a page request is started until its callback parses or fails. onScroll
     * starts no new request while it is true.
     */
    boolean flag_loading;
    Button change_city;
    /**
     * Static so the static showChangeCityLayouts can reach them; they hold the views of the latest
     * onCreateView.
     */
    static LinearLayout selection_layout, select_layout_first;
    TextView title_main, title_city, title_country, permanently_title, temporary_title;
    /**
     * selected_country and selected_city hold the Urdu display names used in the title and the
     * session. selected_country_short and city_short_name hold the short names that go into
     * request URLs.
     */
    String selected_country, selected_city, selected_country_short, selected_city_image, city_short_name;
    String complete_selection_text;
    RelativeLayout permanently_layout, temporary_layout;
    ImageView select_city, city_img;
    NewsList newsList = NewsList.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    public static YourCityFragment getInstance() {
        return instance;
    }

    /**
     * Reopens the country/city selection panels. Any exception is printed and swallowed, including
     * a NullPointerException when no view has been created yet.
     */
    public static void showChangeCityLayouts() {
        try {
            selection_layout.setVisibility(View.VISIBLE);
            select_layout_first.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the two boxes behave as a pair: every box other than the clicked one is unchecked. The
     * listener then records the chosen mode in the session and, if a real city is selected,
     * switches to the news view and loads the first page.
     */
    private View.OnClickListener mListener = new View.OnClickListener() {
        public void onClick(View cbID) {
            int id = cbID.getId();
            for (int i = 0; i < chkArray.length; i++) {
                CheckBox cb = chkArray[i];
                if (cb.getId() == id) {
                    cb.setChecked(cb.isChecked());
                } else {
                    cb.setChecked(false);
                }
            }
            // When a click leaves both boxes unchecked, neither branch runs and the stored type
            // keeps its old value.
            if (chkArray[0].isChecked()) {
                MainActivity.getInstance().sessionManager.setKey(Globals.set_selected_type, "permanently");
            } else if (chkArray[1].isChecked()) {
                MainActivity.getInstance().sessionManager.setKey(Globals.set_selected_type, "temporary");
            }

            // With the placeholder still selected there is no city to show or fetch yet.
            if ((chkArray[0].isChecked() || chkArray[1].isChecked()) && cities_dropdown.getSelectedItemPosition() > 0) {
                try {
                    // Context.getDrawable(int) and View.setBackground exist only from API 21 and
                    // 16, so older devices take the deprecated calls.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        title_main.setBackground(requireActivity().getDrawable(R.drawable.rounded_grey));
                    } else {
                        title_main.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_grey));
                    }

                    // Title reads as country, the start_city string, city and the end_city string,
                    // joined by spaces.
                    complete_selection_text = selected_country + " " + requireActivity().getResources().getString(R.string.start_city) + " " + selected_city + " " +
                            requireActivity().getResources().getString(R.string.end_city);
                    title_main.setText(complete_selection_text);
                    select_layout_first.setVisibility(View.GONE);
                    selection_layout.setVisibility(View.GONE);
                    select_city.setVisibility(View.VISIBLE);
                    city_img.setVisibility(View.VISIBLE);

                    // Spinner runs and the list stays hidden until the first-page callback makes
                    // it visible again.
                    cp_list.setIndeterminate(true);
                    list_city_news.setVisibility(View.GONE);
                    // Saved before the request because getMyCityNewsAPI reads Selected_City from
                    // the session to decide whether to update the header and city image.
                    MainActivity.getInstance().sessionManager.setKey(Globals.Selected_Country, selected_country);
                    MainActivity.getInstance().sessionManager.setKey(Globals.Selected_City, selected_city);


                    getMyCityNewsAPI(selected_country_short, city_short_name);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Inflates the layout, binds every view, registers all listeners and starts the country
     * request. It restores the saved mode last, after the listeners exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.your_city, container, false);
        countries_list = new ArrayList<>();
        cities_list = new ArrayList<>();
        cityNews_arrayList = new ArrayList<>();

        cp_list = view.findViewById(R.id.cp_list);
        list_city_news = view.findViewById(R.id.list);
        countries_dropdown = view.findViewById(R.id.dropdown_country);
        cities_dropdown = view.findViewById(R.id.dropdown_city);
        chkArray[0] = view.findViewById(R.id.permanent_save);
        chkArray[1] = view.findViewById(R.id.temporary_save);

        permanently_layout = view.findViewById(R.id.permanently_layout);
        temporary_layout = view.findViewById(R.id.temporary_layout);
        selection_layout = view.findViewById(R.id.selection_layout);
        select_layout_first = view.findViewById(R.id.select_layout_first);
        change_city = view.findViewById(R.id.change_city);
        title_main = view.findViewById(R.id.title_main);
        title_city = view.findViewById(R.id.title_city);
        title_country = view.findViewById(R.id.title_country);
        permanently_title = view.findViewById(R.id.permanently_title);
        temporary_title = view.findViewById(R.id.temporary_title);
        select_city = view.findViewById(R.id.select_city);
        city_img = view.findViewById(R.id.city_img);

        // From KitKat on, the click listener runs only on user clicks. Below KitKat, these
        // checked-change listeners also fire on setChecked calls from code. They neither uncheck
        // the other box nor check for the city placeholder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            chkArray[0].setOnClickListener(mListener);
            chkArray[1].setOnClickListener(mListener);
        } else {
            chkArray[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Either box being checked after the change is enough to refresh the header
                    // and fetch news for the current selection.
                    if (chkArray[0].isChecked() || chkArray[1].isChecked()) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                title_main.setBackground(requireActivity().getDrawable(R.drawable.rounded_grey));
                            } else {
                                title_main.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_grey));
                            }

                            complete_selection_text = selected_country + " " + requireActivity().getResources().getString(R.string.start_city) + " " + selected_city + " " +
                                    requireActivity().getResources().getString(R.string.end_city);
                            title_main.setText(complete_selection_text);
                            select_layout_first.setVisibility(View.GONE);
                            selection_layout.setVisibility(View.GONE);
                            select_city.setVisibility(View.VISIBLE);
                            city_img.setVisibility(View.VISIBLE);

                            cp_list.setIndeterminate(true);
                            list_city_news.setVisibility(View.GONE);
                            MainActivity.getInstance().sessionManager.setKey(Globals.Selected_Country, selected_country);
                            MainActivity.getInstance().sessionManager.setKey(Globals.Selected_City, selected_city);

                            getMyCityNewsAPI(selected_country_short, city_short_name);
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
                    if (chkArray[0].isChecked() || chkArray[1].isChecked()) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                title_main.setBackground(requireActivity().getDrawable(R.drawable.rounded_grey));
                            } else {
                                title_main.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_grey));
                            }

                            complete_selection_text = selected_country + " " + requireActivity().getResources().getString(R.string.start_city) + " " + selected_city + " " +
                                    requireActivity().getResources().getString(R.string.end_city);
                            title_main.setText(complete_selection_text);
                            select_layout_first.setVisibility(View.GONE);
                            selection_layout.setVisibility(View.GONE);
                            select_city.setVisibility(View.VISIBLE);
                            city_img.setVisibility(View.VISIBLE);

                            cp_list.setIndeterminate(true);
                            list_city_news.setVisibility(View.GONE);
                            MainActivity.getInstance().sessionManager.setKey(Globals.Selected_Country, selected_country);
                            MainActivity.getInstance().sessionManager.setKey(Globals.Selected_City, selected_city);

                            getMyCityNewsAPI(selected_country_short, city_short_name);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }


        // footer with loading
        footer = (ViewGroup) inflater.inflate(R.layout.footer_loading, list_city_news, false);
        // The loading footer is inflated with the list as parent for layout params, but not
        // attached by inflate itself.
        ProgressBar prog = footer.findViewById(R.id.progressBar1);
        prog.setIndeterminate(true);
        // Added before any adapter is set, which older ListView versions require. The footer then
        // counts as the last row, so its position equals cityNews_arrayList.size().
        list_city_news.addFooterView(footer);

        // Both adapters start empty; the getCountries and getCities callbacks fill them.
        spinnerAdapter = new ArrayAdapter<>(requireActivity(), R.layout.item_dropdown,R.id.text_dropdown);
        spinnerAdapter_cities = new ArrayAdapter<>(requireActivity(), R.layout.item_dropdown,R.id.text_dropdown);


        countries_dropdown.setAdapter(spinnerAdapter);
        cities_dropdown.setAdapter(spinnerAdapter_cities);

        // Runs on user picks and on the setSelection in getCountries' callback. getCities is
        // asynchronous, so selected_country_short is already assigned by the time its callback
        // reads it.
        countries_dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                getCities(countries_list.get(position).getName_short());
                selected_country = countries_list.get(position).getName_urdu();
                selected_country_short = countries_list.get(position).getName_short();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        cities_dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Both boxes are unchecked on every change to a city other than the saved one,
                // whose selection getCities restores after the placeholder's. setChecked does not
                // fire the click listener used from KitKat up, so this does not itself start a
                // fetch.
                if (position > 0 && !spinnerAdapter_cities.getItem(position).equals(MainActivity.getInstance().sessionManager.getKey(Globals.Selected_City))) {
                    chkArray[0].setChecked(false);
                    chkArray[1].setChecked(false);

                    // If a city was saved before, the stored mode is cleared, so the user must
                    // pick a box again for the new city.
                    if (MainActivity.getInstance().sessionManager.getKey(Globals.Selected_City) != null && !MainActivity.getInstance().sessionManager.getKey(Globals.Selected_City).equals("")) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.set_selected_type, "");
                    }
                }

                // Compares with the placeholder text that getCities adds at position 0. Choosing
                // it just stops the spinner and keeps the previously stored city fields.
                if (spinnerAdapter_cities.getItem(position).equals("\u0634\u06c1\u0631 \u0645\u0646\u062a\u062e\u0628 \u06a9\u06cc\u062c\u0626\u06cc\u06d2")) {
                    cp_list.setIndeterminate(false);
                } else {
                    // the first entry is the placeholder, so list indices are shifted by one
                    selected_city = cities_list.get(position - 1).getName_urdu();
                    city_short_name = cities_list.get(position - 1).getName_short();
                    selected_city_image = cities_list.get(position - 1).getImage();


                    if (chkArray[0].isChecked() || chkArray[1].isChecked()) {

                        cp_list.setIndeterminate(true);
                        list_city_news.setVisibility(View.GONE);
                        MainActivity.getInstance().sessionManager.setKey(Globals.Selected_Country, selected_country);
                        MainActivity.getInstance().sessionManager.setKey(Globals.Selected_City, selected_city);


                        getMyCityNewsAPI(selected_country_short, city_short_name);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // The Nastaliq font from assets is applied only from API 21 on; older devices keep the
        // default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Typeface font = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
            title_main.setTypeface(font);
            change_city.setTypeface(font);
            title_city.setTypeface(font);
            title_country.setTypeface(font);
            permanently_title.setTypeface(font);
            temporary_title.setTypeface(font);
        }

        // Returns the screen to selection mode and hides this button. setBackground can raise
        // NoSuchMethodError on platforms before API 16, so that call sits in a try block.
        change_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change city
                title_main.setText(requireActivity().getResources().getString(R.string.title_country_city));
                selection_layout.setVisibility(View.VISIBLE);
                select_layout_first.setVisibility(View.VISIBLE);
                change_city.setVisibility(View.GONE);

                try {
                    title_main.setBackground(null);
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same as change_city, but it also hides itself and the city image, which the load steps
        // show again.
        select_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change city
                title_main.setText(requireActivity().getResources().getString(R.string.title_country_city));
                selection_layout.setVisibility(View.VISIBLE);
                select_layout_first.setVisibility(View.VISIBLE);
                change_city.setVisibility(View.GONE);
                select_city.setVisibility(View.GONE);
                city_img.setVisibility(View.GONE);

                try {
                    title_main.setBackground(null);
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The size check skips the footer row. Request code 1 is the one onActivityResult handles.
        list_city_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cityNews_arrayList.size() > position) {

                    Intent i = new Intent(requireActivity(), DetailActivity.class);
                    // The clicked item travels in the intent, and the whole list is stored in the
                    // NewsList singleton beside it.
                    i.putExtra("News", cityNews_arrayList.get(position));
                    newsList.setNewsArrayList(cityNews_arrayList);
                    i.putExtra("from", "10");
                    i.putExtra("is_your_city", "yes");
                    i.putExtra("country", selected_country);
                    i.putExtra("city", selected_city);
                    i.putExtra("city_image", selected_city_image);
                    startActivityForResult(i, 1);

                }
            }
        });

        // The request is asynchronous, so the scroll listener and saved mode set below are in
        // place before its callback runs.
        getCountries();

        list_city_news.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.d("CHECKING SCROLL STATE ", " " + scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {

                // True once the last row, the footer included, is on screen; for example first 5,
                // visible 6, total 11 gives 11. A list with no adapter has a count of 0, so paging
                // cannot start before the first page has set adapter_news.
                if (firstVisibleItem + visibleItemCount == totalItemCount &&
                        totalItemCount != 0) {
                    if (!flag_loading) {
                        flag_loading = true;
                        getMyCityPagination(page, selected_country_short, city_short_name);
                    }
                }
            }
        });

        // Get Selected Data
        if (MainActivity.getInstance().sessionManager.getKey(Globals.set_selected_type).equals("temporary")) {
            chkArray[1].setChecked(true);
        } else if (MainActivity.getInstance().sessionManager.getKey(Globals.set_selected_type).equals("permanently")) {
            chkArray[0].setChecked(true);
        }

        return view;
    }

    /**
     * Requests the country list, caches the raw reply under Countries_data and adds one
     * CountryCity per top-level key, with an empty image. It then selects the saved country, or a
     * fixed default name, in the dropdown.
     */
    public void getCountries() {

        Utility.requestToServerJson(Globals.COUNTRIES_LIST, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Countries_data, result.toString());
                    }

                    JSONObject jObjectType = new JSONObject(result);
                    countries_list.clear();
                    Iterator<String> iterator = jObjectType.keys();
                    // Spinner order follows the order that keys() returns. An entry missing any
                    // required field throws inside the inner try and is left out of both lists.
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        try {

                            JSONObject object = jObjectType.getJSONObject(key);

                            CountryCity cities = new CountryCity(object.getString("id"), object.getString("name_eng"),
                                    object.getString("name_urdu"), "", object.getString("name_short"));
                            countries_list.add(cities);
                            // Appended right after countries_list, so index i in both refers to
                            // the same country.
                            spinnerAdapter.add(object.getString("name_urdu"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    spinnerAdapter.notifyDataSetChanged();
                    // Empties any news shown for an earlier selection.
                    if (adapter_news != null) {
                        cityNews_arrayList.clear();
                        adapter_news.notifyDataSetChanged();
                    }

                    selected_country = MainActivity.getInstance().sessionManager.getKey(Globals.Selected_Country);
                    if (selected_country != null && !selected_country.equals("")) {
                        // Selected by display name. The selection change calls the country
                        // listener, which starts getCities.
                        countries_dropdown.setSelection(((ArrayAdapter) countries_dropdown.getAdapter()).getPosition(selected_country));
                    } else {
                        countries_dropdown.setSelection(((ArrayAdapter) countries_dropdown.getAdapter()).getPosition("\u067e\u0627\u06a9\u0633\u062a\u0627\u0646"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, requireActivity());
    }

    /**
     * Requests the cities of one country by its short name, caches the raw reply under
     * Cities_data, and rebuilds cities_list and the city adapter with the placeholder first. It
     * then restores the saved city, if any, and loads its news.
     */
    public void getCities(String Countryid) {

        Utility.requestToServerJson(Globals.CITIES_LIST + Countryid + ".html", null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("Countries RESULT", result);
                try {
                    if (result != null) {
                        MainActivity.getInstance().sessionManager.setKey(Globals.Cities_data, result.toString());
                    }
                    JSONObject jObjectType = new JSONObject(result);
                    cities_list.clear();
                    // Both lists are cleared together, so the offset of one between adapter and
                    // list holds after every reload.
                    spinnerAdapter_cities.clear();

                    spinnerAdapter_cities.add("\u0634\u06c1\u0631 \u0645\u0646\u062a\u062e\u0628 \u06a9\u06cc\u062c\u0626\u06cc\u06d2");

                    Iterator<String> iterator = jObjectType.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        try {

                            JSONObject object = jObjectType.getJSONObject(key);

                            CountryCity cities = new CountryCity(object.getString("id"),object.getString("name_eng"),
                                    object.getString("name_urdu"),object.optString("image"), object.getString("name_short"));
                            cities_list.add(cities);
                            spinnerAdapter_cities.add(object.getString("name_urdu"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Position 0 is the placeholder, so the city listener sees no real city until
                    // a restore or user pick.
                    cities_dropdown.setSelection(0);
                    spinnerAdapter_cities.notifyDataSetChanged();

                    selected_city = MainActivity.getInstance().sessionManager.getKey(Globals.Selected_City);
                    if (selected_city != null && !selected_city.equals("")) {
                        cities_dropdown.setSelection(((ArrayAdapter) cities_dropdown.getAdapter()).getPosition(selected_city));
                        try {
                            // Adapter position p maps to cities_list index p - 1. If the saved
                            // city is not in this country's list, getPosition returns -1, get(-2)
                            // throws, and the catch skips the fetch.
                            city_short_name = cities_list.get(((ArrayAdapter) cities_dropdown.getAdapter()).getPosition(selected_city) - 1).getName_short();
                            selected_city_image = cities_list.get(((ArrayAdapter) cities_dropdown.getAdapter()).getPosition(selected_city) - 1).getImage();
                            // selected_country_short was set by the country listener before this
                            // callback ran.
                            getMyCityNewsAPI(selected_country_short, city_short_name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, requireActivity());
    }

    /**
     * Loads the first news page for a country and city short name. When the session holds a city,
     * it first updates the header from the stored names and shows the city image. Paging state is
     * reset before the request, and the callback replaces the list contents and builds a fresh
     * adapter.
     */
    public void getMyCityNewsAPI(String Countryid, String cityid) {

        if ((MainActivity.getInstance().sessionManager.getKey(Globals.Selected_City) != null && !MainActivity.getInstance().sessionManager.getKey(Globals.Selected_City).equals(""))) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    title_main.setBackground(requireActivity().getDrawable(R.drawable.rounded_grey));
                } else {
                    title_main.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_grey));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            complete_selection_text = MainActivity.getInstance().sessionManager.getKey(Globals.Selected_Country) + " " + requireActivity().getResources().getString(R.string.start_city) + " " + MainActivity.getInstance().sessionManager.getKey(Globals.Selected_City) + " " +
                    requireActivity().getResources().getString(R.string.end_city);
            title_main.setText(complete_selection_text);
            select_layout_first.setVisibility(View.GONE);
            selection_layout.setVisibility(View.GONE);
            select_city.setVisibility(View.VISIBLE);
            city_img.setVisibility(View.VISIBLE);
            Utility.showImage(selected_city_image, city_img, null);

        }

        // Stored so later pagination requests use the same city as this first page, which they
        // follow from page 2 on.
        city_short_name = cityid;
        page = 2;
        flag_loading = false;
        // Pagination removes the footer past the last page, so it is re-added here for a new city.
        if (list_city_news.getFooterViewsCount() == 0) list_city_news.addFooterView(footer);

        // URL is CITY_NEWS + country + "/" + city + ".html".
        Utility.requestToServerJson(Globals.CITY_NEWS + Countryid + "/" + cityid + ".html", null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // Cleared inside the callback, so the previous city's items stay until the reply
                // arrives.
                cityNews_arrayList.clear();
                try {
                    JSONObject jObjectType = new JSONObject(result);

                    Iterator<String> iterator = jObjectType.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        try {
                            JSONObject object = jObjectType.getJSONObject(key);
                            News obj;
                            String date = object.optString("urdu_date");
                            // Dates on the epoch day are shown as empty.
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }

                            // optInt returns 0 when the key is absent, so such items take the else
                            // branch.
                            int gallery_status = object.optInt("gellery_status");


                            if (gallery_status == 1) {
                                // A missing required key makes getString throw. The inner catch
                                // skips just that item, while optString fields become empty
                                // strings instead.
                                obj = new News(object.getString("news_id"), object.getString("art_type"),object.getString("det_main_heading"),
                                                object.getString("det_sub_heading"),object.getString("get_img"), object.getString("get_img_big"),
                                                object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"),
                                                object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"),
                                                date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"),
                                                object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"),
                                                object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);

                            } else {
                                obj = new News(object.getString("news_id"), object.getString("art_type"),object.getString("det_main_heading"),
                                                object.getString("det_sub_heading"),object.getString("get_img"), object.getString("get_img_big"),
                                                object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"),
                                                object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"),
                                                date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"),
                                                object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"),
                                                object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);
                            }

                            cityNews_arrayList.add(obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    list_city_news.setVisibility(View.VISIBLE);


                    // A new adapter is made only while the fragment is attached; otherwise the
                    // list keeps its old adapter.
                    if (getActivity() != null) {
                        adapter_news = new NewsAdapter(requireActivity(), cityNews_arrayList);
                        list_city_news.setAdapter(adapter_news);
                    }
                    cp_list.setIndeterminate(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached when the reply is not a JSON object. The spinner is left running.
                    Functions.showDialog("No Data Found", requireActivity());
                }
            }

        }, requireActivity());
    }

    /**
     * Loads one later page and appends it to the current list. The parameter shadows the field, so
     * page 2 requests CITY_NEWS + country + "/" + city + ".html/2".
     */
    public void getMyCityPagination(int page, String Countryid, String cityid) {
        // Past the last page the footer is removed and flag_loading is left true, so onScroll
        // makes no further pagination calls until another city's first page.
        if (page > total_pages) {
            list_city_news.removeFooterView(footer);
            return;
        }

        Utility.requestToServerJson(Globals.CITY_NEWS + Countryid + "/" + cityid + ".html/" + page, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("NEWS RESULT", result);
                try {
                    JSONObject jObjectType = new JSONObject(result);

                    Iterator<String> iterator = jObjectType.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        try {
                            JSONObject object = jObjectType.getJSONObject(key);
                            News obj;
                            String date = object.optString("urdu_date");
                            if (date.contains("01/01/1970")) {
                                date = "";
                            }

                            int gallery_status = object.optInt("gellery_status");
                            if (gallery_status == 1) {
                                obj = new News(object.getString("news_id"), object.getString("art_type"),object.getString("det_main_heading"),
                                                object.getString("det_sub_heading"),object.getString("get_img"), object.getString("get_img_big"),
                                                object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"),
                                                object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"),
                                                date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"),
                                                object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"),
                                                object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);

                            } else {
                                obj = new News(object.getString("news_id"), object.getString("art_type"),object.getString("det_main_heading"),
                                                object.getString("det_sub_heading"),object.getString("get_img"), object.getString("get_img_big"),
                                                object.optString("get_img_big2"), object.getString("cat_id"), object.getString("news_featured"),
                                                object.getString("title_push"), object.getString("is_push"), object.getString("full_detail"),
                                                date, object.getString("detail_link"), object.getString("detail_link_share"), object.getString("show_angry_ave"),
                                                object.getString("show_dont_know_ave"), object.getString("show_ok_ave"), object.getString("show_good_ave"),
                                                object.getString("show_happy_ave"), object.getString("news_vid_url"), object.getString("news_vid_type"), gallery_status, null);

                            }

                            cityNews_arrayList.add(obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // adapter_news exists here because onScroll cannot fire on an empty list, and
                    // getMyCityNewsAPI sets the adapter before rows appear.
                    adapter_news.notifyDataSetChanged();

                    // Cleared here, after a successful parse, or after an unparseable page. While
                    // it is true, repeated onScroll events at the bottom do not start overlapping
                    // requests.
                    flag_loading = false;
                    // Qualified to reach the field past the shadowing parameter. It is incremented
                    // only after a parsed reply, so a failed page is asked for again on the next
                    // scroll.
                    YourCityFragment.this.page++;

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The page number is left unchanged, so the next bottom scroll retries the
                    // same page.
                    flag_loading = false;
                }
            }

        }, requireActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == requireActivity().RESULT_OK) {
                MainActivity.setCurrentScreen(data.getIntExtra("position", 0));
            }
            if (resultCode == requireActivity().RESULT_CANCELED) {
            }
        }
    }
}
