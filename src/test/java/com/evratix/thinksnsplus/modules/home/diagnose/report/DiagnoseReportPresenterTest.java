/*
 * Tests that DiagnoseReportPresenter filters reports by device. Three reports are stored on the
 * test server for one user, under two device serials and an empty one. The presenter gets a
 * dynamic-proxy view that collects the list passed to onNetResponseSuccess, and its repository is
 * injected by hand through the members injector. After asking for the first device's reports, the
 * test polls until the view has a list, then checks it holds the no-device report followed by the
 * first device's.
 */
package com.evratix.thinksnsplus.modules.home.diagnose.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.os.Looper;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.report.DiagnoseReportBean;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseReportPresenterTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The report list shows the reports of the current device and those of no device, newest first. */
    @Test
    public void listsOnlyTheReportsOfTheCurrentDevice() throws Exception {
        server.signUp("Ann");
        String[] ids = new String[3];
        // The second serial differs from the one requested, so its report should be left out. The
        // empty serial makes a report with no device.
        String[] devices = {"989140000001", "989140000009", ""};
        for (int i = 0; i < 3; i++) {
            // Each POST returns a JSON object holding the id the server assigned. These ids are
            // matched to the listed beans at the end.
            ids[i] = server.call("POST", "api/v2/user/reportStore", "report_id", "R" + i, "device_sn", devices[i])
                    .getAsJsonObject().get("id").getAsString();
        }
        List<DiagnoseReportBean> shown = new ArrayList<>();
        // The proxy answers every View method with null and records only onNetResponseSuccess. Any
        // other callback, such as an error, leaves the list empty, so the wait runs out and the
        // size check fails.
        DiagnoseReportContract.View view = (DiagnoseReportContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DiagnoseReportContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onNetResponseSuccess")) {
                        shown.addAll((List<DiagnoseReportBean>) args[0]);
                    }
                    return null;
                });
        DiagnoseReportPresenter presenter = new DiagnoseReportPresenter(view);
        // The repository is supplied as a lambda that builds a BaseDynamicRepository from the app
        // component's service manager each time it is asked.
        DiagnoseReportPresenter_MembersInjector.injectRepository(presenter,
                () -> new BaseDynamicRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()));

        // Requests with the first device's serial. The expected order is ids[2] (no device, posted
        // last) then ids[0], which is newest first.
        presenter.requestReportData(null, false, 2, "989140000001");
        // Polls for up to 250 × 20 ms. The first non-empty delivery ends the loop, so any later
        // delivery is not counted.
        for (int i = 0; i < 250 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, shown.size());
        assertEquals(ids[2], String.valueOf(shown.get(0).getId()));
        assertEquals(ids[0], String.valueOf(shown.get(1).getId()));
    }
}
