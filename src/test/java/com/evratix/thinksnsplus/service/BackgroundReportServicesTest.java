/*
 * Runs the two report services in-process with Robolectric's buildIntentService and checks what
 * reaches the local server. Each test first empties the local store so only its own record is
 * sent. It then polls up to about five seconds for that store to drain, and compares the server's
 * stored reports with what was written.
 */
package com.evratix.thinksnsplus.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import appserver.AppServerRule;

import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.baseproject.utils.DiagLogUtils;
import com.evratix.common.bean.LogInfo;
import com.evratix.common.bean.LogParamsBean;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The background report services: the click statistics and the diagnosis log go to the server, and what was sent is gone from the phone. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundReportServicesTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void statisticsServiceSendsTheRecordedClicksAndClearsThem() throws Exception {
        // Clearing first leaves exactly one click, which is why one report with one key is
        // expected.
        StatisticsUtils.clear();
        StatisticsUtils.click("key_home_switch_tpms");
        Robolectric.buildIntentService(StatisticsIntentService.class, new Intent()).create().handleIntent().destroy();
        // Waits until the recorded clicks read as the empty JSON array "[]", which marks them sent
        // and removed.
        for (int i = 0; i < 250 && !"[]".equals(StatisticsUtils.getAllClicksJson()); i++) Thread.sleep(20);
        List<JsonObject> reports = server.server.stored("statistics");
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).get("content_json").getAsString().contains("key_home_switch_tpms"));
        assertEquals("[]", StatisticsUtils.getAllClicksJson());
    }

    @Test
    public void diagLogServiceReportsTheLogWithItsDeviceAndRemovesIt() throws Exception {
        server.signUp("Ann");
        // Resetting the log file leaves only the entry written below, so exactly one upload and
        // one report are expected.
        DiagLogUtils.getInstance().resetLogFile();
        LogInfo info = new LogInfo();
        info.setType(1);
        info.setContent("Engine > Read fault codes");
        LogParamsBean params = new LogParamsBean();
        params.setDevice_sn("989890001234");
        params.setVin("WVWZZZ1JZXW000001");
        params.setCar_style("VW");
        DiagLogUtils.getInstance().writeLogFile(info, params);

        Robolectric.buildIntentService(DiagLogIntentService.class, new Intent()).create().handleIntent();
        // A null result from getAllLogFiles means no log files remain on the device, so the
        // uploaded log was deleted.
        for (int i = 0; i < 250 && DiagLogUtils.getInstance().getAllLogFiles() != null; i++) Thread.sleep(20);
        assertNull(DiagLogUtils.getInstance().getAllLogFiles());
        List<JsonObject> logs = server.server.stored("diag_logs");
        assertEquals(1, logs.size());
        JsonObject log = logs.get(0);
        assertEquals("ann@mail.example", log.get("email").getAsString());
        assertEquals("989890001234", log.get("device_sn").getAsString());
        assertEquals("WVWZZZ1JZXW000001", log.get("vin").getAsString());
        assertEquals("VW", log.get("car_style").getAsString());
        JsonObject upload = server.server.stored("uploads").get(0);
        assertEquals("diag_log.txt.txt", upload.get("name").getAsString());
        // The report must point at the uploaded file: its "file" field equals the URL the server
        // stored for the upload.
        assertEquals(upload.get("url").getAsString(), log.get("file").getAsString());
    }

    /** A log whose entries name no device can't be reported: it is uploaded, then dropped without a report. */
    @Test
    public void diagLogServiceDropsALogThatNamesNoDevice() throws Exception {
        server.signUp("Ann");
        DiagLogUtils.getInstance().resetLogFile();
        LogInfo info = new LogInfo();
        info.setType(1);
        info.setContent("Engine > Read fault codes");
        // Null parameters leave the entry without a device serial, VIN or car style.
        DiagLogUtils.getInstance().writeLogFile(info, null);

        Robolectric.buildIntentService(DiagLogIntentService.class, new Intent()).create().handleIntent();
        for (int i = 0; i < 250 && DiagLogUtils.getInstance().getAllLogFiles() != null; i++) Thread.sleep(20);
        assertNull(DiagLogUtils.getInstance().getAllLogFiles());
        assertEquals(1, server.server.stored("uploads").size());
        assertTrue(server.server.stored("diag_logs").isEmpty());
    }
}
