/*
 * Networking and image helpers shared by the screens. Both request methods send a GET through one
 * lazily created Volley queue in send, decode the body as UTF-8 and deliver it to a callback; they
 * differ only in whether a failure reaches the caller. showImage loads through the ImageLoader
 * configured in MyApplication and toggles an optional progress spinner.
 */
package com.alravik.mobile.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Utility {

    /** Height of the banner images, in dp. */
    public static int image_height = 200;

    /**
     * Created on the first send from the application context, so it outlives any single activity.
     */
    private static RequestQueue queue;

    public interface VolleyCallback {
        void onSuccess(String result);
    }

    public interface VolleyCallbackDetail {
        void onSuccess(String result);

        void onError(String msg);
    }

    /**
     * GETs url; the body reaches callback.onSuccess on the main thread. A failed request is
     * only logged: the callers have no error path.
     */
    public static void requestToServerJson(String url, Map<String, String> params, final VolleyCallback callback, Context context) {
        send(url, context, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Like requestToServerJson, and a failure reaches callback.onError.
     */
    public static void requestToServerJsonDetail(String url, Map<String, String> params, final VolleyCallbackDetail callback, Context context) {
        send(url, context, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // String.valueOf turns a null error message into the text "null", so onError never
                // receives null.
                callback.onError(String.valueOf(error.getMessage()));
            }
        });
    }

    private static void send(String url, Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        // Returning a null cache entry keeps the parsed response out of Volley's cache, matching
        // setShouldCache(false) below.
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // the feeds are Urdu text in UTF-8
                return Response.success(new String(response.data, StandardCharsets.UTF_8), null);
            }
        };
        request.setShouldCache(false);
        // A 15-second timeout with 0 retries and a backoff multiplier of 1, so a slow request
        // fails once instead of being sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
        queue.add(request);
    }

    /**
     * Loads url into imageView; cp, when given, spins until the image is in or has failed.
     */
    public static void showImage(String url, ImageView imageView, final CircularProgressBar cp) {
        // For a null or empty URL nothing is loaded and the spinner is not shown.
        if (url == null || url.equals("")) {
            return;
        }
        // Display options come from the defaults set in MyApplication: cached in memory and on
        // disk.
        ImageLoader.getInstance().displayImage(url, imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // cp may be null, as the detail screens pass it; each callback checks it.
                if (cp != null) {
                    cp.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (cp != null) {
                    cp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (cp != null) {
                    cp.setVisibility(View.GONE);
                }
            }
        });
    }

    public static int convertDpToPixel(float dp, Context context) {
        // The cast truncates: 17 dp at density 1.5 gives 25.5, returned as 25.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
