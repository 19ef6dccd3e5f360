/*
 * Shows a bottom popup that offers two payment choices and a cancel action. tv_credit reports
 * position 0 and tv_tcode position 1 through OnItemClickListener. Neither choice closes the popup,
 * so the listener decides whether to call dismiss(). tv_cancle only dismisses. Outside touches are
 * disabled, and the host window is not dimmed.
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

public class PayWayPopupWindow extends PopupWindow {

    private Activity mActivity;
    private PayWayPopupWindow.OnItemClickListener onClickListener;

    public PayWayPopupWindow(Activity context) {
        super(context);
        mActivity = context;
        init();
    }

    private void init() {
        View parent = LayoutInflater.from(mActivity).inflate(R.layout.ppw_for_pay_way, null);
        setContentView(parent);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        // With outside touches off, the popup closes through tv_cancle or through a dismiss() call
        // made by its owner.
        setOutsideTouchable(false);
        ColorDrawable cd = new ColorDrawable(0x00000000);
        setBackgroundDrawable(cd);
        setAnimationStyle(com.zenmeno.core.R.style.style_actionPopupAnimation);
        // Each click stream keeps only the first click in a one-second window, so a double tap
        // reports a position once.
        Observable<Unit> confirm = RxView.clicks(getContentView().findViewById(R.id.tv_credit));
        confirm.throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (onClickListener != null) {
                        onClickListener.onItemClick(0);
                    }
                });
        Observable<Unit> cancel = RxView.clicks(getContentView().findViewById(R.id.tv_tcode));
        cancel.throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (onClickListener != null) {
                        onClickListener.onItemClick(1);
                    }
                });
        Observable<Unit> cancle = RxView.clicks(getContentView().findViewById(com.zenmeno.core.R.id.tv_cancle));
        cancle.throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Only closes the popup; cancel reports no position to the listener.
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

    /**
     * Replaces any earlier listener; with none set, taps on the two choices do nothing.
     */
    public void setOnClickListener(PayWayPopupWindow.OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
