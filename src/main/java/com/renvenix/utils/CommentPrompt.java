/*
 * Prompts the user to comment on a soft or to rate the app in the Play Store, and is looked up
 * through ARouter by its route path. init must run first to inject the repository through Dagger.
 * For type 0, showCommentDialog asks the server for the comment status of a soft and shows an
 * in-app comment dialog when the answer calls for it. Any other type shows the store rating
 * dialog, whose buttons record the choice under jumpMarket.
 */
package com.renvenix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.diagnose.Activity.fragment.IsNeedComment;
import com.renvenix.diagnose.activity.shop.SoftDetailActivity;
import com.renvenix.diagnose.activity.serialnumber.DaggerSnRegisterComponent;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.fenrerix.video.R;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/app/isComment")
public class CommentPrompt implements IsNeedComment {

    @Inject
    RemoteRepository repository;
    /**
     * init stores this field, but the dialogs use the context passed to showCommentDialog, which
     * shadows it.
     */
    Context context;

    @Override
    public void showCommentDialog(int type, String softPid, Context context) {
        if(type == 0) {
            // The status result is held back three seconds before it reaches the main thread.
            repository.getDataApi()
                    .checkCommentStatus(softPid)
                    .delay(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResult<Object>>() {
                        @Override
                        protected void onSuccess(BaseResult<Object> objectBaseResult) {
                            // Only code 10000 opens the dialog; a null result or any other code
                            // does nothing.
                            if(objectBaseResult != null && objectBaseResult.getCode() == 10000) {
                                // Because the result arrives late, the context is checked first. A
                                // null context, or an Activity that is finishing or destroyed,
                                // skips the dialog, while a non-Activity context is used as it is.
                                if(context != null && !(context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))) {
                                    showCommentDialog(context, softPid);
                                }
                            }
                        }
                    });
        } else {
            showMarketDialog(context);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
        DaggerSnRegisterComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().injectCommentPrompt(this);
    }

    private void showCommentDialog(Context context, String softPid) {
        MessageDialog MessageDialog = new MessageDialog(context);
        MessageDialog.setCancelable(true);
        MessageDialog.setFirstButton(R.string.shop_comment_title, true, view -> {
            Intent intent = new Intent(context, SoftDetailActivity.class);
            intent.putExtra("flag", 3);
            intent.putExtra("softPid", softPid);
            context.startActivity(intent);
        });
        MessageDialog.setSecondButton(R.string.add_later, true, view -> {

        });
        MessageDialog.setMessage(R.string.comment_msg);
        MessageDialog.show();
    }

    private void showMarketDialog(Context context) {
        MessageDialog MessageDialog = new MessageDialog(context);
        MessageDialog.setCancelable(true);
        MessageDialog.setFirstButton(R.string.shop_comment_title, true, view -> {
            openMarket(context);
            // jumpMarket is saved as true after the store is opened, and as false when the user
            // picks later.
            SharePreferenceUtils.saveBoolean(context, "jumpMarket", true);
        });
        MessageDialog.setSecondButton(R.string.add_later, true, view -> {
            SharePreferenceUtils.saveBoolean(context, "jumpMarket", false);
        });
        MessageDialog.setMessage(R.string.comment_mark_msg);
        MessageDialog.show();
    }

    public static void openMarket(Context context){
        try {
            if (context.getPackageName()!=null){
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The intent is limited to the Play Store app. If no activity can handle it,
                // startActivity throws ActivityNotFoundException and the catch opens the same
                // listing as a web URL. That fallback call is outside the try, so any exception
                // from it reaches the caller.
                intent.setPackage("com.android.vending");
                // FLAG_ACTIVITY_NEW_TASK lets the call work from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            //找不到有限应用市场，选择浏览器打开
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
