package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.beans.InfoListDataBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;


import com.evratix.thinksnsplus.data.source.remote.InfoMainClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;

/**
 * The repository the news presenters hold as their info repository (the components give it to them under this
 * name); its user and local stores are set by ChatRepository_MembersInjector.
 */
public class ChatRepository {
    private final InfoMainClient mInfoMainClient;
    @Inject
    UserRepository2 mUserRepository2;
    @Inject
    LocalDataSource2 mLocalDataSource2;
    @Inject
    Application mApplication;

    @Inject
    public ChatRepository(RemoteServiceManager serviceManager) {
        mInfoMainClient = serviceManager.getInfoMainClient();
    }

    public Observable<List<InfoListDataBean>> getInfoList(Long after, Integer limit) {
        return BaseDynamicRepository.onMain(mInfoMainClient.getInfoList(after, limit));
    }

    public Observable<InfoListDataBean> getInfoDetail(Long newsId) {
        return BaseDynamicRepository.onMain(mInfoMainClient.getInfoDetail(newsId));
    }

    /** A page of the users who liked the news article (RxJava 1, for the like list), after the like id maxId. */
    public rx.Observable<List<UserInfoBean>> getInfoDigListV2(String newsId, Long maxId) {
        return BaseDynamicRepository.onMainV1(mInfoMainClient.getInfoDigListV2(newsId, maxId));
    }
}
