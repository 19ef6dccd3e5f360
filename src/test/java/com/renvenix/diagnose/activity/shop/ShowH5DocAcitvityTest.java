/*
 * Starts the document screen with a title and a small HTML body. It checks that the body is shown
 * as plain text inside a visible container.
 */
package com.renvenix.diagnose.activity.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowH5DocAcitvityTest {
    private ShowH5DocAcitvity start(String html) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowH5DocAcitvity.class)
                .putExtra(ShowH5DocFragment.TITLE_KEY, "Manual").putExtra(ShowH5DocFragment.CONTENT_KEY, html);
        return Robolectric.buildActivity(ShowH5DocAcitvity.class, intent).setup().get();
    }

    @Test
    public void showsTheDocumentAsText() {
        // The view with id webView is read as a TextView.
        TextView doc = start("<p>Connect the <b>OBD</b> plug</p>").findViewById(com.us.evtavo.R.id.webView);
        assertEquals(View.VISIBLE, ((View) doc.getParent()).getVisibility());
        // The markup tags are dropped and surrounding space trimmed, leaving only the words.
        assertEquals("Connect the OBD plug", doc.getText().toString().trim());
    }
}
