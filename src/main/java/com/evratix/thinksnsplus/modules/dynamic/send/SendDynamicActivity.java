/*
 * Starts the feed editor with the data bean and an optional forwarded letter as intent extras. It
 * passes those extras to SendDynamicFragment as arguments and injects the presenter through
 * Dagger.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Activity;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;

/** Writes and posts a feed, which may forward another one (the letter). */
public class SendDynamicActivity extends TSActivity<SendDynamicPresenter, SendDynamicFragment> {
    static final String BUNDLE_SEND_DATA = "send_dynamic_data";
    /**
     * SendDynamicFragment reads the letter back under this key with getSerializable; a null letter
     * means nothing is forwarded.
     */
    static final String BUNDLE_LETTER = "letter";

    public static void start(Activity activity, SendDynamicDataBean sendDynamicData, Letter letter) {
        Intent intent = new Intent(activity, SendDynamicActivity.class);
        intent.putExtra(BUNDLE_SEND_DATA, sendDynamicData);
        intent.putExtra(BUNDLE_LETTER, letter);
        activity.startActivity(intent);
    }

    @Override
    protected SendDynamicFragment getFragment() {
        return SendDynamicFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // Built from the app component and a presenter module given mContanierFragment.
        DaggerSendDynamicPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new SendDynamicPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
