/*
 * newInstance passes the file path and title as intent extras, and onCreate builds a PDFView in
 * code and loads that file into it.
 */
package com.renvenix.diagnose.pdf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

/** Shows a PDF file (a report) full screen under the caller's title. */
public class PDF_Preview_Activity extends Activity {

    public static void newInstance(Context context, String filePath, String title) {
        context.startActivity(new Intent(context, PDF_Preview_Activity.class)
                .putExtra("file_path", filePath).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        PDFView pdfView = new PDFView(this, null);
        setContentView(pdfView);
        // The path comes from the file_path extra that newInstance sets.
        pdfView.fromFile(new File(getIntent().getStringExtra("file_path"))).load();
    }
}
