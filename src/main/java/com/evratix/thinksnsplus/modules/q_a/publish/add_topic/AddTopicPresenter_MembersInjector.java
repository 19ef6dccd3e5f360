/*
 * Dagger MembersInjector for AddTopicPresenter that stores seven providers. injectMembers first
 * passes six of them to the shared BasePresenter and AppBasePresenter helpers, then writes the
 * presenter's firstRepository and secondRepository fields directly from the QARepository provider.
 * AddTopicPresenter_Factory runs this injector right after it constructs each presenter. Field
 * names do not match their types here: mediaRepositoryProvider holds QARepository and
 * topicRepositoryProvider holds UserInfoRepository. Go by the generic types.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.add_topic;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTopicPresenter_MembersInjector implements MembersInjector<AddTopicPresenter> {

  private final Provider<Application> contextProvider;
  private final Provider<AppRepository> userRepositoryProvider;
  private final Provider<UserRepository> questionRepositoryProvider;
  private final Provider<LocalDataSource2> dataSourceProvider;
  private final Provider<UserDataSource> localDataSourceProvider;
  private final Provider<UserInfoRepository> topicRepositoryProvider;
  private final Provider<QARepository> mediaRepositoryProvider;

  /**
   * Arguments must come in this order. The seventh, the QARepository provider, is the only one not
   * handed to the base-class helpers.
   */
  public AddTopicPresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<AppRepository> userRepositoryProvider,
      Provider<UserRepository> questionRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> localDataSourceProvider,
      Provider<UserInfoRepository> topicRepositoryProvider,
      Provider<QARepository> mediaRepositoryProvider) {
    // The asserts take effect only when assertions are enabled. In a normal run a null provider is
    // stored, and a null mediaRepositoryProvider would surface as a NullPointerException inside
    // injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert topicRepositoryProvider != null;
    this.topicRepositoryProvider = topicRepositoryProvider;
    assert mediaRepositoryProvider != null;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  public static MembersInjector<AddTopicPresenter> create(
      Provider<Application> contextProvider,
      Provider<AppRepository> userRepositoryProvider,
      Provider<UserRepository> questionRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> localDataSourceProvider,
      Provider<UserInfoRepository> topicRepositoryProvider,
      Provider<QARepository> mediaRepositoryProvider) {
    return new AddTopicPresenter_MembersInjector(
        contextProvider,
        userRepositoryProvider,
        questionRepositoryProvider,
        dataSourceProvider,
        localDataSourceProvider,
        topicRepositoryProvider,
        mediaRepositoryProvider);
  }

  @Override
  public void injectMembers(AddTopicPresenter instance) {
    // With a null target the method throws before any provider is used or any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectAppRepository(instance, userRepositoryProvider);
    AppBasePresenter_MembersInjector.injectUserRepository(instance, questionRepositoryProvider);
    AppBasePresenter_MembersInjector.injectLocalDataSource(instance, dataSourceProvider);
    AppBasePresenter_MembersInjector.injectUserDataSource(instance, localDataSourceProvider);
    AppBasePresenter_MembersInjector.injectUserInfoRepository(instance, topicRepositoryProvider);
    // both repository fields are filled from the same provider
    instance.firstRepository = mediaRepositoryProvider.get();
    // get() is called a second time, so whether both fields share one QARepository object depends
    // on the provider. A scoped provider returns the same object, while an unscoped one may return
    // a new one.
    instance.secondRepository = mediaRepositoryProvider.get();
  }

  /**
   * These static helpers each set one field from a caller-supplied provider. injectMembers above
   * does not call them and writes the fields itself.
   */
  public static void injectFirstRepository(AddTopicPresenter instance,
      Provider<QARepository> firstRepositoryProvider) {
    instance.firstRepository = firstRepositoryProvider.get();
  }

  public static void injectSecondRepository(AddTopicPresenter instance,
      Provider<QARepository> secondRepositoryProvider) {
    instance.secondRepository = secondRepositoryProvider.get();
  }
}
