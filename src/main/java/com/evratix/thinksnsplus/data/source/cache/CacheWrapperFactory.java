/*
 * Dagger factory that wraps the CacheImp from its provider in a new CacheWrapper on every get().
 * Unlike the sibling factories, it has no members injection step.
 */
package com.evratix.thinksnsplus.data.source.cache;

import com.evratix.baseproject.cache.CacheImp;

import dagger.internal.Factory;

public final class CacheWrapperFactory implements Factory<CacheWrapper> {
  private final javax.inject.Provider<CacheImp> cacheImpProvider;

  /**
   * Always true, so the constructor's null check never throws.
   */
  private static final boolean assertionsDisabled = true;

  @Override
  public CacheWrapper get() {
    return newInstance();
  }

  public CacheWrapperFactory(javax.inject.Provider<CacheImp> cacheImpProvider) {
    if (assertionsDisabled || cacheImpProvider != null) {
      this.cacheImpProvider = cacheImpProvider;
      return;
    }
    throw new AssertionError();
  }

  /**
   * A CacheImp is fetched on each call, so whether wrappers share one depends on that provider's
   * scope.
   */
  public CacheWrapper newInstance() {
    return new CacheWrapper(this.cacheImpProvider.get());
  }

  public static Factory<CacheWrapper> create(javax.inject.Provider<CacheImp> cacheImpProvider) {
    return new CacheWrapperFactory(cacheImpProvider);
  }
}
