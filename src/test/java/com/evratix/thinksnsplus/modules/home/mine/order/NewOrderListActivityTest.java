package com.evratix.thinksnsplus.modules.home.mine.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.config.ApplicationConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class NewOrderListActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The Mine tab's orders entry lists the user's orders from the server: an unpaid one shows its price. */
    @Test
    public void listsTheOrdersFromTheServer() throws Exception {
        server.signUp("Ann");
        server.call("POST", "api/v2/user/createOrder", "soft_package_id", "AUDI");
        ApplicationConfig.context = RuntimeEnvironment.getApplication();

        NewOrderListActivity activity = Robolectric.buildActivity(NewOrderListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.fenrerix.video.R.id.recyclerView);
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        TextView price = list.getChildAt(0).findViewById(com.us.evtavo.R.id.tv_order_price);
        assertEquals("$19.9", price.getText().toString());
    }
}
