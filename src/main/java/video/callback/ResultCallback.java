/*
 * Generic callback that delivers a result of type T along with a second value of type V.
 */
package video.callback;

public interface ResultCallback<T, V> {
    void onResult(T file, V other);
}
