/*
 * Injects a CloudRepository into BluetoothFirwareFixFragment's softService field for Dagger.
 * create builds an injector around the given provider, and injectMembers checks that the fragment
 * is non-null before assigning provider.get(). The static injectLaunchRepository makes the same
 * assignment from a provider passed in by the caller.
 */
package app.jaldavan.fix;

import com.renvenix.diagnose.activity.btfirwarefix.BluetoothFirwareFixFragment;

import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BluetoothFirwareFixFragment_MembersInjector implements MembersInjector<BluetoothFirwareFixFragment> {
    private final Provider<CloudRepository> repositoryProvider;

    public BluetoothFirwareFixFragment_MembersInjector(Provider<CloudRepository> mLaunchRepositoryProvider) {
        this.repositoryProvider = mLaunchRepositoryProvider;
    }

    public static MembersInjector<BluetoothFirwareFixFragment> create(Provider<CloudRepository> mLaunchRepositoryProvider) {
        return new BluetoothFirwareFixFragment_MembersInjector(mLaunchRepositoryProvider);
    }

    @Override
    public void injectMembers(BluetoothFirwareFixFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.softService = repositoryProvider.get();
    }

    /**
     * Unlike injectMembers, this has no null check, so a null fragment fails with a
     * NullPointerException on the field write.
     */
    public static void injectLaunchRepository(BluetoothFirwareFixFragment instance, Provider<CloudRepository> mLaunchRepositoryProvider) {
        instance.softService = mLaunchRepositoryProvider.get();
    }
}
