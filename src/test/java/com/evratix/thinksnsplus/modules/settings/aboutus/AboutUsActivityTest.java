/*
 * Follows settings to the About us screen and on to its privacy row, checking each started Intent:
 * the first names AboutUsActivity, the second names CustomWEBActivity and carries the privacy
 * policy URL and title as extras.
 */
package com.evratix.thinksnsplus.modules.settings.aboutus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.di.factory.AuthRepository2;

import com.evratix.baseproject.config.ApiConfig;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.settings.SettingActivityNew;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /** Settings' "About us" row opens the about screen, whose privacy row opens the privacy policy page. */
    @Test
    public void aboutUsOpensThePrivacyPolicy() {
        Application app = RuntimeEnvironment.getApplication();
        // Saves an auth bean holding only a token under the auth preference key, so settings opens
        // as signed in; this file uses no server rule.
        SharePreferenceUtils.saveObject(app, AuthRepository2.SHAREPREFERENCE_AUTH, new Gson().fromJson("{\"token\":\"t1\"}", AuthBean.class));
        SettingActivityNew settings = Robolectric.buildActivity(SettingActivityNew.class).setup().get();
        settings.findViewById(com.us.evtavo.R.id.bt_about_us).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());

        // Built from the captured Intent, so whatever settings put into it reaches the about
        // screen.
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        activity.findViewById(com.us.evtavo.R.id.bt_privacy_clause).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWEBActivity.class.getName(), web.getComponent().getClassName());
        // The extras are read under the keys "web_url" and "web_title"; renaming those keys in the
        // app breaks these checks.
        assertEquals(ApiConfig.H5ApiConfig.PRIVACY_POLICY, web.getStringExtra("web_url"));
        assertEquals(app.getString(com.fenrerix.video.R.string.privacy_clause), web.getStringExtra("web_title"));
    }
}
