/*
 * Creates a FeedBackPresenter on each get by constructing it with the view from viewProvider and
 * then running the members injector on it, so code in the constructor cannot yet see the injected
 * fields.
 */
package com.evratix.thinksnsplus.modules.feedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final MembersInjector<FeedBackPresenter> membersInjector;
  private final Provider<FeedBackContract.View> viewProvider;

  public FeedBackPresenter_Factory(MembersInjector<FeedBackPresenter> membersInjector, Provider<FeedBackContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public FeedBackPresenter get() {  
    // Each call builds a new presenter; nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector, new FeedBackPresenter(viewProvider.get()));  }

  public static Factory<FeedBackPresenter> create(MembersInjector<FeedBackPresenter> membersInjector, Provider<FeedBackContract.View> viewProvider) {  
    return new FeedBackPresenter_Factory(membersInjector, viewProvider);
  }
}
