package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicBeanDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.PermissionRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

/** One feed, read from the dynamic repository for the detail page. */
public class DynamicDetailPresenter extends BasePresenter2<DynamicDetailContract.View> implements DynamicDetailContract.Presenter {
    FileDataSourceModule fileDataSourceModule;
    DynamicBeanDataSource dynamicBean;
    CommentDataSource2 commentDataSource2;
    LocalDataSource localDataSource;
    PermissionRepository permissionRepository;
    SharePolicy sharePolicy;
    UserRepository2 userRepository2;
    ConfigLocalSource configLocalSource;
    BaseDynamicRepository baseDynamicRepository;

    public DynamicDetailPresenter(DynamicDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestDynamicDetail(Long feedId) {
        baseDynamicRepository.getDynamicDetailBeanV2(feedId).subscribe(new BaseSubscriber<DynamicDetailBeanV2>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(DynamicDetailBeanV2 data) {
                mRootView.setDynamicDetail(data);
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        });
    }
}
