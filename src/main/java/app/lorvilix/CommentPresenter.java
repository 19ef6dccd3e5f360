/*
 * Prompts the user to rate either a piece of software or the app itself. init stores a context and
 * injects the repository. launchFragment with state 0 asks the cloud about softPid and waits three
 * seconds before handling the reply. On code 10000 it shows a dialog that opens that software's
 * detail screen. Any other state shows a dialog offering the app's store page and records the
 * choice in the jumpMarket preference. openMarket tries the store app first and falls back to a
 * web page.
 */
package app.lorvilix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.diagnose.Activity.fragment.IsNeedComment;
import com.renvenix.diagnose.activity.shop.SoftDetailActivity;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.fenrerix.video.R;

import app.devicelist.FragmentInjectorComponent;
import app.di.component.BaseSubscriber;
import app.dialog.MessageDialog;
import diagnose.cloud.CloudRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/app/isComment")
public class CommentPresenter implements IsNeedComment {
    @Inject
    public CloudRepository repository;
    /**
     * Stored by init, but each dialog method here uses the context passed to it instead.
     */
    public Context context;

    /**
     * Static wrapper that forwards to the given instance.
     */
    public static void showCommentDialog(CommentPresenter autosoft,Context context,String softPid){
        autosoft.showSoftCommentDialog(context,softPid);
    }

    /**
     * The repository must be injected by init before state 0 is used.
     */
    @Override
    public void launchFragment(int state, String softPid, Context content) {
        if(state==0){
            // delay postpones delivery of the reply by three seconds, not the request itself.
            repository.getCloudApi().checkUserComment(softPid)
                    .delay(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseResult<Object>>(){
                        @Override
                        public void onSuccess(BaseResult<Object> data) {
                            if (data != null && data.getCode() == 10000 ){
                                // The dialog is skipped when the context is null, or when it is an
                                // Activity that is finishing or destroyed. The reply arrives at
                                // least three seconds later and the screen may already be gone by
                                // then.
                                if (content != null && !(content instanceof Activity && (((Activity) content).isFinishing() || ((Activity) content).isDestroyed())))
                                showCommentDialog(CommentPresenter.this, content, softPid);
                        }

                        }
                    });
        }else{
            showMarketCommentDialog( content);
        }
        }

    @Override
    public void init(Context context) {
        this.context=context;
        FragmentInjectorComponent.builder().
                appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().
                injectFragmentBase(this);
    }

    private void showMarketCommentDialog(Context context) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.setCancelable(true);
        dialog.setAlphaOnClickListener(R.string.shop_comment_title, true, v -> {
            // jumpMarket is saved as true after the store opens. The later button saves it as
            // false.
            openMarket(context);
            SharePreferenceUtils.saveBoolean(context, "jumpMarket", true);
        });
        dialog.setBetaOnClickListener(R.string.add_later, true, v -> {
            SharePreferenceUtils.saveBoolean(context, "jumpMarket", false);
        });
        dialog.setMessage(R.string.comment_mark_msg);
        dialog.show();
    }
    public static void openMarket(Context context) {
        try {
            if (context.getPackageName() != null) {
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Limits the intent to the store app's package. If no app can handle it,
                // startActivity throws and the catch retries with the web URL and no package.
                goToMarket.setPackage("com.android.vending");
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(goToMarket);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // An exception thrown by this fallback start propagates to the caller.
            context.startActivity(goToMarket);
        }
    }
    private void showSoftCommentDialog(Context context, String softPid) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.setCancelable(true);
        dialog.setAlphaOnClickListener(R.string.shop_comment_title, true, v -> {
            // The detail screen receives flag 3 and the softPid extra.
            Intent intent = new Intent(context, SoftDetailActivity.class);
            intent.putExtra("flag", 3);
            intent.putExtra("softPid", softPid);
            context.startActivity(intent);
        });
        dialog.setBetaOnClickListener(R.string.add_later, true, v -> {

        });
        dialog.setMessage(R.string.comment_msg);
        dialog.show();
    }
}
