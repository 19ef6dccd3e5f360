/*
 * Robolectric tests for the battery screens. TesterLink stands in for the tester's link: each
 * async write posts a canned reply frame to the caller's handler, tagged with the command code.
 * Idling the main looper delivers that reply. The tests then check what the selection screens
 * store in DaoManager, which results screen they start and how the report lists and tabs show
 * stored results.
 */
package com.evtavo.baselib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evratix.common.base.BaseApplication;
import com.evtavo.baselib.bean.BatteryResult;
import com.evtavo.baselib.bean.BatteryStandBean;
import com.evtavo.baselib.bean.DaoManager;
import com.evtavo.baselib.ui.fragment.BaseReportFragment;
import com.evratix.baseproject.base.TSViewPagerAdapter;
import com.renvenix.baselib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.PrinterLink;
import app.printer.battery.BatteryTester;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BatteryTestResultTest {

    /** The tester at its link: answers each command with the frame given for it. */
    public static class TesterLink implements PrinterLink {
        /**
         * The reply for whatever command is written next. It must be set before the write; while
         * it is null, the handler gets a message with a null payload.
         */
        String frame;
        public boolean connect() { return true; }
        public boolean closeConnection() { return true; }
        public boolean isConnected() { return true; }
        public boolean waitForReady(int n) { return true; }
        public boolean writeData(byte[] d, int o, int l) { return true; }
        /**
         * No synchronous reads are served, so the code under test must use the async path.
         */
        public boolean readData(byte[] b, int s, int l, int t) { return false; }
        public boolean writeAsync(byte[] d, int o, int l, int cmd, Handler h, long u) {
            // The message goes to the handler's looper, not straight to the handler, so the test
            // must idle the main looper before anything reacts to it.
            h.obtainMessage(cmd, frame).sendToTarget();
            return true;
        }
        public boolean readWithTimestamp(byte[] b, byte[] t, long[] u, int l) { return false; }
    }

    @Test
    public void jisTestResultIsStoredAndShown() {
        ActivityController<BatterySelectActivity> c = Robolectric.buildActivity(BatterySelectActivity.class,
                new Intent().putExtra("type", BatterySelectActivity.TYPE_JIS_STANDARD)).setup();
        BatterySelectActivity activity = c.get();
        TesterLink link = new TesterLink();
        // Replacing the command object's link makes every later write get its answer from this
        // stub.
        activity.mBaseCmd.api = link;
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Measure and layout make the RecyclerView create its item views. Without them
        // getChildAt(0) returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(0).performClick(); // 26A17, rated 185

        // result frame: length 0x14, head ok (00), state 0, 12.45 V, 504 A, 4.50 mOhm
        link.frame = "AA5500140000000000010204050005000400040500" + "00";
        // Stopping the CCA test writes a command. Its reply is the result frame above, which the
        // activity then decodes and stores.
        activity.mBaseCmd.stopCcaTest();
        ShadowLooper.idleMainLooper();

        // One type 0 row is expected, holding the decoded voltage, CCA to two decimals and state
        // of charge.
        List<BatteryResult> stored = DaoManager.Companion.queryTypeResult(0);
        assertEquals(1, stored.size());
        BatteryResult result = stored.get(0);
        assertEquals("12.45", result.getVoltage());
        assertEquals("504.00", result.getCca());
        assertEquals("75", result.getSoc());

        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestResultsActivity.class.getName(), shown.getComponent().getClassName());
        // The results screen is started with the captured intent, so it shows exactly what the
        // selection screen passed on.
        TestResultsActivity screen = Robolectric.buildActivity(TestResultsActivity.class, shown).setup().get();
        assertEquals("12.45V", ((TextView) screen.findViewById(R.id.riv_voltage).findViewById(R.id.tv_value)).getText().toString());
        assertEquals(screen.getString(R.string.tip_battery_state1), ((TextView) screen.findViewById(R.id.tv_battery_state)).getText().toString());
    }

    @Test
    public void jisCapacityWriteRefusedHidesTheLoading() {
        BatterySelectActivity activity = Robolectric.buildActivity(BatterySelectActivity.class,
                new Intent().putExtra("type", BatterySelectActivity.TYPE_JIS_STANDARD)).setup().get();
        TesterLink link = new TesterLink();
        activity.mBaseCmd.api = link;
        // The loading dialog is shown first so that the refused write can be seen to hide it.
        activity.showLoadingDialog();
        link.frame = "AA55000401FF"; // write refused: tail 01
        // An empty payload is enough, because the stub ignores the bytes and only the command code
        // tags the reply.
        activity.mBaseCmd.sendCommand(new byte[0], BatteryTester.CMD_SET_CAPACITY);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.getLoadingDialog().isShowing());
    }

    @Test
    public void standardCapacityWriteAnswerEndsTheWait() {
        BatteryStandardSelectActivity activity = Robolectric.buildActivity(BatteryStandardSelectActivity.class, new Intent()
                .putExtra("battery_standard", new BatteryStandBean(1, "SAE", "CCA", 2000, 100))).setup().get();
        TesterLink link = new TesterLink();
        activity.mBaseCmd.api = link;
        // Next's capacity frame can't be built (its bytes are scrubbed, README): the write goes as a bare command
        activity.showLoading();
        link.frame = "AA55000401FF"; // write refused: tail 01
        activity.mBaseCmd.sendCommand(new byte[0], BatteryTester.CMD_SET_CAPACITY);
        ShadowLooper.idleMainLooper();
        // The refused write hides the loading dialog instead of leaving the wait open.
        assertFalse(activity.getMLoadingDialog().isShowing());

        // The same capacity command, answered with a full result frame this time, ends in the
        // results screen.
        link.frame = "AA5500140000000000010204050005000400040500" + "00"; // write taken, then the result
        activity.mBaseCmd.sendCommand(new byte[0], BatteryTester.CMD_SET_CAPACITY);
        ShadowLooper.idleMainLooper();
        assertEquals(TestResultsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void testRecordsListStoredResultsNewestFirst() {
        BatteryResult charge = new BatteryResult();
        charge.setType(2);
        // The charge result gets an old timestamp and the battery result one a minute in the
        // future. Newest first, the battery result must be the first row.
        DaoManager.Companion.insertBatteryResult(charge, 1000L);
        BatteryResult battery = new BatteryResult();
        battery.setType(0);
        DaoManager.Companion.insertBatteryResult(battery, System.currentTimeMillis() + 60000);

        AllReportActivity activity = Robolectric.buildActivity(AllReportActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        // The count is compared with every stored result rather than with two, because the list
        // shows all rows in the store.
        assertEquals(DaoManager.Companion.queryAllResult().size(), rv.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.battery_test_battery),
                ((TextView) rv.getChildAt(0).findViewById(R.id.tv_report_type)).getText().toString());
    }

    @Test
    public void reportTabsListEachTestTypesResults() {
        for (int type = 0; type < 3; type++) {
            BatteryResult r = new BatteryResult();
            r.setType(type);
            // One result per type 0, 1 and 2, each with its own timestamp, so every tab has at
            // least one row.
            DaoManager.Companion.insertBatteryResult(r, 1000L + type);
        }
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The whole window is measured at exactly 480 by 800 so that the indicator's tab views and
        // the pager exist and have a size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ViewPager pager = activity.findViewById(R.id.view_pager);

        ArrayList<View> tab = new ArrayList<>();
        // The tab is found by its visible charge label, not by its position.
        activity.findViewById(R.id.magic_indicator).findViewsWithText(tab, activity.getString(R.string.charge), View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();

        // The charge tab moves the pager to page 2, which matches type 2.
        assertEquals(2, pager.getCurrentItem());
        // The page's fragment is reached through the pager's adapter, and its list adapter's data
        // is what the tab shows.
        List<BatteryResult> shown = ((BaseReportFragment) ((TSViewPagerAdapter) pager.getAdapter()).getItem(2)).getAdapter().getData();
        assertEquals(DaoManager.Companion.queryTypeResult(2).size(), shown.size());
        assertEquals(2, shown.get(0).getType());
    }
}
