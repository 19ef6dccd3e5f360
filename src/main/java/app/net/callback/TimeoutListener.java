/*
 * Single-method callback; WebRemoteWaitingDialog binds one to TimeCounter to react when waiting
 * expires.
 */
package app.net.callback;

/**
 * 时间超时监听，执行时间超过指定时候被调用
 */
public interface TimeoutListener {
    void timeout();
}
