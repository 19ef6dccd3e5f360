/*
 * Fills the injectable fields of a ChatActivity through Dagger's MembersInjector interface. It
 * hands the stored ChatPresenter provider to BaseActivity_MembersInjector.injectMPresenter. create
 * builds an instance, and injectMembers casts its argument and delegates to inject, which rejects
 * null before touching the activity.
 */
package com.evratix.thinksnsplus.modules.chat;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivityMembersInjector implements MembersInjector {
   private static final boolean $assertionsOff;
   private final Provider<ChatPresenter> presenterProvider;

   static {
      // Always true, so the constructor's null check never runs and a null provider is stored as
      // given.
      $assertionsOff = true;
   }

   @Override
   public void injectMembers(Object instance) {
      // The cast is unchecked, so passing anything other than a ChatActivity throws
      // ClassCastException.
      this.inject((ChatActivity)instance);
   }

   public ChatActivityMembersInjector(Provider<ChatPresenter> presenterProvider) {
      if(!$assertionsOff && presenterProvider == null) {
         throw new AssertionError();
      } else {
         this.presenterProvider = presenterProvider;
      }
   }

   public static MembersInjector<ChatActivity> create(Provider<ChatPresenter> presenterProvider) {
      return new ChatActivityMembersInjector(presenterProvider);
   }

   public void inject(ChatActivity activity) {
      if(activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         BaseActivity_MembersInjector.injectMPresenter(activity, this.presenterProvider);
      }
   }
}
