/*
 * Injects the systemRepository field of a PictureTollFragment from one stored provider.
 * DaggerPictureTollComponent creates this injector with create and calls injectMembers on each
 * inject. The static injectSystemRepository does the same write for a caller that holds its own
 * provider.
 */
package app.inject.pictureToll;

import com.evratix.thinksnsplus.modules.dynamic.send.picture_toll.PictureTollFragment;

import app.di.factory.SystemRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PictureTollFragment_MembersInjector implements MembersInjector<PictureTollFragment> {
    private final Provider<SystemRepository> systemRepositoryProvider;

    public PictureTollFragment_MembersInjector(Provider<SystemRepository> mSystemRepositoryProvider) {
        this.systemRepositoryProvider = mSystemRepositoryProvider;
    }

    public static MembersInjector<PictureTollFragment> create(Provider<SystemRepository> mSystemRepositoryProvider) {
        return new PictureTollFragment_MembersInjector(mSystemRepositoryProvider);
    }

    public static void injectSystemRepository(
            PictureTollFragment instance, Provider<SystemRepository> mSystemRepositoryProvider) {
        instance.systemRepository = mSystemRepositoryProvider.get();
    }

    @Override
    public void injectMembers(PictureTollFragment instance) {
        // A null fragment fails here with this message, before the provider is asked for a
        // repository.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.systemRepository = systemRepositoryProvider.get();
    }
}
