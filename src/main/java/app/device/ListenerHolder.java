/*
 * Holds one public listener of type T, which can be set, read directly or cleared to null.
 */
package app.device;

public abstract class ListenerHolder<T> {
    public T listener;

    public void setListener(T listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }
}
