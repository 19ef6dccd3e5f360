/*
 * Lets the user rate a piece of software, write a comment, and submit both, then closes the screen
 * on success. initView injects the repository, reads the software id, mirrors the rating bar into
 * a label and wires up the submit button. Each accepted tap goes through onSubmit to sendComment.
 * sendComment checks the text, records a statistics click and posts the score, text and id. Its
 * callbacks show and hide the loading view and set the activity result.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import app.di.component.BaseSubscriber;
import diagnose.cloud.CloudRepository;
import app.devicelist.FragmentInjectorComponent;

import com.renvenix.data.beans.BaseResult;
import com.us.evtavo.R;
import com.willy.ratingbar.BaseRatingBar;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.thinksnsplus.base.AppApplication;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

/**
 *  发表评论
 */
public class SendCommentFragment extends TSFragment {

    public static SendCommentFragment newInstance(Bundle bundle){
        SendCommentFragment botCommentsFragment = new SendCommentFragment();
        botCommentsFragment.setArguments(bundle);
        return botCommentsFragment;
    }

    @Inject
    public CloudRepository apiService;
    @BindView(R.id.rating_total)
    public BaseRatingBar ratingTotal;
    @BindView(R.id.ratingnum_total)
    public TextView ratingnumTotal;
    @BindView(R.id.comment)
    public EditText comment;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    /**
     * Read from the "softPid" argument. It serves as the statistics name and as the target id of
     * the submitted comment.
     */
    public String softPid;

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public void setPresenter(Object o) {

    }

    @Override
    public void initView(View rootView) {
        // Here the base view setup runs before injection. apiService is needed only later, when a
        // submit tap arrives.
        super.initView(rootView);

        FragmentInjectorComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().injectSendCommentFragment(this);

        softPid = getArguments().getString("softPid");

        ratingTotal.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // Shows the raw float, so a rating of 3.5 becomes "3.5".
                ratingnumTotal.setText(""+rating);
            }
        });

        // throttleFirst passes the first tap and drops any others within the next second, so a
        // double tap sends one comment. The subscription ends with the fragment's lifecycle.
        com.jakewharton.rxbinding4.view.RxView.clicks(btnSubmit).throttleFirst(1, TimeUnit.SECONDS).compose(this.bindToLifecycle()).subscribe((Consumer<Unit>) unit -> {
            onSubmit(this);
        });

    }

    public static void onSubmit(SendCommentFragment fragment) {
        fragment.sendComment();
    }

    private void sendComment() {

        // The cast truncates, so a rating of 3.5 is sent as 3.
        long score = (long) ratingTotal.getRating();

        String content = comment.getText().toString().trim();

        // Empty or whitespace-only text stops here with an error and sends no request. The request
        // below reads the field again without trimming.
        if(TextUtils.isEmpty(content)){
            showSnackErrorMessage(getString(com.fenrerix.video.R.string.code_6007));
            return;
        }

        MessageBean messageBean = new MessageBean();
        messageBean.setName(softPid);
        messageBean.setVin("");
        messageBean.setStatus("");
        messageBean.setErrorMsg("");
        // The click is recorded before the request, so it is counted whether or not the submit
        // succeeds.
        StatisticsUtils.click("key_store_maintenance_software_detail_comment",messageBean);

        // The score passes through a string to an Integer, so 3 becomes "3" and then 3.
        apiService.getCloudApi().submitPointComment(Integer.valueOf(""+score),
                comment.getText().toString(),softPid, "1").compose(bindToLifecycle())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseResult<Object>>() {
            @Override
            public void onComplete() {
                super.onComplete();
                closeLoadingView();

            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                showSnackErrorMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                showCenterLoading(com.fenrerix.video.R.string.loading);
            }

            // A null result or a non-zero code shows the send-failure message and keeps the screen
            // open. Code 0 returns RESULT_OK and finishes the activity.
            @Override
            public void onSuccess(BaseResult<Object> app) {
                closeLoadingView();
                if(app != null){
                    if(app.getCode() == 0){
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }else {
                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.send_fail));
                    }
                }else {
                    showSnackErrorMessage(getString(com.fenrerix.video.R.string.send_fail));
                }
            }
        });


    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.soft_comment_layout;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "Comment";
    }
}
