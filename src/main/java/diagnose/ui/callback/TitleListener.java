package diagnose.ui.callback;

/**
 * Receives a title string to display, and the address of an uploaded report.
 */
public interface TitleListener {
    void setTitle(String s);

    void onReportUrl(String url);
}
