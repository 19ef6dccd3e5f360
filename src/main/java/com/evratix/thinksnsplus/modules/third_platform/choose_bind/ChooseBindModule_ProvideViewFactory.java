/*
 * Adapts ChooseBindModule.provideView() into a Factory for the screen's view, calling the module
 * on every get() and turning a null view into a NullPointerException with the given message.
 */
package com.evratix.thinksnsplus.modules.third_platform.choose_bind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseBindModule_ProvideViewFactory implements Factory<ChooseBindContract.View> {
	private final ChooseBindModule module;

	public ChooseBindModule_ProvideViewFactory(ChooseBindModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public ChooseBindContract.View get() {
		return Preconditions.checkNotNull(module.provideView() , "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ChooseBindContract.View> create(ChooseBindModule module) {
		return new ChooseBindModule_ProvideViewFactory(module);
	}

}
