/*
 * Supplies a ReportRepository to the injection graph: each get() builds a new repository around
 * whatever RemoteServiceManager the provider returns at that moment.
 */
package app.di.factory;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportRepositoryFactory implements Factory<ReportRepository> {
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public ReportRepositoryFactory(Provider<RemoteServiceManager> serviceManagerProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is kept and
    // get() throws NullPointerException.
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ReportRepository get() {
    return new ReportRepository(serviceManagerProvider.get());
  }

  public static Factory<ReportRepository> create(Provider<RemoteServiceManager> serviceManagerProvider) {
    return new ReportRepositoryFactory(serviceManagerProvider);
  }
}
