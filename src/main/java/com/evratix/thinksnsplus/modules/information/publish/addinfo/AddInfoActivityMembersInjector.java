/*
 * Fills the presenter field of an AddInfoActivity from a supplied AddInfoPresenter provider. A
 * caller builds the injector through create and then calls injectMembers on each activity. The
 * held provider is passed to the base activity injector on every injection.
 */
package com.evratix.thinksnsplus.modules.information.publish.addinfo;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddInfoActivityMembersInjector implements MembersInjector<
        AddInfoActivity> {
    private final Provider<AddInfoPresenter > presenterProvider;

    public AddInfoActivityMembersInjector(
        Provider<AddInfoPresenter> presenterProvider) 
        {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddInfoActivity> create(
        Provider<AddInfoPresenter> presenterProvider) 
    {
        return new AddInfoActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddInfoActivity instance) 
    {
        // A null activity is refused with NullPointerException before anything is passed on.
        if (instance == null) 
        {
          throw new NullPointerException("Cannot inject members into a null reference");
        }
        injectActivity(instance);
    }

    private void injectActivity(com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoActivity instance) {
        // The presenter is set through the base activity injector rather than directly, so this
        // class writes no field of its own.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
