/*
 * On each instance ID token refresh, logs the current FirebaseInstanceId token at error level and
 * does nothing else with it.
 */
package com.evratix.thinksnsplus.service.empush;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class EMFCMTokenRefreshService extends FirebaseInstanceIdService {

    private static final String TAG = "FCM";

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        Log.e(TAG, "onTokenRefresh: " + FirebaseInstanceId.getInstance().getToken());
    }
}
