/*
 * Creates a FindSomeOneListPresenter in two steps on each get. The constructor receives the
 * current View and UserRepository2 from their providers, then the members injector fills the
 * remaining fields before the instance is returned. A new presenter is built per call, and the
 * component wraps this factory in DoubleCheck to reuse one.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list;

import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindSomeOneListPresenterFactory implements Factory<FindSomeOneListPresenter> {
  private final MembersInjector<FindSomeOneListPresenter>
      membersInjector;
  private final Provider<FindSomeOneListContract.View> viewProvider;
  private final Provider<UserRepository2> userRepositoryProvider;

  public FindSomeOneListPresenterFactory(
      MembersInjector<FindSomeOneListPresenter> membersInjector,
      Provider<FindSomeOneListContract.View> viewProvider,
      Provider<UserRepository2> userRepositoryProvider) {
    // These asserts run only with JVM assertions enabled. Otherwise a null provider is stored and
    // fails when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FindSomeOneListPresenter get() {
    // Members are injected only after the constructor returns, so the fields set by the injector
    // cannot be used inside the presenter's constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FindSomeOneListPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<FindSomeOneListPresenter> create(
      MembersInjector<FindSomeOneListPresenter> membersInjector,
      Provider<FindSomeOneListContract.View> viewProvider,
      Provider<UserRepository2> userRepositoryProvider) {
    return new FindSomeOneListPresenterFactory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
