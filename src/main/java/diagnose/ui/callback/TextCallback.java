package diagnose.ui.callback;

/**
 * Callback for text messages and for the address of an uploaded report.
 */
public interface TextCallback {
    void onText(String msg);

    void onReportUploaded(String url);
}
