/*
 * Creates PersonalVideoPresenter instances. Each presenter is built with the view from
 * viewProvider and then has its members injected, so its @Inject fields are set before the
 * presenter is returned. Every get builds a new presenter; in DaggerPersonalVideoComponent this
 * factory is wrapped in DoubleCheck, which turns it into one presenter per component.
 */
package com.evratix.thinksnsplus.modules.home.find.video;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalVideoPresenterFactory implements Factory<PersonalVideoPresenter> {
  private final MembersInjector<PersonalVideoPresenter> membersInjector;

  private final Provider<PersonalVideoContract.View> viewProvider;

  @Override
  public PersonalVideoPresenter get() {
    return newInstance();
  }

  public PersonalVideoPresenterFactory(
      MembersInjector<PersonalVideoPresenter> membersInjector,
      Provider<PersonalVideoContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Constructs first and injects afterwards, so the injected fields are still unset inside the
   * presenter's constructor.
   */
  public PersonalVideoPresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new PersonalVideoPresenter(viewProvider.get()));
  }

  public static Factory<PersonalVideoPresenter> create(
      MembersInjector<PersonalVideoPresenter> membersInjector,
      Provider<PersonalVideoContract.View> viewProvider) {
    return new PersonalVideoPresenterFactory(membersInjector, viewProvider);
  }
}
