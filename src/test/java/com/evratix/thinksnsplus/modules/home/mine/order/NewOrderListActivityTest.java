/*
 * Checks NewOrderListActivity and its NewOrderViewModel against the AppServerRule server. One test
 * creates an order through the model on a first activity, then opens a second activity whose list
 * must show that order, unpaid, at its price. The other test reads the device list the model loads
 * on start. Each test sets ApplicationConfig.context before any activity is built and polls
 * LiveData or list rows for up to 250 rounds of 20 ms.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.thinksnsplus.data.beans.SubmitPayInfo;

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

    /** An order made through the order model (createOrder with its body) is listed from the server, unpaid, at its plan's price. */
    @Test
    public void listsTheOrdersFromTheServer() throws Exception {
        server.signUp("Ann");
        // Sets the static context before the activity and its model are created.
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        // This first activity only supplies the view model that sends the order.
        NewOrderListActivity ordering = Robolectric.buildActivity(NewOrderListActivity.class).setup().get();
        NewOrderViewModel model = ordering.getMViewModel();
        // Order body: VIN, device serial, 1, and "12 months", with the last two fields null.
        model.createOrder(new SubmitPayInfo("LSVAA4180E2000001", "979860000123", 1, "12 months", null, null));
        // Waits until createOrder has posted its response to the LiveData, so the order exists
        // before the list is loaded.
        for (int i = 0; i < 250 && model.getCreateOrderLiveData().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A new activity so its list request runs after the order was created; the first
        // activity's list was loaded before the order existed.
        NewOrderListActivity activity = Robolectric.buildActivity(NewOrderListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.fenrerix.video.R.id.recyclerView);
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // Layout inside the loop lets rows appear once the data arrives; the loop stops at the
            // first child.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        TextView price = list.getChildAt(0).findViewById(com.us.evtavo.R.id.tv_order_price);
        // The price text as shown for the order's plan.
        assertEquals("$49.5", price.getText().toString());
        TextView state = list.getChildAt(0).findViewById(com.us.evtavo.R.id.tv_order_state);
        // The state text must match the order_status_unpaid resource, because nothing has been
        // paid.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.us.evtavo.R.string.order_status_unpaid), state.getText().toString());
    }

    /** The list's device filter is filled from the user's activated devices (api/v2/user/getSnList, a DeviceListNewBean). */
    @Test
    public void theDeviceFilterListsTheUsersDevices() throws Exception {
        server.signUp("Bea");
        // Sends the passport_service.login action for serial 979860000123 while acting as Bea;
        // this is how the device appears in her getSnList.
        server.call("POST", "", "action", "passport_service.login", "serialNo", "979860000123", "password", "12345678");
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        // The model loads the device list on its own when the activity starts; only the model is
        // kept.
        NewOrderViewModel model = Robolectric.buildActivity(NewOrderListActivity.class).setup().get().getMViewModel();
        for (int i = 0; i < 250 && model.getSnListLiveData().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first listed device carries the serial used above.
        assertEquals("979860000123", model.getSnListLiveData().getValue().getList().get(0).getDevice_sn());
    }
}
