/*
 * Shows a fixed list of five reaction rows for one news item and sends the reader's choice to the
 * rating service. getView fills each row from the News object's average for that reaction, and the
 * row's tap area calls RATEITNOW unless the session store already holds a key for the item's link.
 * On a response carrying "get_url", RATEITNOW records the link as rated, copies the new averages
 * into the same News object, rebinds the rows and asks the fragment chosen by the from code to
 * reload its list.
 */
package com.alravik.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alravik.mobile.R;
import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.fragments.LatestNewsFragment;
import com.alravik.mobile.fragments.PakistanFragment;
import com.alravik.mobile.fragments.ShowbizFragment;
import com.alravik.mobile.fragments.SportsFragment;
import com.alravik.mobile.fragments.TechnologyFragment;
import com.alravik.mobile.fragments.WeirdFragment;
import com.alravik.mobile.model.News;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.Utility;

import org.json.JSONObject;

public class ShapesAdapter extends BaseAdapter {

    /**
     * Static, so each constructor call replaces the inflater used by every instance of this
     * adapter.
     */
    private static LayoutInflater inflater = null;

    private final News newsObj;
    /**
     * Code of the fragment that opened this adapter, "0" to "5"; RATEITNOW uses it to pick which
     * list to reload after a rating.
     */
    private final String from;
    private Activity activity;

    public ShapesAdapter(Activity a, News newsObj_, String name) {
        activity = a;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.newsObj = newsObj_;
        this.from = name;
    }

