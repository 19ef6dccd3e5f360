/*
 * Presenter that loads the device serial list for its SnListContract.View2. requestDeviceList
 * fetches the list from the injected CloudRepository on the io scheduler and handles the result on
 * the Android main thread. It converts the list with DemoTpmsUtils.initSnList before handing it to
 * onNetResponseSuccess. Exceptions and failed responses both end in onResponseError followed by
 * loadAllError. Every subscription passes its Disposable to addSubscrebe, and cache and insert
 * calls return at once without touching any repository.
 */
package app.devicelist;

import com.renvenix.data.beans.AdBean;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.DeviceAllListBean;
import com.renvenix.data.beans.DeviceListNewBean;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.utils.AdAndProductHelper;
import com.evratix.thinksnsplus.utils.DemoTpmsUtils;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;
import com.evratix.thinksnsplus.data.source.PayRepository;
import diagnose.cloud.CloudRepository;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SnListPresenter extends BasePresenter2<SnListContract.View2> implements SnListContract.Presenter {

    @Inject
    public PayRepository payRepository;
    @Inject
    public CloudRepository launchRepository;

    @Inject
    public SnListPresenter(SnListContract.View2 rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // The view receives a null cache list, with the caller's isLoadMore flag passed through
        // unchanged.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }


    @Override
    public boolean insertOrUpdateData(@NotNull List<DeviceAllListBean> data, boolean isLoadMore) {
        // Returns false for every input and does not store the data.
        return false;
    }


    @Override
    public void requestDeviceList(Long after, boolean isLoadMore) {
        // If launchRepository was never injected, the method returns and the view gets no callback
        // at all, not even an error.
        if (this.launchRepository != null) {
            launchRepository.getDeviceSnList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseResult<DeviceListNewBean>>() {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            MLog.d("jdoe","getSnListData接口 == " + throwable.getMessage());
                            // The same isLoadMore flag captured by the call is sent back, then
                            // loadAllError follows; onFailure below repeats this pair with a null
                            // throwable.
                            mRootView.onResponseError(throwable, isLoadMore);
                            mRootView.loadAllError();
                        }

                        @Override
                        public void onFailure(String message, int code) {
                            MLog.d("jdoe","getSnListData接口 == " + message);
                            mRootView.onResponseError(null,isLoadMore);
                            mRootView.loadAllError();
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            super.onSubscribe(d);
                            // The disposable is handed over as soon as the subscription starts, so
                            // it is held while the request is still in flight.
                            addSubscrebe(d);
                        }

                        @Override
                        public void onSuccess(BaseResult<DeviceListNewBean> data) {
                            // The raw list from data.getData() is passed through
                            // DemoTpmsUtils.initSnList, and only the converted list reaches the
                            // view.
                            List<DeviceAllListBean> list = DemoTpmsUtils.initSnList(data.getData().getList());
                            mRootView.onNetResponseSuccess(list, isLoadMore);
                        }
                    });
        }
    }





    /**
     * 获取商品列表
     */
    private void getDeviceList() {
        // Uses the same CloudRepository as requestDeviceList. Success passes the products to
        // showAds. Failure reports a non-load-more error followed by loadAllError.
        AdAndProductHelper.INSTANCE.getProductList(launchRepository, new AdAndProductHelper.ProductListener() {
            @Override
            public void onSuccess(@Nullable List<? extends AdBean.Product> bean) {
                // The unchecked cast narrows the wildcard list to the element type showAds
                // accepts.
                mRootView.showAds((List<AdBean.Product>) bean);
            }

            @Override
            public void onFail(@NotNull String message, int code) {
                mRootView.onResponseError(null, false);
                mRootView.loadAllError();
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                // This subscription is registered through addSubscrebe, just like the device list
                // request.
                addSubscrebe(d);
            }
        });
    }

}
