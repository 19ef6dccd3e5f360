/*
 * Holds the view given at construction and provides it as the screen's View2.
 */
package com.renvenix.diagnose.activity.remote.start;

import dagger.Module;
import dagger.Provides;

@Module
public class RemoteStartModule {
	RemoteStartContract.View2 view;

	public RemoteStartModule(RemoteStartContract.View2 view) {
		this.view = view;
	}

	@Provides
	RemoteStartContract.View2 provideView() {
		return view;
	}
}
