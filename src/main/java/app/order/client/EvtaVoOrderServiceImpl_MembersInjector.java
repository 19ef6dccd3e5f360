/*
 * Fills the repository field of an EvtaVoOrderServiceImpl from a Dagger Provider. The constructor
 * or create keeps the provider, and injectMembers calls its get for each instance it injects.
 */
package app.order.client;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EvtaVoOrderServiceImpl_MembersInjector implements MembersInjector<EvtaVoOrderServiceImpl> {
  private final Provider<RemoteOrderClient> repositoryProvider;

  public EvtaVoOrderServiceImpl_MembersInjector(Provider<RemoteOrderClient> mEvtaVoOrderRepositoryProvider) {
    this.repositoryProvider = mEvtaVoOrderRepositoryProvider;
  }

  public static MembersInjector<EvtaVoOrderServiceImpl> create(
      Provider<RemoteOrderClient> mEvtaVoOrderRepositoryProvider) {
    return new EvtaVoOrderServiceImpl_MembersInjector(mEvtaVoOrderRepositoryProvider);
  }

  @Override
  public void injectMembers(EvtaVoOrderServiceImpl instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.repository = repositoryProvider.get();
  }

  /**
   * Static variant that takes the provider per call. It also calls get, so each use assigns
   * whatever the provider returns.
   */
  public static void injectRepository(EvtaVoOrderServiceImpl instance,
      Provider<RemoteOrderClient> mEvtaVoOrderRepositoryProvider) {
    instance.repository = mEvtaVoOrderRepositoryProvider.get();
  }
}
