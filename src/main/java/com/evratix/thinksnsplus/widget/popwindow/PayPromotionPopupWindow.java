/*
 * Shows a bottom popup with two buttons, reports which one was tapped to OnItemClickListener as a
 * position, then closes. show() dims the host activity window to 0.4 alpha before displaying. The
 * dismiss() override restores alpha 1 and clears FLAG_DIM_BEHIND, so a show followed by a dismiss
 * leaves the window as it was. Touches outside the popup are allowed.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.jakewharton.rxbinding4.view.RxView;
import com.us.evtavo.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

public class PayPromotionPopupWindow extends PopupWindow {

    private Activity mActivity;
    private PayPromotionPopupWindow.OnItemClickListener onClickListener;

    public PayPromotionPopupWindow(Activity context) {
        super(context);
        mActivity = context;
        init();
    }

    private void init() {
        View parent = LayoutInflater.from(mActivity).inflate(R.layout.ppw_for_pay_promotion, null);
        setContentView(parent);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        ColorDrawable cd = new ColorDrawable(0x00000000);
        setBackgroundDrawable(cd);
        setAnimationStyle(com.zenmeno.core.R.style.style_actionPopupAnimation);
        // bt_sure reports position 0 and bt_cancel position 1. The listener runs before dismiss(),
        // so it sees the popup still showing. Each button passes only the first click in any
        // one-second window.
        Observable<Unit> confirm = RxView.clicks(getContentView().findViewById(com.zenmeno.core.R.id.bt_sure));
        confirm.throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (onClickListener != null) {
                        onClickListener.onItemClick(0);
                    }
                    dismiss();
                });
        Observable<Unit> cancel = RxView.clicks(getContentView().findViewById(R.id.bt_cancel));
        cancel.throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (onClickListener != null) {
                        onClickListener.onItemClick(1);
                    }
                    dismiss();
                });
    }

    /**
     * Writes the given alpha into the activity window attributes and adds FLAG_DIM_BEHIND.
     * setAttributes is needed for the change to take effect.
     */
    private void setWindowBackground(float bgcolor) {
        WindowManager.LayoutParams lp = mActivity
                .getWindow().getAttributes();
        lp.alpha = bgcolor;
        mActivity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowBackground(1);
        // Clears the dim flag that setWindowBackground added, after alpha has already been set
        // back to 1.
        if (mActivity != null) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void show() {
        // Dimming is applied here, not at construction, so creating the popup without showing it
        // leaves the window unchanged.
        setWindowBackground(0.4f);
        showAtLocation(getContentView(), Gravity.BOTTOM, 0, 0);
    }

    public void setOnClickListener(PayPromotionPopupWindow.OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
