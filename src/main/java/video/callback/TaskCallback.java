/*
 * Reports a task's success with an info string, its completion, or its cancellation.
 */
package video.callback;

public interface TaskCallback {
    void onSuccess(String info);

    void onComplete();

    void onCancel();
}
