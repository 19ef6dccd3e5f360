/*
 * Builds a NotificationPresenter by taking a view from the view provider and constructing the
 * presenter with it. It then runs the members injector on the new instance and returns it.
 */
package app.notification.di;

import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationPresenterFactory implements Factory<NotificationPresenter> {
  private final MembersInjector<NotificationPresenter> membersInjector;

  private final Provider<NotificationContract.View> viewProvider;

  public NotificationPresenterFactory(MembersInjector<NotificationPresenter> membersInjector,
      Provider<NotificationContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public NotificationPresenter get() {
    // MembersInjectors.injectMembers runs field injection and returns the same instance, so
    // callers only see a fully injected presenter. Each get builds a new presenter unless the
    // factory is wrapped, as the component does with DoubleCheck.
    return MembersInjectors.injectMembers(membersInjector, new NotificationPresenter(viewProvider.get()));
  }

  public static Factory<NotificationPresenter> create(
      MembersInjector<NotificationPresenter> membersInjector,
      Provider<NotificationContract.View> viewProvider) {
    return new NotificationPresenterFactory(membersInjector, viewProvider);
  }
}
