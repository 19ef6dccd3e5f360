/*
 * Checks that a fault-code PDF report is written from report data, and that reading saved report
 * info fails cleanly when the file is absent. The first test builds a DiagReportOrHistoryInfo with
 * one ECM system holding one fault code and has PDFReportsUtils write it into the cache directory.
 * It then reads page 1 back with iText's PdfTextExtractor to find the VIN and the code. The second
 * test deletes the saved report_info file and installs a temporary RxJava global error handler. It
 * expects deserialization to end its stream with a NullPointerException and to leave nothing for
 * that handler.
 */
package com.renvenix.diagnose.pdf;

import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import android.content.Context;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.renvenix.diagnose.module.diagnose.model.DiagReportOrHistoryInfo;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.diag.datastream.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class PDFReportsUtilsTest {

    @Test
    public void theFaultCodeReportIsWrittenFromTheReportsData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppInitializer.getInstance().start(); // as the launcher (GuideViewModel) does
        BasicFaultCodeBean code = new BasicFaultCodeBean();
        code.setTitle("P0301");
        code.setContext("Cylinder 1 misfire");
        ArrayList<BasicFaultCodeBean> codes = new ArrayList<>();
        codes.add(code);
        BasicSystemStatusBean engine = new BasicSystemStatusBean();
        engine.setSystemName("ECM");
        engine.setSystemFaultCodeBean(codes);
        ArrayList<BasicSystemStatusBean> systems = new ArrayList<>();
        systems.add(engine);

        DiagReportOrHistoryInfo report = new DiagReportOrHistoryInfo();
        report.setType(1);
        report.setTitle("Diagnostic report");
        report.setStrCarVin("LSVAU2180N2183294");
        report.setSystemStateBeanList(systems);
        // The same ECM list serves as both the full list and the error list, with an empty normal
        // list, so the code is reported as belonging to a faulty system.
        report.setSystemStatusListErr(systems);
        report.setSystemStatusListNormal(new ArrayList<BasicSystemStatusBean>());
        File pdf = new File(context.getCacheDir(), "report.pdf");
        // The writer must create its file at exactly this path, because the assertions below
        // reopen the same File.
        report.setPdfFileName(pdf.getPath());

        assertTrue(new PDFReportsUtils().CreateFaultCodeReport(context, report));
        // Only page 1 is read, so the VIN and the fault code are both expected on the first page.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("LSVAU2180N2183294"));
        assertTrue(text, text.contains("P0301"));
    }

    @Test
    public void aMissingSavedReportInfoEndsInOneError() {
        Context context = RuntimeEnvironment.getApplication();
        // The delete result is ignored; the file only has to be absent, whether or not an earlier
        // run left it there.
        new File(context.getExternalFilesDir("pdf"), "report_info").delete();
        List<Throwable> undelivered = new ArrayList<>();
        // The current global handler is kept so the finally block can put it back.
        io.reactivex.rxjava3.functions.Consumer<? super Throwable> previous = RxJavaPlugins.getErrorHandler();
        // RxJava sends errors that cannot reach a subscriber to this global handler; collecting
        // them shows whether a second or stray error was raised.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        try {
            // test() subscribes a TestObserver, and assertError checks that the stream itself
            // terminated with a NullPointerException.
            PDFReportsUtils.deSerializationReportInfo(context).test().assertError(NullPointerException.class);
            assertTrue(undelivered.toString(), undelivered.isEmpty());
        } finally {
            // Restoring in finally keeps the collector from leaking into later tests in the same
            // JVM when an assertion fails.
            RxJavaPlugins.setErrorHandler(previous);
        }
    }
}
