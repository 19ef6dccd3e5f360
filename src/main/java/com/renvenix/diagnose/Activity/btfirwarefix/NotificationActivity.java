/*
 * Closes itself as soon as it is created, so starting it shows no screen of its own.
 */
package com.renvenix.diagnose.activity.btfirwarefix;

import android.app.Activity;
import android.os.Bundle;

public class NotificationActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
