/*
 * Stores and reads string values by key in one private SharedPreferences file named jamabandi, so
 * a value put through one instance is read back through any other instance.
 */
package com.mobile.jamabandi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference store: string values kept across launches. No ads are loaded here.
 */
public class AdLoader {

    SharedPreferences preferences;

    public AdLoader(Context context) {
        preferences = context.getSharedPreferences("jamabandi", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Gives "" for a key that was never set.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
