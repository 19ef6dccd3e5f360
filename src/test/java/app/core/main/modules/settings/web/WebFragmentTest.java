/*
 * Opens WebFragment in a bare activity with a URL and a title passed as arguments, then checks
 * that its view shows the title first and a WebView that loaded the URL second, and that the
 * privacy-policy address is built from the configured server base.
 */
package app.core.main.modules.settings.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evratix.baseproject.config.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    @Test
    public void opensThePassedUrlAndShowsTheTitle() {
        Bundle extras = new Bundle();
        extras.putString("web_url", ApiConfig.H5ApiConfig.PRIVACY_POLICY);
        extras.putString("web_title", "Privacy");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebFragment fragment = WebFragment.newInstance(extras);
        // commitNow attaches the fragment synchronously, so getView() is ready for the checks
        // below.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        ViewGroup root = (ViewGroup) fragment.getView();
        assertEquals("Privacy", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals(ApiConfig.H5ApiConfig.PRIVACY_POLICY, shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
    }

    @Test
    public void pagesLieOnTheConfiguredServer() {
        // The expected base is the api.base.url system property, or ApplicationConfig.cur_path
        // when it is unset; the regex strips any trailing slashes before /privacy_policy is
        // appended.
        assertEquals(System.getProperty("api.base.url", com.evratix.common.config.ApplicationConfig.cur_path)
                .replaceAll("/*$", "") + "/privacy_policy", ApiConfig.H5ApiConfig.PRIVACY_POLICY);
    }
}
