/*
 * Callback that reports whether an operation succeeded, along with a message.
 */
package app.diagnose.fragment;

public interface ResultCallback {
    void onResult(boolean success, String message);
}
