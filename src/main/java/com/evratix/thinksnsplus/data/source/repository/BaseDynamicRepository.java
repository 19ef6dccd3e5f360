package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.data.beans.RemoteCode;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.TopicListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.DiagnoseReportBean;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.remote.DiagnoseClient;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.Subscriptions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The dynamic repository; the diagnosis presenters also order and report through it. Requests run
 * on the io scheduler and answer on the main thread.
 */
public class BaseDynamicRepository {
    static final String CLIENT_FROM = "1";
    static final String APP_NAME = "EvtaVo_Pro";
    /** The product type the report presenters save reports with. */
    static final String REPORT_PRODUCT_TYPE = "3";

    protected final DiagnoseClient mDiagnoseClient;
    protected final DynamicClient mDynamicClient;

    @Inject
    UserRepository2 mUserRepository2;
    @Inject
    Application mApplication;
    @Inject
    CommentDataSource2 mCommentDataSource2;
    @Inject
    LocalDataSource mLocalDataSource;
    @Inject
    ChatDataSource mChatDataSource;

    @Inject
    public BaseDynamicRepository(RemoteServiceManager serviceManager) {
        mDiagnoseClient = serviceManager.getDiagnoseClient();
        mDynamicClient = serviceManager.getDynamicClient();
    }

    static <T> Observable<T> onMain(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** RxJava 3 client calls for RxJava 1 subscribers (report presenter, e-mail sign-up): run on io, answer on the main thread. */
    public static <T> rx.Observable<T> onMainV1(Observable<T> request) {
        return rx.Observable.<T>create(subscriber -> {
            Disposable disposable = request.subscribe(subscriber::onNext, subscriber::onError, subscriber::onCompleted);
            subscriber.add(Subscriptions.create(disposable::dispose));
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<MessageResponse> checkOrder(String productName, String vin, String sn, String brand, String year, String model) {
        return onMain(mDiagnoseClient.checkOrder(productName, vin, sn, brand, year, model, CLIENT_FROM, APP_NAME));
    }

    public Observable<MessageBean> makeSaleOrder(String days, String vin, String sn, String brand, String year,
                                                 String productName, String model) {
        return onMain(mDiagnoseClient.makeSaleOrder(days, vin, sn, brand, year, productName, model, CLIENT_FROM, APP_NAME));
    }

    public Observable<IfBuyBean> ifBuyDevice(String deviceSn, String carBrand, String vin) {
        return onMain(mDiagnoseClient.ifBuyDevice(deviceSn, carBrand, vin, APP_NAME));
    }

    public Observable<RemoteCode> getRemoteDiagnoseCode(String deviceSn, String vin, String carBrand, String carStyle, String carYear) {
        return onMain(mDiagnoseClient.getRemoteDiagnoseCode(deviceSn, vin, carBrand, carStyle, carYear));
    }

    /** A page of the user's reports after the report maxId, of the product type the reports are saved with. */
    public rx.Observable<List<DiagnoseReportBean>> getDiagnoseReportList(Long maxId, int limit) {
        return onMainV1(mDiagnoseClient.getDiagnoseReportList(limit, maxId, REPORT_PRODUCT_TYPE, APP_NAME));
    }

    public rx.Observable<ReportResultBean> saveDiagnoseReportInfo(String reportId, String deviceSn, String vin, String carBrand, String carStyle,
                                                               String carYear, String faultCodes, String faultCount, String createTime, String url,
                                                               String subReportType, String supportSystem, String unSupportSystem, int diagTime,
                                                               String productType, int dataStreamSum, int supportSystemSum) {
        return onMainV1(mDiagnoseClient.saveDiagnoseReportInfo(reportId, deviceSn, vin, carBrand, carStyle, carYear, faultCodes, faultCount,
                createTime, url, subReportType, supportSystem, unSupportSystem, diagTime, productType, String.valueOf(dataStreamSum),
                String.valueOf(supportSystemSum), CLIENT_FROM, APP_NAME));
    }

    public rx.Observable<ReportResultBean> delReport(String reportId) {
        return onMainV1(mDiagnoseClient.delReport(reportId));
    }

    /** A page of the feed list of the given type, after the feed id maxId. */
    public Observable<List<DynamicDetailBeanV2>> getDynamicListV2(String type, Long maxId, Integer limit) {
        return onMain(mDynamicClient.getDynamicListV2(type, maxId, limit));
    }

    /** A page of the feeds the user posted, after the feed id maxId (the personal page's feed tab). */
    public Observable<List<DynamicDetailBeanV2>> getUserDynamicListV2(Long userId, Long maxId, Integer limit) {
        return onMain(mDynamicClient.getUserDynamicListV2(userId, maxId, limit));
    }

    /** A page of the user's photos after the image id maxId (the personal page's photo tab). */
    public rx.Observable<List<DynamicDetailBeanV2.ImagesBean>> getPersonalPhotoListV2(Long maxId, long userId, Integer limit) {
        return onMainV1(mDynamicClient.getPersonalPhotoListV2(userId, maxId, limit));
    }

    /** A page of the user's videos after the video id maxId (the personal page's video tab). */
    public rx.Observable<List<DynamicDetailBeanV2.Video>> getPersonalVideoListV2(Long maxId, long userId, Integer limit) {
        return onMainV1(mDynamicClient.getPersonalVideoListV2(userId, maxId, limit));
    }

    public Observable<Object> handleCollect(Long feedId) {
        return onMain(mDynamicClient.handleCollect(feedId));
    }

    public Observable<Object> deleteDynamic(Long feedId) {
        return onMain(mDynamicClient.deleteDynamic(feedId));
    }

    public Observable<DynamicDetailBeanV2> getDynamicDetailBeanV2(Long feedId) {
        return onMain(mDynamicClient.getDynamicDetailBeanV2(feedId));
    }

    public Observable<TopicListBean> getTopicDetail(Long topicId) {
        return onMain(mDynamicClient.getTopicDetail(topicId));
    }

    public Observable<List<DynamicDetailBeanV2>> getTopicDynamicList(Long topicId, Long maxId, Integer limit) {
        return onMain(mDynamicClient.getTopicDynamicList(topicId, maxId, limit));
    }

    /** A page of the users who liked the feed (RxJava 1, for the like list), after the like id maxId. */
    public rx.Observable<List<UserInfoBean>> getDynamicDigListV2(Long feedId, Long maxId) {
        return onMainV1(mDynamicClient.getDynamicDigListV2(feedId, maxId));
    }

    /** A page of topics: the hot ones (type "hot") or those whose name holds the keyword, ordered by direction, after the topic id index. */
    public rx.Observable<List<TopicListBean>> getTopicListBean(String type, String keyword, String direction, Integer limit, Long index) {
        return onMainV1(mDynamicClient.getTopicListBean(type, keyword, direction, limit, index));
    }

    public Observable<Object> handleTopicFollow(Long topicId, boolean follow) {
        return onMain(mDynamicClient.handleTopicFollow(topicId, follow));
    }

    public Observable<Object> handleLike(Long feedId) {
        return onMain(mDynamicClient.handleLike(feedId));
    }

    public Observable<Object> sendComment(Long feedId, String content) {
        return onMain(mDynamicClient.sendComment(feedId, content));
    }

    public Observable<List<DynamicCommentBean>> getCommentList(Long feedId, Long after) {
        return onMain(mDynamicClient.getCommentList(feedId, after));
    }
}
