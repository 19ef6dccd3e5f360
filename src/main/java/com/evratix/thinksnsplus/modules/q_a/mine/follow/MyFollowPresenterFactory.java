/*
 * Builds a MyFollowPresenter in two steps. First it constructs the presenter from the view, the
 * ProfileDataSource and the QARepository; then it runs the members injector over the new instance
 * and returns it. Each get() pulls fresh values from all three providers and makes a new
 * presenter. Sharing one instance therefore depends on the caller wrapping this factory, as
 * MyFollowComponentImpl does with DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.q_a.mine.follow;

import com.evratix.thinksnsplus.data.source.cache.ProfileDataSource;
import com.evratix.thinksnsplus.data.source.repository.QARepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyFollowPresenterFactory
    implements Factory<MyFollowPresenter> {
  private static final boolean assertionsOff;
  private final MembersInjector<MyFollowPresenter> membersInjector;
  private final Provider<MyFollowContract.View> viewProvider;
  /**
   * Supplies the ProfileDataSource passed as the presenter's second constructor argument.
   */
  private final Provider<ProfileDataSource> repositoryProvider;
  /**
   * Supplies the QARepository passed as the presenter's third constructor argument.
   */
  private final Provider<QARepository> userProvider;

  static {
    assertionsOff = true;
  }

  public MyFollowPresenterFactory(
      MembersInjector<MyFollowPresenter> membersInjector,
      Provider<MyFollowContract.View> viewProvider,
      Provider<ProfileDataSource> repositoryProvider,
      Provider<QARepository> userProvider) {
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && viewProvider == null) {
      throw new AssertionError();
    }
    this.viewProvider = viewProvider;
    if (!assertionsOff && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
    if (!assertionsOff && userProvider == null) {
      throw new AssertionError();
    }
    this.userProvider = userProvider;
  }

  /**
   * The constructor runs before member injection, so fields that membersInjector sets are still
   * unset while the presenter's constructor executes. MembersInjectors.injectMembers returns the
   * same instance it injected.
   */
  @Override
  public MyFollowPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new MyFollowPresenter(
            viewProvider.get(), repositoryProvider.get(), userProvider.get()));
  }

  public static Factory<MyFollowPresenter> create(
      MembersInjector<MyFollowPresenter> membersInjector,
      Provider<MyFollowContract.View> viewProvider,
      Provider<ProfileDataSource> repositoryProvider,
      Provider<QARepository> userProvider) {
    return new MyFollowPresenterFactory(membersInjector, viewProvider, repositoryProvider, userProvider);
  }
}
