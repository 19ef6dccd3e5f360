/*
 * Follows the text-post path. With Ann signed in, the type chooser's text entry must start
 * SendDynamicActivity, where the typed text is sent with the toolbar's right button. The test
 * polls until the editor finishes. It then reads the server's "new" list to check that the first
 * feed carries the text and has Ann as author.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import appserver.AppServerRule;
import com.evratix.common.config.ApplicationConfig;
import com.google.gson.JsonObject;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class SendDynamicActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** Post button -> type chooser -> text post: the editor posts the typed text, closes, and the feed leads the New list. */
    @Test
    public void theTextPostChosenIsPosted() throws Exception {
        server.signUp("Ann");
        // The static ApplicationConfig.context is set to the Robolectric application before any
        // screen is built.
        ApplicationConfig.context = RuntimeEnvironment.getApplication();

        Activity chooser = Robolectric.buildActivity(SelectDynamicTypeActivity.class).setup().get();
        chooser.findViewById(R.id.tv_send_words).performClick();
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(SendDynamicActivity.class.getName(), next.getComponent().getClassName());

        SendDynamicActivity editor = Robolectric.buildActivity(SendDynamicActivity.class, next).setup().get();
        ((EditText) ((ViewGroup) editor.findViewById(R.id.et_dynamic_content)).getChildAt(0)).setText("Hello road");
        // The send button's id comes from the baseproject R class, not from the app's.
        editor.findViewById(com.evratix.baseproject.R.id.tv_toolbar_right).performClick();
        // The post is sent asynchronously, so the loop polls up to 250 times at 20 ms until the
        // editor finishes.
        for (int i = 0; i < 250 && !editor.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(editor.isFinishing());
        // The newest feed leads the "new" list, so index 0 is the post just sent.
        JsonObject feed = server.call("GET", "api/v2/feeds/getDynamicListV2", "type", "new").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Hello road", feed.get("feed_content").getAsString());
        assertEquals("Ann", feed.getAsJsonObject("user").get("name").getAsString());
    }
}
