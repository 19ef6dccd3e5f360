/*
 * Callback contract with three methods: a result plus a success flag, an error message, and
 * completion.
 */
package app.listener;

public interface ResultListener {
    void onResult(Object ares, boolean success);
    void onError(String result);
    void onComplete();
}
