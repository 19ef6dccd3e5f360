package com.evratix.thinksnsplus.modules.settings.aboutus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.di.factory.AuthRepository2;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomWEBActivityTest {

    /** startWeb opens the web screen with the page's title above it; a route link opens its detail screen instead. */
    @Test
    public void startWebShowsThePageTitle() {
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceUtils.saveObject(app, AuthRepository2.SHAREPREFERENCE_AUTH, new Gson().fromJson("{\"token\":\"t1\"}", AuthBean.class));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CustomWEBActivity.startWeb(caller, "http://127.0.0.1:1/agreement.html", "User agreement");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(CustomWEBActivity.class.getName(), started.getComponent().getClassName());

        CustomWEBActivity activity = Robolectric.buildActivity(CustomWEBActivity.class, started).setup().get();
        // Idles so the fragment is attached and its view exists before getFragments().get(0) is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup page = (ViewGroup) activity.getSupportFragmentManager().getFragments().get(0).getView();
        // The title is expected as the page view's first child, so a layout change that moves it
        // breaks this check.
        assertEquals("User agreement", ((TextView) page.getChildAt(0)).getText().toString());

        // The same caller is reused; getNextStartedActivity returns each started Intent once, and
        // the first was already taken above, so this reads the route link's Intent.
        CustomWEBActivity.startWeb(caller, "app://advert_circle/12", "Circle");
        assertEquals("com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailActivity",
                shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
    }
}
