/*
 * Dagger member injector that sets TormeLioFragment's carApi field from a CommonRepository
 * provider. injectMembers rejects a null fragment and then calls the provider once. The static
 * injectCommonRepository does the same assignment with a caller-supplied provider and no null
 * check.
 */
package app.tormelio;

import com.renvenix.diagnose.activity.year.TormeLioFragment;

import app.di.factory.CommonRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TormeLioFragment_MembersInjector implements MembersInjector<TormeLioFragment> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public TormeLioFragment_MembersInjector(Provider<CommonRepository> mCommonRepositoryProvider) {
    this.commonRepositoryProvider = mCommonRepositoryProvider;
  }

  @Override
  public void injectMembers(TormeLioFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The provider is asked again on each injection, so whether fragments share a repository
    // depends on the provider's scope.
    instance.carApi = commonRepositoryProvider.get();
  }

  public static MembersInjector<TormeLioFragment> create(Provider<CommonRepository> mCommonRepositoryProvider) {
    return new TormeLioFragment_MembersInjector(mCommonRepositoryProvider);
  }

  public static void injectCommonRepository(TormeLioFragment instance, Provider<CommonRepository> mCommonRepositoryProvider) {
    instance.carApi = mCommonRepositoryProvider.get();
  }
}
