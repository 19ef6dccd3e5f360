package diagnose.ui.callback;

/**
 * Single-method callback for text messages.
 */
public interface TextCallback {
    void onText(String msg);
}
