package com.evratix.thinksnsplus.data.source.remote;

/** Retrofit client of the community API, created from the app's Retrofit and held by RemoteServiceManager. */
public interface WalletClient {
}
