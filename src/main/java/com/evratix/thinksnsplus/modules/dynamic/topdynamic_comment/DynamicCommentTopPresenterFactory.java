/*
 * Builds a DynamicCommentTopPresenter on demand. get and newInstance construct it with the view
 * taken from viewProvider, then pass it to the members injector so its fields are filled before it
 * is returned. create is a static shortcut to the constructor.
 */
package com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

 public final class DynamicCommentTopPresenterFactory implements Factory<DynamicCommentTopPresenter> {
    private static final boolean $assertionsOff;
    private final MembersInjector<DynamicCommentTopPresenter> membersInjector;
    private final Provider<DynamicCommentTopContract.View> viewProvider;

    static {
        // The flag is fixed at true, so the constructor's null checks short-circuit and null
        // providers are stored without error.
        $assertionsOff = true;
    }

    public DynamicCommentTopPresenterFactory(MembersInjector<DynamicCommentTopPresenter> membersInjector,
                                         Provider<DynamicCommentTopContract.View> viewProvider) {
        if ($assertionsOff || membersInjector != null) {
            this.membersInjector = membersInjector;
            if ($assertionsOff || viewProvider != null) {
                this.viewProvider = viewProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public DynamicCommentTopPresenter get() {
        return newInstance();
    }

    public static Factory<DynamicCommentTopPresenter> create(MembersInjector<DynamicCommentTopPresenter> membersInjector,
                                                       Provider<DynamicCommentTopContract.View> viewProvider) {
        return new DynamicCommentTopPresenterFactory(membersInjector, viewProvider);
    }

    public  DynamicCommentTopPresenter newInstance() {
        // Construction comes first and injection second, so injected fields are unset inside the
        // presenter's constructor. Each call builds a new presenter.
        return MembersInjectors.injectMembers(this.membersInjector, new DynamicCommentTopPresenter(viewProvider.get()));
    }
}
