/*
 * Buys the oil reset soft for a registered device through the local app server and loads that
 * device's soft list. It then opens the maintenance list and downloads the soft from its row. It
 * checks that the row's name and version fit their cells, and that the unpacked package names the
 * soft's version detail id.
 */
package com.renvenix.diagnose.activity.shop;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.TestViews;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.diag.soft.SoftDataManager;
import appserver.AppServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A fixed screen of 411 by 891 dp at xhdpi, so the width check below measures real cell widths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ResetMainSoftFragmentTest {
    private static final String SN = "989260000321";
    @Rule
    public AppServerRule server = new AppServerRule();

    /** A bought maintenance soft's download button fetches its package from the address the soft list gives (the app's server) and unpacks it. */
    @Test
    public void downloadsABoughtSoftFromTheServer() throws Exception {
        server.signUp("Ann");
        server.call("POST", "", "action", "passport_service.login", "serialNo", SN, "password", "24681357");
        // Orders one OILRESET through the server's API; the response's data field is the order
        // number.
        String orderNo = server.call("POST", "api/v2/user/makeDiagOrder", "serialNo", SN,
                "product_info", "[{\"product_id\":\"OILRESET\",\"num\":1}]").getAsJsonObject().get("data").getAsString();
        // Marking the order paid makes the soft count as bought in the list.
        server.server.markPaid(orderNo);
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).putString("serialNo", SN);
        SoftDataManager.getInstance().loadAllCars(SN);
        TestViews.awaitOnMainLooper(() -> SoftDataManager.getInstance().loadStatus == 103);

        ShopSoftListActivity list = Robolectric.buildActivity(ShopSoftListActivity.class,
                new Intent(app, ShopSoftListActivity.class).putExtra("flag", 5)).setup().get();
        RecyclerView softs = list.findViewById(com.fenrerix.video.R.id.recyclerView);
        softs.measure(0, 0);
        // Laying the list out at 1080 by 1920 pixels creates the rows, so child 0 can be read.
        softs.layout(0, 0, 1080, 1920);
        View row = softs.getChildAt(0);
        assertTrue(TestViews.shows(row, "Oil reset"));
        for (int id : new int[]{com.us.evtavo.R.id.car_name, com.us.evtavo.R.id.version_code}) {
            TextView text = row.findViewById(id);
            // A text view narrower than its measured text would cut the label, so each width must
            // reach at least its text's width.
            assertTrue(text.getText() + " fits its grid cell", text.getWidth() >= text.getPaint().measureText(text.getText().toString()));
        }
        row.findViewById(com.us.evtavo.R.id.tCarDownload).performClick();
        CarIconManager icons = CarIconManager.getInstance(app);
        TestViews.awaitOnMainLooper(() -> !icons.getCarIcon(SN, "OILRESET").getVehiclePath().isEmpty());

        // The package unpacks into its version folder, V1.30, below the icon's vehicle path.
        String file = new String(Files.readAllBytes(new File(icons.getCarIcon(SN, "OILRESET").getVehiclePath(), "V1.30/ANDROID.DEV").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(file, file.contains("\"versionDetailId\":\"OILRESET-V1.30\""));
    }

    @After
    public void tearDown() {
        // The tag is the serial followed by the version detail id. Removing the task keeps it out
        // of the process-wide download manager for later tests.
        DownloadTask task = OkDownload.getInstance().getTask(SN + "OILRESET-V1.30");
        if (task != null) task.remove();
    }
}
