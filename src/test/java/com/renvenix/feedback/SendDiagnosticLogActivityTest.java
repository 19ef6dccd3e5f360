package com.renvenix.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import appserver.AppServerRule;
import com.google.gson.JsonObject;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;
import com.renvenix.x431.diag.TestViews;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import app.config2.DiagnoseUtils;
import app.config2.PathUtils;
import app.diag.datastream.AppInitializer;
import app.diagnose.util.ScannerUtils;
import app.feedback.photo.CurrentFragmentHolder;
import app.ui.dialog2.LoadingDialog2;

@RunWith(RobolectricTestRunner.class)
public class SendDiagnosticLogActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @After
    public void tearDown() {
        CurrentFragmentHolder.callback = null;
        ReflectionHelpers.setStaticField(LoadingDialog2.class, "currentDialog", null);
    }

    /** The send screen as the feedback's car list opens it, with the car's one log chosen in the log dialog. */
    private SendDiagnosticLogActivity openWithTheCarsLog() throws Exception {
        AppInitializer.getInstance().start(); // as the launcher's GuideViewModel does
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", "SN1");
        File log = new File(PathUtils.getDiagnoseLogPath(), "SN1_AUDI_20240101.dat");
        assertTrue(log.createNewFile() || log.isFile()); // an earlier test may have left it

        DiagnoseFeedbackActivity feedback = Robolectric.buildActivity(DiagnoseFeedbackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView cars = feedback.findViewById(R.id.ls_car);
        tapsApart();
        cars.performItemClick(cars.getAdapter().getView(0, null, cars), 0, 0);
        Intent opened = shadowOf(feedback).getNextStartedActivity();
        assertEquals(SendDiagnosticLogActivity.class.getName(), opened.getComponent().getClassName());

        SendDiagnosticLogActivity send = Robolectric.buildActivity(SendDiagnosticLogActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tapsApart();
        send.findViewById(R.id.tv_choose_file).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectLogFileFragment select = (SelectLogFileFragment) send.getFragmentManager()
                .findFragmentByTag(SelectLogFileFragment.class.getName());
        ListView logs = select.getDialog().findViewById(R.id.lv_select_log_file);
        assertEquals(1, logs.getAdapter().getCount());
        logs.performItemClick(logs.getAdapter().getView(0, null, logs), 0, 0);
        select.getDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ListView) send.findViewById(R.id.list_files)).getAdapter().getCount());
        return send;
    }

    private static void describe(SendDiagnosticLogActivity send, String description, String contact) {
        send.findViewById(R.id.cb_other).performClick();
        ((android.widget.EditText) send.findViewById(R.id.edit_question_description_others)).setText(description);
        ((android.widget.EditText) send.findViewById(R.id.edit_contact_others)).setText(contact);
    }

    /** A user's taps are seconds apart (the screens ignore a tap within 1.5-2 s of the one before). */
    private static void tapsApart() {
        ReflectionHelpers.setStaticField(ScannerUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DiagnoseUtils.class, "lastClickTime", 0L);
    }

    private static void submit(SendDiagnosticLogActivity send) {
        tapsApart();
        send.findViewById(R.id.btn_submit_log).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A car of the feedback list opens the send screen: the user chooses the car's log, ticks a
     * problem type, describes it, adds a photo and sends; the log package reaches the upload service
     * and the feedback, with the description and the package's name, is stored on the server.
     */
    @Test
    public void sendsTheChosenLogWithDescriptionAndPhoto() throws Exception {
        SendDiagnosticLogActivity send = openWithTheCarsLog();
        describe(send, "No live data on the engine", "ann@mail.example");
        RecyclerView images = send.findViewById(R.id.rv_image);
        images.measure(0, 0);
        images.layout(0, 0, 800, 400);
        images.getChildAt(0).performClick(); // the "add" cell opens the picture picker
        ShadowActivity.IntentForResult picker = shadowOf(send).getNextStartedActivityForResult();
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dashboard.jpg");
        java.nio.file.Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        Uri photo = Uri.fromFile(picked);
        shadowOf(send).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, images.getAdapter().getItemCount()); // the photo, then the "add" cell

        submit(send);
        TestViews.awaitOnMainLooper(() -> !server.server.stored("feedback").isEmpty());
        JsonObject sent = server.server.stored("feedback").get(0);
        assertEquals("SN1", sent.get("serialNo").getAsString());
        assertTrue(sent.get("content").getAsString().contains("No live data on the engine"));
        JsonObject upload = server.server.stored("uploads").get(0);
        assertEquals(sent.get("logName").getAsString(), upload.get("name").getAsString());
        assertTrue(upload.get("name").getAsString().startsWith("SN1AUDI"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Nothing is sent without a problem type or without a contact: the screen says what is missing. */
    @Test
    public void refusesToSendWithoutProblemTypeOrContact() throws Exception {
        SendDiagnosticLogActivity send = openWithTheCarsLog();
        submit(send);
        assertEquals("Choose a problem type", ShadowToast.getTextOfLatestToast());
        describe(send, "No live data on the engine", "");
        submit(send);
        assertEquals("Enter your contact", ShadowToast.getTextOfLatestToast());
        assertTrue(server.server.stored("feedback").isEmpty());
    }

    /**
     * A log the server can't be reached for is counted as not sent, the summary says so, and its
     * package is kept where the feedback's offline page sends from.
     */
    @Test
    public void countsTheLogOfflineWhenTheServerIsDown() throws Exception {
        SendDiagnosticLogActivity send = openWithTheCarsLog();
        describe(send, "No live data on the engine", "ann@mail.example");
        server.server.stop();
        submit(send);
        TestViews.awaitOnMainLooper(() -> ShadowDialog.getLatestDialog() instanceof app.dialog.MessageDialog);
        assertTrue(TestViews.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "0 log(s) sent, 1 kept offline.\n\nThank you for your feedback."));
        String[] kept = new File(PathUtils.getOfflineFeedbackPath(), "OfflineFeedback").list();
        assertEquals(1, kept.length);
        assertTrue(kept[0].startsWith("SN1_AUDI_"));
    }

    /** The photo picker's scan changes the folder list only on the main thread, where the list's view is told of it. */
    @Test
    public void photoPickerFillsItsFolderListOnTheMainThread() throws Exception {
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class).setup().get();
        ListView folders = picker.findViewById(R.id.lv_folder_list);
        for (Thread scan : Thread.getAllStackTraces().keySet()) {
            if (scan.getClass().getEnclosingClass() == PhotoSelectActivity.class) scan.join(5000);
        }
        assertEquals(folders.getAdapter().getCount(), folders.getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, folders.getCount()); // 'All photos', empty
    }
}
