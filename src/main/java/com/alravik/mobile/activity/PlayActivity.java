/*
 * Shows one video with its text, a list of up to ten other videos, and a set of share buttons. The
 * intent either carries the video id, text, Base64 share link and video list, or, for a
 * notification, only an id and type, and then getDetailData fetches the same data from the server.
 * Both paths fill vid, headline_text and share_url, which the share handlers read later. The
 * player is created lazily by initYoutubePlayer and reused by loadYouTube, and onPause and
 * onDestroy pause and drop it. Picking another video opens a new instance of this screen and
 * finishes the current one.
 */
package com.alravik.mobile.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.firebase.messaging.FirebaseMessaging;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.alravik.mobile.R;
import com.alravik.mobile.adapter.AllVediosAdapter;
import com.alravik.mobile.model.MyListView;
import com.alravik.mobile.model.News;
import com.alravik.mobile.utility.Globals;
import com.alravik.mobile.utility.SessionManager;
import com.alravik.mobile.utility.Utility;

import io.fabric.sdk.android.Fabric;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PlayActivity extends AppCompatActivity {
    private static final String TAG = "PlayActivity";
    /**
     * Declared here but not read anywhere in this class.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    TextView detail, subscribe_notification, more_title, openion, copy_board, facebook_massengar;
    /**
     * vid is the video id passed to the player; headline_text and share_url are read by every
     * share handler, so both loading paths must set them before those buttons are used.
     */
    String vid, headline_text, news_type, news_id, is_notification, share_url;
    /**
     * Stays null until the player fragment reports a successful initialization, and is set back to
     * null in onDestroy.
     */
    YouTubePlayer youtubePlayer;
    LinearLayout back;
    public ArrayList<News> videos_arrayList;
    MyListView list_more_videos;
    /**
     * The filtered list that populateList hands to the adapter; item clicks index into it, so it
     * must match what the list shows.
     */
    ArrayList<News> list_data;
    News news;
    ImageView move_top, main_logo;
    ScrollView scroll_view;
    public SessionManager sessionManager;
    public ImageView pintrest_share;
    /**
     * shareDialog and callbackManager are created only on the list path of onCreate.
     */
    ShareDialog shareDialog;
    CallbackManager callbackManager;

    /**
     * Points the intent at the first resolved activity whose lowercased package name starts with
     * packageName, so the prefix must be passed in lowercase. If no activity matches, the intent
     * is left unchanged and any handler, such as a browser, may open it.
     */
    public static void filterByPackageName(Context context, Intent intent, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolved = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolved) {
            if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith(packageName)) {
                intent.setPackage(resolveInfo.activityInfo.packageName);
                break;
            }
        }
    }

    /**
     * Form-encodes the text for use as a query value, so "a b&c" becomes "a+b%26c".
     */
    public static String urlEncode(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required on every Java platform, so this branch is not expected to
            // run; if it did, the empty result would go into the query string.
            Log.wtf("", "UTF-8 should always be supported", e);
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedios_play);

        detail = (TextView) findViewById(R.id.detail);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read before the branch below, so on the notification path it is overwritten once the
        // server response arrives.
        vid = getIntent().getStringExtra("vid");
        subscribe_notification = findViewById(R.id.subscribe_notification);
        list_more_videos = findViewById(R.id.list_more_videos);
        move_top = findViewById(R.id.move_top);
        scroll_view = findViewById(R.id.scroll_view);
        more_title = findViewById(R.id.more_title);
        openion = findViewById(R.id.openion);
        copy_board = findViewById(R.id.copy_board);
        facebook_massengar = findViewById(R.id.facebook_massengar);
        pintrest_share = findViewById(R.id.pinterest);
        main_logo = findViewById(R.id.main_logo);
        sessionManager = new SessionManager(this);

        // The custom font is applied only on API 21 and above; older devices keep the default
        // typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/nastalique_new.ttf");
            detail.setTypeface(custom_font);
            subscribe_notification.setTypeface(custom_font);
            more_title.setTypeface(custom_font);
            openion.setTypeface(custom_font);
            facebook_massengar.setTypeface(custom_font);
            copy_board.setTypeface(custom_font);
        }
        // Shows the subscribe button unless the stored "videos" key is "on", which the click
        // handler below sets, so the button stays hidden on later visits.
        if (!sessionManager.getKey("videos").equals("on")){
            subscribe_notification.setVisibility(View.VISIBLE);
        }

        subscribe_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribes this device to the "videos" messaging topic, then hides the button
                // and records the choice.
                FirebaseMessaging.getInstance().subscribeToTopic("videos");
                subscribe_notification.setVisibility(View.GONE);
                sessionManager.setKey("videos","on");
            }
        });

        videos_arrayList = new ArrayList<>();
        // Expects an ArrayList of News under this key, as the item click below supplies; it is
        // read only by populateList, which runs only on the list path.
        videos_arrayList = (ArrayList<News>) getIntent().getSerializableExtra("video_arraylist");
        is_notification = getIntent().getStringExtra("is_notification");
        news_id = getIntent().getStringExtra("id");
        news_type = getIntent().getStringExtra("type");
        // Compared with the null check first, so an intent without this extra takes the list path.
        if (is_notification != null && is_notification.equals("yes")){
            // The server supplies the detail, video and share link asynchronously. The scroll,
            // list, Facebook, Pinterest and logo listeners below are attached only on the other
            // branch, so they are not set on this one.
            getDetailData(news_id,news_type);
        }
        else{
            detail.setText(getIntent().getStringExtra("detail"));
            // Must run after the detail text is set, because populateList drops the entry whose
            // headline equals that text.
            populateList();
            headline_text=detail.getText().toString();

            share_url = getIntent().getStringExtra("share_url");
            try {
                // The share link arrives Base64-encoded. If the extra is missing or malformed, the
                // exception is printed and share_url keeps its undecoded value.
                share_url=descodificarDeBase64(share_url);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                loadYouTube(vid);
            }catch (Exception e){
                e.printStackTrace();
                Log.d("JS", "catch 1");
            }

            scroll_view.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    int scrollY = scroll_view.getScrollY();
                    int scrollX = scroll_view.getScrollX();
                    // Shows the back-to-top button once the view is scrolled more than 600 pixels
                    // down: 601 shows it, 600 hides it.
                    if (scrollY > 600) {
                        move_top.setVisibility(View.VISIBLE);
                    } else {
                        move_top.setVisibility(View.GONE);
                    }
                    Log.d("^^^^^^^^^^^^^^^", scrollX + "==" + scrollY);

                }
            });

            move_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A y of 0 returns the view to its top edge.
                    scroll_view.smoothScrollTo(10, 0);
                }
            });

            list_more_videos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A click at a position past the end of list_data is ignored.
                    if (position < list_data.size()) {
                        Intent intent = new Intent(PlayActivity.this, PlayActivity.class);
                        intent.putExtra("vid", list_data.get(position).getVideoId());
                        intent.putExtra("detail", list_data.get(position).getHeadline());
                        // The current filtered list becomes the next screen's list. finish() then
                        // drops this instance, so repeated picks do not stack players.
                        intent.putExtra("video_arraylist", list_data);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            // Facebook SDK setup happens here rather than in the share handler, so onFacebookShare
            // relies on shareDialog having been built by this path.
            FacebookSdk.sdkInitialize(getApplicationContext());
            callbackManager = CallbackManager.Factory.create();

            shareDialog = new ShareDialog(this);
            // The share result callbacks are empty, so success, cancel and error are all ignored.
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException error) {

                }
            });


            pintrest_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShare("com.pinterest");
                }
            });
            main_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PlayActivity.this, MainActivity.class);
                    // Together these flags clear the existing task and start the main screen as
                    // the root of a new one, so back does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
        }


    }

    /**
     * Reuses an initialized player by cueing the new id, which loads it without starting playback.
     * Otherwise it starts initialization, which cues the id once the player is ready.
     */
    private void loadYouTube(String vid) {
        if (youtubePlayer != null) {
            youtubePlayer.cueVideo(vid);
        } else {
            initYoutubePlayer(vid);
        }
    }
    public void getDetailData(String news_id,String type){
        // The type and id are appended unencoded as query parameters.
        Utility.requestToServerJson(Globals.Notification_Detail + "?type=" + type + "&id=" + news_id, null, new Utility.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when the flag is missing or not numeric, so that case takes
                    // the else branch.
                    int gellery_img = jsonObject.optInt("gellery_status");
                    if (gellery_img==1){
                        // getString throws when a required key is missing. The outer catch then
                        // swallows it, and the text, player and share fields keep their earlier
                        // values.
                        news = new News(jsonObject.getString("news_id"), jsonObject.getString("art_type"),  jsonObject.getString("det_main_heading"),  jsonObject.getString("det_sub_heading"),
                                jsonObject.getString("get_img"),  jsonObject.getString("get_img_big"), jsonObject.optString("get_img_big2"), jsonObject.getString("cat_id"), "", "",
                                jsonObject.getString("url"),  jsonObject.getString("full_detail"), jsonObject.optString("news_date"), "", "", "", "", "", "", "","", "",gellery_img,null) ;

                    }else {
                        news = new News(jsonObject.getString("news_id"), jsonObject.getString("art_type"),  jsonObject.getString("det_main_heading"),  jsonObject.getString("det_sub_heading"),
                                jsonObject.getString("get_img"),  jsonObject.getString("get_img_big"), jsonObject.optString("get_img_big2"), jsonObject.getString("cat_id"), "", "",
                                jsonObject.getString("url"),  jsonObject.getString("full_detail"), jsonObject.optString("news_date"), "", "", "", "", "", "", "","", "",gellery_img,null) ;
                    }
                    news.setVideoId(jsonObject.getString("video_id"));
                    // The server's video id replaces the placeholder that onCreate read from the
                    // intent.
                    vid = news.getVideoId();
                    detail.setText(news.getFull_detail());
                    // The share buttons read these, as they do on the screen opened from a list.
                    headline_text = detail.getText().toString();
                    // optString gives an empty string for a missing key, so the Base64 decode
                    // always receives a non-null value here. populateList is not called on this
                    // path, so the more-videos list stays empty.
                    share_url = descodificarDeBase64(jsonObject.optString("detail_link_share"));
                    String html;
                    if(vid.contains("blockquote")){
                        html = "<html><body><center>"+vid+"<script src='widgets.js' type='text/javascript'></script></body></html>";
                    }else{
                        html = "<html><body><center>"+vid+"</body></html>";
                    }
                    try {
                        loadYouTube(vid);
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.d("JS", "catch 1");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, this);
    }

    public void populateList() {
        list_data = new ArrayList<>();
        // count starts at 1 and the loop stops when it reaches 11, so at most ten entries are
        // added. For example, twelve videos where one matches the headline yield the first ten
        // that do not match.
        int count = 1;

        for (int cnt = 0; cnt < videos_arrayList.size(); cnt++) {
            if (count == 11) {
                break;
            }
            // Every entry whose headline equals the shown detail is skipped, not just the first,
            // so duplicates of the current video are all left out.
            if (!videos_arrayList.get(cnt).getHeadline().equals(detail.getText().toString())) {
                list_data.add(videos_arrayList.get(cnt));
                ++count;
            }
        }
        AllVediosAdapter adapter = new AllVediosAdapter(PlayActivity.this, list_data, null, false);
        list_more_videos.setAdapter(adapter);
        // Returns the scroll view to the top after the list is filled.
        scroll_view.smoothScrollTo(20, 0);
    }

    /**
     * Decodes standard Base64 (flag 0, DEFAULT) and builds the string with the platform default
     * charset. A null argument or malformed input throws an unchecked exception that is not caught
     * here, so callers wrap the call.
     */
    public String descodificarDeBase64(String base64){
        String text="";
        try {
            // The UnsupportedEncodingException caught below comes from getBytes; Base64 errors
            // propagate to the caller.
            text = new String(Base64.decode(base64.getBytes("UTF-8"), 0));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }

    public void onFacebookShare(View view){
        String share_url_f=share_url;
        String headline_text_f=headline_text;
        // Without a headline nothing is shared; share_url is not checked here.
        if (headline_text_f==null)
            return;
        // Turns percent-escapes in the headline back into plain characters before it is used as
        // title and quote.
        headline_text_f= Uri.decode(headline_text_f);

        // The dialog is shown only when the installed Facebook components can present link
        // content; otherwise the tap does nothing.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle(headline_text_f)
                    .setContentUrl(Uri.parse(share_url_f))
                    .setQuote(headline_text_f)
                    .build();

            shareDialog.show(linkContent);
        }
    }
    public void shareToGooglePlus(View view) {
        try {
            // The first attempt attaches the link as a stream. Any exception falls through to a
            // second builder with a looser MIME type and no stream.
            Intent shareIntent = new PlusShare.Builder(this)
                    .setType("text/plain")
                    .setText(headline_text+"\n\nNews Link : "+share_url)
                    .setStream(Uri.parse(share_url))
                    .setContentUrl(Uri.parse(share_url))
                    .getIntent();

            startActivityForResult(shareIntent, 0);
        }catch (Exception e){
            e.printStackTrace();
            Intent shareIntent = new PlusShare.Builder(this)
                    .setType("text/*")
                    .setText(headline_text+"\n\n"+Uri.parse(share_url)+"\n\nNews Link : "+share_url)
                    .setContentUrl(Uri.parse(share_url))
                    .getIntent();

            startActivityForResult(shareIntent, 0);
        }
    }
    /**
     * Opens a Pinterest pin-creation URL built from the share link and headline. Any exception,
     * including no activity to open it, shows the not-found toast.
     */
    private void onShare(String app_pkg_name){
        try {
            String share_url_f=share_url;
            String headline_text_f=headline_text;
            String shareurl = "https://www.pinterest.com/pin/create/button/?"
                    + "url=%s&media=%s&description=%s";
            // The encoded share link fills both the url and the media parameters, the encoded
            // headline the description.
            String formatedUrl = String.format(shareurl, urlEncode(share_url_f),
                    urlEncode(share_url_f),urlEncode(headline_text_f));
            Intent intent= new Intent(Intent.ACTION_VIEW,	Uri.parse(formatedUrl));
            // Prefers an installed activity from a package starting with "com.pinterest". If there
            // is none, the system resolves the view intent as usual.
            PlayActivity.filterByPackageName(getApplicationContext(), intent, "com.pinterest");
            startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(PlayActivity.this, "Pinterest Application not found", Toast.LENGTH_SHORT).show();
        }
    }

    public void onTwitterShare(View view) {

        String text = headline_text;


        // Relaxes the thread policy to permit all operations on this thread from here on, not just
        // for this call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Returns null when share_url cannot be parsed, and that null is then passed to the tweet
        // builder.
        URL url=ConvertToUrl(share_url);

        Log.d("$$$$$$$$$$$$", url+" "+share_url);

        TwitterAuthConfig authConfig =   new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY",  "YOUR_TWITTER_CONSUMER_SECRET");
        // Initializes the SDK kits on each tap, before the composer is built.
        Fabric.with(this, new TwitterCore(authConfig), new TweetComposer());
        TweetComposer.Builder builder = new TweetComposer.Builder(this)
                .text(text)
                .url(url);
        builder.show();
    }
    public void onClickWhatsApp(View view) {
        PackageManager pm=getPackageManager();
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            String text = share_url;
            // Throws NameNotFoundException when WhatsApp is not installed
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            waIntent.setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            waIntent.putExtra(Intent.EXTRA_SUBJECT, headline_text);
            // The link is sent as the message text and again as the originating URI, with the
            // headline as subject.
            waIntent.putExtra(Intent.EXTRA_ORIGINATING_URI, Uri.parse(share_url));
            // The chooser still opens even though the intent is bound to one package. Only the
            // not-installed case is caught, so a null share_url would raise a different exception
            // here.
            startActivity(Intent.createChooser(waIntent, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();

        }

    }

    public void copyClipboard(View view){
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("URL",share_url);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, getResources().getString(R.string.link_copied), Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void fbMessenger(final View view){
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, headline_text+"\n\n"+share_url);
            sendIntent.setType("text/plain");
            // Restricts the send to the package com.facebook.orca. If that package is absent,
            // startActivity throws ActivityNotFoundException and the inner catch shows the install
            // toast.
            sendIntent.setPackage("com.facebook.orca");
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getApplicationContext(), "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();
            }
        }catch(final Exception e){
            e.printStackTrace();
        }
    }

    // Rebuilds the URL through URI so its components are properly escaped
    private URL ConvertToUrl(String inputUrl) {
        try {
            URL url = new URL(inputUrl);
            URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(),
                    url.getQuery(), url.getRef());
            return uri.toURL();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPause(){
        try {
            // Pauses only a player that is actually playing. Any exception from the player is
            // printed so that super.onPause still runs.
            if (youtubePlayer != null && youtubePlayer.isPlaying()) {
                youtubePlayer.pause();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        try {
            if (youtubePlayer != null) {
                if (youtubePlayer.isPlaying()) {
                    youtubePlayer.pause();
                }

                // Dropping the reference makes any later loadYouTube call start a fresh
                // initialization instead of cueing on this player.
                youtubePlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void initYoutubePlayer(final String url) {
        YouTubePlayerSupportFragment youTubePlayerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_view);

        // Returns silently when the layout has no player fragment, leaving youtubePlayer null.
        if(youTubePlayerFragment == null){return;}

        // Globals.API_RELEASE is passed as the developer key for the player API.
        youTubePlayerFragment.initialize(Globals.API_RELEASE, new YouTubePlayer.OnInitializedListener(){
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored){
                // Stored before the listener is attached, so loadYouTube can cue on this player
                // from now on.
                youtubePlayer = player;
                // Each player state callback only logs its event; none changes playback.
                youtubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                    @Override
                    public void onLoading() {
                        Log.e(TAG, "onLoading");
                    }

                    @Override
                    public void onLoaded(String arg0) {
                        Log.e(TAG, "onLoaded");
                    }

                    @Override
                    public void onAdStarted() {
                        Log.e(TAG, "onAdStarted");
                    }

                    @Override
                    public void onVideoStarted() {
                        Log.e(TAG, "onVideoStarted");
                    }

                    @Override
                    public void onVideoEnded() {
                        Log.e(TAG, "onVideoEnded");
                    }

                    @Override
                    public void onError(YouTubePlayer.ErrorReason arg0) {
                        Log.e(TAG, "onError");
                    }
                });

                // When the player restored an earlier state, the video is not cued again, so the
                // restored position is kept.
                if(!wasRestored){
                    if(player != null) {
                        youtubePlayer = player;
                        youtubePlayer.cueVideo(url);
                    }
                }
            }
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason){
                // Failure is only logged, so youtubePlayer stays null and the next loadYouTube
                // call retries initialization.
                Log.e(TAG, "Youtube Player View initialization failed");
            }
        });
    }

}
