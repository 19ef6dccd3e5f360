/*
 * Fills the remoteRepository field of SnRegisterFragment from a RemoteRepository provider. The
 * component creates one instance through create and calls injectMembers for each fragment; every
 * call asks the provider again. A null fragment throws NullPointerException.
 */
package com.renvenix.diagnose.activity.serialnumber;

import com.renvenix.data.api2.RemoteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnRegisterFragment_MembersInjector implements MembersInjector<SnRegisterFragment> {
    private static final boolean $assertionsOff = true;
    private final Provider<RemoteRepository> dataSource;

    public SnRegisterFragment_MembersInjector(Provider<RemoteRepository> dataSource) {
        if (!($assertionsOff || dataSource != null)) {
            throw new AssertionError();
        }
        this.dataSource = dataSource;
    }

    public static MembersInjector<SnRegisterFragment> create(Provider<RemoteRepository> dataSource) {
        return new SnRegisterFragment_MembersInjector(dataSource);
    }

    public void injectMembers(SnRegisterFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.remoteRepository = this.dataSource.get();
    }

    /**
     * Sets the same field as injectMembers, but skips the null check, so a null instance fails on
     * the field access.
     */
    public static void injectRegisterSource(SnRegisterFragment instance, Provider<RemoteRepository> dataSource) {
        instance.remoteRepository = dataSource.get();
    }
}
