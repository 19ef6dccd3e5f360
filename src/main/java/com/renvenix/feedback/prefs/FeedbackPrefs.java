/*
 * Lazily created singleton that writes the feedback-changed flag into the shared PreferenceHelper
 * file.
 */
package com.renvenix.feedback.prefs;

import android.content.Context;

import com.renvenix.framework.cache.PreferenceHelper;

/** The feedback settings: whether a feedback changed since the history was last shown. */
public class FeedbackPrefs {
    private static final String KEY_FEEDBACK_UPDATED = "feedback_updated";
    private static FeedbackPrefs instance;
    private final PreferenceHelper preferences;

    private FeedbackPrefs(Context context) {
        preferences = PreferenceHelper.getInstance(context);
    }

    public static synchronized FeedbackPrefs getInstance(Context context) {
        if (instance == null) {
            // Application context, so the singleton keeps no Activity alive.
            instance = new FeedbackPrefs(context.getApplicationContext());
        }
        return instance;
    }

    public void setFeedbackUpdated(boolean updated) {
        // Stored under feedback_updated; PreferenceHelper applies it, so the in-memory value
        // changes at once and the disk write follows in the background.
        preferences.putBoolean(KEY_FEEDBACK_UPDATED, updated);
    }
}
