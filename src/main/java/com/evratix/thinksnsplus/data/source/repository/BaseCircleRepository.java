/*
 * Serves circle post details, post comments, circle info, post lists and post like pages by
 * forwarding each request to the circle client. Each result goes through BaseDynamicRepository's
 * scheduler helpers, so work is subscribed on the io scheduler and answers arrive on the main
 * thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import java.util.List;

import javax.inject.Inject;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.factory.UserInfoRepository2;
import com.evratix.thinksnsplus.data.beans.CircleInfo;
import com.evratix.thinksnsplus.data.beans.CirclePostCommentBean;
import com.evratix.thinksnsplus.data.beans.CirclePostListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import io.reactivex.rxjava3.core.Observable;

/**
 * The circle repository; its fields are set after construction by BaseCircleRepositoryMembersInjector (the
 * data.source stores) or by app.di.factory.BaseCircleRepositoryFactory (the app.di stores of the app/* components).
 */
public class BaseCircleRepository {
    /**
     * Taken once from the service manager in the constructor; every request method below reads
     * this field and no other.
     */
    private final CircleClient mCircleClient;
    /**
     * The injected fields are still null while the constructor runs and are only filled in
     * afterwards, so constructor code must not touch them.
     */
    @Inject
    public Application application;
    @Inject
    UserRepository2 userRepository;
    @Inject
    CacheModule cacheModule;
    @Inject
    public LocalStore localStore;
    @Inject
    public UserInfoRepository2 userInfoRepository;
    @Inject
    public CirclePostCommentBeanGreenDao circlePostCommentBeanGreenDao;

    @Inject
    public BaseCircleRepository(RemoteServiceManager serviceManager) {
        mCircleClient = serviceManager.getCircleClient();
    }

    /**
     * The client call is made here, but subscribeOn moves the subscription work onto the io
     * scheduler, and results and errors are delivered on the Android main thread.
     */
    public Observable<CirclePostListBean> getPostDetail(Long circleId, Long postId) {
        return BaseDynamicRepository.onMain(mCircleClient.getPostDetail(circleId, postId));
    }

    public Observable<List<CirclePostCommentBean>> getPostComments(Long postId) {
        return BaseDynamicRepository.onMain(mCircleClient.getPostComments(postId));
    }

    public Observable<CircleInfo> getCircleInfo(Long circleId) {
        return BaseDynamicRepository.onMain(mCircleClient.getCircleInfo(circleId));
    }

    public Observable<List<CirclePostListBean>> getPostList(Long circleId) {
        return BaseDynamicRepository.onMain(mCircleClient.getPostList(circleId));
    }

    /** A page of the users who liked the post (RxJava 1, for the like list), after the like id maxId. */
    public rx.Observable<List<UserInfoBean>> getPostDigList(long postId, Integer limit, Long maxId) {
        // Bridges into RxJava 1: unsubscribing the returned observable disposes the inner RxJava 3
        // subscription.
        return BaseDynamicRepository.onMainV1(mCircleClient.getPostDigList(postId, limit, maxId));
    }
}
