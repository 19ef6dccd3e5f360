/*
 * Presenter for the share-code screen: getCoupon subscribes to the share code from the injected
 * UserInfoRepository2 and tells the view either the coupon number or that the request failed.
 * shareCodeService is filled by members injection after construction, so getCoupon needs injection
 * to have happened first. Each subscription's Disposable is passed to addSubscrebe.
 */
package app.injection.repository;

import android.text.TextUtils;

import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.data.beans.ShareCodeBean;
import com.evratix.thinksnsplus.modules.home.mine.sharecode.MyShareCodeContract;

import app.di.component.BaseSubscriber;
import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.factory.UserInfoRepository2;

import javax.inject.Inject;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

public class MyShareCodePresenter extends BasePresenter2<MyShareCodeContract.View>
        implements MyShareCodeContract.Presenter {

    /**
     * Public and assigned after the constructor returns; null until then.
     */
    @Inject
    public UserInfoRepository2 shareCodeService;

    @Inject
    public MyShareCodePresenter(MyShareCodeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getCoupon() {
        shareCodeService.getShareCode().subscribe(new BaseSubscriber<ShareCodeBean>() {
            @Override
            public void onSuccess(ShareCodeBean shareCodeBean) {
                MLog.d("lihua","优惠码 == "+shareCodeBean.toString());
                // TextUtils.isEmpty counts null and the empty string alike, so a bean without a
                // coupon number goes to getShareCodeError.
                if(!TextUtils.isEmpty(shareCodeBean.getCoupon_no())){
                    mRootView.getShareCodeSuceess(shareCodeBean.getCoupon_no());
                }else {
                    mRootView.getShareCodeError();
                }
            }

            @Override
            public void onException(Throwable throwable) {
                // Both error paths call the base handler first and then report the error to the
                // view.
                super.onException(throwable);
                MLog.d("lihua","onException  message == "+ throwable.getMessage());
                mRootView.getShareCodeError();
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                mRootView.getShareCodeError();
                MLog.d("lihua",
                        "onFailure  message == "+ message + " code == " + code);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                // The Disposable is handed to addSubscrebe as soon as the subscription starts,
                // before any result arrives.
                addSubscrebe(d);
            }
        });
    }

}
