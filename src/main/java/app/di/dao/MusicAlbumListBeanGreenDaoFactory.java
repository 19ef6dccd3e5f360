/*
 * Makes MusicAlbumListBeanGreenDao objects for Dagger, each get() constructing a new one with the
 * Application from the provider and passing it through the members injector before returning it.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MusicAlbumListBeanGreenDaoFactory implements Factory<MusicAlbumListBeanGreenDao> {
  private final MembersInjector<MusicAlbumListBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public MusicAlbumListBeanGreenDaoFactory(MembersInjector<MusicAlbumListBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Null checks here are Java asserts and have no effect while assertions are disabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MusicAlbumListBeanGreenDao get() {
    // The provider is consulted on each call rather than once, and no built object is retained.
    return MembersInjectors.injectMembers(membersInjector, new MusicAlbumListBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<MusicAlbumListBeanGreenDao> create(MembersInjector<MusicAlbumListBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new MusicAlbumListBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
