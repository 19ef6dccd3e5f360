/*
 * Fills the rankListPresenter field of a NotificationFieldHolder from a presenter provider. The
 * component calls injectMembers from its inject method, and that path throws a
 * NullPointerException with a message for a null holder. The static injectRankListPresenter sets
 * the same field without that null check.
 */
package app.rank.list.di;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RankFragmentMembersInjector implements MembersInjector<NotificationFieldHolder> {
    private final Provider<RankListPresenter> rankListPresenterProvider;

    public RankFragmentMembersInjector(Provider<RankListPresenter> provider) {
        this.rankListPresenterProvider = provider;
    }

    public static MembersInjector<NotificationFieldHolder> create(Provider<RankListPresenter> provider) {
        return new RankFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(NotificationFieldHolder notificationFieldHolder) {
        Objects.requireNonNull(notificationFieldHolder, "Cannot inject members into a null reference");
        notificationFieldHolder.rankListPresenter = this.rankListPresenterProvider.get();
    }

    public static void injectRankListPresenter(NotificationFieldHolder notificationFieldHolder, Provider<RankListPresenter> provider) {
        notificationFieldHolder.rankListPresenter = provider.get();
    }
}
