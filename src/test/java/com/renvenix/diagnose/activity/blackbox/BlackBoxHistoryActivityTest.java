/*
 * Seeds the black box database through its singleton manager, opens the history screen and polls
 * until its list holds both records. It then binds one row by hand to check the second record's
 * VIN and time.
 */
package com.renvenix.diagnose.activity.blackbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.diagnose.activity.blackbox.history.BlackBoxHistoryActivity;
import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.dao.BlackBoxDataManager;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BlackBoxHistoryActivityTest {
    /** The history lists the records stored in the black box database, each by its VIN and time. */
    @Test
    public void listsTheStoredRecords() throws Exception {
        // Clears the static singleton so getInstance builds a fresh manager on this test's
        // application; otherwise a manager kept from an earlier test would be returned.
        ReflectionHelpers.setStaticField(BlackBoxDataManager.class, "instance", null);
        BlackBoxDataManager store = BlackBoxDataManager.getInstance(RuntimeEnvironment.getApplication());
        for (String vin : new String[]{"WBA3A5C55CF256985", "1HGCM82633A004352"}) {
            BlackBoxDataBean bean = new BlackBoxDataBean();
            bean.setVin(vin);
            // Times are stored as strings; the W VIN gets the earlier one, so the other record is
            // 600 later.
            bean.setTime(vin.startsWith("W") ? "1700000000" : "1700000600");
            store.insert(bean);
        }

        BlackBoxHistoryActivity activity = Robolectric.buildActivity(BlackBoxHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The list fills asynchronously, so this polls up to 250 times at 20 ms, about 5 s. Each
        // pass idles the main looper so posted results reach the adapter, and the loop stops once
        // two items are present.
        for (int i = 0; i < 250 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Creating and binding a holder directly avoids needing a laid-out list. Position 1 is
        // expected to hold the record inserted second.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder((ViewGroup) list, 0);
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals("1HGCM82633A004352", ((TextView) row.itemView.findViewById(R.id.item_history_blackbox_name)).getText().toString());
        assertEquals("1700000600", ((TextView) row.itemView.findViewById(R.id.diagnose_report_time)).getText().toString());
    }
}
