/*
 * Display operations for dialogs, loading state, confirmations, messages and titles.
 */
package diagnose.ui.callback;

public interface MessageView {
    void dismissDialog();
    void setLoading(boolean b);
    void showConfirm(String title, String message, String content, boolean b);

    void showMessage(String message);

    void showDialog(String type, String message, String title);
    void showTitle(String title);
}
