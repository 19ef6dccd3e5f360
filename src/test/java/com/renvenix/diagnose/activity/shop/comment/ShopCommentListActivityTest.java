/*
 * Puts two comments on two soft packages into the AppServerRule server, opens
 * ShopCommentListActivity for one package and waits for the list to appear. It then checks that
 * only that package's comment, with its author's name, is on screen. The user is signed up first,
 * so the comment calls are made as that user.
 */
package com.renvenix.diagnose.activity.shop.comment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renvenix.x431.diag.TestViews.shows;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class ShopCommentListActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** "See all" of a soft's detail page: the list shows the comments users left on that package only. */
    @Test
    public void showsTheCommentsOfTheSoftPackage() throws Exception {
        server.signUp("Ann");
        // A comment on a second package, AUDI, so the final assertFalse can show that the list is
        // filtered by soft_package_id.
        server.call("POST", "api/v2/user/pointComment", "point", "4", "comment", "Works on my car", "soft_package_id", "BMW");
        server.call("POST", "api/v2/user/pointComment", "point", "2", "comment", "Slow to load", "soft_package_id", "AUDI");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCommentListActivity.class)
                .putExtra("comment_soft_package_id", "BMW");
        ShopCommentListActivity activity = Robolectric.buildActivity(ShopCommentListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Polls up to 250 times at 20 ms, about five seconds, running the main looper each time so
        // results posted back to it reach the screen.
        for (int i = 0; i < 250 && !shows(root, "Works on my car"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shows(root, "Works on my car"));
        assertTrue(shows(root, "Ann"));
        assertFalse(shows(root, "Slow to load"));
    }
}
