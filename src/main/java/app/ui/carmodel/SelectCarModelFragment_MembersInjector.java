/*
 * Fills the repository field of a SelectCarModelFragment from a provider. injectMembers rejects a
 * null target, then delegates to the static injectCommonRepository, which asks the provider for a
 * CommonRepository and assigns it to the fragment's carInfoService field. The constructor and
 * create only capture the provider for later calls.
 */
package app.ui.carmodel;

import com.renvenix.diagnose.activity.model.SelectCarModelFragment;

import app.di.factory.CommonRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SelectCarModelFragment_MembersInjector implements MembersInjector<SelectCarModelFragment> {
    private final Provider<CommonRepository> commonRepositoryProvider;

    public SelectCarModelFragment_MembersInjector(Provider<CommonRepository> commonRepositoryProvider) {
        this.commonRepositoryProvider = commonRepositoryProvider;
    }

    public static MembersInjector<SelectCarModelFragment> create(Provider<CommonRepository> commonRepositoryProvider) {
        return new SelectCarModelFragment_MembersInjector(commonRepositoryProvider);
    }

    @Override
    public void injectMembers(SelectCarModelFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        injectCommonRepository(instance, commonRepositoryProvider);
    }

    public static void injectCommonRepository(SelectCarModelFragment instance, Provider<CommonRepository> commonRepositoryProvider) {
        // get() is called on each injection, so whether fragments share one repository depends on
        // the provider's binding.
        instance.carInfoService = commonRepositoryProvider.get();
    }
}
