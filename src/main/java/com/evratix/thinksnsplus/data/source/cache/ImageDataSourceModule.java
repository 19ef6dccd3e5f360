/*
 * Produces FileDataSourceModule instances on demand. Each get or newInstance call builds one with
 * the Application from the provider, then lets the members injector fill its injected members.
 * Both dependencies are fixed when the factory is constructed, and create is a static shorthand
 * for the constructor.
 */
package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImageDataSourceModule implements Factory {
  private final MembersInjector<FileDataSourceModule> membersInjector;

  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public ImageDataSourceModule(MembersInjector<FileDataSourceModule> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public FileDataSourceModule newInstance() {
    // The injector runs after the constructor, so members it sets are not yet available while the
    // FileDataSourceModule constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new FileDataSourceModule(applicationProvider.get()));
  }

  public static Factory<FileDataSourceModule> create(MembersInjector<FileDataSourceModule> membersInjector, Provider<Application> applicationProvider) {
    return new ImageDataSourceModule(membersInjector, applicationProvider);
  }
}
