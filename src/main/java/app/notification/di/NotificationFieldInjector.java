/*
 * Assigns a NotificationPresenter taken from a provider to a NotificationFieldHolder's
 * notificationPresenter field. It works either through an injector instance holding one provider
 * or through a static helper that takes the provider on each call.
 */
package app.notification.di;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Injects the notification presenter into a {@link NotificationFieldHolder}.
 */
public final class NotificationFieldInjector implements MembersInjector<NotificationFieldHolder> {
  private final Provider<NotificationPresenter> notificationPresenterProvider;

  public NotificationFieldInjector(Provider<NotificationPresenter> mNotificationPresenterProvider) {
    notificationPresenterProvider = mNotificationPresenterProvider;
  }

  public static MembersInjector<NotificationFieldHolder> create(
      Provider<NotificationPresenter> mNotificationPresenterProvider) {
    return new NotificationFieldInjector(mNotificationPresenterProvider);
  }

  public static void injectNotificationPresenter(NotificationFieldHolder instance,
      Provider<NotificationPresenter> mNotificationPresenterProvider) {
    // There is no null check on instance. Java evaluates get before the assignment, so a null
    // holder still calls get and then throws NullPointerException at the field write.
    instance.notificationPresenter = mNotificationPresenterProvider.get();
  }

  @Override
  public void injectMembers(NotificationFieldHolder instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Calls get on every injection, so whether holders share one presenter depends on the provider
    // given to create.
    instance.notificationPresenter = notificationPresenterProvider.get();
  }
}
