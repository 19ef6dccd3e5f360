/*
 * Dagger members injector that fills TpmsManager.launchRepository from a CloudRepository provider,
 * calling the provider once per injection.
 */
package app.diag.soft;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

public final class TpmsManagerMembersInjector implements MembersInjector<TpmsManager> {
    private final Provider<CloudRepository> repositoryProvider;

    public TpmsManagerMembersInjector(Provider<CloudRepository> mLaunchRepositoryProvider) {
        this.repositoryProvider = mLaunchRepositoryProvider;
    }

    public static MembersInjector<TpmsManager> create(Provider<CloudRepository> mLaunchRepositoryProvider) {
        return new TpmsManagerMembersInjector(mLaunchRepositoryProvider);
    }

    /**
     * Static variant of the same write, with the provider passed per call and no null check on the
     * target.
     */
    public static void injectRepository(TpmsManager instance, Provider<CloudRepository> mLaunchRepositoryProvider) {
        instance.launchRepository = mLaunchRepositoryProvider.get();
    }

    @Override
    public void injectMembers(TpmsManager instance) {
        // Rejects a null target with this message before touching the field.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");

        instance.launchRepository = repositoryProvider.get();
    }
}
