/*
 * Sets the tab's content handler and a duration.
 */
package diagnose.ui.callback;

public interface TabListener {
    void setTabContent(KeyActivityHandler activityHandler);
    void setDuration(long duration);
}
