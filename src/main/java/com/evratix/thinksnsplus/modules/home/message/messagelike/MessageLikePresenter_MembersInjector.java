/*
 * Fills the dependency fields of a MessageLikePresenter from ten providers passed in at
 * construction. create builds an injector holding them. injectMembers then sets the base
 * presenter's context and runs its listener setup, hands five providers to PresenterInjector, and
 * assigns the remaining four directly to the presenter's own fields. The four static inject
 * methods each set one of those four fields from a provider given at call time, not from one held
 * by an injector.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository3;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector holds providers, not their values, so each injectMembers call asks every provider
 * again. Whether two presenters end up sharing one object depends on each provider's own scope.
 */
public final class MessageLikePresenter_MembersInjector implements MembersInjector<MessageLikePresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<AppRepository> baseRepositoryProvider;

  private final Provider<UserRepository> followRepositoryProvider;

  private final Provider<LocalDataSource2> dataSourceProvider;

  private final Provider<UserDataSource> dynamicDataSourceProvider;

  private final Provider<UserInfoRepository> userRepositoryProvider;

  private final Provider<ChannelDataSource> messageDataSourceProvider;

  private final Provider<UserRepository2> conversationRepositoryProvider;

  private final Provider<CommentRepository3> feedRepositoryProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MessageLikePresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AppRepository> baseRepositoryProvider,
      Provider<UserRepository> followRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> dynamicDataSourceProvider,
      Provider<UserInfoRepository> userRepositoryProvider,
      Provider<ChannelDataSource> messageDataSourceProvider,
      Provider<UserRepository2> conversationRepositoryProvider,
      Provider<CommentRepository3> feedRepositoryProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    // These asserts run only when Java assertions are enabled. Without them a null provider is
    // stored silently and fails with a NullPointerException later, when injectMembers calls get()
    // on it.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert baseRepositoryProvider != null;
    this.baseRepositoryProvider = baseRepositoryProvider;
    assert followRepositoryProvider != null;
    this.followRepositoryProvider = followRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert dynamicDataSourceProvider != null;
    this.dynamicDataSourceProvider = dynamicDataSourceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert messageDataSourceProvider != null;
    this.messageDataSourceProvider = messageDataSourceProvider;
    assert conversationRepositoryProvider != null;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    assert feedRepositoryProvider != null;
    this.feedRepositoryProvider = feedRepositoryProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  /**
   * Returns a new injector on every call and adds no checks beyond the constructor's asserts.
   */
  public static MembersInjector<MessageLikePresenter> create(
      Provider<Application> mContextProvider,
      Provider<AppRepository> baseRepositoryProvider,
      Provider<UserRepository> followRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> dynamicDataSourceProvider,
      Provider<UserInfoRepository> userRepositoryProvider,
      Provider<ChannelDataSource> messageDataSourceProvider,
      Provider<UserRepository2> conversationRepositoryProvider,
      Provider<CommentRepository3> feedRepositoryProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new MessageLikePresenter_MembersInjector(
        mContextProvider,
        baseRepositoryProvider,
        followRepositoryProvider,
        dataSourceProvider,
        dynamicDataSourceProvider,
        userRepositoryProvider,
        messageDataSourceProvider,
        conversationRepositoryProvider,
        feedRepositoryProvider,
        baseDynamicRepositoryProvider);
  }

  /**
   * Sets every dependency on a non-null presenter, inherited members before the presenter's own,
   * calling get() once on each of the ten providers.
   */
  @Override
  public void injectMembers(MessageLikePresenter instance) {
    // A null instance is refused with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The listener setup on the next line takes no provider and works on the instance alone, so
    // the context is put in place before it runs.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // PresenterInjector sets these five members from the providers passed. The names pair as
    // written here: followRepositoryProvider feeds injectUserRepository and
    // dynamicDataSourceProvider feeds injectUserDataSource.
    PresenterInjector.injectAppRepository(instance, baseRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, followRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, dataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, dynamicDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userRepositoryProvider);
    // The last four fields belong to MessageLikePresenter itself and are assigned directly. If any
    // get() throws, the fields set above stay set and the ones after it stay unassigned.
    instance.messageDataSource = messageDataSourceProvider.get();
    instance.conversationRepository = conversationRepositoryProvider.get();
    instance.feedRepository = feedRepositoryProvider.get();
    instance.dynamicRepository = baseDynamicRepositoryProvider.get();
  }

  /**
   * Sets only messageDataSource. There is no null check, so a null instance throws a
   * NullPointerException after get() has already run.
   */
  public static void injectMessageDataSource(
      MessageLikePresenter instance, Provider<ChannelDataSource> messageDataSourceProvider) {
    instance.messageDataSource = messageDataSourceProvider.get();
  }

  /**
   * Follows the same pattern as injectMessageDataSource: one field, one get() call, and no null
   * check on the instance.
   */
  public static void injectConversationRepository(
      MessageLikePresenter instance,
      Provider<UserRepository2> conversationRepositoryProvider) {
    instance.conversationRepository = conversationRepositoryProvider.get();
  }

  public static void injectFeedRepository(
      MessageLikePresenter instance, Provider<CommentRepository3> feedRepositoryProvider) {
    instance.feedRepository = feedRepositoryProvider.get();
  }

  public static void injectDynamicRepository(
      MessageLikePresenter instance, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    instance.dynamicRepository = baseDynamicRepositoryProvider.get();
  }
}
