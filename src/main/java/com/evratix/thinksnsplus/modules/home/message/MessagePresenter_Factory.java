/*
 * Creates a MessagePresenter by passing the view from its provider to the constructor, then runs
 * the members injector on the new object before returning it. As a result, the injected fields are
 * still unset while the constructor runs.
 */
package com.evratix.thinksnsplus.modules.home.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> injector;

  private final Provider<MessageContract.View> viewProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> injector,
      Provider<MessageContract.View> viewProvider) {
    assert injector != null;
    this.injector = injector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessagePresenter get() {
    // Each call builds a new presenter. The component wraps this factory in DoubleCheck, so there
    // only the first call reaches this line.
    return MembersInjectors.injectMembers(injector, new MessagePresenter(viewProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> injector,
      Provider<MessageContract.View> viewProvider) {
    return new MessagePresenter_Factory(injector, viewProvider);  }
}
