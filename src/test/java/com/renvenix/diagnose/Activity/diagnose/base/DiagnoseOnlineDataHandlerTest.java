package com.renvenix.diagnose.Activity.diagnose.base;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static com.renvenix.x431.diag.TestViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.service.DiagnoseService;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.framework.network.async.HttpRequestManager;
import com.renvenix.x431.diag.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.diag.datastream.AppInitializer;
import appserver.AppServerRule;

/**
 * The diagnosis software's online fault codes, behind the connector licence check: DiagnoseActivity hands the request bundle
 * on to its DiagnoseOnlineDataHandler, which asks the diagnosis cloud and shows the answer or hands it back to the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseOnlineDataHandlerTest {
    @Rule
    public final AppServerRule server = new AppServerRule();
    /** What reached the diagnosis service: "what|type|cmd". */
    private final List<String> sent = new ArrayList<>();
    private DiagnoseActivity activity;

    @Before
    public void bindTheEngine() {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(HttpRequestManager.class, "instance", null);
        AppInitializer.getInstance().start();
        PreferenceHelper.getInstance(app).putString("login_state", "1"); // online texts are asked for a signed-in user
        Messenger engine = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Object cmd = msg.getData().get("cmd");
                sent.add(msg.what + "|" + msg.getData().getString("type") + "|" + (cmd instanceof byte[] ? ((byte[]) cmd).length : cmd));
            }
        });
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DiagnoseService.class), engine.getBinder());
        activity = Robolectric.buildActivity(DiagnoseActivity.class, new Intent(app, DiagnoseActivity.class)).create().start().resume().get();
        activity.getDiagnoseManager().clearRunningInfo();
        activity.getDiagnoseManager().bindDiagService(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signOut() {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("login_state", "0");
        ReflectionHelpers.setStaticField(HttpRequestManager.class, "instance", null);
        activity.getDiagnoseManager().clearRunningInfo(); // the fault-code flag is shared by the diagnosis
        for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
    }

    private static BasicOnlineCodeLib code(String id, String smallCode) {
        return new Gson().fromJson("{\"codeID\":\"" + id + "\",\"smallCode\":\"" + smallCode + "\",\"helpID\":\"FF\"}", BasicOnlineCodeLib.class);
    }

    /**
     * Hands DiagnoseActivity the request bundle of the engine's online codes (600015, "data", "data_type"), as its request
     * bundles reach it (dispatchBundle). DiagnoseDataBusiness' handlers that would make it from the engine's data
     * (handleSystemStatusList, handleOnlineCodeLib) are reached by nothing in the tree.
     */
    private void hand(String dataType, ArrayList<?> data) {
        android.os.Bundle request = new android.os.Bundle();
        request.putInt("RequestCode", 600015);
        request.putSerializable("data", data);
        request.putString("data_type", dataType);
        activity.dispatchBundle(request);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSystemsOnlineFaultCodesAreShownWithTheServersTexts() throws Exception {
        BasicSystemStatusBean engine = new Gson().fromJson("{\"systemName\":\"ECM\",\"faultCodeOnline\":true,"
                + "\"systemFaultCodeBean\":[],\"onlineFaultCodeList\":[]}", BasicSystemStatusBean.class);
        engine.getOnlineFaultCodeList().add(code("01010000", "00000011"));
        engine.getOnlineFaultCodeList().add(code("03000000", "FFFFFFFF"));
        ArrayList<BasicSystemStatusBean> systems = new ArrayList<>();
        systems.add(engine);

        hand("26", systems);

        awaitOnMainLooper(() -> activity.findViewById(android.R.id.list) != null);
        ListView list = activity.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // a sub code's number and text follow the code's
        assertEquals("P0101 - 11", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Mass or volume air flow circuit range/performance - Circuit short to ground",
                ((TextView) row.findViewById(R.id.value)).getText().toString());
        row = list.getAdapter().getView(1, null, list);
        assertEquals("P0300", ((TextView) row.findViewById(R.id.title)).getText().toString());

        // Without the cloud (no address for the call) the next read shows each code by its number, failure type after it.
        PreferenceHelper.getInstance(activity).putString("online_fault_codes_with_sys_url", "");
        engine.getSystemFaultCodeBean().clear();
        engine.getOnlineFaultCodeList().set(1, code("0101130A", "FFFFFFFF"));
        hand("26", systems);
        awaitOnMainLooper(() -> shows(list.getAdapter().getView(1, null, list), "01,01,13,0A-13"));
        row = list.getAdapter().getView(0, null, list);
        assertEquals("01,01,00,00", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.diagnose_consult_handbook), ((TextView) row.findViewById(R.id.value)).getText().toString());
        assertTrue(shows(list.getAdapter().getView(1, null, list), "01,01,13,0A-13"));
        appserver.AppServer.pointSettings(activity, server.server.url());
    }

    @Test
    public void aFaultCodesHelpIsShownAndItsCloseGoesBackToTheEngine() throws Exception {
        for (String[] codeAndHelp : new String[][]{{"01710000", "Look for vacuum leaks and a weak fuel pump; check the fuel pressure and the oxygen sensor."},
                {"03000000", activity.getString(R.string.help_null_data)}}) { // a code without help: the page says so
            ArrayList<BasicOnlineCodeLib> codes = new ArrayList<>();
            codes.add(code(codeAndHelp[0], "FFFFFFFF"));
            int before = sent.size();

            hand("83", codes);

            awaitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), codeAndHelp[1]));
            Dialog help = ShadowDialog.getLatestDialog();
            assertTrue(shows(help.getWindow().getDecorView(), codeAndHelp[1]));
            help.findViewById(R.id.button1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(before + 1, sent.size());
            assertTrue(sent.get(before), sent.get(before).endsWith("|82|0")); // the help was closed: an empty answer "82"
        }
    }

    /** A web query's answer (60003, as the request manager hands it on) is written to the library's query.log for the engine. */
    @Test
    public void aWebQuerysAnswerIsWrittenToTheQueryLog() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the writing task may start at once

        new DiagnoseOnlineDataHandler(activity).onSuccess(60003, "{ECU:EDC17}");

        File log = new File(PathUtils.getRootPath() + DiagnoseConstants.DIAGNOSE_LIB_PATH + "query.log");
        assertEquals("{ECU:EDC17}", new String(Files.readAllBytes(log.toPath()), "UTF-8").trim());
    }
}
