/*
 * Builds an AddInfoPresenter on each get call. It takes a view from the view provider, constructs
 * the presenter with it, and runs the members injector on the new instance before returning it.
 * Nothing is cached, so every call yields a fresh presenter.
 */
package com.evratix.thinksnsplus.modules.information.publish.addinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddInfoPresenterFactory implements Factory<AddInfoPresenter> {
    private final MembersInjector<AddInfoPresenter> membersInjector;
    private final Provider<AddInfoContract.View> viewProvider;
    
    public AddInfoPresenterFactory(MembersInjector<AddInfoPresenter> membersInjector, Provider<AddInfoContract.View> viewProvider)
    {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    
    @Override
    public AddInfoPresenter get() {
        return  createPresenter();
    }

    private AddInfoPresenter createPresenter()
    {
        // Construction has to come first because the view is a constructor argument, and field
        // injection can only run on the built object.
        return MembersInjectors.injectMembers(membersInjector, new AddInfoPresenter(viewProvider.get()));
    }

    public static Factory<AddInfoPresenter> create(MembersInjector<AddInfoPresenter> membersInjector, Provider<AddInfoContract.View> viewProvider) {
        return new AddInfoPresenterFactory(membersInjector, viewProvider);
    }
}
