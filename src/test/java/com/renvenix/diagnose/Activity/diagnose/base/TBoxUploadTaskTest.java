/*
 * Checks TBoxUploadTask against the local server of AppServerRule and against a device with no
 * network. The upload helper starts a bare FragmentActivity, clears the recorded dialogs, starts
 * the upload, and waits on the main looper until a dialog other than the LoadingDialog is the
 * latest one. It returns that dialog so a test can read its text. Three tests pass complete JSON,
 * JSON with an empty ICCID, or JSON cut short. Each then checks the dialog text and what the
 * server stored under "tbox_accounts". The offline test checks for one file in a folder named
 * after the stored serial number, plus a broadcast.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.evratix.common.base.BaseApplication;
import com.google.gson.JsonObject;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.async.HttpRequestManager;
import com.renvenix.x431.diag.TestViews;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import app.config2.PathUtils;
import appserver.AppServerRule;

/** The T-Box data of a vehicle goes to the T-Box account server (signed), or, offline, to a file of the device's folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TBoxUploadTaskTest {
    /**
     * TBOX ends without its closing brace. Tests append "}" to get complete JSON, or pass it
     * unchanged as data that cannot be parsed.
     */
    private static final String TBOX = "{\"vin\":\"LSVAU2180N2183294\",\"serialNumber\":\"TB0012345\",\"iccid\":\"89860012345678901234\",\"mdn\":\"13800000000\"";

    /**
     * The rule's server field exposes stored(name), which lists the records the server kept under
     * that name.
     */
    @Rule
    public AppServerRule server = new AppServerRule();

    @After
    public void tearDown() {
        // Setting the static instance field to null means the next test does not start with the
        // HttpRequestManager this test's requests went through.
        ReflectionHelpers.setStaticField(HttpRequestManager.class, "instance", null);
    }

    private Dialog upload(String content) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Resetting drops dialogs recorded earlier, so getLatestDialog can only return one shown
        // by this upload.
        ShadowDialog.reset();
        new TBoxUploadTask(activity).upload(content);
        // The condition stays false while the LoadingDialog of the running request is the latest
        // dialog. It turns true only when a different dialog, the result, has appeared.
        TestViews.awaitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null
                && !(ShadowDialog.getLatestDialog() instanceof com.renvenix.diagnose.widget.dialog.LoadingDialog));
        // Idling runs any work still posted, so the dialog's text is in place before the caller
        // reads its decor view.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void uploadIsStoredByTheServer() throws Exception {
        Dialog shown = upload(TBOX + "}");

        assertTrue(TestViews.shows(shown.getWindow().getDecorView(), "The T-Box data is uploaded."));
        List<JsonObject> accounts = server.server.stored("tbox_accounts");
        // One successful upload leaves exactly one record, and the next lines check that it
        // carries the iccid and mdn given in the content.
        assertEquals(1, accounts.size());
        assertEquals("89860012345678901234", accounts.get(0).get("iccid").getAsString());
        assertEquals("13800000000", accounts.get(0).get("mdn").getAsString());
    }

    @Test
    public void refusalShowsTheServersMessage() throws Exception {
        // Replacing the ICCID with the empty string leaves "iccid":"" in complete JSON. The server
        // refuses this, and its message text is what the dialog must show.
        Dialog shown = upload(TBOX.replace("89860012345678901234", "") + "}");

        assertTrue(TestViews.shows(shown.getWindow().getDecorView(), "The VIN, serial number and ICCID are required."));
        assertTrue(server.server.stored("tbox_accounts").isEmpty());
    }

    @Test
    public void dataThatCannotBeReadShowsTheFailure() throws Exception {
        // Without the closing brace the content cannot be parsed, so the dialog shows the general
        // failure text and nothing reaches the server.
        Dialog shown = upload(TBOX);

        assertTrue(TestViews.shows(shown.getWindow().getDecorView(), "The T-Box data upload failed."));
        assertTrue(server.server.stored("tbox_accounts").isEmpty());
    }

    @Test
    public void offlineDataIsKeptInTheDevicesFolder() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Setting the active network info to null makes the device look offline, which sends the
        // task down its file-writing path instead of the server.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The stored serialNo becomes the folder name below PathUtils.getRootPath, which is where
        // the file is looked for.
        PreferenceHelper.getInstance(app).putString("serialNo", "979860000123");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new TBoxUploadTask(activity).upload(TBOX + "}");

        // listFiles returns null when the folder does not exist, so a missing folder makes the
        // length check throw rather than fail.
        File[] kept = new File(PathUtils.getRootPath(app) + "979860000123").listFiles();
        assertEquals(1, kept.length);
        // The file name must be exactly fourteen digits followed by ".txt".
        assertTrue(kept[0].getName().matches("\\d{14}\\.txt"));
        // Only the first recorded broadcast is checked, and its action must be "uploadTBoxEport".
        assertEquals("uploadTBoxEport", Shadows.shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(server.server.stored("tbox_accounts").isEmpty());
    }
}
