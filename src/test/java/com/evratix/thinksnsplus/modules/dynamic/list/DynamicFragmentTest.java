package com.evratix.thinksnsplus.modules.dynamic.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import appserver.AppServerRule;
import com.evratix.common.config.ApplicationConfig;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class DynamicFragmentTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** A feed list asks the server for the first page of its type and shows each feed's author and text; a tap opens its detail; a guest reporting a feed from its menu is asked to sign in. */
    @Test
    public void showsTheFirstPageOfItsType() throws Exception {
        server.signUp("Ann");
        server.call("POST", "api/v2/feeds/sendDynamic?feed_content=First%20ride");
        server.signOut();
        ApplicationConfig.context = RuntimeEnvironment.getApplication();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DynamicFragment feed = DynamicFragment.newInstance("new", null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = feed.getView().findViewById(com.evratix.baseproject.R.id.swipe_target);
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("First ride", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // A tap opens the feed's detail with its id.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        long id = server.call("GET", "api/v2/feeds/getDynamicListV2", "type", "new").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong();
        assertEquals(id, detail.getLongExtra("feed_id", -1));

        // Long press: the menu of another user's feed; its last entry reports the feed, which asks a guest to sign in.
        list.getChildAt(0).performLongClick();
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(4, menu.getListView().getCount());
        shadowOf(menu.getListView()).performItemClick(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.evratix.thinksnsplus.modules.login.LoginActivityNew.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
