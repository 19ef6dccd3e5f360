package com.evratix.thinksnsplus.modules.wallet.integration;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.google.gson.JsonObject;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class MineIntegrationActivityTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    /** A recharge is ordered but stays unpaid, so the balance shown stays 0; once paid (the test's own call) it counts. */
    @Test
    public void rechargeLeftUnpaidDoesNotAddToTheBalance() throws Exception {
        server.signUp("Ann");
        ActivityController<MineIntegrationActivity> mine = Robolectric.buildActivity(MineIntegrationActivity.class).setup();
        TextView balance = mine.get().findViewById(R.id.tv_mine_money);
        mine.get().findViewById(R.id.bt_recharge).performClick();
        Intent next = shadowOf(mine.get()).getNextStartedActivity();
        assertEquals(IntegrationRechargeActivity.class.getName(), next.getComponent().getClassName());

        IntegrationRechargeActivity recharge = Robolectric.buildActivity(IntegrationRechargeActivity.class, next).setup().get();
        ((EditText) recharge.findViewById(R.id.et_input)).setText("50");
        recharge.findViewById(R.id.bt_sure).performClick();
        List<JsonObject> orders = server.server.stored("recharges");
        awaitOnMainLooper(() -> !orders.isEmpty());
        assertEquals(50, orders.get(0).get("amount").getAsLong());

        assertEquals(0, server.call("GET", "api/v2/wallet/getBalance").getAsJsonObject().get("balance").getAsLong());
        assertEquals("0", balance.getText().toString());

        server.server.markPaid(orders.get(0).get("id").getAsString());
        mine.pause().resume();
        awaitOnMainLooper(() -> "50".contentEquals(balance.getText()));
        assertEquals("50", balance.getText().toString());
    }
}
