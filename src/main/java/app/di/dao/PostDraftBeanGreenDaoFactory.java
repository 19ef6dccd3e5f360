/*
 * Dagger factory for PostDraftBeanGreenDao; get() builds a new instance from the Application the
 * provider returns, applies the members injector to it and returns the same object.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostDraftBeanGreenDaoFactory implements Factory<PostDraftBeanGreenDao> {
  private final MembersInjector<PostDraftBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public PostDraftBeanGreenDaoFactory(MembersInjector<PostDraftBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Enforced only when Java assertions are on; otherwise a null argument is stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PostDraftBeanGreenDao get() {
    return MembersInjectors.injectMembers(membersInjector, new PostDraftBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<PostDraftBeanGreenDao> create(MembersInjector<PostDraftBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Static form of the constructor, taking the same two arguments.
    return new PostDraftBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
