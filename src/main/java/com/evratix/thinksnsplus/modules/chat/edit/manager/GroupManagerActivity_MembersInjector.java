/*
 * Injects a GroupManagerActivity's presenter by handing the stored GroupManagerPresenter provider
 * to the base-activity injector. The provider is fixed when the injector is built, and each
 * injectMembers call rejects a null activity before delegating.
 */
package com.evratix.thinksnsplus.modules.chat.edit.manager;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupManagerActivity_MembersInjector implements MembersInjector<GroupManagerActivity> {
  private final Provider<GroupManagerPresenter> presenterProvider;

  public GroupManagerActivity_MembersInjector(Provider<GroupManagerPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupManagerActivity> create(Provider<GroupManagerPresenter> presenterProvider) {  
      return new GroupManagerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupManagerActivity instance) {  
    // Fails fast, so a null activity never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

}
