package diagnose.ui.callback;

/**
 * Dialog, loading and message display used by the diagnosis flow, and the start of a diagnosis
 * from a VIN or from the automatic search.
 */
public interface MessageView {
    void dismissDialog();
    void setLoading(boolean b);
    void showConfirm(String title, String message, String content, boolean b);

    void showMessage(String message);

    void showDialog(String type, String message, String title);
    void showTitle(String title);

    void setDiagnoseEnabled(boolean enabled);

    void startVinDiagnose(String vin, String cvn, String softId);

    void startAutoSearchDiagnose(String vin, String cvn, String softId, boolean isAiDiag);

    void onAutoSearchArgs(String args);
}
