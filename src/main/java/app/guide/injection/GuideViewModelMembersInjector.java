/*
 * Injects a GuideViewModel's two repository fields from the providers given at construction, after
 * rejecting a null target; create is a plain static factory for the same injector.
 */
package app.guide.injection;

import com.evratix.thinksnsplus.modules.guide.GuideViewModel;

import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import java.util.Objects;

import javax.inject.Provider;

public final class GuideViewModelMembersInjector implements dagger.MembersInjector<GuideViewModel> {
    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

    public GuideViewModelMembersInjector(Provider<SystemRepository> mSystemRepositoryProvider,
                                         Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        systemRepositoryProvider = mSystemRepositoryProvider;
        userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    }

    @Override
    public void injectMembers(GuideViewModel instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Both fields are read from their providers on every call, the system repository first;
        // unlike the GuidePresenter injector, there is no base-class step here.
        instance.mSystemRepository = systemRepositoryProvider.get();
        instance.mUserInfoRepository = userInfoRepositoryProvider.get();
    }

    public static dagger.MembersInjector<GuideViewModel> create(
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        return new GuideViewModelMembersInjector(mSystemRepositoryProvider, mUserInfoRepositoryProvider);
    }
}
