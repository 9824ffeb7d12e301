/*
 * Shows a story that arrives by push, reusing the detail layout with its reaction grid and
 * other-stories title hidden. The same getDetailData load runs from three places: onCreate with
 * the launching extras, onNewIntent for an intent delivered to the open activity, and each
 * PUSH_KEY broadcast. Each response replaces the shown story. getDetailData builds a News from the
 * server's JSON and fills the views through DetailActivity.showStory.
 */
package com.alravik.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alravik.mobile.R;
import com.alravik.mobile.model.News;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.Utility;

import org.json.JSONObject;

/**
 * A pushed story, loaded by its id and type. While open it reloads when the next story push
 * arrives (the PUSH_KEY broadcast).
 */
public class DetailActivityNotification extends AppCompatActivity {

    public static final String PUSH_KEY = "com.alravik.mobile.PUSH_NOTIFICATION";

    /**
     * Registered in onCreate and unregistered in onDestroy, so these two calls must stay paired.
     */
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getDetailData(intent.getStringExtra("id"), intent.getStringExtra("type"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        findViewById(R.id.detail_reactions).setVisibility(View.GONE);
        findViewById(R.id.detail_more_title).setVisibility(View.GONE);
        // From Android 13 a receiver registered at runtime must state whether it is exported; not
        // exported limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(pushReceiver, new IntentFilter(PUSH_KEY), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushReceiver, new IntentFilter(PUSH_KEY));
        }
        getDetailData(getIntent().getStringExtra("id"), getIntent().getStringExtra("type"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest push.
        setIntent(intent);
        getDetailData(intent.getStringExtra("id"), intent.getStringExtra("type"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(pushReceiver);
        super.onDestroy();
    }

    private void getDetailData(String id, String type) {
        // Type and id are appended as given; a missing extra is concatenated as the text "null".
        Utility.requestToServerJson(Globals.Notification_Detail + "?type=" + type + "&id=" + id, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // getString fields are required and throw JSONException when absent, which the
                    // catch prints, and the previous story stays shown. The optString and optInt
                    // fields fall back to defaults. Fields this endpoint does not supply are
                    // passed as "", and the gallery as null.
                    News news = new News(object.getString("news_id"), object.getString("art_type"),
                            object.getString("det_main_heading"), object.getString("det_sub_heading"),
                            object.getString("get_img"), object.getString("get_img_big"),
                            object.optString("get_img_big2"), object.getString("cat_id"), "", "", "",
                            object.getString("full_detail"), object.optString("urdu_date"), "", "",
                            "", "", "", "", "", "", "", object.optInt("gellery_status"), null);
                    DetailActivity.showStory(DetailActivityNotification.this, news);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, this);
    }
}
