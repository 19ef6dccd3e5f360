/*
 * Callback interface notified when an operation starts and when it stops; it also declares idle
 * and active state constants.
 */
package physics.callback;

/**
 * <p>Title: OperationCallback.java<／p>
 * <p>Description: 操作开始结束回调.<／p>
 **/
public interface OperationCallback {

    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;

    void onStarted(final int flag, final int paras);

    void onStopped(final int flag, final int para);
}
