/*
 * Fills the mPresenter field of a BaseActivity from a Dagger Provider, either through a
 * MembersInjector instance built by create or through the static injectMPresenter helper.
 */
package com.evratix.common.base;

import com.evratix.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends BasePresenter>
        implements
                MembersInjector<BaseActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends BasePresenter> MembersInjector<BaseActivity<P>> create(
            Provider<P> mPresenterProvider) {
        return new BaseActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseActivity<P> instance) {
        // A null target throws NullPointerException before the provider is asked for anything, so
        // get() is never called for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    public static <P extends BasePresenter> void injectMPresenter(
            BaseActivity<P> instance,
            Provider<P> mPresenterProvider) {
        // There is no null check here, unlike injectMembers, so a null instance raises
        // NullPointerException only after the provider's get() has already run.
        instance.mPresenter = mPresenterProvider.get();
    }
}
