/*
 * Builds a RemoteServiceManager from 23 injected providers: the remote API clients plus an
 * ApiService and a RemoteRepository. The constructor only stores the providers, and no client is
 * requested until get() runs. Each get() call asks every provider for its value, in declaration
 * order, and passes the results positionally to a new RemoteServiceManager. The static create() is
 * the usual entry point and hands back the same object through the Dagger Factory interface.
 * Repository factories such as AccelerationTimerRepositoryFactory and CircleRepositoryFactory then
 * pull the manager from a provider of this type.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.comment.CommonCommentClient;

import com.renvenix.data.api.ApiService;
import com.renvenix.data.api.RemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSourceFactory
    implements Factory<RemoteServiceManager> {
  /**
   * Set to true in the static block and never changed, so every `!assertionsDisabled && x == null`
   * test in the constructor is false and no AssertionError is ever thrown here. A null provider is
   * stored as is and only fails, with a NullPointerException, when get() calls it.
   */
  private static final boolean assertionsDisabled;
  /**
   * Each field holds a Provider rather than the client itself, so building this factory does not
   * create any client. The fields are final and assigned once in the constructor.
   */
  private final Provider<CommonClient> commonClient;
  private final Provider<LoginClient> loginClient;
  private final Provider<RegisterClient> registerClient;
  private final Provider<PasswordClient> passwordClient;
  private final Provider<UserInfoClient> userInfoClient;
  private final Provider<ChatInfoClient> chatInfoClient;
  private final Provider<MusicClient> musicClient;
  private final Provider<InfoMainClient> infoMainClient;
  private final Provider<FollowFansClient> followFansClient;
  private final Provider<DynamicClient> dynamicClient;
  private final Provider<ChannelClient> channelClient;
  private final Provider<WalletClient> walletClient;
  private final Provider<QAClient> qaClient;
  private final Provider<CommonCommentClient> commonCommentClient;
  private final Provider<RankClient> rankClient;
  private final Provider<CircleClient> circleClient;
  private final Provider<EasemobClient> easemobClient;
  private final Provider<TopicClient> topicClient;
  private final Provider<DiagnoseClient> diagnoseClient;
  private final Provider<OrderClient> orderClient;
  /**
   * These two providers come from the com.renvenix.data.api package rather than this remote
   * package. Their values are passed as the last three arguments of the manager together with the
   * acceleration-timer client.
   */
  private final Provider<ApiService> apiService;
  private final Provider<RemoteRepository> remoteRepository;
  private final Provider<AccelerationTimerClient> accelerationTimerClient;

  static {
    assertionsDisabled = true;
  }

  /**
   * Takes the providers in the same fixed order that get() later uses for the RemoteServiceManager
   * arguments. Adding a client means extending this list, create(), the fields and get() in step.
   */
  public RemoteDataSourceFactory(
      Provider<CommonClient> commonClient,
      Provider<LoginClient> loginClient,
      Provider<RegisterClient> registerClient,
      Provider<PasswordClient> passwordClient,
      Provider<UserInfoClient> userInfoClient,
      Provider<ChatInfoClient> chatInfoClient,
      Provider<MusicClient> musicClient,
      Provider<InfoMainClient> infoMainClient,
      Provider<FollowFansClient> followFansClient,
      Provider<DynamicClient> dynamicClient,
      Provider<ChannelClient> channelClient,
      Provider<WalletClient> walletClient,
      Provider<QAClient> qaClient,
      Provider<CommonCommentClient> commonCommentClient,
      Provider<RankClient> rankClient,
      Provider<CircleClient> circleClient,
      Provider<EasemobClient> easemobClient,
      Provider<TopicClient> topicClient,
      Provider<DiagnoseClient> diagnoseClient,
      Provider<OrderClient> orderClient,
      Provider<ApiService> apiService,
      Provider<RemoteRepository> remoteRepository,
      Provider<AccelerationTimerClient> accelerationTimerClient) {
    // Each null check is paired with the assignment right after it. Because of assertionsDisabled,
    // none of these branches runs, and the constructor never rejects a null provider.
    if (!assertionsDisabled && commonClient == null) {
      throw new AssertionError();
    }
    this.commonClient = commonClient;
    if (!assertionsDisabled && loginClient == null) {
      throw new AssertionError();
    }
    this.loginClient = loginClient;
    if (!assertionsDisabled && registerClient == null) {
      throw new AssertionError();
    }
    this.registerClient = registerClient;
    if (!assertionsDisabled && passwordClient == null) {
      throw new AssertionError();
    }
    this.passwordClient = passwordClient;
    if (!assertionsDisabled && userInfoClient == null) {
      throw new AssertionError();
    }
    this.userInfoClient = userInfoClient;
    if (!assertionsDisabled && chatInfoClient == null) {
      throw new AssertionError();
    }
    this.chatInfoClient = chatInfoClient;
    if (!assertionsDisabled && musicClient == null) {
      throw new AssertionError();
    }
    this.musicClient = musicClient;
    if (!assertionsDisabled && infoMainClient == null) {
      throw new AssertionError();
    }
    this.infoMainClient = infoMainClient;
    if (!assertionsDisabled && followFansClient == null) {
      throw new AssertionError();
    }
    this.followFansClient = followFansClient;
    if (!assertionsDisabled && dynamicClient == null) {
      throw new AssertionError();
    }
    this.dynamicClient = dynamicClient;
    if (!assertionsDisabled && channelClient == null) {
      throw new AssertionError();
    }
    this.channelClient = channelClient;
    if (!assertionsDisabled && walletClient == null) {
      throw new AssertionError();
    }
    this.walletClient = walletClient;
    if (!assertionsDisabled && qaClient == null) {
      throw new AssertionError();
    }
    this.qaClient = qaClient;
    if (!assertionsDisabled && commonCommentClient == null) {
      throw new AssertionError();
    }
    this.commonCommentClient = commonCommentClient;
    if (!assertionsDisabled && rankClient == null) {
      throw new AssertionError();
    }
    this.rankClient = rankClient;
    if (!assertionsDisabled && circleClient == null) {
      throw new AssertionError();
    }
    this.circleClient = circleClient;
    if (!assertionsDisabled && easemobClient == null) {
      throw new AssertionError();
    }
    this.easemobClient = easemobClient;
    if (!assertionsDisabled && topicClient == null) {
      throw new AssertionError();
    }
    this.topicClient = topicClient;
    if (!assertionsDisabled && diagnoseClient == null) {
      throw new AssertionError();
    }
    this.diagnoseClient = diagnoseClient;
    if (!assertionsDisabled && orderClient == null) {
      throw new AssertionError();
    }
    this.orderClient = orderClient;
    if (!assertionsDisabled && apiService == null) {
      throw new AssertionError();
    }
    this.apiService = apiService;
    if (!assertionsDisabled && remoteRepository == null) {
      throw new AssertionError();
    }
    this.remoteRepository = remoteRepository;
    if (!assertionsDisabled && accelerationTimerClient == null) {
      throw new AssertionError();
    }
    this.accelerationTimerClient = accelerationTimerClient;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in the listed order,
   * commonClient first and accelerationTimerClient last. If any provider throws, the later ones
   * are not called and no manager is returned. Every call builds a new RemoteServiceManager.
   * Whether the clients inside it are shared between calls depends only on what each provider
   * returns.
   */
  @Override
  public RemoteServiceManager get() {
    return new RemoteServiceManager(
        commonClient.get(),
        loginClient.get(),
        registerClient.get(),
        passwordClient.get(),
        userInfoClient.get(),
        chatInfoClient.get(),
        musicClient.get(),
        infoMainClient.get(),
        followFansClient.get(),
        dynamicClient.get(),
        channelClient.get(),
        walletClient.get(),
        qaClient.get(),
        commonCommentClient.get(),
        rankClient.get(),
        circleClient.get(),
        easemobClient.get(),
        topicClient.get(),
        diagnoseClient.get(),
        orderClient.get(),
        apiService.get(),
        remoteRepository.get(),
        accelerationTimerClient.get());
  }

  /**
   * Forwards all 23 providers unchanged and in the same order to the constructor. The return type
   * is the Factory interface, so callers do not depend on this concrete class.
   */
  public static Factory<RemoteServiceManager> create(
      Provider<CommonClient> commonClient,
      Provider<LoginClient> loginClient,
      Provider<RegisterClient> registerClient,
      Provider<PasswordClient> passwordClient,
      Provider<UserInfoClient> userInfoClient,
      Provider<ChatInfoClient> chatInfoClient,
      Provider<MusicClient> musicClient,
      Provider<InfoMainClient> infoMainClient,
      Provider<FollowFansClient> followFansClient,
      Provider<DynamicClient> dynamicClient,
      Provider<ChannelClient> channelClient,
      Provider<WalletClient> walletClient,
      Provider<QAClient> qaClient,
      Provider<CommonCommentClient> commonCommentClient,
      Provider<RankClient> rankClient,
      Provider<CircleClient> circleClient,
      Provider<EasemobClient> easemobClient,
      Provider<TopicClient> topicClient,
      Provider<DiagnoseClient> diagnoseClient,
      Provider<OrderClient> orderClient,
      Provider<ApiService> apiService,
      Provider<RemoteRepository> remoteRepository,
      Provider<AccelerationTimerClient> accelerationTimerClient) {
    return new RemoteDataSourceFactory(
        commonClient,
        loginClient,
        registerClient,
        passwordClient,
        userInfoClient,
        chatInfoClient,
        musicClient,
        infoMainClient,
        followFansClient,
        dynamicClient,
        channelClient,
        walletClient,
        qaClient,
        commonCommentClient,
        rankClient,
        circleClient,
        easemobClient,
        topicClient,
        diagnoseClient,
        orderClient,
        apiService,
        remoteRepository,
        accelerationTimerClient);
  }
}
