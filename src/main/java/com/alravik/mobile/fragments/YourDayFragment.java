/*
 * Shows a list of star entries fetched from Globals.YOUR_STARS under a date line fetched from
 * Globals.STAR_DATE. onCreateView wires the views and starts both requests. getStarsData rebuilds
 * stars_list and its YourDayAdapter from the response, and getStarData writes the date text. A tap
 * on a row opens YourStarDetail with that entry's id, date and image plus the whole list.
 */
package com.alravik.mobile.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alravik.mobile.R;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.activity.YourStarDetail;
import com.alravik.mobile.adapter.YourDayAdapter;
import com.alravik.mobile.model.YourStar;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.Utility;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class YourDayFragment extends Fragment {

    ListView list_city_news;

    YourDayAdapter adapter;

    TextView hows_day, today_date;

    CircularProgressBar cp_list;

    /**
     * Filled only by getStarsData, in the order the response keys are read. Row position i maps
     * straight to index i because this list view has no header.
     */
    public ArrayList<YourStar> stars_list;

    /**
     * Set in onCreate; getInstance returns null until a fragment has been created.
     */
    private static YourDayFragment instance;

    public static YourDayFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.your_day, container, false);

        stars_list = new ArrayList<>();

        cp_list = (CircularProgressBar) v.findViewById(R.id.cp_list);
        list_city_news = (ListView) v.findViewById(R.id.list);
        hows_day = (TextView) v.findViewById(R.id.hows_day);
        today_date = (TextView) v.findViewById(R.id.today_date);

        // Only Lollipop and later get the bundled nastalique font; older versions keep the default
        // with no other change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Typeface tf = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/nastalique_new.ttf");
            hows_day.setTypeface(tf);
            today_date.setTypeface(tf);
        }

        list_city_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Before the first response the list has no adapter, so there is nothing to tap.
                // The extras carry the tapped entry's fields and the whole stars_list.
                Intent intent = new Intent(requireActivity(), YourStarDetail.class);
                intent.putExtra("star_id", stars_list.get(i).getStar_id());
                intent.putExtra("star_date", stars_list.get(i).getStar_date());
                intent.putExtra("star_image", stars_list.get(i).getGet_img());
                intent.putExtra("star_list", stars_list);
                requireActivity().startActivity(intent);
            }
        });

        // The spinner runs until getStarsData has set its adapter.
        cp_list.setIndeterminate(true);

        // Both requests start together and may answer in either order, since each callback touches
        // different views.
        getStarData();
        getStarsData();

        return v;
    }

    public void getStarsData() {
        Utility.requestToServerJson(Globals.YOUR_STARS, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Clearing before parsing makes a repeated call replace the entries. An entry
                    // missing any of its five fields is skipped by the inner catch.
                    stars_list.clear();

                    Iterator iterator = jsonObject.keys();

                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        try {
                            JSONObject starObject = jsonObject.getJSONObject(key);
                            YourStar yourStar = new YourStar(
                                    starObject.getString("star_id"),
                                    starObject.getString("star_name"),
                                    starObject.getString("star_name_urdu"),
                                    starObject.getString("star_date"),
                                    starObject.getString("get_img")
                            );
                            stars_list.add(yourStar);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The adapter is rebuilt and the spinner stopped once the keys are read, also
                    // when there are none; a fragment left before the answer has no activity.
                    if (getActivity() == null) return;
                    adapter = new YourDayAdapter(getActivity(), stars_list);
                    list_city_news.setAdapter(adapter);
                    cp_list.setIndeterminate(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    public void getStarData() {
        // Sets the spinner running again, as onCreateView already did.
        cp_list.setIndeterminate(true);
        Utility.requestToServerJson(Globals.STAR_DATE, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString gives an empty string if "head_date" is absent, which then blanks
                    // the date text.
                    String date = jsonObject.optString("head_date");
                    today_date.setText(date);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, requireActivity());
    }

    /**
     * Handles request code 1: on RESULT_OK, the "position" extra (0 when absent) is passed to
     * MainActivity.setCurrentScreen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 1) {
            if (resultCode == requireActivity().RESULT_OK) {
                MainActivity.setCurrentScreen(data.getIntExtra("position", 0));
            }

            if (resultCode == requireActivity().RESULT_CANCELED) {
            }
        }
    }
}
