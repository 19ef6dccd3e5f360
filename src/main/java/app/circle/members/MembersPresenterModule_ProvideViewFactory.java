/*
 * Exposes MembersPresenterModule.provideView as a Factory: get() asks the module on every call and
 * rejects a null view, while proxyProvideView calls the module directly without that check.
 */
package app.circle.members;

import com.evratix.thinksnsplus.modules.circle.manager.members.MembersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembersPresenterModule_ProvideViewFactory implements Factory<MembersContract.View> {
    private final MembersPresenterModule module;

    public MembersPresenterModule_ProvideViewFactory(MembersPresenterModule membersPresenterModule) {
        this.module = membersPresenterModule;
    }

    public static Factory<MembersContract.View> create(MembersPresenterModule membersPresenterModule) {
        return new MembersPresenterModule_ProvideViewFactory(membersPresenterModule);
    }

    public static MembersContract.View proxyProvideView(MembersPresenterModule membersPresenterModule) {
        return membersPresenterModule.provideView();
    }

    @Override
    public MembersContract.View get() {
        // A module built with a null view throws NullPointerException here, at the moment the
        // presenter factory asks for the view.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
