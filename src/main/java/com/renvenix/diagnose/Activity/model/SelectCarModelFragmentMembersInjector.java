/*
 * Fills the carInfoRepository field of a SelectCarModelFragment from a Provider, following
 * Dagger's MembersInjector contract. A caller builds it with create or the constructor, then calls
 * injectMembers or injectFields on each fragment. injectRepository does the same assignment
 * without an injector instance.
 */
package com.renvenix.diagnose.activity.model;

import com.evratix.thinksnsplus.data.source.repository.CarInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCarModelFragmentMembersInjector implements MembersInjector {

    /**
     * Because this is true, the constructor's null check on the provider never runs.
     */
    private static final boolean $assertionsOff = true;
    private final Provider<CarInfoRepository> repositoryProvider;

    @Override
    public void injectMembers(Object instance) {
        injectFields((SelectCarModelFragment)instance);
    }

    public SelectCarModelFragmentMembersInjector(Provider<CarInfoRepository> repositoryProvider) {
        if (!$assertionsOff && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<SelectCarModelFragment> create(Provider<CarInfoRepository> repositoryProvider) {
        return new SelectCarModelFragmentMembersInjector(repositoryProvider);
    }

    public void injectFields(SelectCarModelFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Calls get on every injection, so whether fragments share a repository depends on the
            // provider.
            instance.carInfoRepository = this.repositoryProvider.get();
        }
    }

    public static void injectRepository(SelectCarModelFragment instance, Provider<CarInfoRepository> repositoryProvider1) {
        instance.carInfoRepository = repositoryProvider1.get();
    }
}
