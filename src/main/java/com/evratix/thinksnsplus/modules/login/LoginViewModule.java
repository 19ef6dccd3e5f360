/*
 * Dagger module that holds the login view given to its constructor and returns it from
 * provideView.
 */
package com.evratix.thinksnsplus.modules.login;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginViewModule {
  private LoginContract.View view;

  public LoginViewModule(LoginContract.View view) {
    this.view = view;
  }

  /**
   * Returns whatever was stored, including null; the factory's get() turns a null into an
   * exception.
   */
  @Provides
  LoginContract.View provideView() {
    return view;
  }
}
