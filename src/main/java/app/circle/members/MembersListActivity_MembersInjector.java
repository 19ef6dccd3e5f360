/*
 * Injects a MembersListActivity by giving it, together with the stored MembersPresenter provider,
 * to the base activity helper. create or the constructor stores the provider; in
 * DaggerMembersComponent that provider comes from MembersPresenter_Factory.
 */
package app.circle.members;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.circle.manager.members.MembersListActivity;
import com.evratix.thinksnsplus.modules.circle.manager.members.MembersPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MembersListActivity_MembersInjector implements MembersInjector<MembersListActivity> {
    private final Provider<MembersPresenter> presenterProvider;

    public MembersListActivity_MembersInjector(Provider<MembersPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<MembersListActivity> create(Provider<MembersPresenter> provider) {
        return new MembersListActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MembersListActivity membersListActivity) {
        // A null activity fails here with this message, before the provider is passed on.
        Objects.requireNonNull(membersListActivity, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectMPresenter(membersListActivity, this.presenterProvider);
    }
}
