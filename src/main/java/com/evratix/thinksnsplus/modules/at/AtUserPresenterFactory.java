/*
 * Builds an AtUserPresenter on demand: each get() takes a view from the view provider, constructs
 * a new presenter with it, then runs the members injector over that presenter before returning it.
 */
package com.evratix.thinksnsplus.modules.at;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AtUserPresenterFactory implements Factory<AtUserPresenter> {
   private final MembersInjector<AtUserPresenter> atUserPresenterMembersInjector;
   private final Provider<AtUserContract.View> viewProvider;

   public AtUserPresenterFactory(final MembersInjector<AtUserPresenter> atUserPresenterMembersInjector, final Provider<AtUserContract.View> view) {
      assert atUserPresenterMembersInjector != null;
      this.atUserPresenterMembersInjector = atUserPresenterMembersInjector;
      assert view != null;
      this.viewProvider = view;
   }

   @Override
   public AtUserPresenter get() {
      // The constructor runs before members injection, so the presenter's injected fields are
      // still unset inside its own constructor; injectMembers hands back the same instance it was
      // given.
      return MembersInjectors.injectMembers(this.atUserPresenterMembersInjector, new AtUserPresenter(this.viewProvider.get()));
   }

   public static Factory<AtUserPresenter> create(final MembersInjector<AtUserPresenter> atUserPresenterMembersInjector, final Provider<AtUserContract.View> view) {
      return new AtUserPresenterFactory(atUserPresenterMembersInjector, view);
   }
}
