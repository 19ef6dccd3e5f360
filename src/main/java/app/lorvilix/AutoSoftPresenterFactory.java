package app.lorvilix;

import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Injects AutoSoftPresenter's repository field. Each injectMembers call takes a fresh value from
 * the provider and rejects a null instance with NullPointerException. injectRepository makes the
 * same assignment statically without that null check.
 */
public final class AutoSoftPresenterFactory implements MembersInjector<AutoSoftPresenter> {
    private final Provider<CloudRepository> repositoryProvider;

    public AutoSoftPresenterFactory(Provider<CloudRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<AutoSoftPresenter> create(Provider<CloudRepository> repositoryProvider) {
        return new AutoSoftPresenterFactory(repositoryProvider);
    }

    @Override
    public void injectMembers(AutoSoftPresenter instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.repository = repositoryProvider.get();
    }

    public static void injectRepository(AutoSoftPresenter instance, Provider<CloudRepository> repositoryProvider) {
        instance.repository = repositoryProvider.get();
    }
}
