/*
 * Two helpers: a check for a connected network and a one-button message dialog.
 */
package com.alravik.mobile.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Functions {

    /**
     * True when the device has a connected network.
     */
    public static boolean checkInternetConnectivity(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline rather than throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showDialog(String message, Context context) {
        // The OK button has no listener, so it only dismisses the dialog; the context must be able
        // to show a window, such as an Activity.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
