/*
 * Dagger factory for AnswerInfoListBeanGreenDao. Each get() constructs a fresh instance with the
 * supplied Application and passes it through the members injector, so a single shared instance can
 * only come from a scope outside this class.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerInfoListBeanGreenDaoFactory implements Factory<AnswerInfoListBeanGreenDao> {
  private final MembersInjector<AnswerInfoListBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public AnswerInfoListBeanGreenDaoFactory(MembersInjector<AnswerInfoListBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnswerInfoListBeanGreenDao get() {
    // injectMembers returns the same object it was given, after filling its fields.
    return MembersInjectors.injectMembers(membersInjector, new AnswerInfoListBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<AnswerInfoListBeanGreenDao> create(MembersInjector<AnswerInfoListBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new AnswerInfoListBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
