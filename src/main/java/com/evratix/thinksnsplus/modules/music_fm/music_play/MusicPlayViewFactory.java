/*
 * Supplies the music play view by asking the module for it on every get and rejecting a null
 * result.
 */
package com.evratix.thinksnsplus.modules.music_fm.music_play;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link MusicPlayContract.View} from {@link MusicPlayModule}.
 */
public final class MusicPlayViewFactory implements Factory {
	private final MusicPlayModule module;

	@Override
	public Object get() {
		return provideView();
	}

	public MusicPlayViewFactory(MusicPlayModule module) {
		assert module != null;
		this.module = module;
	}

	public MusicPlayContract.View provideView() {
		// Throws NullPointerException with this message if the module returns null.
		return Preconditions.checkNotNull(module.provideMusicPlayContractView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<MusicPlayContract.View> create(MusicPlayModule module) {
		return new MusicPlayViewFactory(module);
	}

	/**
	 * Calls the module directly without the null check, so a null view is returned as is.
	 */
	public static MusicPlayContract.View proxyProvideView(MusicPlayModule module) {
		return module.provideMusicPlayContractView();
	}
}
