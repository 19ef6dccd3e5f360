/*
 * Injects a CommonRepository into SelectCarBrandFragment's model field for Dagger. create wraps a
 * provider in a new injector; injectMembers rejects a null fragment and then assigns
 * provider.get() to model, while the static injectCommonRepository makes the same assignment for
 * callers that hold only a provider.
 */
package app.car.brand;

import com.renvenix.diagnose.activity.brand.SelectCarBrandFragment;

import app.di.factory.CommonRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarBrandFragment_MembersInjector implements MembersInjector<SelectCarBrandFragment> {
    private final Provider<CommonRepository> repositoryProvider;

    public CarBrandFragment_MembersInjector(Provider<CommonRepository> mCommonRepositoryProvider) {
        this.repositoryProvider = mCommonRepositoryProvider;
    }

    public static MembersInjector<SelectCarBrandFragment> create(Provider<CommonRepository> mCommonRepositoryProvider) {
        return new CarBrandFragment_MembersInjector(mCommonRepositoryProvider);
    }

    @Override
    public void injectMembers(SelectCarBrandFragment instance) {
        // A null fragment fails here with a NullPointerException carrying this message, before the
        // provider is asked for anything.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.model = repositoryProvider.get();
    }

    public static void injectCommonRepository(SelectCarBrandFragment instance, Provider<CommonRepository> mCommonRepositoryProvider) {
        instance.model = mCommonRepositoryProvider.get();
    }
}
