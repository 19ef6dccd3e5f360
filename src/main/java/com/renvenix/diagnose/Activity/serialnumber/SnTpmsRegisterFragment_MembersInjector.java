/*
 * Fills the snRepository field of SnTpmsRegisterFragment from a RemoteRepository provider. The
 * component creates it once through create and calls injectMembers per fragment, asking the
 * provider each time. A null fragment throws NullPointerException.
 */
package com.renvenix.diagnose.activity.serialnumber;

import com.renvenix.data.api2.RemoteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnTpmsRegisterFragment_MembersInjector implements MembersInjector<SnTpmsRegisterFragment> {
    private static final boolean $assertionsOff = true;
    private final Provider<RemoteRepository> dataSource;

    public SnTpmsRegisterFragment_MembersInjector(Provider<RemoteRepository> dataSource) {
        if (!($assertionsOff || dataSource != null)) {
            throw new AssertionError();
        }
        this.dataSource = dataSource;
    }

    public static MembersInjector<SnTpmsRegisterFragment> create(Provider<RemoteRepository> dataSource) {
        return new SnTpmsRegisterFragment_MembersInjector(dataSource);
    }

    public void injectMembers(SnTpmsRegisterFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.snRepository = this.dataSource.get();
    }

    /**
     * Sets snRepository directly without the null check, so a null instance fails on the field
     * write.
     */
    public static void injectTpmsSource(SnTpmsRegisterFragment instance, Provider<RemoteRepository> dataSource) {
        instance.snRepository = dataSource.get();
    }
}
