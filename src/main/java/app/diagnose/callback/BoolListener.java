/*
 * Callback that receives a single boolean enabled-state change.
 */
package app.diagnose.callback;

public interface BoolListener {
    void onStateChanged(boolean enabled);
}
