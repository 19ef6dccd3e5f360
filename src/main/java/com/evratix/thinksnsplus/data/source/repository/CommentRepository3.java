/*
 * Wraps the common client's comment-log request as an Observable that subscribes on the I/O
 * scheduler and delivers on the Android main thread. MessageRepoFactory builds it from the same
 * service manager.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.CommentTypeInfo;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.renvenix.data.beans.BaseResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/** The comment log of the current user (comments on their posts, their replies). */
public class CommentRepository3 {
    private final RemoteServiceManager mServiceManager;

    @Inject
    public CommentRepository3(RemoteServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    public Observable<BaseResult<CommentTypeInfo>> getCommentLog(int lastId, int type) {
        // getCommonClient() is called on every request instead of being cached, so the client the
        // manager holds at call time is used; lastId and type pass through unchanged.
        return mServiceManager.getCommonClient().getCommentLog(lastId, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
