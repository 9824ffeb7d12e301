package com.alravik.mobile.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved responses and choices, kept in SharedPreferences. getKey gives "" for a key never set,
 * so callers can compare and parse its value directly.
 */
public class SessionManager {

    private SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("alravik_session", Context.MODE_PRIVATE);
    }

    public String getKey(String key) {
        return preferences.getString(key, "");
    }

    public void setKey(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
