/*
 * Reports an int value with its type and a float durationForTriming.
 */
package video.callback;

public interface SeekValueListener {
    void onValueChanged(int type, int value, float durationForTriming);
}
