/*
 * Code-entry popup that builds its full-width content in the constructor; show(cb) stores the
 * callback, dims the host window to 0.7 alpha and shows the popup at the bottom. bt_buy reports
 * type 0 with the entered text, and bt_skip_url reports type 1 with an empty string. Neither
 * button dismisses the popup. The overridden dismiss restores alpha 1.0 before calling the base
 * dismiss.
 */
package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evratix.baseproject.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;

/**
 * @Describe 输入兑换码
 */
public class TCodePayPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Supplies the window whose alpha is changed and the input method service used to hide the
     * keyboard.
     */
    public Activity mActivity;

    public LinearLayout mContentView;
    private TCodePayCallback mTCodePayCallback;
    private Window mWindow;
    private DeleteEditText et_code;

    /**
     * 在构造函数初始化布局
     */
    public TCodePayPopupWindow(Activity context) {
        mActivity = context;
        mWindow = context.getWindow();
        initLayout();
    }


    /**
     * 在构造函数初始化布局
     */
    private void initLayout() {
        mContentView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.tcode_pay_popwindow, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        setAnimationStyle(R.style.SlidingAnimation);
        this.setContentView(mContentView);
        this.update();
        // The button listeners are set once here, so clicks go to whichever callback was stored
        // most recently.
        et_code = mContentView.findViewById(R.id.et_code);
        mContentView.findViewById(R.id.bt_buy).setOnClickListener(this);
        mContentView.findViewById(R.id.bt_skip_url).setOnClickListener(this);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha [0, 1]
     */
    private void setWindowAlpha(float bgAlpha) {
        if (null != mActivity) {
            WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
            layoutParams.alpha = bgAlpha;
            // verticalMargin is set to 100 on every call, both when dimming and when restoring.
            layoutParams.verticalMargin = 100;
            mActivity.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * 消失
     */
    @Override
    public void dismiss() {
        setWindowAlpha(1.0f);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.bt_buy) {
            // The keyboard is hidden only for non-empty text, but the callback still runs when the
            // text is empty, receiving "".
            String s = et_code.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                et_code.clearFocus();
                InputMethodManager manager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(et_code.getWindowToken(), 0);
            }
            if (mTCodePayCallback != null) {
                // The popup stays open after this; the caller decides whether to dismiss it.
                mTCodePayCallback.onTCodePayCallback(0, s);
            }
        } else if (i == R.id.bt_skip_url) {
            if (mTCodePayCallback != null) {
                mTCodePayCallback.onTCodePayCallback(1, "");
            }
        }
    }


    /**
     * 显示时，window背景设置为半透明
     */
    public void show(TCodePayCallback cb) {
        // Calling show while the popup is open works as a toggle: it dismisses the popup and keeps
        // the old callback.
        if (isShowing()) {
            this.dismiss();
            return;
        }
        this.mTCodePayCallback = cb;
        setWindowAlpha(0.7f);
        View decorView = mWindow.getDecorView();
        View rootview = decorView.getRootView();

        showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Any callback set here is replaced by the argument of the next show call.
     */
    public void setTCodePayCallback(TCodePayCallback TCodePayCallback) {
        this.mTCodePayCallback = TCodePayCallback;
    }

    public interface TCodePayCallback {
        /*** @param type 0 购买 1 跳转商城 */
        void onTCodePayCallback(int type, String code);
    }
}
