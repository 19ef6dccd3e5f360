/*
 * Dagger members injector that fills CommentPresenter's repository field from a CloudRepository
 * provider, either on an instance through injectMembers or through the static injectRepository.
 */
package app.lorvilix;

import dagger.MembersInjector;

import diagnose.cloud.CloudRepository;

import javax.inject.Provider;

public final class RepositoryMembersInjector implements MembersInjector<CommentPresenter> {
    private final Provider<CloudRepository> repositoryProvider;

    public RepositoryMembersInjector(Provider<CloudRepository> mLaunchRepositoryProvider) {
        this.repositoryProvider = mLaunchRepositoryProvider;
    }

    public static MembersInjector<CommentPresenter> create(Provider<CloudRepository> mLaunchRepositoryProvider) {
        return new RepositoryMembersInjector(mLaunchRepositoryProvider);
    }

    @Override
    public void injectMembers(CommentPresenter instance) {
        // A null presenter throws here, while injectRepository has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get(), so whether presenters share one repository depends on
            // the provider's scope.
            instance.repository = this.repositoryProvider.get();
        }
    }

    public static void injectRepository(CommentPresenter instance, Provider<CloudRepository> mLaunchRepositoryProvider){
        instance.repository = mLaunchRepositoryProvider.get();
    }
}
