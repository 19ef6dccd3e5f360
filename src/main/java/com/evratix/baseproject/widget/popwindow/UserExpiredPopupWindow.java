/*
 * Full-screen popup that shows a tips message with a confirm button. show dims the host window to
 * 0.4 alpha and adds FLAG_DIM_BEHIND; dismiss restores alpha 1.0. The confirm button passes this
 * popup to OnSureListener and does not dismiss it itself.
 */
package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.baseproject.R;

/**
 * @Describe 会话过期提示
 */

public class UserExpiredPopupWindow extends PopupWindow {

    private Activity mContext;
    private String mTips;
    private OnSureListener mOnSureListener;

    public UserExpiredPopupWindow(Activity context, String tips, OnSureListener sureListener) {
        super(context);
        mContext = context;
        mOnSureListener = sureListener;
        mTips = tips;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_for_user_expired, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // Near-transparent black (alpha 0x07) over the whole screen, and it is non-null, so
        // outside touches can dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0x07000000);
        setBackgroundDrawable(dw);
        ((TextView) getContentView().findViewById(R.id.tv_tips)).setText(mTips);
        // If no listener was given, tapping confirm does nothing and the popup stays open.
        getContentView().findViewById(R.id.tv_confrim).setOnClickListener(view1 -> {
            if (null != mOnSureListener) {
                mOnSureListener.onSure(this);
            }
        });
    }

    private void setWindowBackground(float bgcolor) {
        WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
        layoutParams.alpha = bgcolor;
        // FLAG_DIM_BEHIND is added on every call, including the restore to 1.0, and this class
        // never clears it.
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(layoutParams);

    }

    @Override
    public void dismiss() {

        // The alpha is restored even when the popup was not showing.
        if (isShowing()) {
            super.dismiss();
        }
        setWindowBackground(1.0f);
    }


    public void show() {

        setWindowBackground(0.4f);
        // Anchored to the decor view; because the height is MATCH_PARENT, the popup covers the
        // whole window.
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnSureListener {
        void onSure(PopupWindow popupWindow);
    }
}
