/*
 * Shows one star sign's page. The name is found in the passed star list by star_id, and the date
 * and image come straight from the intent extras. The reading and the other-day entries arrive
 * from the server afterwards, and the other-days adapter reuses the same image URL.
 */
package com.alravik.mobile.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alravik.mobile.R;
import com.alravik.mobile.adapter.StarOtherDaysAdapter;
import com.alravik.mobile.model.MyListView;
import com.alravik.mobile.model.YourStar;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One star sign: its name, dates, today's reading from the server and its other days.
 */
public class YourStarDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_detail);
        String star_id = getIntent().getStringExtra("star_id");
        final String star_image = getIntent().getStringExtra("star_image");
        ArrayList<YourStar> star_list = (ArrayList<YourStar>) getIntent().getSerializableExtra("star_list");

        // Each star whose id matches sets the name; when none matches, the name keeps the layout's
        // text. The star_list extra must be present.
        for (YourStar star : star_list) {
            if (star.getStar_id().equals(star_id)) {
                ((TextView) findViewById(R.id.star_detail_name)).setText(star.getStar_name() + "   " + star.getStar_name_urdu());
            }
        }
        ((TextView) findViewById(R.id.star_detail_date)).setText(getIntent().getStringExtra("star_date"));
        Utility.showImage(star_image, (ImageView) findViewById(R.id.star_detail_image), null);

        // The URL is the STAR_DETAIL prefix plus the id and ".html"; for example, id "3" ends in
        // star/3.html.
        Utility.requestToServerJson(Globals.STAR_DETAIL + star_id + ".html", null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A missing "reading" or "other_days" key stops the rest of the fill, and the
                    // exception is only printed.
                    JSONObject object = new JSONObject(result);
                    ((TextView) findViewById(R.id.star_detail_reading)).setText(object.getString("reading"));
                    ArrayList<String> days = new ArrayList<>();
                    JSONArray other_days = object.getJSONArray("other_days");
                    for (int i = 0; i < other_days.length(); i++) {
                        days.add(other_days.getString(i));
                    }
                    MyListView list = findViewById(R.id.star_other_days);
                    list.setAdapter(new StarOtherDaysAdapter(YourStarDetail.this, days, star_image));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, this);
    }
}
