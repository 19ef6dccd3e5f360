package com.evratix.baseproject.impl.share;

import android.app.Activity;

import com.evratix.baseproject.share.SharePolicy;

import dagger.Module;
import dagger.Provides;

/** Gives a screen's component the share policy of the activity that builds it. */
@Module
public class ShareModule {
    private final Activity mActivity;

    public ShareModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    SharePolicy provideSharePolicy() {
        return new UmengSharePolicyImpl(mActivity);
    }
}
