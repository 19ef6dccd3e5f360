/*
 * Dagger members injector for AccelerationTimerFragment. It holds one provider of
 * AccelerationTimerRepository, and on injectMembers stores a repository from it in the fragment's
 * accelerationPresenter field. The static injectAccelerationTimerRepository makes the same
 * assignment from a provider passed in, without the null check. create wraps a provider in a new
 * injector.
 */
package app.injector.acceleration;

import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepository;
import com.evratix.thinksnsplus.modules.home.acceleration.AccelerationTimerFragment;
import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AccelerationTimerFragmentInjector implements MembersInjector<AccelerationTimerFragment> {
    private final Provider<AccelerationTimerRepository> accelerationTimerRepositoryProvider;

    public AccelerationTimerFragmentInjector(Provider<AccelerationTimerRepository> mAccelerationTimerRepositoryProvider) {
        accelerationTimerRepositoryProvider = mAccelerationTimerRepositoryProvider;
    }

    @Override
    public void injectMembers(AccelerationTimerFragment instance) {
        // A null fragment throws a NullPointerException with this message before the provider is
        // used.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.accelerationPresenter = accelerationTimerRepositoryProvider.get();
    }

    public static MembersInjector<AccelerationTimerFragment> create(Provider<AccelerationTimerRepository> mAccelerationTimerRepositoryProvider) {
        return new AccelerationTimerFragmentInjector(mAccelerationTimerRepositoryProvider);
    }

    public static void injectAccelerationTimerRepository(AccelerationTimerFragment instance,
                                                         Provider<AccelerationTimerRepository> mAccelerationTimerRepositoryProvider) {
        instance.accelerationPresenter = mAccelerationTimerRepositoryProvider.get();
    }
}