    @Override
    public int getCount() {
        // One row per reaction, in the order angry, dont_know, ok, good, happy for positions 0 to
        // 4; RATEITNOW maps positions in the same order.
        return 5;

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        View vi = view;
        final ViewHolder holder;
        // A new row gets its views looked up once and kept in a ViewHolder tag, and gets the font
        // set below; a recycled row reuses its holder and keeps that font.
        if (view == null) {

            vi = inflater.inflate(R.layout.item_shape, null);
            holder = new ViewHolder();

            holder.text = (TextView) vi.findViewById(R.id.text);
            holder.percentage = (TextView) vi.findViewById(R.id.percentage);
            holder.shape = (ImageView) vi.findViewById(R.id.shape);
            holder.rate_area = (FrameLayout) vi.findViewById(R.id.rate_area);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/adobearabic.ttf");
                holder.text.setTypeface(font);
                holder.percentage.setTypeface(font);

            }
            vi.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // An exception from here, such as a null reaction value, is only printed, leaving a
        // recycled row with its earlier text and listener.
        try {


            if (position == 0) {

                holder.text.setText("پسند ںہیں آئی");
                // An empty average shows as "0%"; any other value is shown exactly as the server
                // sent it.
                if (!newsObj.getAngry().equals("")) {
                    holder.percentage.setText(newsObj.getAngry());

                } else {
                    holder.percentage.setText("0%");

                }

                holder.shape.setImageResource(R.drawable.angry);

            } else if (position == 1) {
                holder.text.setText("کوئی نہیں");
                if (!newsObj.getDont_know().equals("")) {
                    holder.percentage.setText(newsObj.getDont_know());

                } else {
                    holder.percentage.setText("0%");

                }
                holder.shape.setImageResource(R.drawable.dont_know);

            } else if (position == 2) {
                holder.text.setText(" ٹھیک ہے");
                if (!newsObj.getOk().equals("")) {
                    holder.percentage.setText(newsObj.getOk());

                } else {
                    holder.percentage.setText("0%");

                }
                holder.shape.setImageResource(R.drawable.ok);
            } else if (position == 3) {
                holder.text.setText("پسند آئی");
                if (!newsObj.getGood().equals("")) {
                    holder.percentage.setText(newsObj.getGood());

                } else {
                    holder.percentage.setText("0%");

                }
                holder.shape.setImageResource(R.drawable.good);

            } else if (position == 4) {
                holder.text.setText("بہت پسند آئی");
                if (!newsObj.getHappy().equals("")) {
                    holder.percentage.setText(newsObj.getHappy());

                } else {
                    holder.percentage.setText("0%");

                }
                holder.shape.setImageResource(R.drawable.happy);

            }

            Log.d("here", newsObj.getAngry() + "");


            // Set on every bind so a recycled row rates the position it now shows, not the one it
            // was created for.
            holder.rate_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A news link can only be rated once; a stored key marks it as rated
                    String url = MainActivity.getInstance().sessionManager.getKey(newsObj.getDirectLink());


                    // The stored value is compared with "", so the session store must give an
                    // empty string, not null, for an unrated link; any non-empty value shows the
                    // already-rated toast instead of sending a request.
                    if(url.equals("")) {


                        RATEITNOW(position);


                    }else{
                        Toast.makeText(activity, "آپ اس خبر پر دوبارہ رائے نہیں دے سکتے - شکریہ", Toast.LENGTH_LONG).show();

                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vi;
    }


    public static class ViewHolder {
        TextView text, percentage;
        ImageView shape;
        FrameLayout rate_area;
    }

    /**
     * Builds the rating URL for the tapped reaction and sends it with Utility.requestToServerJson,
     * passing the activity; only the success callback is handled here.
     */
    public void RATEITNOW(final int position) {
        // The story's link goes encoded, so its own "?" and "&" stay inside the url value.
        String rate_it = "";
        // Example: position 3 gives Globals.RATE + "?url=" + the encoded link + "&type=good". A
        // position outside 0 to 4 leaves rate_it empty.
        if (position == 0) {
            rate_it = Globals.RATE + "?url=" + Uri.encode(newsObj.getDirectLink()) + "&type=angry";
        } else if (position == 1) {
            rate_it = Globals.RATE + "?url=" + Uri.encode(newsObj.getDirectLink()) + "&type=dont_know";
        } else if (position == 2) {
            rate_it = Globals.RATE + "?url=" + Uri.encode(newsObj.getDirectLink()) + "&type=ok";
        } else if (position == 3) {
            rate_it = Globals.RATE + "?url=" + Uri.encode(newsObj.getDirectLink()) + "&type=good";
        } else if (position == 4) {
            rate_it = Globals.RATE + "?url=" + Uri.encode(newsObj.getDirectLink()) + "&type=happy";
        }
        Log.d("rat", rate_it);
        Utility.requestToServerJson(rate_it, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                Log.d("there", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // Only a response with a "get_url" key counts as accepted; any other reply
                    // changes nothing and shows no message.
                    if (jsonObject.has("get_url")) {


                        Toast.makeText(activity, "اپنی قیمتی رائے دینے کا شکریہ", Toast.LENGTH_LONG).show();

                        // Stored before the averages are read, so a reply missing one of the
                        // show_*_ave fields still marks the link as rated; the getString that
                        // throws skips the later setters, the row rebind and the fragment reload.
                        MainActivity.getInstance().sessionManager.setKey(newsObj.getDirectLink(), "1");

                        newsObj.setAngry(jsonObject.getString("show_angry_ave"));
                        newsObj.setDont_know(jsonObject.getString("show_dont_know_ave"));
                        newsObj.setOk(jsonObject.getString("show_ok_ave"));
                        newsObj.setGood(jsonObject.getString("show_good_ave"));
                        newsObj.setHappy(jsonObject.getString("show_happy_ave"));

                        // Rebinds the five rows so they show the averages just copied into
                        // newsObj.
                        notifyDataSetChanged();

                        // The from code picks one fragment through its getInstance: "0" latest
                        // news, "1" sports, "2" showbiz, "3" technology, "4" weird, "5" Pakistan;
                        // any other code reloads nothing.
                        if (from.equals("0")) {

                            LatestNewsFragment.getInstance().newsAPI(false, false, true);
                        }
                        if (from.equals("1")) {

                            SportsFragment.getInstance().SportsAPI();
                        }
                        if (from.equals("2")) {

                            ShowbizFragment.getInstance().showbizAPI();
                        }
                        if (from.equals("3")) {
                            TechnologyFragment.getInstance().requestServerData();

                        }
                        if (from.equals("4")) {

                            WeirdFragment.getInstance().weirdNewsAPI();
                        }
                        if (from.equals("5")) {

                            PakistanFragment.getInstance().Pakistan_News();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, activity);

    }
}
