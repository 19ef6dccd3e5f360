/*
 * Shows a bottom-aligned dialog with report, block or unblock, and cancel actions for one user,
 * identified by userId. Callers open it through loadBlockStatus or showComplaint. These fetch the
 * black list and call show only after the request finishes, first switching the shield row to its
 * unblock look when the user is in the list. onClick sends report taps to CommunityReportActivity
 * and shield taps to blockUser or unblockUser, depending on isBlocked. Results and errors go back
 * through ShieldCallback, which the host supplies for messages and for notifyItem.
 */
package com.evratix.thinksnsplus.modules.dynamic;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnose.activity.community.CommunityReportActivity;
import com.zenmeno.core.R;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import app.di.component.BaseSubscriber;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ReportDialog extends Dialog implements View.OnClickListener {

    /**
     * Compared against each black-list entry in loadBlockStatus, sent to the block and unblock
     * requests, and narrowed to int for the report screen.
     */
    private long userId;
    /**
     * Set to true only when loadBlockStatus finds the user and never reset, so it decides which
     * request the shield row sends.
     */
    private boolean isBlocked = false;

    /**
     * Set by showComplaint; onClick reads it to choose the report type extra.
     */
    private boolean complaintMode;

    private ShieldCallback callback;
    private ImageView locationIcon;
    private TextView locationMessage;

    /**
     * initViews runs before the window is sized, so the content view and click listeners exist
     * once the dialog is built. The window first takes the full display width and height at bottom
     * gravity, and its decor background is made fully transparent.
     */
    public ReportDialog(Context context, long userId, ShieldCallback callback) {
        super(context, R.style.daig);
        setCanceledOnTouchOutside(true);
        initViews();
        Window mWindow = this.getWindow();
        if (mWindow != null) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = dm.widthPixels;
            lp.height = dm.heightPixels;
            lp.gravity = Gravity.BOTTOM;
            mWindow.setAttributes(lp);
            if (mWindow.getDecorView().getBackground() != null) {
                mWindow.getDecorView().getBackground().setAlpha(0);
            }
        }
        this.userId = userId;
        this.callback = callback;
        setCancelable(false);
    }

    /**
     * Keeps the icon and message views that loadBlockStatus restyles, and routes clicks on all
     * three rows to onClick.
     */
    private void initViews() {
        setContentView(com.us.evtavo.R.layout.report_diag_layout);
        locationIcon = (ImageView) findViewById(com.us.evtavo.R.id.iv_location);
        locationMessage = (TextView) findViewById(com.us.evtavo.R.id.tv_location_message);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(com.us.evtavo.R.id.cl_report).setOnClickListener(this);
        findViewById(com.us.evtavo.R.id.cl_shield).setOnClickListener(this);
    }


    // Shows the dialog and switches the shield entry to "unblock" when the user is already in the black list.
    public void loadBlockStatus() {
        HttpClientModule.getRetrofit().create(UserInfoClient.class)
                .getUserBlackList(0L)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<UserInfoBean>>() {
                    @Override
                    @SuppressLint("ResourceAsColor")
                    public void onSuccess(List<UserInfoBean> data) {
                        // notifyItem and show run before the list is scanned, so the dialog opens
                        // even when data is null or empty, keeping the default block look.
                        callback.notifyItem();
                        show();
                        if (data != null) {
                            for (UserInfoBean userInfoBean : data) {
                                // userId is boxed to a Long for this equals comparison with the
                                // entry's id.
                                if (userInfoBean.getUser_id().equals(userId)) {
                                    isBlocked = true;

                                    locationIcon.setImageResource(com.fenrerix.video.R.mipmap.ic_unblock_user);
                                    locationMessage.setTextColor(getContext().getResources().getColor(com.fenrerix.video.R.color.color_b31b1b_));
                                    locationMessage.setText(com.fenrerix.video.R.string.un_blocked);
                                    // Stops at the first match, so duplicate entries for the same
                                    // user change nothing.
                                    return;
                                }
                            }
                        }

                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // On an error the message is passed on and the dialog still opens, in its
                        // default block state.
                        callback.showMessage(throwable.getMessage());
                        callback.notifyItem();
                        show();
                    }

                    @Override
                    public void onFailure(String s, int code) {
                        callback.showMessage(s);
                        callback.notifyItem();
                        show();
                    }


                });
    }

    /**
     * Must be called instead of loadBlockStatus for the report row to send type 1; the flag stays
     * set for the life of this dialog.
     */
    public void showComplaint() {
        complaintMode = true;

        loadBlockStatus();

    }

    /**
     * Sends the remove request for userId and reports every outcome only through
     * callback.showMessage.
     */
    public void unblockUser() {
        HttpClientModule.getRetrofit().create(UserInfoClient.class)
                .removeUserFromBlackList(userId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onException(Throwable throwable) {
                        callback.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onFailure(String s, int code) {
                        callback.showMessage(s);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        callback.showMessage(getContext().getString(com.fenrerix.video.R.string.add_black_list_success));
                    }
                });
    }

    /**
     * Like unblockUser, but success also calls notifyItem.
     */
    public void blockUser() {
        HttpClientModule.getRetrofit().create(UserInfoClient.class)
                .addUserToBlackList(userId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onException(Throwable throwable) {
                        callback.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onFailure(String s, int code) {
                        callback.showMessage(s);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        callback.showMessage(getContext().getString(com.fenrerix.video.R.string.add_black_list_success));
                        callback.notifyItem();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Each action row dismisses the dialog. Shield requests finish after dismissal, so their
        // results reach the user only through the callback.
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == com.us.evtavo.R.id.cl_report) {
            Intent intent = new Intent(getContext(), CommunityReportActivity.class);
            // For example, after showComplaint the type is 1; after plain loadBlockStatus it is 2.
            intent.putExtra("type", complaintMode ? 1 : 2);
            intent.putExtra("other_id", (int) userId);
            getContext().startActivity(intent);
            dismiss();
        } else if (id == com.us.evtavo.R.id.cl_shield) {
            if (isBlocked) {
                unblockUser();
            } else {
                blockUser();
            }
            dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the full-screen height set in the constructor with wrap-content, keeping full
        // width, so the bottom gravity places the content at the screen's lower edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().getBackground().setAlpha(0);
    }

    /**
     * Implemented by the host. notifyItem runs before the dialog is shown and after a successful
     * block; showMessage receives server messages, exception messages and success text.
     */
    public interface ShieldCallback {

        void notifyItem();

        void showMessage(String s);
    }

}
