package app.ui.nav.activity;

import android.content.Intent;

import com.evratix.common.base.BaseApplication;

/** Starts the screen an intent names from the app's context (callers that hold no screen of their own). */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    public static void startActivity(Intent intent) {
        BaseApplication.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
