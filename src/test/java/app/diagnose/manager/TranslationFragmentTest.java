/*
 * Opens TranslationFragment in a created and started DiagnoseActivity with "P0301" under
 * TRANSLATION_KEY. Using Robolectric's shadow of the page's webView field, it checks that the last
 * URL loaded carries the text as the query part text=P0301. executePendingTransactions runs the
 * commit, so the page has loaded its URL before the check.
 */
package app.diagnose.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TranslationFragmentTest {

    @Test
    public void showsTheTextInTheTranslatePage() {
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)).create().start().get();
        TranslationFragment page = new TranslationFragment();
        Bundle args = new Bundle();
        args.putString(TranslationFragment.TRANSLATION_KEY, "P0301");
        page.setArguments(args);
        activity.showFragment(page, TranslationFragment.class.getName(), false);
        activity.getSupportFragmentManager().executePendingTransactions();

        // getLastLoadedUrl returns null if the web view loaded nothing, and the contains call
        // would then throw rather than fail the assertion.
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // contains rather than equals, so the rest of the URL and the order of its parameters do
        // not affect the test. The URL is the failure message.
        assertTrue(url, url.contains("text=P0301"));
    }
}
