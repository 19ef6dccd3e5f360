/*
 * Creates InfoDetailsPresenter in two steps: it constructs the presenter with the view from
 * rootViewProvider, then runs the members injector to set its remaining fields.
 */
package app.infodetails.di;

import com.evratix.thinksnsplus.modules.information.infodetails.InfoDetailsConstract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InfoDetailsPresenter_Factory implements Factory<InfoDetailsPresenter> {
    private final MembersInjector<InfoDetailsPresenter> membersInjector;

    private final Provider<InfoDetailsConstract.View> rootViewProvider;

    public InfoDetailsPresenter_Factory(
            MembersInjector<InfoDetailsPresenter> membersInjector,
            Provider<InfoDetailsConstract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public InfoDetailsPresenter get() {
        // Each call builds a new presenter and runs injection again; a single instance per
        // component comes only from the DoubleCheck wrapper. MembersInjectors.injectMembers
        // returns the same instance it injected.
        return MembersInjectors.injectMembers(membersInjector, new InfoDetailsPresenter(rootViewProvider.get()));
    }

    public static Factory<InfoDetailsPresenter> create(
            MembersInjector<InfoDetailsPresenter> membersInjector,
            Provider<InfoDetailsConstract.View> rootViewProvider) {
        return new InfoDetailsPresenter_Factory(membersInjector, rootViewProvider);
    }
}
