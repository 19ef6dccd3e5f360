/*
 * Supplies the screen's view from UserInfoModule, asking the module on each request and refusing a
 * null result.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoViewFactory implements Factory<UserInfoContract.View> {
  private final UserInfoModule module;

  public UserInfoViewFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserInfoContract.View get() {
    // provideView runs on every get(), so the view is never cached here.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.View> create(UserInfoModule module) {
    return new UserInfoViewFactory(module);
  }

  /** Proxies {@link UserInfoModule#provideView()}. */
  public static UserInfoContract.View proxyProvideView(UserInfoModule instance) {
    // Unlike get(), this passes a null view straight through.
    return instance.provideView();
  }
}
