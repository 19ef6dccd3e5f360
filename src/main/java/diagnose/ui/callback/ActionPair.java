/*
 * Paired start and stop callbacks for an action.
 */
package diagnose.ui.callback;

public interface ActionPair {
    void onStart();
    void onStop();
}
