/*
 * Opens the language screen, lays out its list and checks that the second row reads Deutsch. It
 * then taps that row and checks that both the JVM default locale and the application's resource
 * configuration switch to German.
 */
package com.evratix.thinksnsplus.modules.home.changelanguage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.us.evtavo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The language screen lists the languages; picking one runs the app in it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {
    private final Locale start = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(start);
    }

    @Test
    public void pickingALanguageRunsTheAppInIt() {
        ChangeLanguageActivity activity = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // measure(0, 0) uses UNSPECIFIED specs, and the layout at 800 by 1200 makes the adapter
        // bind rows so that child 1 exists.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        CheckedTextView german = (CheckedTextView) list.getChildAt(1);
        assertEquals("Deutsch", german.getText().toString());

        german.performClick();
        // The switch is checked after the looper is drained, so any locale change the click queued
        // has been applied.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
