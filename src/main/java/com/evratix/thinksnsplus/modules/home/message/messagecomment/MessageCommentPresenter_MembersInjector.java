/*
 * Fills the fields of an already constructed MessageCommentPresenter from nine providers. The
 * constructor stores the providers, and injectMembers applies them in a fixed order. First come
 * the base presenter context and listener setup, then the five repositories handled by
 * PresenterInjector, and last the three presenter-specific fields, which are assigned directly.
 * The static inject methods let a caller set any one of those three fields on its own.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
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

public final class MessageCommentPresenter_MembersInjector implements MembersInjector<MessageCommentPresenter> {
  /**
   * Supplies the Application that the base presenter receives as its context.
   */
  private final Provider<Application> application;

  private final Provider<AppRepository> appRepository;

  private final Provider<UserRepository> userRepository;

  private final Provider<LocalDataSource2> localDataSource;

  /**
   * Provides the UserDataSource that is handed to PresenterInjector.injectUserDataSource.
   */
  private final Provider<UserDataSource> remoteDataSource;

  private final Provider<UserInfoRepository> userInfoRepository;

  private final Provider<UserRepository2> userRepository2;

  private final Provider<CommentRepository3> commentRepository;

  private final Provider<BaseDynamicRepository> dynamicRepository;

  public MessageCommentPresenter_MembersInjector(
      Provider<Application> application,
      Provider<AppRepository> appRepository,
      Provider<UserRepository> userRepository,
      Provider<LocalDataSource2> localDataSource,
      Provider<UserDataSource> remoteDataSource,
      Provider<UserInfoRepository> userInfoRepository,
      Provider<UserRepository2> userRepository2,
      Provider<CommentRepository3> commentRepository,
      Provider<BaseDynamicRepository> dynamicRepository) {
    // Each assert checks a provider only when Java assertions are enabled. Otherwise a null
    // provider is stored and fails only when injection uses it.
    assert application != null;
    this.application = application;
    assert appRepository != null;
    this.appRepository = appRepository;
    assert userRepository != null;
    this.userRepository = userRepository;
    assert localDataSource != null;
    this.localDataSource = localDataSource;
    assert remoteDataSource != null;
    this.remoteDataSource = remoteDataSource;
    assert userInfoRepository != null;
    this.userInfoRepository = userInfoRepository;
    assert userRepository2 != null;
    this.userRepository2 = userRepository2;
    assert commentRepository != null;
    this.commentRepository = commentRepository;
    assert dynamicRepository != null;
    this.dynamicRepository = dynamicRepository;
  }

  /**
   * Forwards the nine providers to the constructor in the same order.
   */
  public static MembersInjector<MessageCommentPresenter> create(
      Provider<Application> application,
      Provider<AppRepository> appRepository,
      Provider<UserRepository> userRepository,
      Provider<LocalDataSource2> localDataSource,
      Provider<UserDataSource> remoteDataSource,
      Provider<UserInfoRepository> userInfoRepository,
      Provider<UserRepository2> userRepository2,
      Provider<CommentRepository3> commentRepository,
      Provider<BaseDynamicRepository> dynamicRepository) {
    return new MessageCommentPresenter_MembersInjector(
        application, appRepository, userRepository, localDataSource, remoteDataSource, userInfoRepository, userRepository2, commentRepository, dynamicRepository);
  }

  @Override
  public void injectMembers(MessageCommentPresenter instance) {
    // Rejects a null presenter before any provider is asked for a value, so no dependency is
    // created for a failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // injectSetupListeners receives only the instance, so any setup it performs runs before the
    // repository fields below are assigned.
    BasePresenter_MembersInjector.injectMContext(instance, application);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, appRepository);
    PresenterInjector.injectUserRepository(instance, userRepository);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource);
    PresenterInjector.injectUserDataSource(instance, remoteDataSource);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepository);
    // These fields are written directly, so they must be visible from this package. Each get() may
    // return a fresh or a shared object, depending on the provider.
    instance.mUserRepository2 = userRepository2.get();
    instance.mCommentRepository = commentRepository.get();
    instance.mBaseDynamicRepository = dynamicRepository.get();
  }

  /**
   * Assigns only mUserRepository2 with a new provider lookup and leaves every other field
   * untouched.
   */
  public static void injectUserRepository2(MessageCommentPresenter instance, Provider<UserRepository2> userRepository2) {
    instance.mUserRepository2 = userRepository2.get();
  }

  /**
   * Follows the same single-field pattern for mCommentRepository.
   */
  public static void injectCommentRepository(MessageCommentPresenter instance, Provider<CommentRepository3> commentRepository) {
    instance.mCommentRepository = commentRepository.get();
  }

  /**
   * Unlike injectMembers, this method has no null check, so a null presenter throws
   * NullPointerException at the field write.
   */
  public static void injectDynamicRepository(MessageCommentPresenter instance, Provider<BaseDynamicRepository> dynamicRepository) {
    instance.mBaseDynamicRepository = dynamicRepository.get();
  }
}
