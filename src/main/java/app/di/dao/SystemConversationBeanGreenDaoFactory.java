/*
 * Produces SystemConversationBeanGreenDao for Dagger by building a new one on each get() with the
 * Application from its provider and passing it through the members injector before returning it.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SystemConversationBeanGreenDaoFactory implements Factory<SystemConversationBeanGreenDao> {
  private final MembersInjector<SystemConversationBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public SystemConversationBeanGreenDaoFactory(MembersInjector<SystemConversationBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Active only with Java assertions enabled; otherwise these lines just store the arguments.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SystemConversationBeanGreenDao get() {
    return MembersInjectors.injectMembers(membersInjector, new SystemConversationBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<SystemConversationBeanGreenDao> create(MembersInjector<SystemConversationBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Static equivalent of the constructor, with no caching added.
    return new SystemConversationBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
