/*
 * Callback interface for a running process: free-text messages, failures carrying a result code,
 * and progress with actual and target amounts.
 */
package physics.callback;

/**
 * <p>Title: StatusCallback.java<／p>
 * <p>Description: 过程状态回调接口.<／p>
 **/
public interface StatusCallback {

    void onMessage(String message);

    void onFailure(final int result, final String message);

    void onProgress(int process, long actual, long target);

}
