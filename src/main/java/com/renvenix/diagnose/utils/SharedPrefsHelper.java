/*
 * Wraps Android SharedPreferences with typed get and put helpers for any named file, plus Default
 * variants bound to the "DEFAULT_NAME" file. Every call opens the file through the given Context
 * in private mode (0). Writes use commit, so each put blocks until the data is saved. On top of
 * these sits a "gallery" history: a comma-separated string of names in the default file, which
 * addGalleryItem prepends to and removeGalleryItem removes entries from.
 */
package com.renvenix.diagnose.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.config2.StringUtils2;

public class SharedPrefsHelper {
    private static SharedPrefsHelper instance = null;
    public static final String DEFAULT_PREFS_NAME = "DEFAULT_NAME";

    public static SharedPrefsHelper getInstance() {
        if (instance == null) {
            instance = new SharedPrefsHelper();
        }
        return instance;
    }

    /**
     * The singleton holds no state of its own, so the next getInstance call simply creates an
     * equivalent instance.
     */
    public static void release() {
        if (instance != null) {
            instance = null;
        }
    }

    public String getString2(final Context context, final String prefs, final String key, final String defValue) {
        SharedPreferences preferences = context.getSharedPreferences(prefs, 0);
        return preferences.getString(key, defValue);
    }

    public String getDefaultString(final Context context, final String key, final String defValue) {
        return getString2(context, DEFAULT_PREFS_NAME, key, defValue);
    }

    public String getGalleryHistory(final Context context) {
        return getString2(context, DEFAULT_PREFS_NAME, "gallery", "");
    }

    public boolean getBoolean2(final Context context, final String prefs, final String key, final boolean defValue) {
        final SharedPreferences preferences = context.getSharedPreferences(prefs, 0);
        return preferences.getBoolean(key, defValue);
    }

    public boolean getDefaultBoolean(final Context context, final String key, final boolean defValue) {
        return getBoolean2(context, DEFAULT_PREFS_NAME, key, defValue);
    }

    public boolean contains2(final Context context, final String prefs, final String key) {
        final SharedPreferences preferences = context.getSharedPreferences(prefs, 0);
        return preferences.contains(key);
    }

    public int getInt2(final Context context, final String prefs, final String key, final int defValue) {
        final SharedPreferences preferences = context.getSharedPreferences(prefs, 0);
        return preferences.getInt(key, defValue);
    }

    public int getDefaultInt(final Context context, final String key, final int defValue) {
        return getInt2(context, DEFAULT_PREFS_NAME, key, defValue);
    }

    /**
     * Static, unlike its siblings; a missing key gives 0.
     */
    public static int getIntOrZero(final Context context, final String prefs, final String key) {
        final SharedPreferences preferences = context.getSharedPreferences(prefs, 0);
        return preferences.getInt(key, 0);
    }

    public long getLong2(final Context context, final String prefs, final String key, final long defValue) {
        final SharedPreferences preferences = context.getSharedPreferences(prefs, 0);
        return preferences.getLong(key, defValue);
    }

    public long getDefaultLong(final Context context, final String key, final long defValue) {
        return getLong2(context, DEFAULT_PREFS_NAME, key, defValue);
    }

    public float getFloat2(final Context context, final String prefs, final String key, final float defValue) {
        final SharedPreferences preferences = context.getSharedPreferences(prefs, 0);
        return preferences.getFloat(key, defValue);
    }

    public float getDefaultFloat(final Context context, final String key, final float defValue) {
        return getFloat2(context, DEFAULT_PREFS_NAME, key, defValue);
    }

    /**
     * Returns null rather than an empty array when keys is null or empty. A key with no stored
     * value gives "" in its slot.
     */
    public String[] getStrings(final Context context, final String prefs, final String[] keys) {
        String[] ret = null;
        if (keys != null && keys.length > 0) {
            final int n = keys.length;
            ret = new String[n];
            final SharedPreferences preferences = context.getSharedPreferences(prefs, 0);
            for (int i = 0; i < n; ++i) {
                ret[i] = preferences.getString(keys[i], "");
            }
        }
        return ret;
    }

    public String[] getDefaultStrings(final Context context, final String[] keys) {
        return getStrings(context, DEFAULT_PREFS_NAME, keys);
    }

