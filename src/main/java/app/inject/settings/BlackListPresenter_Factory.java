/*
 * Dagger factory for the blacklist presenter: each get builds a new presenter around a view taken
 * from the view provider, then lets the members injector fill the presenter's injected fields.
 */
package app.inject.settings;

import com.evratix.thinksnsplus.modules.settings.blacklist.BlackListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlackListPresenter_Factory implements Factory<BlackListPresenter> {
    private final MembersInjector<BlackListPresenter> membersInjector;

    private final Provider<BlackListContract.View> rootViewProvider;

    public BlackListPresenter_Factory(MembersInjector<BlackListPresenter> membersInjector,
            Provider<BlackListContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public BlackListPresenter get() {
        // Construction comes before member injection, so the constructor cannot rely on injected
        // fields; MembersInjectors.injectMembers returns the same instance after injecting it.
        return MembersInjectors.injectMembers(membersInjector, new BlackListPresenter(rootViewProvider.get()));
    }

    public static Factory<BlackListPresenter> create(MembersInjector<BlackListPresenter> membersInjector,
            Provider<BlackListContract.View> rootViewProvider) {
            return new BlackListPresenter_Factory(membersInjector, rootViewProvider);
    }
}
