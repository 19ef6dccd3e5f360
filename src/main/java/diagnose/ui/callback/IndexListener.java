/*
 * Receives the value of a selected index.
 */
package diagnose.ui.callback;

public interface IndexListener {
    void onIndexSelected(int value);
}
