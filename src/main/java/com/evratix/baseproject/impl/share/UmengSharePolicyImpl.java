package com.evratix.baseproject.impl.share;

import android.app.Activity;
import android.content.Intent;

import com.evratix.baseproject.share.SharePolicy;

/**
 * The share policy over the Umeng share SDK. The SDK is not part of this build (only its
 * SHARE_MEDIA names are), so there is no share session to hand results to or release.
 */
public class UmengSharePolicyImpl implements SharePolicy {
    private final Activity mActivity;

    public UmengSharePolicyImpl(Activity activity) {
        mActivity = activity;
    }

    /** Passes a share screen's result back to the SDK; without the SDK there is none to pass. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
    }

    /** Releases the SDK's hold on the activity; without the SDK nothing is held. */
    public static void onDestroy(Activity activity) {
    }
}
