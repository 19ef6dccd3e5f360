/*
 * Dagger factory for CirclePostCommentBeanGreenDao. Each get() asks applicationProvider for the
 * Application, constructs a new instance with it, and hands that instance to the members injector,
 * which fills any @Inject fields and returns it.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CirclePostCommentBeanGreenDaoFactory implements Factory<CirclePostCommentBeanGreenDao> {
  private final MembersInjector<CirclePostCommentBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public CirclePostCommentBeanGreenDaoFactory(MembersInjector<CirclePostCommentBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CirclePostCommentBeanGreenDao get() {
    // A new object on every call; nothing here caches it.
    return MembersInjectors.injectMembers(membersInjector, new CirclePostCommentBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<CirclePostCommentBeanGreenDao> create(MembersInjector<CirclePostCommentBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Only wraps the constructor.
    return new CirclePostCommentBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
