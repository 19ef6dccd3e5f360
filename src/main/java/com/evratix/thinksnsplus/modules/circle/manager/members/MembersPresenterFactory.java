/*
 * Creates a MembersPresenter on each get: it fetches the view from viewProvider, passes it to the
 * MembersPresenter constructor, then runs the members injector over the new object and returns it.
 * The view is therefore available from construction on, while the injected repository fields are
 * set only after the constructor returns.
 */
package com.evratix.thinksnsplus.modules.circle.manager.members;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MembersPresenterFactory implements Factory<MembersPresenter> {
  private final MembersInjector<MembersPresenter> membersPresenterInjector;

  private final Provider<MembersContract.View> viewProvider;

  public MembersPresenterFactory(MembersInjector<MembersPresenter> membersPresenterInjector,
      Provider<MembersContract.View> viewProvider) {
    assert membersPresenterInjector != null;
    this.membersPresenterInjector = membersPresenterInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MembersPresenter get() {
    return createPresenter();
  }

  public MembersPresenter createPresenter() {
    // Constructor code in MembersPresenter runs before injectMembers, so it cannot rely on the
    // injected fields; only the view is set at that point.
    return MembersInjectors.injectMembers(this.membersPresenterInjector, new MembersPresenter(this.viewProvider.get()));
  }

  public static Factory<MembersPresenter> create(MembersInjector<MembersPresenter> membersPresenterInjector, Provider<MembersContract.View> viewProvider) {
    return new MembersPresenterFactory(membersPresenterInjector, viewProvider);
  }
}
