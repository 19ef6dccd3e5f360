/*
 * Fills a SelectDynamicTypePresenter's fields after construction, pulling from eight providers in
 * a fixed order. The first two steps go through BasePresenter_MembersInjector for the context and
 * listener setup. The next five go through the shared PresenterInjector helpers. The last two
 * write mSendDynamicRepository and mDraftDao directly, and the two static helpers at the end
 * perform those same two writes one at a time.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDynamicTypePresenter_MembersInjector implements MembersInjector<SelectDynamicTypePresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> commonRepositoryProvider;

  private final Provider<UserRepository> dynamicRepositoryProvider;

  private final Provider<LocalDataSource2> accountDaoProvider;

  private final Provider<UserDataSource> systemDaoProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * The component hands this same provider to UserRepository's injector as well, so the presenter
   * and UserRepository both draw from it.
   */
  private final Provider<UserRepository2> sendDynamicRepositoryProvider;

  private final Provider<DraftLocalFactory> draftDaoProvider;

  /**
   * The asserts only fire with assertions enabled. Otherwise a null provider is stored and fails
   * with a NullPointerException once injectMembers uses it.
   */
  public SelectDynamicTypePresenter_MembersInjector(Provider<Application> applicationProvider, Provider<AppRepository> commonRepositoryProvider, Provider<UserRepository> dynamicRepositoryProvider, Provider<LocalDataSource2> accountDaoProvider, Provider<UserDataSource> systemDaoProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<UserRepository2> sendDynamicRepositoryProvider, Provider<DraftLocalFactory> draftDaoProvider) {  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert commonRepositoryProvider != null;
    this.commonRepositoryProvider = commonRepositoryProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert accountDaoProvider != null;
    this.accountDaoProvider = accountDaoProvider;
    assert systemDaoProvider != null;
    this.systemDaoProvider = systemDaoProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert sendDynamicRepositoryProvider != null;
    this.sendDynamicRepositoryProvider = sendDynamicRepositoryProvider;
    assert draftDaoProvider != null;
    this.draftDaoProvider = draftDaoProvider;
  }

  public static MembersInjector<SelectDynamicTypePresenter> create(Provider<Application> applicationProvider, Provider<AppRepository> commonRepositoryProvider, Provider<UserRepository> dynamicRepositoryProvider, Provider<LocalDataSource2> accountDaoProvider, Provider<UserDataSource> systemDaoProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<UserRepository2> sendDynamicRepositoryProvider, Provider<DraftLocalFactory> draftDaoProvider) {  
    return new SelectDynamicTypePresenter_MembersInjector(applicationProvider, commonRepositoryProvider, dynamicRepositoryProvider, accountDaoProvider, systemDaoProvider, userInfoRepositoryProvider, sendDynamicRepositoryProvider, draftDaoProvider);
  }

  @Override
  public void injectMembers(SelectDynamicTypePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // injectSetupListeners takes no provider and runs between the context step and the repository
    // steps. When it runs, the context has been injected but no repository has.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These five steps pass the provider itself to PresenterInjector instead of a resolved value.
    PresenterInjector.injectAppRepository(instance, commonRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, dynamicRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, accountDaoProvider);
    PresenterInjector.injectUserDataSource(instance, systemDaoProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // Each of these get calls happens once per injectMembers call. Because the component memoizes
    // its presenter, that is normally once per component.
    instance.mSendDynamicRepository = sendDynamicRepositoryProvider.get();
    instance.mDraftDao = draftDaoProvider.get();
  }

  /**
   * Writes just this one field, matching the inline write in injectMembers; injectMDraftDao below
   * does the same for mDraftDao.
   */
  public static void injectMSendDynamicRepository(SelectDynamicTypePresenter instance, Provider<UserRepository2> sendDynamicRepositoryProvider) {  
    instance.mSendDynamicRepository = sendDynamicRepositoryProvider.get();
  }

  public static void injectMDraftDao(SelectDynamicTypePresenter instance, Provider<DraftLocalFactory> draftDaoProvider) {  
    instance.mDraftDao = draftDaoProvider.get();
  }

}
