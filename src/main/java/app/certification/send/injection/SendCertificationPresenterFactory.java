/*
 * Builds a new send-certification presenter on each get(). The view from the view provider goes to
 * its constructor, then the members injector fills the remaining fields before the presenter is
 * returned.
 */
package app.certification.send.injection;

import com.evratix.thinksnsplus.modules.certification.send.SendCertificationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendCertificationPresenterFactory implements Factory<SendCertificationPresenter> {
  private final MembersInjector<SendCertificationPresenter> presenterMembersInjector;

  private final Provider<SendCertificationContract.View> rootViewProvider;

  public SendCertificationPresenterFactory(
      MembersInjector<SendCertificationPresenter> presenterMembersInjector,
      Provider<SendCertificationContract.View> rootViewProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SendCertificationPresenter get() {
    // Construction comes first and injection second, so injected fields are still unset while the
    // constructor runs. Caching is left to the caller, such as the DoubleCheck wrapper in the
    // component.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new SendCertificationPresenter(rootViewProvider.get()));
  }

  public static Factory<SendCertificationPresenter> create(
      MembersInjector<SendCertificationPresenter> presenterMembersInjector,
      Provider<SendCertificationContract.View> rootViewProvider) {
    return new SendCertificationPresenterFactory(presenterMembersInjector, rootViewProvider);
  }
}
