package app.lorvilix;

/**
 * The interface Keyboard height observer.
 */
public interface KeyboardHeightObserver {

    /**
     * On height changed.
     *
     * @param height      键盘高度
     * @param orientation the orientation 屏幕方式
     */
    void onHeightChanged(int height, int orientation);
}
