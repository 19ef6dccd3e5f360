/*
 * Supplies the view held by a NotificationPresenterModule, rejecting null instead of returning it.
 */
package app.notification.di;

import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationViewFactory implements Factory<NotificationContract.View> {
  private final NotificationPresenterModule presenterModule;

  public NotificationViewFactory(NotificationPresenterModule module) {
    presenterModule = module;
  }

  public static Factory<NotificationContract.View> create(NotificationPresenterModule
      module) {
    return new NotificationViewFactory(module);
  }

  @Override
  public NotificationContract.View get() {
    // Each get calls provideView again. A module built with a null view throws
    // NullPointerException with this message when the presenter factory asks for the view.
    return Preconditions.checkNotNull(presenterModule.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
