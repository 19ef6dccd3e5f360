/*
 * Dagger members injector for AccelerationListFragment. It holds a Provider of the presenter, and
 * each injectMembers call takes one presenter from it and stores it in the fragment's public
 * presenter field.
 */
package app.acceleration.list;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AccelerationListFragmentInjector implements MembersInjector<AccelerationListFragment> {
    private final Provider<AccelerationListPresenter> accelerationListPresenterProvider;

    public AccelerationListFragmentInjector(Provider<AccelerationListPresenter> mAccelerationListPresenterProvider) {
        accelerationListPresenterProvider = mAccelerationListPresenterProvider;
    }

    @Override
    public void injectMembers(AccelerationListFragment instance) {
        // A null fragment fails here with a NullPointerException carrying this message, before the
        // provider is asked for anything.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = accelerationListPresenterProvider.get();
    }

    public static MembersInjector<AccelerationListFragment> create(
        Provider<AccelerationListPresenter> mAccelerationListPresenterProvider) {
        return new AccelerationListFragmentInjector(mAccelerationListPresenterProvider);
    }

}
