/*
 * Dagger members injector that sets EvtaVoOrderServiceImpl.orderClient from a Provider of
 * OrderRemoteClient. create builds it, and injectMembers delegates to injectFields, which rejects
 * a null instance. The static injectOrderClient does the same assignment for a given instance and
 * provider without a null check.
 */
package com.renvenix.data.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvtaVoOrderServiceMembersInjector implements MembersInjector<EvtaVoOrderServiceImpl> {
	
	/**
	 * Set to true in the static block, so the constructor's null check on the provider never
	 * throws.
	 */
	private static final boolean assertionsDisabled;
	private final Provider<OrderRemoteClient> orderClientProvider;

	  @Override
	  public void injectMembers(EvtaVoOrderServiceImpl instance) {
	    injectFields(instance);
	  }

	  public EvtaVoOrderServiceMembersInjector(Provider<OrderRemoteClient> orderClientProviders)
	  {
	    if (!assertionsDisabled && orderClientProviders == null) {
			throw new AssertionError();
		}
	    this.orderClientProvider = orderClientProviders;
	  }
	  
	  public static MembersInjector<EvtaVoOrderServiceImpl> create(Provider<OrderRemoteClient> orderClientProviders)
	  {
	    return new EvtaVoOrderServiceMembersInjector(orderClientProviders);
	  }
	  
	  public void injectFields(EvtaVoOrderServiceImpl instance)
	  {
		  if (instance == null)
	    {
	      throw new NullPointerException("Cannot inject members into a null reference");
	    }
	    // Calls the provider again for each injection, so whether instances share one client
	    // depends on the provider's scope.
	    instance.orderClient = this.orderClientProvider.get();
	  }
	  
	  public static void injectOrderClient(EvtaVoOrderServiceImpl instance, Provider<OrderRemoteClient> orderClientProviders)
	  {
	    instance.orderClient = orderClientProviders.get();
	  }
	  
	  static {
	    assertionsDisabled = true;
	  }
}
