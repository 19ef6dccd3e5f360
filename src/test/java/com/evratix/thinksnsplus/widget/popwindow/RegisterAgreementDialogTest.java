/*
 * Tests two sign-up popups: the agreement sheet's text, its tappable title, its agree callback and
 * its close icon.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.di.factory.AuthRepository2;

import com.evratix.baseproject.config.ApiConfig;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterAgreementDialogTest {

    /** The sheet names the four agreements, a tap on one opens its page, I agree tells the caller, the close icon closes it. */
    @Test
    public void showsTheAgreementsAndItsButtonsWork() {
        Application app = RuntimeEnvironment.getApplication();
        // A stored auth record with token t1 is in shared preferences before the dialog is built
        // and shown.
        SharePreferenceUtils.saveObject(app, AuthRepository2.SHAREPREFERENCE_AUTH, new Gson().fromJson("{\"token\":\"t1\"}", AuthBean.class));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda count agree taps, because a captured local must be
        // effectively final.
        int[] agreed = {0};
        RegisterAgreementDialog dialog = new RegisterAgreementDialog(activity, () -> agreed[0]++);
        // The dialog is shown through XPopup before any findViewById call on it.
        new XPopup.Builder(activity).asCustom(dialog).show();

        TextView text = dialog.findViewById(com.us.thinkcarpro.R.id.tv_privacy_policy);
        String service = app.getString(com.fenrerix.video.R.string.service_agreement);
        // The expected text is the regist_privacy format string filled with the user, service,
        // privacy and convention titles in that order, so a change to the order or the format
        // breaks this check.
        assertEquals(app.getString(com.fenrerix.video.R.string.regist_privacy, app.getString(com.fenrerix.video.R.string.user_agreement),
                service, app.getString(com.fenrerix.video.R.string.privacy_clause), app.getString(com.fenrerix.video.R.string.convention_title)),
                text.getText().toString());
        // The span is looked up over the first character of the service title, so a tap there must
        // reach that title's ClickableSpan.
        int at = text.getText().toString().indexOf(service);
        ClickableSpan[] tapped = ((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class);
        // The span's onClick is called directly instead of simulating a touch on the TextView.
        tapped[0].onClick(text);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWEBActivity.class.getName(), web.getComponent().getClassName());
        // The page address is passed in the web_url extra and must equal the service agreement
        // address from ApiConfig.
        assertEquals(ApiConfig.H5ApiConfig.SERVICE_AGREEMENT, web.getStringExtra("web_url"));

        dialog.findViewById(com.us.evtavo.R.id.btn_agree).performClick();
        assertEquals(1, agreed[0]);
        // Agreeing calls the callback but leaves the sheet open; only the close icon dismisses it.
        assertTrue(dialog.isShow());
        dialog.findViewById(com.zenmeno.core.R.id.iv_close).performClick();
        assertFalse(dialog.isShow());
    }
}
