/*
 * Dagger factory for AddTopicPresenter. Each get() takes a view from viewProvider, constructs a
 * new presenter with it, and then runs the members injector on that presenter before returning it.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.add_topic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddTopicPresenter_Factory implements Factory<AddTopicPresenter> {

  private final MembersInjector<AddTopicPresenter> addTopicPresenterMembersInjector;

  private final Provider<AddTopicContract.View> viewProvider;

  public AddTopicPresenter_Factory(
      MembersInjector<AddTopicPresenter> addTopicPresenterMembersInjector,
      Provider<AddTopicContract.View> viewProvider) {
    assert addTopicPresenterMembersInjector != null;
    this.addTopicPresenterMembersInjector = addTopicPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddTopicPresenter get() {
    return createPresenter();
  }

  public AddTopicPresenter createPresenter() {
    // Injection runs only after the constructor returns, so inside the constructor only the view
    // is available and injected fields such as the repositories are still unset.
    return MembersInjectors.injectMembers(
        addTopicPresenterMembersInjector, new AddTopicPresenter(viewProvider.get()));
  }

  public static Factory<AddTopicPresenter> create(
      MembersInjector<AddTopicPresenter> addTopicPresenterMembersInjector,
      Provider<AddTopicContract.View> viewProvider) {
    return new AddTopicPresenter_Factory(addTopicPresenterMembersInjector, viewProvider);
  }
}
