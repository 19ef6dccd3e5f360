/*
 * Builds a ChatPresenter in two steps: it constructs the presenter with a view taken from the view
 * provider, then runs the members injector over it to fill its injected fields. Every get call
 * makes a new presenter and asks the view provider again.
 */
package com.evratix.thinksnsplus.modules.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPresenterFactory implements Factory {
   private static final boolean $assertionsOff;
   private final MembersInjector<ChatPresenter> membersInjector;
   private final Provider<ChatContract.View> viewProvider;

   static {
      // Always true, so neither constructor check ever throws; a null view provider only fails
      // when newPresenter calls get on it.
      $assertionsOff = true;
   }

   @Override
   public Object get() {
      return this.newPresenter();
   }

   public ChatPresenterFactory(MembersInjector<ChatPresenter> membersInjector, Provider<ChatContract.View> viewProvider) {
      if(!$assertionsOff && membersInjector == null) {
         throw new AssertionError();
      } else {
         this.membersInjector = membersInjector;
         if(!$assertionsOff && viewProvider == null) {
            throw new AssertionError();
         } else {
            this.viewProvider = viewProvider;
         }
      }
   }

   public ChatPresenter newPresenter() {
      // The view is fetched and passed to the constructor before injection, so the constructor
      // runs while the injected fields are still unset; MembersInjectors.injectMembers returns the
      // same presenter once its fields are filled.
      return MembersInjectors.injectMembers(this.membersInjector, new ChatPresenter(this.viewProvider.get()));
   }

   public static Factory<ChatPresenter> create(MembersInjector<ChatPresenter> membersInjector, Provider<ChatContract.View> viewProvider) {
      return new ChatPresenterFactory(membersInjector, viewProvider);
   }
}
