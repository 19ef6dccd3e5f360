/*
 * Shows an on-screen key pad at the bottom of an Activity and builds a string from key taps,
 * reporting each change to a listener. initLayout inflates a root made of LinearLayout rows and
 * wires every key to onClick. onClick edits the shared mStringBuffer and calls onVinInputLinstener
 * with 0 after an append, 2 after a deletion and 1 for the OK key. show() dims the window to alpha
 * 0.7 and dismiss() restores alpha 1.0 and clears FLAG_DIM_BEHIND. The buffer keeps its text
 * across dismissals until cleanBuffer() is called.
 */
package com.evratix.baseproject.widget.vin;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.baseproject.R;

public class InputVinPopupWindow extends PopupWindow implements View.OnClickListener {

    public Activity mActivity;
    public LinearLayout mContentView;
    private Window window;
    /**
     * Stays 0 until setChildViewClickListener reads the delete key's id; onClick compares each
     * tapped view's id against it.
     */
    private int imageDeleteId = 0;
    private StringBuffer mStringBuffer;
    private KeyboardInputVinLinstener mLinstener;

    public interface KeyboardInputVinLinstener {
        void onVinInputLinstener(int inputType, String vin);
    }

    public InputVinPopupWindow(Activity activity) {
        this.mActivity = activity;
        window = activity.getWindow();
        initLayout();
    }

    private void initLayout() {
        this.mContentView = (LinearLayout) LayoutInflater.from(this.mActivity).inflate(R.layout.input_vin_popwindow, null);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));// Transparent
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.SlidingAnimation);// Set PopupWindow the
        // push and pop animation
        setContentView(this.mContentView);
        update();
        setChildViewClickListener(mContentView);
        if (mStringBuffer == null) {
            mStringBuffer = new StringBuffer();
        }
    }

    // Every key is a TextView, except the delete key: the second child of the fifth row
    private void setChildViewClickListener(LinearLayout mContentView) {
        // The casts assume every child of the root is a LinearLayout row and every key other than
        // row 4, child 1 is a TextView; a layout that differs throws ClassCastException here.
        if (mContentView != null) {
            for (int i = 0; i < mContentView.getChildCount(); i++) {
                LinearLayout mLinearLayout = (LinearLayout) mContentView.getChildAt(i);
                for (int j = 0; j < mLinearLayout.getChildCount(); j++) {
                    if (i == 4 && j == 1) {
                        ImageView mIvDelete = (ImageView) mLinearLayout.getChildAt(j);
                        imageDeleteId = mIvDelete.getId();
                        mIvDelete.setOnClickListener(this);
                    } else {
                        TextView mTvRoot = (TextView) mLinearLayout.getChildAt(j);
                        mTvRoot.setOnClickListener(this);
                    }
                }
            }
        }
    }

    private void setWindowAlpha(float alpha) {
        if (this.mActivity != null) {
            WindowManager.LayoutParams params = this.mActivity.getWindow().getAttributes();
            params.alpha = alpha;
            params.verticalMargin = 100.0f;
            this.mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            this.mActivity.getWindow().setAttributes(params);
        }
    }

    /**
     * Empties the buffer in place without calling the listener, so the host keeps whatever text it
     * last received.
     */
    public void cleanBuffer() {
        mStringBuffer.delete(0, mStringBuffer.length());
    }

    @Override
    public void dismiss() {
        // setWindowAlpha also adds FLAG_DIM_BEHIND, so the flag is cleared after this call rather
        // than before it.
        setWindowAlpha(1.0f);
        if (this.mActivity != null) {
            this.mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int mId = v.getId();
        if (mId == imageDeleteId) {
            if (mStringBuffer.length() > 0) {
                // Removes the last character only when there is one; a delete on an empty buffer
                // sends no callback. For example, "AB" becomes "A" and the listener receives type
                // 2 with "A".
                mStringBuffer = mStringBuffer.deleteCharAt(mStringBuffer.length() - 1);
                if (mLinstener != null) {
                    mLinstener.onVinInputLinstener(2, mStringBuffer.toString());// 接口回调
                }
            }
        } else {
            TextView mTvClick = (TextView) v;
            String toString = mTvClick.getText().toString();
            if (toString != null) {
                // 判断是否为OK键
                if (toString.equals("OK")) {
                    // OK sends type 1 with the key text "OK", not the buffer, and leaves the
                    // buffer unchanged.
                    if (mLinstener != null) {
                        mLinstener.onVinInputLinstener(1, toString);// 接口回调
                    }
                } else {
                    // Input stops at 17 characters: with 17 already stored, further keys are
                    // ignored and send no callback. Keys are also ignored while no listener is
                    // set, since the append happens inside that check.
                    if (mStringBuffer.length() < 17) {
                        // 避免空指针
                        if (mLinstener != null) {
                            mStringBuffer.append(toString);
                            mLinstener.onVinInputLinstener(0, mStringBuffer.toString());// 接口回调
                        }
                    }
                }
            }
        }
    }

    public void setKeyboardInputVinLinstener(
            KeyboardInputVinLinstener callBack) {
        mLinstener = callBack;
    }

    public void show() {
        // This is a toggle: a second call closes the pad and restores the window instead of
        // showing it again.
        if (isShowing()) {
            dismiss();
            return;
        }
        setWindowAlpha(0.7f);
        showAtLocation(window.getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);

    }
}
