/*
 * Members injector for SoftDetailFragment2 that keeps two providers. The constructor and create()
 * take the cloud provider first and the pay provider second. injectMembers checks for a null
 * fragment and then fills two fields: presenter gets a PayRepository and shopApi gets a
 * CloudRepository. The field names do not match the types they hold.
 */
package app.shop.inject;

import com.evratix.thinksnsplus.data.source.PayRepository;
import com.renvenix.diagnose.activity.shop.SoftDetailFragment2;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Sets the cloud repository into shopApi and the pay repository into presenter.
 */
public final class SoftDetailFragment2Injector implements MembersInjector<SoftDetailFragment2> {
  private final Provider<CloudRepository> repositoryProvider;
  private final Provider<PayRepository> payRepositoryProvider;

  public SoftDetailFragment2Injector(Provider<CloudRepository> repositoryProvider, Provider<PayRepository> payRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  public static MembersInjector<SoftDetailFragment2> create(Provider<CloudRepository> repositoryProvider, Provider<PayRepository> payRepositoryProvider) {
    return new SoftDetailFragment2Injector(repositoryProvider, payRepositoryProvider);
  }

  @Override
  public void injectMembers(SoftDetailFragment2 instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // presenter is filled before shopApi. Each provider is asked once per call, and each value
    // overwrites what the field held.
    instance.presenter = payRepositoryProvider.get();
    instance.shopApi = repositoryProvider.get();
  }
}
