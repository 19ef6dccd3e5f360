/*
 * Warns about the network in a bottom popup and reports the user's choice to an
 * OnAllowToGoListener. The constructor inflates the layout, dims the host window and wires both
 * buttons, so the dim starts at construction, not in show(). Each button first calls dismiss(),
 * which restores window alpha and fires onClose, and then reports the choice. Confirm gives onWifi
 * when NetUtils.getNetworkType returns 1 and onAllowToGo(true) otherwise. Cancel gives
 * onAllowToGo(false) only when the type is not 1.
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
import com.evratix.common.utils.NetUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

/**
 * 没有wifi连接时提示流量播放
 */

public class NetWorkWarnPopupWindow extends PopupWindow {

    private Activity mContext;
    private OnAllowToGoListener mOnAllowToGoListener;

    public NetWorkWarnPopupWindow(final Activity context, OnAllowToGoListener listener) {
        super(context);
        mContext = context;
        mOnAllowToGoListener = listener;
        init();
    }

    private void init() {
        View parent = LayoutInflater.from(mContext).inflate(R.layout.ppw_for_network_warn, null);
        setContentView(parent);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        ColorDrawable cd = new ColorDrawable(0x00000000);
        setBackgroundDrawable(cd);
        setWindowBackground(0.4f);
        setAnimationStyle(com.zenmeno.core.R.style.style_actionPopupAnimation);

        // throttleFirst lets through only the first click in each one-second window, so a double
        // tap cannot dismiss twice or call the listener twice.
        Observable<Unit> confirm = RxView.clicks(getContentView().findViewById(com.us.thinkcarpro.R.id.btn_confirm));
        confirm.throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    dismiss();
                    if (mOnAllowToGoListener != null) {
                        // The network type is read when the button is tapped, not at construction,
                        // so a change while the popup is open decides which callback runs.
                        if (NetUtils.getNetworkType(mContext) == 1) {
                            mOnAllowToGoListener.onWifi();
                        } else {
                            // allow to go
                            mOnAllowToGoListener.onAllowToGo(true);
                        }
                    }
                });

        Observable<Unit> cancel = RxView.clicks(getContentView().findViewById(com.zenmeno.core.R.id.btn_cancel));
        cancel.throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    dismiss();
                    // When the type is 1, cancel makes no onAllowToGo call at all, and the
                    // listener hears only onClose from dismiss().
                    if (mOnAllowToGoListener != null && NetUtils.getNetworkType(mContext) != 1) {
                        // close
                        mOnAllowToGoListener.onAllowToGo(false);
                    }
                });
    }


    /**
     * Sets the activity window's alpha to the given value, 0.4 at construction and 1 on dismiss,
     * and adds FLAG_DIM_BEHIND. The attributes must be written back with setAttributes for the
     * change to apply.
     */
    private void setWindowBackground(float bgcolor) {
        WindowManager.LayoutParams lp = mContext
                .getWindow().getAttributes();
        lp.alpha = bgcolor;
        mContext.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowBackground(1);
        // Runs on every dismissal, so onClose comes before onWifi or onAllowToGo when a button is
        // tapped.
        if (mOnAllowToGoListener != null) {
            mOnAllowToGoListener.onClose();
        }
    }

    public void show() {
        showAtLocation(getContentView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnAllowToGoListener {
        void onAllowToGo(boolean allow);

        void onWifi();

        void onClose();
    }
}
