/*
 * Callback with one method that delivers a string-to-string map of extras and one that signals
 * finish.
 */
package app.diagnose.manager;

import java.util.Map;

public interface ParamsCallback {

    void onParamsReady(Map<String, String> extra);

    void onFinish();
}
