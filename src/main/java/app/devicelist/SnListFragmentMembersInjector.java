/*
 * Fills SnListFragment's injected fields from two providers. create is a static factory over those
 * providers. injectMembers sets both fields from fresh get() calls, and injectRepository sets only
 * the repository from the provider passed to it.
 */
package app.devicelist;

import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SnListFragmentMembersInjector implements MembersInjector<SnListFragment> {
    private final Provider<SnListPresenter> presenterProvider;
    private final Provider<CloudRepository> repositoryProvider;

    public SnListFragmentMembersInjector(Provider<SnListPresenter> mSnListPresenterProvider,
                                         Provider<CloudRepository> mLaunchRepositoryProvider) {
        this.presenterProvider = mSnListPresenterProvider;
        this.repositoryProvider = mLaunchRepositoryProvider;
    }

    public static MembersInjector<SnListFragment> create(
            Provider<SnListPresenter> mSnListPresenterProvider,
            Provider<CloudRepository> mLaunchRepositoryProvider) {
        return new SnListFragmentMembersInjector(
                mSnListPresenterProvider,
                mLaunchRepositoryProvider);
    }

    @Override
    public void injectMembers(SnListFragment instance) {
        // A null fragment fails here with this message instead of on a field write.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.snListPresenter = presenterProvider.get();
        instance.repository = repositoryProvider.get();
    }

    /**
     * Used where only the repository needs setting, leaving snListPresenter untouched.
     */
    public static void injectRepository(SnListFragment instance,
                                         Provider<CloudRepository> mLaunchRepositoryProvider) {
        instance.repository = mLaunchRepositoryProvider.get();
    }
}
