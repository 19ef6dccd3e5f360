/*
 * Sets a BasePresenter's application field from a provider and then calls its setupListeners
 * method, so the field is already set when listener setup runs. The static helpers do each of
 * these two steps separately.
 */
package com.evratix.common.mvp;

import android.app.Application;

import com.evratix.common.mvp.i.IBaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends IBaseView>
        implements MembersInjector<BasePresenter<V>> {
    private final Provider<Application> mContextProvider;

    public BasePresenter_MembersInjector(Provider<Application> mContextProvider) {
        this.mContextProvider = mContextProvider;
    }

    @Override
    public void injectMembers(BasePresenter<V> instance) {
        // A null instance fails here with a NullPointerException, before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mContext = mContextProvider.get();
        instance.setupListeners();
    }

    public static <V extends IBaseView> MembersInjector<BasePresenter<V>> create(
            Provider<Application> mContextProvider) {
        return new BasePresenter_MembersInjector<V>(mContextProvider);
    }

    /**
     * Unlike injectMembers, this takes the provider as an argument and does not check for a null
     * instance.
     */
    public static <V extends IBaseView> void injectMContext(
            BasePresenter<V> instance, Provider<Application> mContextProvider) {
        instance.mContext = mContextProvider.get();
    }

    public static <V extends IBaseView> void injectSetupListeners(BasePresenter<V> instance) {
        instance.setupListeners();
    }
}
