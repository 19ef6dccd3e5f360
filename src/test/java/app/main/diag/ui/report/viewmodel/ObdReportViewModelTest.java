/*
 * Runs ObdReportViewModel and ToolsViewModel against the local app server. Each call is
 * asynchronous, so the test waits with awaitOnMainLooper before checking. It waits until the
 * matching LiveData holds a value, or, for deletion, until the server's stored obd900_reports is
 * empty.
 */
package app.main.diag.ui.report.viewmodel;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.openstate.ToolsViewModel;
import appserver.AppServerRule;

import com.renvenix.data.beans.OBD900ReportListBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObdReportViewModelTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** A packet the OBD900 reader sent becomes the user's report with its page; it is listed under its type, and deleted. */
    @Test
    public void anUploadedPacketIsListedAndDeleted() throws Exception {
        server.signUp("Kai");
        ObdReportViewModel reports = new ObdReportViewModel();
        // The packet is sent as a hex string, and the answer is a report page URL under
        // Home/Cloud/report/ on the test server.
        reports.sendData("7E0A0001020304057F");
        awaitOnMainLooper(() -> reports.reportUrlLiveData().getValue() != null);
        String url = reports.reportUrlLiveData().getValue();
        assertTrue(url, url.startsWith(server.server.url() + "Home/Cloud/report/"));

        // Lists page 1 of type 11; its first entry must be the report just created, with the same
        // URL.
        reports.loadReports(1, "11");
        awaitOnMainLooper(() -> reports.reportListLiveData().getValue() != null);
        OBD900ReportListBean.ReportBean report = reports.reportListLiveData().getValue().getData().getList().get(0);
        assertEquals(url, report.getUrl());

        reports.deleteReport(report.getId());
        // Deletion is confirmed through the server's own store rather than through LiveData.
        awaitOnMainLooper(() -> server.server.stored("obd900_reports").isEmpty());
        assertTrue(server.server.stored("obd900_reports").isEmpty());
    }

    /** The Tools screen's OBD900 switch reads the server's config: the catalogue opens the tile. */
    @Test
    public void theToolsSwitchOpensTheObd900Tile() throws Exception {
        ToolsViewModel tools = new ToolsViewModel();
        tools.checkOpenState();
        awaitOnMainLooper(() -> tools.getMODBControlLiveData().getValue() != null);
        // The switch LiveData holds true, which opens the tile.
        assertTrue(tools.getMODBControlLiveData().getValue());
    }
}
