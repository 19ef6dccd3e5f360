/*
 * Supplies the ChatContract.View that ChatModule provides, as a Dagger Factory that can be passed
 * wherever a Provider of the view is expected. Both get and provideView ask the module on each
 * call and reject a null result.
 */
package com.evratix.thinksnsplus.modules.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModuleProvideViewFactory implements Factory {
   private static final boolean $assertionsOff;
   private final ChatModule module;

   static {
      $assertionsOff = true;
   }

   @Override
   public Object get() {
      return this.provideView();
   }

   public ChatModuleProvideViewFactory(ChatModule module) {
      if(!$assertionsOff && module == null) {
         throw new AssertionError();
      } else {
         this.module = module;
      }
   }

   public ChatContract.View provideView() {
      // A null from the module raises NullPointerException with this message instead of being
      // passed on.
      return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<ChatContract.View> create(ChatModule module) {
      return new ChatModuleProvideViewFactory(module);
   }

   /**
    * Unlike provideView, this skips the null check and returns whatever the module gives.
    */
   public static ChatContract.View proxyProvideView(ChatModule module) {
      return module.provideView();
   }
}