    public void putString(final Context context, final String prefs, final String key, final String value) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(prefs, 0).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Always writes to the default file. The Long is unboxed, so a null value throws
     * NullPointerException.
     */
    public void putLong(final Context context, final String key, final Long value) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(DEFAULT_PREFS_NAME, 0).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void putDefaultString(final Context context, final String key, final String value) {
        putString(context, DEFAULT_PREFS_NAME, key, value);
    }

    /**
     * Prepends, so the newest item comes first: history "B,A" plus "C" becomes "C,B,A". An item
     * already found as a substring of the history is skipped. When the history is empty the item
     * is stored alone, and an empty item is saved as is, which replaces the history with "".
     */
    public void addGalleryItem(final Context context, String item) {
        if (!"".equals(item)) {
            if (!getGalleryHistory(context).equals("")) {
                if (getGalleryHistory(context).contains(item)) {
                    return;
                }
                item = item + "," + getGalleryHistory(context);
            }
        }
        putString(context, DEFAULT_PREFS_NAME, "gallery", item);
    }

    /**
     * @param def      如果获取不到class (可以传入 .toString();)
     */
    public void removeGalleryItem(final Activity activity, String... def) {
        // A name passed in def takes precedence over the activity's own component class. Only the
        // part after the last dot is matched, so "com.x.MainActivity" becomes "MainActivity".
        String className = "";
        if (null != def && def.length > 0) {
            className = def[0];
        } else {
            className = activity.getComponentName().getClassName();
        }
        if (StringUtils2.isEmpty(className)) {
            return;
        }
        className = className.substring(className.lastIndexOf(".") + 1);
        final String gallery = getGalleryHistory(activity);
        if (!StringUtils2.isEmpty(gallery) && gallery.contains(className)) {
            // Removes occurrences preceded by a comma; a leading comma is added first so the entry at
            // the very front of the history is removed too.
            final String updated = ("," + gallery).replace("," + className, "");
            // The leading comma is stripped before saving. For example, "A,B,C" without "B"
            // becomes ",A,C" and is saved as "A,C"; without "A" it becomes ",B,C" and is saved as
            // "B,C".
            putString(activity, DEFAULT_PREFS_NAME, "gallery", updated.startsWith(",") ? updated.substring(1) : updated);
        }
    }

    public void putDefaultText(final Context context, final String key, final String value) {
        putString(context, DEFAULT_PREFS_NAME, key, value);
    }

    public void putBoolean(final Context context, final String prefs, final String key, final boolean value) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(prefs, 0).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putDefaultBoolean(final Context context, final String key, final boolean value) {
        putBoolean(context, DEFAULT_PREFS_NAME, key, value);
    }

    public void putInt(final Context context, final String prefs, final String key, final int value) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(prefs, 0).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putDefaultInt(final Context context, final String key, final int value) {
        putInt(context, DEFAULT_PREFS_NAME, key, value);
    }

    /**
     * values must be at least as long as keys. Pairs where either side is null are skipped, and
     * all accepted pairs are written in one commit.
     */
    public void putStrings(final Context context, final String prefs, final String[] keys, final String[] values) {
        if (keys != null && keys.length > 0) {
            final int n = keys.length;
            final SharedPreferences.Editor editor = context.getSharedPreferences(prefs, 0).edit();
            for (int i = 0; i < n; ++i) {
                if (keys[i] != null && values[i] != null) {
                    editor.putString(keys[i], values[i]);
                }
            }
            editor.commit();
        }
    }

    public void putDefaultStrings(final Context context, final String[] keys, final String[] values) {
        putStrings(context, DEFAULT_PREFS_NAME, keys, values);
    }

    public void removeKeysContaining(final Context context, final String prefs, final String text) {
        final SharedPreferences prefers = context.getSharedPreferences(prefs, 0);
        SharedPreferences.Editor editor = prefers.edit();

        // Matches by substring, so text "user" removes both "user_id" and "last_user", and an
        // empty text matches every key. All removals are applied together by the single commit.
        for (final String key : prefers.getAll().keySet()) {
            if (key.contains(text)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    public void removeDefaultKeysContaining(final Context context, final String text) {
        removeKeysContaining(context, DEFAULT_PREFS_NAME, text);
    }
}
