/*
 * Sets a fragment's mPresenter field from a presenter provider, and rejects a null fragment before
 * the provider is read.
 */
package app.infolist.di;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InfoListMembersInjector implements MembersInjector<InfoListFragment> {
    private final Provider<InfoListPresenter> mInfoListPresenterProvider;

    public InfoListMembersInjector(Provider<InfoListPresenter> mInfoListPresenterProvider) {
        this.mInfoListPresenterProvider = mInfoListPresenterProvider;
    }

    public static MembersInjector<InfoListFragment> create(Provider<InfoListPresenter> mInfoListPresenterProvider) {
        return new InfoListMembersInjector(mInfoListPresenterProvider);
    }

    @Override
    public void injectMembers(InfoListFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        injectMPresenter(instance, mInfoListPresenterProvider);
    }

    public static void injectMPresenter(
            InfoListFragment instance, Provider<InfoListPresenter> mInfoListPresenterProvider) {
        // Calls get on every injection. With a caching provider, repeated injections receive the
        // same presenter.
        instance.mPresenter = mInfoListPresenterProvider.get();
    }
}
