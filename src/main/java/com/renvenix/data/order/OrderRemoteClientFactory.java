/*
 * Dagger factory for OrderRemoteClient. get delegates to createInstance, which builds a new client
 * on each call from the RemoteServiceManager that the provider supplies; nothing is cached here.
 */
package com.renvenix.data.order;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteClientFactory implements Factory<OrderRemoteClient>  {
	  private static final boolean assertionsDisabled;
	  private final Provider<RemoteServiceManager> remoteApiProvider;
	  static
	  {
	    // Because this is true, the constructor's null check on the provider never throws.
	    assertionsDisabled = true;
	  }
	  
	  @Override
	  public OrderRemoteClient get()
	  {
	    return createInstance();
	  }
	  
	  public OrderRemoteClientFactory(Provider<RemoteServiceManager> remoteApiProviders)
	  {
	    if (!assertionsDisabled && remoteApiProviders == null) {
			throw new AssertionError();
		}
	    this.remoteApiProvider = remoteApiProviders;
	  }
	  
	  public OrderRemoteClient createInstance()
	  {
	    // Asks the provider for a RemoteServiceManager on each creation, then the client takes its
	    // OrderClient in its constructor.
	    return new OrderRemoteClient(remoteApiProvider.get());
	  }
	  
	  public static Factory<OrderRemoteClient> create(Provider<RemoteServiceManager> remoteApiProviders)
	  {
	    return new OrderRemoteClientFactory(remoteApiProviders);
	  }
}
