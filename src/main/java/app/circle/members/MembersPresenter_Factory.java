/*
 * Creates MembersPresenter instances: get() asks the view provider for the view, constructs a
 * presenter with it, then runs the members injector over that presenter and returns it. Nothing is
 * cached, so each call yields a separately built and fully injected presenter.
 */
package app.circle.members;

import com.evratix.thinksnsplus.modules.circle.manager.members.MembersContract;
import com.evratix.thinksnsplus.modules.circle.manager.members.MembersPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MembersPresenter_Factory implements Factory<MembersPresenter> {
    private final MembersInjector<MembersPresenter> membersInjector;
    private final Provider<MembersContract.View> rootViewProvider;

    public MembersPresenter_Factory(MembersInjector<MembersPresenter> membersInjector, Provider<MembersContract.View> provider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = provider;
    }

    public static Factory<MembersPresenter> create(MembersInjector<MembersPresenter> membersInjector, Provider<MembersContract.View> provider) {
        return new MembersPresenter_Factory(membersInjector, provider);
    }

    @Override
    public MembersPresenter get() {
        // Field injection happens only after the constructor returns, so the constructor has just
        // the view to work with.
        return MembersInjectors.injectMembers(this.membersInjector, new MembersPresenter(this.rootViewProvider.get()));
    }
}
