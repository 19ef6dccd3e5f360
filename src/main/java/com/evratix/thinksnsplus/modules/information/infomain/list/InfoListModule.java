/*
 * Carries the list view, passed in by the fragment that creates the module, into the graph;
 * provideInfoListView returns that same object on every call.
 */
package com.evratix.thinksnsplus.modules.information.infomain.list;

import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;

import dagger.Module;
import dagger.Provides;

@Module
public class InfoListModule {
    private final InfoMainContract.InfoListView view;

    public InfoListModule(InfoMainContract.InfoListView view) {
        this.view = view;
    }

    @Provides
    public InfoMainContract.InfoListView provideInfoListView() {
        return view;
    }
}
