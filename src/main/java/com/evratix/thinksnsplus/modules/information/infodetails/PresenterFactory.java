/*
 * Creates InfoDetailsPresenter objects for the component: each get reads the current view from the
 * view provider, constructs a presenter with it, runs the members injector on the new object and
 * returns it.
 */
package com.evratix.thinksnsplus.modules.information.infodetails;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<InfoDetailsPresenter> {
  private static final boolean $assertionsOff;

  private final MembersInjector<InfoDetailsPresenter> membersInjector;

  private final Provider<InfoDetailsConstract.View> view;

  @Override
  public InfoDetailsPresenter get() {
    return newPresenter();
  }

  static {
    $assertionsOff = true; }

  public PresenterFactory(
      MembersInjector<InfoDetailsPresenter> membersInjector, Provider<InfoDetailsConstract.View> view) {
    if (!$assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!$assertionsOff && view == null) {
      throw new AssertionError();
    }
    this.view = view;
  }


  public InfoDetailsPresenter newPresenter() {
    // The view arrives through the constructor and all other dependencies only afterwards, so
    // nothing injected is available while the constructor runs; nothing is cached here, and each
    // call yields a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new InfoDetailsPresenter(view.get()));
  }

  public static Factory<InfoDetailsPresenter> create(
      MembersInjector<InfoDetailsPresenter> membersInjector, Provider<InfoDetailsConstract.View> view) {
    return new PresenterFactory(membersInjector, view);
  }
}
