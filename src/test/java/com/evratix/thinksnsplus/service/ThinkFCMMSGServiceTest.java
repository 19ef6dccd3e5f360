/*
 * Checks how the push service turns a "notice" message into a status bar notification. The
 * message's "content" is a JSON string, and each test reads the notification's content intent back
 * with Robolectric to see which screen a tap would open. ApplicationConfig.context is set before
 * the service starts in both tests.
 */
package com.evratix.thinksnsplus.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.service.empush.ThinkFCMMSGService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThinkFCMMSGServiceTest {
    /** A push naming a web page is shown in the status bar, and its tap opens that page. */
    @Test
    public void aPushWithAUrlIsShownAndOpensItsPage() {
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        ThinkFCMMSGService service = Robolectric.setupService(ThinkFCMMSGService.class);
        RemoteMessage message = new RemoteMessage();
        message.getData().put("type", "notice");
        message.getData().put("content", "{\"id\":\"12\",\"notice_type\":\"1\",\"url\":\"http://localhost/notice/12\"}");
        // onMessageReceived is called directly on the service, as the messaging library would
        // deliver a push.
        service.onMessageReceived(message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(CustomWEBActivity.class.getName(), open.getComponent().getClassName());
        // The page's URL travels to the web screen as the "web_url" extra.
        assertEquals("http://localhost/notice/12", open.getStringExtra("web_url"));
    }

    /** A push whose id is a JSON number and that names no page is shown as well, and its tap opens home. */
    @Test
    public void aPushWithANumericIdAndNoUrlIsShown() {
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        ThinkFCMMSGService service = Robolectric.setupService(ThinkFCMMSGService.class);
        RemoteMessage message = new RemoteMessage();
        message.getData().put("type", "notice");
        // Here "id" is the JSON number 12, not the string "12", and there is no "url" key.
        message.getData().put("content", "{\"id\":12,\"notice_type\":\"1\"}");
        service.onMessageReceived(message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reading notification 12 directly shows the push's id becomes the notification id, and
        // only the numeric form is tested here.
        Intent open = shadowOf(shadowOf(manager).getNotification(12).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
    }
}
