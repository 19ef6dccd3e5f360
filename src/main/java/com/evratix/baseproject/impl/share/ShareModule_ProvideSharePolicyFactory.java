/*
 * Dagger factory that asks the ShareModule on each get, which builds a new share policy every
 * time. A null from the module ends in a NullPointerException.
 */
package com.evratix.baseproject.impl.share;

import com.evratix.baseproject.share.SharePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareModule_ProvideSharePolicyFactory implements Factory<SharePolicy> {
  private final ShareModule module;

  public ShareModule_ProvideSharePolicyFactory(ShareModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharePolicy get() {
    return Preconditions.checkNotNull(
        module.provideSharePolicy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point through which a component ties a module to a factory.
   */
  public static Factory<SharePolicy> create(ShareModule module) {
    return new ShareModule_ProvideSharePolicyFactory(module);
  }
}
