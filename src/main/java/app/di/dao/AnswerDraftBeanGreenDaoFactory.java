/*
 * Dagger factory for AnswerDraftBeanGreenDao: get() creates a new instance on every call from the
 * Application the provider supplies, then runs the members injector over it before returning it;
 * create() only wraps the constructor.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerDraftBeanGreenDaoFactory implements Factory<AnswerDraftBeanGreenDao> {
  private final MembersInjector<AnswerDraftBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public AnswerDraftBeanGreenDaoFactory(MembersInjector<AnswerDraftBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnswerDraftBeanGreenDao get() {
    // applicationProvider.get() is read on each call, not when the factory is built.
    return MembersInjectors.injectMembers(membersInjector, new AnswerDraftBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<AnswerDraftBeanGreenDao> create(MembersInjector<AnswerDraftBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new AnswerDraftBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
