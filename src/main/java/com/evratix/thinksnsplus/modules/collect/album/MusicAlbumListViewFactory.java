/*
 * Supplies the MusicContract.View for the album list presenter by calling
 * CollectAlbumListModule.provideView() on each get, and rejects a null view.
 */
package com.evratix.thinksnsplus.modules.collect.album;

import com.evratix.thinksnsplus.modules.music_fm.music_album_list.MusicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MusicAlbumListViewFactory implements Factory<MusicContract.View> {
    /**
     * Fixed at true, so the constructor accepts a null module without error.
     */
    private static final boolean $assertionsDisabled = true;
    private final CollectAlbumListModule module;

    @Override
    public MusicContract.View get() {
        return provideView();
    }

    public MusicAlbumListViewFactory(final CollectAlbumListModule module) {
        if (!$assertionsDisabled && (module == null)) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public MusicContract.View provideView() {
        // The module is asked again on every call, with no caching here. A null view throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MusicContract.View> create(final CollectAlbumListModule module) {
        return new MusicAlbumListViewFactory(module);
    }

    /**
     * Unlike provideView, this applies no null check to the module's result.
     */
    public static MusicContract.View proxyProvideView(final CollectAlbumListModule instance) {
        return instance.provideView();
    }
}
