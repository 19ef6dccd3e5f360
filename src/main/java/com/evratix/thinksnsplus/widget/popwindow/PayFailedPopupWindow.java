/*
 * Shows a bottom popup after a failed payment, and its only wired action is a confirm button that
 * closes it. Touches outside the popup are allowed. A transparent background is set, so the
 * inflated layout supplies all visible styling. Unlike the sibling popups, it leaves the host
 * window's alpha untouched.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.jakewharton.rxbinding4.view.RxView;
import com.us.evtavo.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

public class PayFailedPopupWindow extends PopupWindow {

    private Activity mActivity;
    private PayFailedPopupWindow.OnItemClickListener onClickListener;

    public PayFailedPopupWindow(Activity context) {
        super(context);
        mActivity = context;
        init();
    }

    private void init() {
        View parent = LayoutInflater.from(mActivity).inflate(R.layout.ppw_for_pay_failed, null);
        setContentView(parent);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Fully transparent colour, so the popup frame draws nothing behind the inflated layout.
        ColorDrawable cd = new ColorDrawable(0x00000000);
        setBackgroundDrawable(cd);
        setAnimationStyle(com.zenmeno.core.R.style.style_actionPopupAnimation);
        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap dismisses once.
        Observable<Unit> confirm = RxView.clicks(getContentView().findViewById(com.us.thinkcarpro.R.id.btn_confirm));
        confirm.throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    dismiss();
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    public void show() {
        showAtLocation(getContentView(), Gravity.BOTTOM, 0, 0);
    }

    public void setOnClickListener(PayFailedPopupWindow.OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
