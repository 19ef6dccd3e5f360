/*
 * Drives WebViewActivity as a report page under Robolectric. createPdf builds a report from
 * CloudData records: a sub-report record, a vehicle record and the given system or data-stream
 * records. It opens the page, taps Create PDF, runs the ReportIntentService that was started, and
 * returns the text of the PDF's first page. It also stores the activity controller, fragment and
 * file in fields that close() cleans up after each test. The tests check the PDF text or the
 * fragment's reportInfo, and one separate test checks the rating prompt on the sixth stored report
 * URL.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.renvenix.diagnose.Activity.WebViewActivity;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.diagnose.model.DiagReportOrHistoryInfo;
import com.renvenix.diagnose.pdf.PDF_Preview_Activity;
import com.renvenix.diagnose.pdf.ReportIntentService;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;
import com.renvenix.x431.diag.TestViews;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.diag.datastream.AppInitializer;

/** A diagnosis report's page (WebViewActivity, as the report list opens it) writes the report's PDF from its data. */
@RunWith(RobolectricTestRunner.class)
public class ReportWebFragmentTest {

    /**
     * Every record shares one serial number and creation date; only the type and JSON body differ.
     * Here type "1" carries the sub-report type, "3" the vehicle and test details, and "2" a
     * system's faults or data streams.
     */
    private static CloudData record(String type, String json) {
        CloudData data = new CloudData();
        data.setDataType(type);
        data.setJsonData(json);
        data.setSerialNo("989890001234");
        data.setCreateDate("20261215");
        return data;
    }

    /** Opens the report page with the report's records, taps Create PDF and runs the service it starts; the page's PDF text. */
    private String createPdf(CloudData... systemsOrStreams) throws Exception {
        AppInitializer.getInstance().start(); // as the launcher (GuideViewModel) does
        ArrayList<CloudData> report = new ArrayList<>();
        // The two fixed records come first, and the caller's records follow in the order given.
        report.add(record("1", "{\"sub_report_type\":1}"));
        // This vehicle record carries the VIN that the PDF text must later contain.
        report.add(record("3", "{\"car_series\":\"BMW\",\"car_model\":\"3\",\"diag_car_mode\":\"3\",\"car_producing_year\":\"2012\","
                + "\"vin\":\"WBA3A5C50CF256985\",\"testTime\":\"2026-12-15 06:00\",\"mileage\":\"42000\"}"));
        report.addAll(Arrays.asList(systemsOrStreams));
        // The records travel as a parcelable list under "data", and is_report marks the page as
        // opened from the report list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "about:blank").putExtra("is_report", true).putExtra("title", "Report")
                .putParcelableArrayListExtra("data", report);
        // Kept in a field so close() can pause, stop and destroy the activity even if an assert
        // fails.
        controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity activity = controller.get();
        // Runs work the activity posted during setup before its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView create = activity.findViewById(R.id.tv_create_pdf);
        assertEquals(View.VISIBLE, create.getVisibility());
        create.performClick();
        // The service is started asynchronously after the tap. This waits on the main looper until
        // a started service is queued.
        TestViews.awaitOnMainLooper(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ReportIntentService.class.getName(), save.getComponent().getClassName());

        // The service is only created. onHandleIntent is protected, so it is invoked through
        // reflection and runs on the test thread.
        ReportIntentService service = Robolectric.buildIntentService(ReportIntentService.class, save).create().get();
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ClassParameter.from(Intent.class, save));
        // Handles what the service posted back before the button text and the started activity are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The fragment sits in android.R.id.content. Its pdfPath is the written file, which is
        // kept in pdf so close() deletes it.
        page = (ReportWebFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        pdf = new File(page.pdfPath);
        // Once the file is written, the same button reads OPEN_PDF, and the preview opens with
        // that file's path.
        assertEquals(activity.getString(R.string.OPEN_PDF), create.getText().toString());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDF_Preview_Activity.class.getName(), preview.getComponent().getClassName());
        assertEquals(page.pdfPath, preview.getStringExtra("file_path"));
        // Reads page 1 of the written file with iText; callers search this text.
        return PdfTextExtractor.getTextFromPage(new PdfReader(page.pdfPath), 1);
    }

    private ActivityController<WebViewActivity> controller;
    private ReportWebFragment page;
    private File pdf;

    @After
    public void close() {
        // The PDF is deleted first, then the activity is torn down. Both fields stay null in a
        // test that never set them.
        if (pdf != null) pdf.delete();
        if (controller != null) controller.pause().stop().destroy();
    }

    /** A report page that is not from the report list, the sixth one opened, asks the user to rate the app (IsNeedComment, ARouter's /app/isComment). */
    @Test
    public void theSixthReportPageAsksToRateTheApp() {
        // Seeds the stored report URL list with six comma-separated entries before the page opens.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("diagnose_report_url", "r1,r2,r3,r4,r5,r6");
        // This intent has no is_report or data extras, so the page does not open as one from the
        // report list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "about:blank").putExtra("title", "Report").putExtra("car_brand", "BMW");
        controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // The latest dialog must be showing and must contain the rating message.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertTrue(TestViews.shows(rate.getWindow().getDecorView(), controller.get().getString(R.string.comment_mark_msg)));
    }

    @Test
    public void theCreatePdfButtonWritesTheReportsPdfAndOpensIt() throws Exception {
        // One system record with fault P0301; the PDF must carry both the VIN and that code.
        String text = createPdf(record("2", "{\"system\":\"ECM\",\"system_uid\":\"1\",\"dtcs\":[{\"code\":\"P0301\","
                + "\"fault_description\":\"Cylinder 1 misfire\",\"status\":\"\",\"showsystem\":\"ECM\"}]}"));
        assertTrue(text, text.contains("WBA3A5C50CF256985"));
        assertTrue(text, text.contains("P0301"));
    }

    /** A report of several systems lists each system once. */
    @Test
    public void eachSystemOfTheReportIsListedOnce() throws Exception {
        // Two system records, each with one fault, are passed in that order.
        createPdf(record("2", "{\"system\":\"ECM\",\"system_uid\":\"1\",\"dtcs\":[{\"code\":\"P0301\","
                        + "\"fault_description\":\"Cylinder 1 misfire\",\"status\":\"\",\"showsystem\":\"ECM\"}]}"),
                record("2", "{\"system\":\"TCM\",\"system_uid\":\"2\",\"dtcs\":[{\"code\":\"P0700\","
                        + "\"fault_description\":\"Transmission control\",\"status\":\"\",\"showsystem\":\"TCM\"}]}"));
        // reportInfo is a private field of the fragment, so it is read through reflection.
        DiagReportOrHistoryInfo info = ReflectionHelpers.getField(page, "reportInfo");
        ArrayList<String> systems = new ArrayList<>();
        for (BasicSystemStatusBean system : info.getSystemStateBeanList()) systems.add(system.getSystemName());
        // Exact list equality checks both the order and that neither system appears twice.
        assertEquals(Arrays.asList("ECM", "TCM"), systems);
    }

    @Test
    public void aDataStreamReportIsStoredAndWrittenWithItsValuesAndUnits() throws Exception {
        // A system record holding a data stream instead of faults. Its title, value and unit must
        // each appear in the PDF text.
        String text = createPdf(record("2", "{\"system\":\"ECM\",\"system_uid\":\"1\",\"datastreams\":["
                + "{\"id\":\"1\",\"title\":\"Engine speed\",\"value\":\"850\",\"unit\":\"rpm\"}]}"));
        assertTrue(text, text.contains("Engine speed"));
        assertTrue(text, text.contains("850"));
        assertTrue(text, text.contains("rpm"));
    }
}
