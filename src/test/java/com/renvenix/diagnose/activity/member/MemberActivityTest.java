/*
 * Runs the membership screen against the test server, waiting until its package list lays out two
 * rows, then checks the second row's tip. The second test feeds a freight reply straight into the
 * view model to check the postage it picks.
 */
package com.renvenix.diagnose.activity.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvenix.data.beans.AddressBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The membership screen lists the packages the server offers (catalogue.json), each with its original price. */
    @Test
    public void listsTheMemberPackages() throws Exception {
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.us.evtavo.R.id.rv_member_package);
        // Polls up to 1000 × 20 ms, about 20 s. The list only creates child views when laid out,
        // so each pass measures it and lays it out in a 480×800 frame after idling.
        for (int i = 0; i < 1000 && list.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 is the second package row.
        TextView tips = list.getChildAt(1).findViewById(com.us.evtavo.R.id.tv_tips);
        assertEquals("Original price $99.00", tips.getText().toString());
    }

    /** An address whose only freight rate is the fast one: the postage is that rate. */
    @Test
    public void anAddressWithOnlyAFastRateTakesIt() {
        MemberViewModel model = new MemberViewModel();
        // The reply has a single freight entry, with speed_type 2 and price 12.5. The postage must
        // equal that price exactly, since the delta is 0.0.
        model.updateFreight(new Gson().fromJson("{\"freight\":[{\"id\":7,\"speed_type\":2,\"price\":12.5}]}", AddressBean.class));
        assertEquals(12.5, model.getCurrentPostage(), 0.0);
    }
}
