/*
 * Sets the presenter on an AddInfoCategoryActivity, using the same AddInfoPresenter type as the
 * add-info activity injector. On each injectMembers call, the held provider goes to the base
 * activity injector, which does the assignment.
 */
package com.evratix.thinksnsplus.modules.information.publish.addinfo;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddInfoCategoryActivityMembersInjector implements MembersInjector<
        AddInfoCategoryActivity> {
    private final Provider<AddInfoPresenter > presenterProvider;

    public AddInfoCategoryActivityMembersInjector(
        Provider<AddInfoPresenter> presenterProvider) 
        {
        // The null check is an assert, which the JVM evaluates only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddInfoCategoryActivity> create(
        Provider<AddInfoPresenter> presenterProvider) 
    {
        return new AddInfoCategoryActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddInfoCategoryActivity instance) 
    {
        // Null activities are refused with NullPointerException instead of being handed to the
        // base injector.
        if (instance == null) 
        {
          throw new NullPointerException("Cannot inject members into a null reference");
        }
        injectActivity(instance);
    }

    private void injectActivity(com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoCategoryActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
