/*
 * Slides an activity's content up when the soft keyboard would cover a chosen view, and back when
 * the keyboard closes. getInstance keeps one shared instance and attaches it, storing the
 * activity, its content root and a new KeyboardHeightProvider in static fields; setTargetView and
 * then startListening must follow, since startListening reads both the target and the provider.
 * Height changes become a target translationY that is sent through a Handler and animated on the
 * content root; stopListening animates back to 0, and detach drops the static references.
 */
package app.lorvilix;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evratix.common.utils.DeviceUtils;

import com.evratix.common.utils.SoftKeyboardUtils;

public class KeyboardAdjuster {

    public static KeyboardAdjuster instance;

    /**
     * 设置按键和键盘之间的距离
     **/
    public static int marginPx = 10;
    /**
     * 键盘高度监听
     **/
    public static KeyboardHeightProvider keyboardProvider;
    public static boolean shifted;
    public static Activity activity;
    public static ViewGroup contentRoot;
    /**
     * 当前键盘的高度
     **/
    public int keyboardHeight = 0;
    /**
     * 需要移动到键盘之上的按钮
     **/
    public static View targetView;
    /**
     * 按钮的绝对Y值
     **/
    public int buttonY = 0;
    /**
     * 动画效果
     **/
    public AnimatorSet animatorSet;

    /**
     * 是否监听键盘的高度
     **/
    public boolean listening = false;

    public KeyboardAdjuster() {
        animatorSet = new AnimatorSet();
    }

    public KeyboardAdjuster setTargetView(View v) {
        KeyboardAdjuster.targetView = v;
        return instance;
    }

    /**
     * 实例化KeyboardAdjuster对象
     *
     * @param activity
     * @return keyboardAdjuster
     */
    public static KeyboardAdjuster getInstance(Activity activity) {
        if (instance == null) {
            instance = new KeyboardAdjuster();
        }
        attach(activity);
        return instance;
    }

    private int getViewScreenY(View targetView1) {
        int[] location = new int[2];
        targetView1.getLocationOnScreen(location);
        return location[1];
    }

    private static void attach(Activity param) {
        activity = param;
        // Stops the window from resizing or panning for the keyboard, so the only movement is the
        // translation done here.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        //get the main content view
        ViewGroup frameLayout = (ViewGroup) activity.findViewById(android.R.id.content);
        contentRoot = (ViewGroup) frameLayout.getChildAt(0);

        shifted = false;
        // Each attach resets marginPx to 0, so a margin set before getInstance is called again is
        // lost.
        marginPx = 0;
        if (keyboardProvider != null) {
            keyboardProvider.release();
            keyboardProvider = null;
        }
        // The earlier provider is released first, so only one popup and layout listener stay
        // active for the attached activity.
        keyboardProvider = new KeyboardHeightProvider(activity);
    }

    public static void detach() {
        activity = null;
        contentRoot = null;
        targetView = null;
        if (keyboardProvider != null) {
            keyboardProvider.release();
            keyboardProvider = null;
        }
    }

    /**
     * Goes through the handler so the animation runs on that handler's looper, the one of the
     * thread that built the instance, rather than inside the height callback.
     */
    private void postTranslation(int distance) {
        Message message = new Message();
        message.arg1 = distance;
        handler.sendMessage(message);
    }

    /**
     * 开始监听键盘高度
     **/
    public void startListening() {
        listening = true;
        keyboardProvider.setObserver(new KeyboardHeightObserver() {
            @Override
            public void onHeightChanged(int height, int orientation) {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return;
                }
                if (!listening) {
                    return;
                }
                if (keyboardHeight == height) {
                    return;
                }
                keyboardHeight = height;
                if (keyboardHeight == 0) {
                    //closed
                    if (shifted) {
                        // On closing, the content moves to marginPx, which is 0 after attach, and
                        // only if it had been shifted.
                        postTranslation(marginPx);
                        shifted = true;
                    }
                    return;
                }
                //opened
                int marginDistance = DeviceUtils.getScreenHeight(activity) - keyboardHeight;
                //enough
                if (marginDistance > buttonY + targetView.getHeight()) {
                    return;
                }
                // Negative distance that lifts the content until the target's bottom sits marginPx
                // above the keyboard: screen 2000, keyboard 800, buttonY 1150, height 100 and
                // marginPx 0 give 1200 - 1250 - 0 = -50.
                int distance = marginDistance
                        - (buttonY + targetView.getHeight()) - marginPx;
                Log.i("tag","margin:" + distance);
                postTranslation(distance);
                shifted = true;
            }
        });
        // Posting waits until the target is laid out so its screen Y is real; buttonY is measured
        // once here, and the popup is shown only afterwards.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                buttonY = getViewScreenY(targetView);
                keyboardProvider.showAtAnchor();
            }
        });
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int distance = msg.arg1;
            animateTranslation(distance);
        }
    };

    public void animateTranslation(int distance) {
        if (contentRoot == null) {
            return;
        }
        animatorSet.cancel();
        // translationY is absolute, so a distance of 0 restores the content, and a running
        // animation is replaced starting from the current position.
        float start = contentRoot.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentRoot, "translationY", start, distance);
        // Each call cancels the previous set and plays only this animator in a new set for 200
        // ms.
        animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(200);
        animatorSet.start();
    }
    /**
     * 停止监听键盘高度
     **/
    public void stopListening() {
        // Resets the stored height so the next opening counts as a change, animates the content
        // back to 0, and dismisses the popup while keeping the provider for a later
        // startListening.
        listening = false;
        SoftKeyboardUtils.hide(activity);
        keyboardHeight = 0;
        postTranslation(0);
        if(keyboardProvider != null){
            keyboardProvider.setObserver(null);
            keyboardProvider.detachAndDismiss();
        }
    }
}
