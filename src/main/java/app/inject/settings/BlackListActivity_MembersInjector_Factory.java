/*
 * Injects the activity's presenter field from a provider, as a Dagger members injector. A caller
 * builds it through create with the presenter provider, then calls injectMembers on each activity.
 * The provider is asked once per injection, so what the activity receives depends on that
 * provider.
 */
package app.inject.settings;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BlackListActivity_MembersInjector_Factory implements MembersInjector<BlackListActivity> {
    private final Provider<BlackListPresenter> blackListPresenterProvider;

    public BlackListActivity_MembersInjector_Factory(
        Provider<BlackListPresenter> blackListPresenterProvider) {
        this.blackListPresenterProvider = blackListPresenterProvider;
    }

    public static MembersInjector<BlackListActivity> create(
            Provider<BlackListPresenter> blackListPresenterProvider) {
        return new BlackListActivity_MembersInjector_Factory(blackListPresenterProvider);
    }

    @Override
    public void injectMembers(BlackListActivity instance) {
        // A null activity fails here with a NullPointerException carrying this message, before the
        // provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        injectPresenter(instance, blackListPresenterProvider);
    }

    public static void injectPresenter(BlackListActivity instance,
        Provider<BlackListPresenter> blackListPresenterProvider) {
        instance.presenter = blackListPresenterProvider.get();
    }
}
