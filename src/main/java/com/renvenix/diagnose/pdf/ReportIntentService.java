package com.renvenix.diagnose.pdf;

import android.app.IntentService;
import android.content.Intent;

import com.evratix.baseproject.eventbus.CommonEvent;
import com.renvenix.diagnose.module.diagnose.model.DiagReportOrHistoryInfo;

import org.simple.eventbus.EventBus;

/**
 * Writes a report's PDF off the main thread (action "com.renvenix.report.action_save"): "reprot_type" "pdf" the fault code
 * report of the "fault_code_report_content" report, "data_stream" the data stream report that
 * PDFReportsUtils.serializeReportInfo stored ("if_has_standard_value"); then posts event 145, successful when the file is
 * written, for the report page that asked (ReportWebFragment opens it).
 */
public class ReportIntentService extends IntentService {

    public ReportIntentService() {
        super("ReportIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !"com.renvenix.report.action_save".equals(intent.getAction())) {
            return;
        }
        boolean written;
        if ("data_stream".equals(intent.getStringExtra("reprot_type"))) {
            try {
                DiagReportOrHistoryInfo info = PDFReportsUtils.deSerializationReportInfo(this).blockingFirst();
                written = new PDFReportsUtils().CreateDataStreamReport(this, info,
                        Integer.parseInt(intent.getStringExtra("if_has_standard_value")));
            } catch (RuntimeException e) {
                e.printStackTrace();
                written = false;
            }
        } else {
            written = new PDFReportsUtils().CreateFaultCodeReport(this,
                    (DiagReportOrHistoryInfo) intent.getSerializableExtra("fault_code_report_content"));
        }
        CommonEvent<Object> event = new CommonEvent<>();
        event.setEventType(145);
        event.setSuccessful(written);
        EventBus.getDefault().post(event);
    }
}
