/*
 * On each get(), builds a SendCertificationPresenter from the view provider's current view, then
 * runs the members injector on it before returning it. The component wraps this factory in
 * DoubleCheck, so there it runs only once.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendCertificationPresenterFactory
    implements Factory<SendCertificationPresenter> {
  private final MembersInjector<SendCertificationPresenter> membersInjector;

  private final Provider<SendCertificationContract.View> viewProvider;

  public SendCertificationPresenterFactory(
      MembersInjector<SendCertificationPresenter> membersInjector,
      Provider<SendCertificationContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SendCertificationPresenter get() {
    // MembersInjectors.injectMembers returns the instance it was given, so the presenter's
    // constructor runs before any injected field is set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SendCertificationPresenter(
            viewProvider.get()));
  }

  public static Factory<SendCertificationPresenter> create(
      MembersInjector<SendCertificationPresenter> membersInjector,
      Provider<SendCertificationContract.View> viewProvider) {
    return new SendCertificationPresenterFactory(membersInjector, viewProvider);
  }
}
