/*
 * Receives a text string.
 */
package diagnose.ui.callback;

public interface TextReceiver {
    void receiveText(String text);
}
