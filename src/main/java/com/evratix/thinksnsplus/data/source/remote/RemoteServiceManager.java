/*
 * Collects the API clients the app calls and hands them to repositories through plain getters.
 * Twenty-three of them arrive through the @Inject constructor, so the injector builds each one
 * before this object exists, and they stay in final fields. Two more, the order API and the order
 * service, are not injected. Their getters build them from HttpClientModule's Retrofit on the
 * first call, keep them, and both run under this object's lock.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.comment.CommonCommentClient;

import com.renvenix.data.api.ApiService;
import com.renvenix.data.api.RemoteRepository;
import com.evratix.common.dagger.module.HttpClientModule;

import app.order.api.EvtaVoOrderApi;
import app.order.api.OrderService;

import okhttp3.OkHttpClient;

import javax.inject.Inject;

/**
 * Holds one instance of every Retrofit client of the community API (built from the app's Retrofit,
 * whose base URL is a setting) and hands them to the repositories.
 */
public class RemoteServiceManager {
    /**
     * Each client is set once in the constructor and never replaced, so a getter always returns
     * exactly what the injector passed in, null included.
     */
    private final CommonClient commonClient;
    private final LoginClient loginClient;
    private final RegisterClient registerClient;
    private final PasswordClient passwordClient;
    private final UserInfoClient userInfoClient;
    private final ChatInfoClient chatInfoClient;
    private final MusicClient musicClient;
    private final InfoMainClient infoMainClient;
    private final FollowFansClient followFansClient;
    private final DynamicClient dynamicClient;
    private final ChannelClient channelClient;
    private final WalletClient walletClient;
    private final QAClient qaClient;
    private final CommonCommentClient commonCommentClient;
    private final RankClient rankClient;
    private final CircleClient circleClient;
    private final EasemobClient easemobClient;
    private final TopicClient topicClient;
    private final DiagnoseClient diagnoseClient;
    private final OrderClient orderClient;
    private final ApiService apiService;
    private final RemoteRepository remoteRepository;
    private final AccelerationTimerClient accelerationTimerClient;
    /**
     * Stays null until its getter first runs, and is read and written only inside that
     * synchronized getter; the same holds for orderService below.
     */
    private EvtaVoOrderApi evtaVoOrderApi;
    private OrderService orderService;

    /**
     * The injector calls this with one instance per parameter, and the body does nothing but store
     * them, in the same order as the fields.
     */
    @Inject
    public RemoteServiceManager(CommonClient commonClient, LoginClient loginClient, RegisterClient registerClient,
                                PasswordClient passwordClient, UserInfoClient userInfoClient, ChatInfoClient chatInfoClient,
                                MusicClient musicClient, InfoMainClient infoMainClient, FollowFansClient followFansClient,
                                DynamicClient dynamicClient, ChannelClient channelClient, WalletClient walletClient,
                                QAClient qaClient, CommonCommentClient commonCommentClient, RankClient rankClient,
                                CircleClient circleClient, EasemobClient easemobClient, TopicClient topicClient,
                                DiagnoseClient diagnoseClient, OrderClient orderClient, ApiService apiService,
                                RemoteRepository remoteRepository, AccelerationTimerClient accelerationTimerClient) {
        this.commonClient = commonClient;
        this.loginClient = loginClient;
        this.registerClient = registerClient;
        this.passwordClient = passwordClient;
        this.userInfoClient = userInfoClient;
        this.chatInfoClient = chatInfoClient;
        this.musicClient = musicClient;
        this.infoMainClient = infoMainClient;
        this.followFansClient = followFansClient;
        this.dynamicClient = dynamicClient;
        this.channelClient = channelClient;
        this.walletClient = walletClient;
        this.qaClient = qaClient;
        this.commonCommentClient = commonCommentClient;
        this.rankClient = rankClient;
        this.circleClient = circleClient;
        this.easemobClient = easemobClient;
        this.topicClient = topicClient;
        this.diagnoseClient = diagnoseClient;
        this.orderClient = orderClient;
        this.apiService = apiService;
        this.remoteRepository = remoteRepository;
        this.accelerationTimerClient = accelerationTimerClient;
    }

    /**
     * The getters from here on return the stored field as it is, with no check and no copy.
     */
    public CommonClient getCommonClient() {
        return commonClient;
    }

    public FollowFansClient getFollowFansClient() {
        return followFansClient;
    }

    public RegisterClient getRegisterClient() {
        return registerClient;
    }

    public UserInfoClient getUserInfoClient() {
        return userInfoClient;
    }

    public OrderClient getOrderClient() {
        return orderClient;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Returns the injected RemoteRepository under this name; no other getter in the class returns
     * it.
     */
    public RemoteRepository getDiagnoseApi() {
        return remoteRepository;
    }

    public DiagnoseClient getDiagnoseClient() {
        return diagnoseClient;
    }

    public WalletClient getWalletClient() {
        return walletClient;
    }

    public DynamicClient getDynamicClient() {
        return dynamicClient;
    }

    public InfoMainClient getInfoMainClient() {
        return infoMainClient;
    }

    public QAClient getQAClient() {
        return qaClient;
    }

    public CircleClient getCircleClient() {
        return circleClient;
    }

    public AccelerationTimerClient getAccelerationTimerClient() {
        return accelerationTimerClient;
    }

    /** The diagnosis cloud's order API, made on first use from the app's Retrofit. */
    public synchronized EvtaVoOrderApi getEvtaVoOrderApi() {
        // The null check runs under the lock, so two threads asking at once share one instance
        // instead of each seeing null and creating its own proxy.
        if (evtaVoOrderApi == null) {
            // The proxy is built once and never rebuilt, so it keeps whatever base URL and client
            // that Retrofit had at first use.
            evtaVoOrderApi = HttpClientModule.getRetrofit().create(EvtaVoOrderApi.class);
        }
        return evtaVoOrderApi;
    }

    /** The SOAP order service, made on first use with the app's OkHttp client. */
    public synchronized OrderService getOrderService() {
        // This is the same lazy pattern on the same lock (this object), so this getter and
        // getEvtaVoOrderApi also wait for each other.
        if (orderService == null) {
            // The cast needs the Retrofit's call factory to be an OkHttpClient; any other
            // Call.Factory throws ClassCastException here, leaving orderService null so the next
            // call tries again.
            orderService = new OrderService((OkHttpClient) HttpClientModule.getRetrofit().callFactory());
        }
        return orderService;
    }
}
