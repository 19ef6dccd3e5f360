package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The repository the components build from the service manager alone (covers, sending): the
 * send-dynamic screen posts its feeds through it.
 */
public class CoverRepository {
    private final DynamicClient mDynamicClient;

    @Inject
    public CoverRepository(RemoteServiceManager serviceManager) {
        mDynamicClient = serviceManager.getDynamicClient();
    }

    public Observable<Object> sendDynamic(String title, String content, String forwardType, String forwardId, Long topicId) {
        return mDynamicClient.sendDynamic(title, content, forwardType, forwardId, topicId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
