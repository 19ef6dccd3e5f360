/*
 * Measures the soft keyboard height with an invisible popup window and reports each change to one
 * observer. The popup has zero width and full height and asks to be resized by the keyboard, so
 * its visible frame shrinks when the keyboard shows, and every global layout of its content
 * triggers a measurement. showAtAnchor must be called once the activity's content view is
 * attached; before that nothing is shown and no measurement happens.
 */
package app.lorvilix;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.us.evtavo.R;

/**
 * 该类继承PopupWindow, 创建时设置setInputMode模式为
 * WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE，
 * 并且给弹窗的内容视图设置OnGlobalLayoutListener监听器，
 * 软键盘显示与隐藏都会触发布局全局变化的回调，
 * 在回调中用屏幕高度减去当前可见区域的底部就能得到键盘高度，
 * 按竖屏或横屏分别记录下来。最后回调高度与方向。
 */
public class KeyboardHeightProvider extends PopupWindow {
    private static final String TAG = "sample_KeyboardHeightProvider";

    private View rootView;
    private View contentView;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // contentView is null after release, so late layout passes are ignored.
            if (contentView != null) {
                checkKeyboardHeight();
            }
        }
    };
    private KeyboardHeightObserver observer;
    private Activity activity;
    private int portraitHeight;
    private int landscapeHeight;
    private int keyboardHeight = 0;

    /**
     * Instantiates a new Keyboard height provider.
     *
     * @param activity the activity
     */
    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflator.inflate(R.layout.keyboadhide, null, false);
        setContentView(contentView);

        // ADJUST_RESIZE makes the popup's visible frame end at the keyboard's top edge, which
        // checkKeyboardHeight reads.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        this.rootView = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup out of sight, while full height lets its visible frame span
        // the screen.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }


    private int currentOrientation() {
        return this.activity.getResources().getConfiguration().orientation;
    }

    private void checkKeyboardHeight() {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        Rect rect = new Rect();

        contentView.getWindowVisibleDisplayFrame(rect);

        int orientation = currentOrientation();
        // Display height minus the visible frame's bottom: a 2000 px display with the frame ending
        // at 1200 gives 800, and 0 means the keyboard is hidden.
        int height = point.y - rect.bottom;
        // Layout passes that leave the height unchanged do not notify the observer.
        if (keyboardHeight == height) {
            return;
        }
        keyboardHeight = height;
        if (keyboardHeight == 0) { // 说明键盘隐藏了
            notifyObserver(0, orientation);
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                portraitHeight = keyboardHeight; // 获取竖屏键盘高度
                notifyObserver(portraitHeight, orientation);
            } else {
                landscapeHeight = keyboardHeight; // 获取横屏键盘高度
                notifyObserver(landscapeHeight, orientation);
            }
        }
    }

    private void notifyObserver(int height, int orientation) {
        if (null != observer)
            observer.onHeightChanged(height, orientation);
    }

    /**
     * Detach and dismiss.
     */
    public void detachAndDismiss() {
        // Keeps the layout listener and view references, so the popup can be shown again; release
        // tears those down instead.
        this.observer = null;
        dismiss();
    }

    /**
     * Release.
     */
    public void release() {
        dismiss();
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        observer = null;
        activity = null;
        rootView = null;
        contentView = null;
    }

    /**
     * Sets keyboard observer.
     *
     * @param observer the observer
     */
    public void setObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    /**
     * Show at anchor.
     */
    public void showAtAnchor() {
        // A null window token means the root view is not attached yet, so showing is skipped; a
        // popup already showing is not shown twice.
        if (!isShowing() && rootView.getWindowToken() != null) {
            // A fully transparent background keeps the popup from drawing anything.
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
