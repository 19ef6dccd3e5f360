/*
 * Shifts an activity's first content view up when the soft keyboard would cover an anchor view,
 * and back when the keyboard closes. attach keeps one instance but rebinds the static activity,
 * content view and height provider on each call. setAnchor and start must follow it, because start
 * reads the anchor and the provider. A height listener computes the offset and posts it through a
 * Handler that animates the content's translationY; stop returns it to zero and release drops the
 * static references.
 */
package com.renvenix.utils;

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

import com.renvenix.diagnose.Common.CommonUtils2;
import com.evratix.common.utils.DeviceUtils;

/**
 * 软键盘高度变化的监听
 * 监听软键盘变化后，会对内容整体进行位移，位移距离为 键盘存在时的bottom - 键盘存在时Anchor最小可视包含margin后的位置
 */
public class KeyboardAdjuster {

    static Activity activity;

    static KeyboardAdjuster instance;

    static View anchorView;
    static KeyboardHeightProvider keyboardHelper;
    static boolean keyboardVisible;
    static int margin = 10;
    static ViewGroup contentView;


    int keyboardHeight = 0;
    int anchorTop = 0;
    boolean listening = false;

    AnimatorSet animatorSet = new AnimatorSet();

    /**
     * A no-argument Handler uses the looper of the thread that built the instance, so offsets from
     * the listener are animated on that thread.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            moveContent(msg.arg1);
        }

    };


    public static KeyboardAdjuster attach(Activity activity2) {

        if (instance == null) {
            instance = new KeyboardAdjuster();
        }
        bindActivity(activity2);

        return instance;

    }

    private static void bindActivity(Activity activity2) {
        KeyboardAdjuster.activity = activity2;
        // Adjust-nothing keeps the window from resizing or panning, so the translation applied
        // here is the only movement.
        KeyboardAdjuster.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        contentView = (ViewGroup) ((ViewGroup) KeyboardAdjuster.activity.findViewById(android.R.id.content)).getChildAt(0);
        keyboardVisible = false;
        // The margin is reset to 0 on every bind, so the offset posted when the keyboard closes is
        // 0.
        margin = 0;

        if (keyboardHelper != null) {
            keyboardHelper.release();
            keyboardHelper = null;
        }

        keyboardHelper = new KeyboardHeightProvider(KeyboardAdjuster.activity);
    }

    /**
     * 设置跟随软键盘移动的view
     */
    public KeyboardAdjuster setAnchor(View view) {
        anchorView = view;
        return instance;
    }


    /**
     * Animates from the current translation to the target offset over 200 ms; each call cancels
     * the previous set and plays only this animator in a new one.
     */
    void moveContent(int offset) {
        if (contentView == null) {
            return;
        }
        animatorSet.cancel();
        float startPosition = contentView.getTranslationY();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(contentView, "translationY", new float[]{startPosition, offset});
        animatorSet = new AnimatorSet();
        animatorSet.play(animator1);
        animatorSet.setDuration(200);
        animatorSet.start();
    }


    public void start() {
        listening = true;
        keyboardHelper.setKeyboardHeightListener(new KeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int keyboardHeight, int orientation) {

                // Landscape reports are ignored entirely, so no offset is applied in that
                // orientation.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE)//1竖屏 2横屏
                    return;
                if (listening == false) return;

                // Repeated reports of the same height are dropped, which keeps the running
                // animation from restarting.
                if (KeyboardAdjuster.this.keyboardHeight == keyboardHeight) {
                    return;
                }

                KeyboardAdjuster.this.keyboardHeight = keyboardHeight;
                if (KeyboardAdjuster.this.keyboardHeight == 0) {
                    // 软键盘关闭了
                    if (keyboardVisible) {
                        postOffset(margin);
                        keyboardVisible = true;
                    }
                } else {
                    int currentBottom = DeviceUtils.getScreenHeight(activity) - keyboardHeight;

                    if (currentBottom > anchorTop + anchorView.getHeight()) {
                        return;
                    }
                    // The offset is negative and moves the content up by the overlap: screen 2000
                    // and keyboard 800 give a bottom of 1200; anchor top 1100 plus height 200 ends
                    // at 1300, so the offset is -100.
                    int offset = currentBottom - (anchorTop + anchorView.getHeight()) - margin;
                    Log.i("tag","margin:"+offset);
                    postOffset(offset);
                    keyboardVisible = true;
                }
            }
        });

        // 获取anchorView && 显示键盘
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                // Read inside post so the anchor is already laid out, and taken only once per
                // start.
                anchorTop = getScreenY(anchorView);
                keyboardHelper.showAtAnchor();
            }
        });
    }

    public void stop() {
        listening = false;
        CommonUtils2.hideSoftInput(activity);
        keyboardHeight = 0;
        // Animates the content back to its untranslated position.
        postOffset(0);
        if (keyboardHelper != null) {
            keyboardHelper.setKeyboardHeightListener(null);
            keyboardHelper.hide();
        }
    }

    /**
     * Drops the activity reference, its views and the provider but keeps the singleton.
     */
    public static void release() {

        activity=null;
        contentView = null;
        anchorView = null;
        if (keyboardHelper != null) {
            keyboardHelper.release();
            keyboardHelper = null;
        }
    }

    private void postOffset(int offset) {
        Message msg = new Message();
        msg.arg1 = offset;
        handler.sendMessage(msg);
    }

    /**
     * Returns the view's top edge in screen coordinates, the same space as the screen height used
     * to find the keyboard's top.
     */
    private int getScreenY(View paramView) {

        int[] position = new int[2];
        paramView.getLocationOnScreen(position);
        return position[1];

    }


}
