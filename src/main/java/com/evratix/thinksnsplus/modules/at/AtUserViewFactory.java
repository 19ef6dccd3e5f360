/*
 * Supplies the AtUserContract.View for this screen by asking the AtUserModule given at
 * construction; get() throws a NullPointerException with the message below if provideView()
 * returns null.
 */
package com.evratix.thinksnsplus.modules.at;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AtUserViewFactory implements Factory<AtUserContract.View> {
   private final AtUserModule module;

   public AtUserViewFactory(final AtUserModule module) {
      assert module != null;
      this.module = module;
   }

   @Override
   public AtUserContract.View get() {
      return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<AtUserContract.View> create(final AtUserModule module) {
      return new AtUserViewFactory(module);
   }

   /**
    * Calls provideView() directly, without get()'s null check.
    */
   public static AtUserContract.View proxyProvideView(final AtUserModule instance) {
      return instance.provideView();
   }
}
