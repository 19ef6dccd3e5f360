package com.renvenix.diagnose.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.report.ReportWebFragment;

/**
 * Shows the page of the "url" extra under the "title" extra (policy links, diagnosis reports) in the report page,
 * ReportWebFragment, which reads the callers' other extras ("share", "is_report", the car's, and a report's "data").
 */
public class WebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, ReportWebFragment.newInstance(getIntent().getExtras())).commit();
        }
    }
}
