package app.dialog;

/**
 * Receives the result of a speech command; true when the listener handled it.
 */
public interface OnSpeechDataListener {
    boolean onSpeechDataSuccess(int cmdid, Object result);
}
