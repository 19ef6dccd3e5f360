/*
 * Dagger members injector that sets a SoftDataManager's softRepository field from a
 * CloudRepository provider, asking the provider again on each injection.
 */
package app.diag.soft;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

public final class LaunchPresenterMembersInjector implements MembersInjector<SoftDataManager> {
    private final Provider<CloudRepository> launchRepositoryProvider;


    public LaunchPresenterMembersInjector(Provider<CloudRepository> mLaunchRepositoryProvider) {
        this.launchRepositoryProvider = mLaunchRepositoryProvider;
    }

    public static MembersInjector<SoftDataManager> create(Provider<CloudRepository> mLaunchRepositoryProvider) {
        return new LaunchPresenterMembersInjector(mLaunchRepositoryProvider);
    }

    /**
     * Static form of the same assignment: the provider is passed per call and the instance is not
     * checked for null.
     */
    public static void injectRepository(SoftDataManager instance, Provider<CloudRepository> mLaunchRepositoryProvider) {
        instance.softRepository = mLaunchRepositoryProvider.get();
    }

    @Override
    public void injectMembers(SoftDataManager instance) {
        // A null target fails here with this message rather than on the field write.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");

        instance.softRepository = launchRepositoryProvider.get();
    }
}
