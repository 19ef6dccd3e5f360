/*
 * Opens the TPMS page in DiagnoseActivity the way the diagnosis flow does, then checks what it
 * shows and what it sends back. The open helper binds DiagnoseService to a Messenger on the main
 * looper, which records each message as "what|type|cmd" into the sent list, turning byte commands
 * into hex. It then marks the diagnosis as running and shows TpmsFunctionFragment with a one-tab
 * bean parsed from JSON. Tests tap Read through tapRead and compare the last recorded message, or
 * check that nothing was sent; the After method resets the static state the tests change.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.thinksnsplus.SnRegsterDialog;
import com.google.gson.Gson;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnosemodule.bean.BasicTMPSLearningBean;
import com.renvenix.diagnosemodule.bean.BasicTMPSProgrammingBeam;
import com.renvenix.diagnosemodule.service.DiagnoseService;
import com.renvenix.x431.diag.R;
import com.renvenix.x431.diag.TestViews;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.diag.datastream.AppInitializer;
import app.sytevex.SyteVexManager;

/** The TPMS page the diagnosis software opens in DiagnoseActivity, behind the connector licence check (as DiagnosePagesTest). */
@RunWith(RobolectricTestRunner.class)
public class TpmsFunctionFragmentTest {
    /**
     * Messages the fake service received, in arrival order; JUnit builds a new test instance per
     * method, so each test starts with an empty list.
     */
    private final List<String> sent = new ArrayList<>();

    /**
     * Depth-first search in child order that returns the first TextView whose text equals text
     * exactly, or null when nothing in the tree matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the page in DiagnoseActivity as the diagnosis software does, with the readings of the front-left tyre. */
    private DiagnoseActivity open(String diagType) {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.getInstance().start();
        Messenger engine = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A byte-array command becomes lowercase two-digit hex per byte, so bytes 0xff and
                // 0x00 give ff00; other values are appended as they are.
                Object cmd = msg.getData().get("cmd");
                if (cmd instanceof byte[]) {
                    StringBuilder hex = new StringBuilder();
                    for (byte b : (byte[]) cmd) hex.append(String.format("%02x", b));
                    cmd = hex;
                }
                sent.add(msg.what + "|" + msg.getData().getString("type") + "|" + cmd);
            }
        });
        // Robolectric hands this binder to any binding to DiagnoseService, so messages the page
        // sends to the service reach the handler above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DiagnoseService.class), engine.getBinder());
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class, new Intent(app, DiagnoseActivity.class))
                .create().start().resume().get();
        activity.getDiagnoseManager().clearRunningInfo();
        activity.getDiagnoseManager().bindDiagService(0);
        // The idle delivers the service connection, which Robolectric posts to the main looper,
        // before the page is shown.
        shadowOf(Looper.getMainLooper()).idle();
        activity.getRunningInfoLocal().setDiagnoseStatue(1); // the diagnosis runs

        // One tab, a Read button, and the readings of the front-left tyre: header, sensor id, pressure, rate, temperature, battery.
        String json = "{\"title\":\"TPMS\",\"defultTab\":0,\"defultPos\":1,"
                + "\"TMPSTab\":[{\"title\":\"Program\"}],\"TMPSBtn\":[{\"title\":\"Read\"}],\"TMPSItem\":[{\"pos\":1,\"value\":\"\","
                + "\"arrTMPSActiveInfo\":[{\"title\":\"FL\"},{\"title\":\"1A2B3C4D\"},{\"title\":\"230\"},{\"title\":\"433\"},"
                + "{\"title\":\"21\"},{\"title\":\"1\"}]},{\"pos\":2,\"value\":\"\",\"arrTMPSActiveInfo\":[]},"
                + "{\"pos\":3,\"value\":\"\",\"arrTMPSActiveInfo\":[]},{\"pos\":4,\"value\":\"\",\"arrTMPSActiveInfo\":[]}]}";
        Bundle data = new Bundle();
        data.putString("diagType", diagType); // 0 programs the sensors, 1 learns them
        data.putSerializable("tpmsProgramBean", new Gson().fromJson(json, BasicTMPSProgrammingBeam.class));
        data.putSerializable("tpmsLearnBean", new Gson().fromJson(json, BasicTMPSLearningBean.class));
        // The pending transaction and the idle that follows let the page and its pager be built
        // before the test reads them.
        activity.showFragmentByClass(TpmsFunctionFragment.class.getName(), data, false);
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tapRead(DiagnoseActivity activity) {
        View read = withText(activity.getWindow().getDecorView(), "Read");
        while (!read.hasOnClickListeners()) read = (View) read.getParent(); // the button that holds the title
        read.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTyresReadingsShowAndTheButtonChosenGoesBackForTheTyreChosen() {
        DiagnoseActivity activity = open("0");
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.tpms_viewpager);
        View page = (View) pager.getAdapter().instantiateItem(pager, 0); // the tab's page, as the pager adds it when shown
        TableLayout table = page.findViewById(R.id.table_tpmsinfo);
        // Row 0 of the table is the header, so row 1 holds the front-left readings from the JSON.
        TableRow frontLeft = (TableRow) table.getChildAt(1);
        assertEquals("FL", ((TextView) frontLeft.getChildAt(0)).getText().toString());
        assertEquals("1A2B3C4D", ((TextView) frontLeft.getChildAt(1)).getText().toString());
        assertEquals("230", ((TextView) frontLeft.getChildAt(2)).getText().toString());
        // Column 5 holds the battery reading 1, which the page shows as the normal-status text,
        // not the raw number.
        assertEquals(activity.getString(R.string.tv_status_normal), ((TextView) frontLeft.getChildAt(5)).getText().toString());
        assertTrue(TestViews.shows(page.findViewById(R.id.ll_rl_d), "ID(HEX): 1A2B3C4D"));

        // The tyre tapped is the one the button is for: tab none (ff), tyre 2, button 0.
        page.findViewById(R.id.tv_tires_rf).performClick();
        tapRead(activity);
        // Read as what 24, type 93 and the hex command made by the handler.
        assertEquals("24|93|ff0002ffff0000", sent.get(sent.size() - 1));
    }

    /** The TPMS tool without a connector (the Tools tab's "no host", ApplicationConfig.noDiag): a button offers to buy diagnosis instead. */
    @Test
    public void withoutAConnectorAButtonOffersToBuy() {
        // Set before open so the page is built for the connector-less case.
        ApplicationConfig.noDiag = true;
        DiagnoseActivity activity = open("1");
        int before = sent.size();

        tapRead(activity);

        assertTrue(ShadowDialog.getLatestDialog() instanceof SnRegsterDialog && ShadowDialog.getLatestDialog().isShowing());
        // An unchanged count shows the tap opened the purchase dialog and no command reached the
        // fake service.
        assertEquals(before, sent.size());
    }

    @After
    public void forgetTheGun() {
        // Both values are static, so without this reset they would carry into the next test in the
        // same JVM.
        ApplicationConfig.noDiag = false;
        ReflectionHelpers.setStaticField(SyteVexManager.class, "instance", null);
    }
}
