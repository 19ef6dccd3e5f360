/*
 * Supplies the members view to the graph by calling MembersModule.provideView. get rejects a null
 * result with a NullPointerException, while provideViewStatic returns whatever the module gives,
 * null included, without any check.
 */
package com.evratix.thinksnsplus.modules.circle.manager.members;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembersModuleProvideViewFactory implements Factory<MembersContract.View> {
  private final MembersModule module;

  public MembersModuleProvideViewFactory(MembersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MembersContract.View get() {
    return provideView();
  }

  public MembersContract.View provideView() {
    // Each get calls the module again, so this factory holds no view of its own and keeps no
    // cache.
    return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MembersContract.View> create(MembersModule module) {
    return new MembersModuleProvideViewFactory(module);
  }

  public static MembersContract.View provideViewStatic(MembersModule instance) {
    return instance.provideView();
  }
}
