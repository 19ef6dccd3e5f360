/*
 * Adapts RemoteStartModule.provideView to a Factory, rejecting a null view each time get() is
 * called.
 */
package com.renvenix.diagnose.activity.remote.start;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteStartModule_ProvideViewFactory implements Factory<RemoteStartContract.View2> {
	private static final boolean assertionsOff = true;
	private final RemoteStartModule module;
	@Override
	public RemoteStartContract.View2 get(){
		return provideView();
	}

	public RemoteStartModule_ProvideViewFactory(RemoteStartModule module) {
		assert module != null || assertionsOff;
		this.module = module;
	}

	public RemoteStartContract.View2 provideView() {
		// A module built with a null view passes construction but fails here, on the first get().
		return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<RemoteStartContract.View2> create(RemoteStartModule module) {
		return new RemoteStartModule_ProvideViewFactory(module);
	}

	/**
	 * Calls the module directly, without the null check that provideView applies.
	 */
	public static RemoteStartContract.View2 provideViewFrom(RemoteStartModule instance) {
		return instance.provideView();
	}
}
