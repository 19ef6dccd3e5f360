/*
 * Checks the wallet order lists against the local server, where each order is created through the
 * API and paid only when markPaid is called. Each screen gets the extras it reads: a default
 * IntegrationConfigBean under "config", or the tab position under "default_postion". The tests
 * poll on the main looper until rows and balance appear, then match rows by their shown text.
 */
package com.evratix.thinksnsplus.modules.wallet.integration;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static com.renvenix.x431.diag.TestViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.recharge_withdrawal.IntegrationRWDetailActivity;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class IntegrationDetailActivityTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    /** After a paid recharge, an unpaid one and a withdrawal, the detail lists the three orders newest first and the balance they leave. */
    @Test
    public void listsTheWalletsRechargesAndWithdrawals() throws Exception {
        server.signUp("Ann");
        // The first recharge's id is kept so that only this 50 is marked paid; the later 10 stays
        // unpaid.
        String paid = server.call("POST", "api/v2/wallet/recharge", "amount", "50").getAsJsonObject().get("id").getAsString();
        server.server.markPaid(paid);
        server.call("POST", "api/v2/wallet/recharge", "amount", "10");
        server.call("POST", "api/v2/wallet/withdraw", "amount", "20");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegrationDetailActivity.class)
                .putExtra("config", new SystemConfigBean.IntegrationConfigBean());
        IntegrationDetailActivity activity = Robolectric.buildActivity(IntegrationDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        TextView balance = activity.findViewById(R.id.tv_mine_money);
        // Expected balance: 50 paid minus 20 withdrawn is 30. The unpaid 10 adds nothing, yet it
        // still appears as one of the three rows.
        awaitOnMainLooper(() -> list.getChildCount() == 3 && "30".contentEquals(balance.getText()));
        assertEquals(3, list.getChildCount());
        assertEquals("30", balance.getText().toString());
        // Newest first, the rows are the withdrawal made last, then the unpaid 10, then the paid
        // 50 made first.
        View withdrawal = list.getChildAt(0), unpaid = list.getChildAt(1), recharge = list.getChildAt(2);
        assertTrue(shows(withdrawal, "Withdraw") && shows(withdrawal, "-20") && shows(withdrawal, "Done"));
        assertTrue(shows(unpaid, "Recharge") && shows(unpaid, "+10") && shows(unpaid, "Unpaid"));
        assertTrue(shows(recharge, "+50") && shows(recharge, "Done"));
    }

    /** A full page (15) asks the next one from its last order at the list's end: the 16th order comes once, after the 15 newer ones. */
    @Test
    public void theListsEndLoadsTheOlderOrders() throws Exception {
        server.signUp("Ann");
        // Sixteen recharges of 1 to 16, so the newest fifteen (16 down to 2) fill the first page
        // and only the amount 1 is left for the next.
        for (int amount = 1; amount <= 16; amount++) {
            server.call("POST", "api/v2/wallet/recharge", "amount", String.valueOf(amount));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegrationDetailActivity.class)
                .putExtra("config", new SystemConfigBean.IntegrationConfigBean());
        IntegrationDetailActivity activity = Robolectric.buildActivity(IntegrationDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        awaitOnMainLooper(() -> list.getAdapter().getItemCount() == 15);
        assertEquals(15, list.getAdapter().getItemCount());

        // Scrolling far past the end reaches the list's end, which should request the page after
        // the last loaded order.
        list.scrollBy(0, 100000);
        // The count must reach exactly 16: the one older order is added once, not repeated.
        awaitOnMainLooper(() -> list.getAdapter().getItemCount() == 16);
        assertEquals(16, list.getAdapter().getItemCount());
        // Scrolls to the new end so the last child row is the added order, the oldest one with
        // amount 1.
        list.scrollBy(0, 100000);
        assertTrue(shows(list.getChildAt(list.getChildCount() - 1), "+1"));
    }

    /** The recharge/withdrawal detail at position 1 lists the user's withdrawals alone, with the balance. */
    @Test
    public void theRechargeWithdrawalDetailListsTheKindItsPositionNames() throws Exception {
        server.signUp("Ann");
        server.server.markPaid(server.call("POST", "api/v2/wallet/recharge", "amount", "50").getAsJsonObject().get("id").getAsString());
        server.call("POST", "api/v2/wallet/withdraw", "amount", "20");

        // Position 1 is expected to select the withdrawals tab, so of the paid recharge and the
        // withdrawal only the withdrawal is listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegrationRWDetailActivity.class).putExtra("default_postion", 1);
        IntegrationRWDetailActivity activity = Robolectric.buildActivity(IntegrationRWDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        TextView balance = activity.findViewById(R.id.tv_mine_money);
        awaitOnMainLooper(() -> list.getChildCount() > 0 && "30".contentEquals(balance.getText()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(shows(list.getChildAt(0), "Withdraw") && shows(list.getChildAt(0), "-20"));
        assertEquals("30", balance.getText().toString());
    }
}
