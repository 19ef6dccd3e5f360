/*
 * Dagger factory for CirclePostListBeanGreenDao: get() builds a new instance from the Application
 * and then runs the members injector, which sets its comment-store field; without that step the
 * field would stay null.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CirclePostListBeanGreenDaoFactory implements Factory<CirclePostListBeanGreenDao> {
  private final MembersInjector<CirclePostListBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public CirclePostListBeanGreenDaoFactory(MembersInjector<CirclePostListBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CirclePostListBeanGreenDao get() {
    // The object must exist before the injector can set mCirclePostCommentBeanGreenDao.
    return MembersInjectors.injectMembers(membersInjector, new CirclePostListBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<CirclePostListBeanGreenDao> create(MembersInjector<CirclePostListBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new CirclePostListBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
