package com.renvenix.diagnose.pdf;

import static org.junit.Assert.assertTrue;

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
        report.setSystemStatusListErr(systems);
        report.setSystemStatusListNormal(new ArrayList<BasicSystemStatusBean>());
        File pdf = new File(context.getCacheDir(), "report.pdf");
        report.setPdfFileName(pdf.getPath());

        assertTrue(new PDFReportsUtils().CreateFaultCodeReport(context, report));
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("LSVAU2180N2183294"));
        assertTrue(text, text.contains("P0301"));
    }
}
