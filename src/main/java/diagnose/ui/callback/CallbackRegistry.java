/*
 * Registers key callbacks and removes all of them at once.
 */
package diagnose.ui.callback;

public interface CallbackRegistry {
    void register(KeyCallback callback);
    void clear();
}
