/*
 * Called with the new on or off state when something is toggled.
 */
package video.callback;

public interface ToggleListener {
    void onToggled(boolean on);
}
