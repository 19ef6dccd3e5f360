/*
 * Shows a popup pinned to the bottom of the host activity, with content inflated from a subclass's
 * layout, and fades the activity while it is open. Subclasses must call initView before show or
 * findViewById, because mContentView is only set there. show lowers the activity window alpha and
 * adds the dim flag; dismiss restores alpha to 1 and clears the flag.
 */
package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.IdRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.evratix.baseproject.R;

/**
 * @Describe 底部具有透明度的 弹窗
 */

public abstract class BasePopWindow extends PopupWindow {
    protected Activity mActivity;
    protected View mContentView;

    /**
     * pop窗口
     */
    public BasePopWindow(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    /**
     * Layout resource that initView inflates as the whole popup content.
     */
    protected abstract int getLayoutId();

    protected void initView() {
        // 设置弹出窗体宽度高度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击外部可关闭
        setOutsideTouchable(true);
        setAnimationStyle(R.style.style_actionPopupAnimation);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        setBackgroundDrawable(dw);
        // 拿到布局视图
        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        // Inflated with no parent, so the layout's root layout parameters are not resolved against
        // any container.
        mContentView = mInflater.inflate(getLayoutId(), null, false);
        // 设置pop视图
        setContentView(mContentView);
    }

    protected <T extends View> T findViewById(@IdRes int viewId) {
        // Looks only inside the popup layout, not the activity; this fails until initView has run.
        return mContentView.findViewById(viewId);
    }

    /**
     * Sets the window background.
     *
     * @param f the new window background
     */
    private void setWindowBackground(float f) {
        // Alpha applies to the whole activity window, so the 0.4 passed by show leaves the
        // activity 40% opaque behind the popup.
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(layoutParams);
    }

    public void show() {
        setWindowBackground(0.4f);
        // Zero offsets with bottom gravity place the popup flush against the bottom edge of the
        // activity's window.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowBackground(1.0f);
        if (mActivity != null) {
            mActivity.getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
