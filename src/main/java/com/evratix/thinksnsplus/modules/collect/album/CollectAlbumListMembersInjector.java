/*
 * Sets the presenter field of a CollectAlbumListActivity from a presenter provider. The component
 * builds one injector through create, and injectMembers delegates to injectPresenter, which asks
 * the provider for a presenter at injection time. The provider, not this class, decides whether
 * different activities share one instance.
 */
package com.evratix.thinksnsplus.modules.collect.album;

import com.evratix.thinksnsplus.modules.music_fm.music_album_list.MusicAlbumListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectAlbumListMembersInjector implements MembersInjector<CollectAlbumListActivity> {
    /**
     * Fixed at true, so the constructor's null check on the provider never throws.
     */
    private static final boolean $assertionsDisabled = true;
    private final Provider<MusicAlbumListPresenter> presenterProvider;

    @Override
    public void injectMembers(CollectAlbumListActivity instance) {
        injectPresenter(instance);
    }

    public CollectAlbumListMembersInjector(Provider<MusicAlbumListPresenter> provider) {
        if (!$assertionsDisabled && (provider == null)) {
            throw new AssertionError();
        }
        this.presenterProvider = provider;
    }

    public static MembersInjector<CollectAlbumListActivity> create(final Provider<MusicAlbumListPresenter> provider) {
        return new CollectAlbumListMembersInjector(provider);
    }

    public void injectPresenter(final CollectAlbumListActivity instance) {
        // A null activity fails here with a readable message, before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * The static form has no explicit null check. With a null instance, Java evaluates
     * presenterProvider.get() first and then throws NullPointerException on the assignment.
     */
    public static void injectPresenter(final CollectAlbumListActivity instance, final Provider<MusicAlbumListPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
