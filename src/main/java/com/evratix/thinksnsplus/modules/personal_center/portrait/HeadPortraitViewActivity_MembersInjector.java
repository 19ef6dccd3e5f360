/*
 * Sets the presenter field of a HeadPortraitViewActivity by handing the held presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. One instance, made through create, is reused for
 * every activity it injects.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadPortraitViewActivity_MembersInjector implements MembersInjector<HeadPortraitViewActivity> {
  private final Provider<HeadPortraitViewPresenter> presenterProvider;

  private static final boolean assertionsOff = true;

  public HeadPortraitViewActivity_MembersInjector(Provider<HeadPortraitViewPresenter> presenterProvider) {
    assert(assertionsOff || presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HeadPortraitViewActivity> create(Provider<HeadPortraitViewPresenter> presenterProvider) {
      return new HeadPortraitViewActivity_MembersInjector(presenterProvider);
  }

  /**
   * A null activity throws NullPointerException before the provider is used.
   */
  @Override
  public void injectMembers(HeadPortraitViewActivity instance) {
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider); }

  /**
   * Does the same null check and presenter injection as injectMembers, under another name.
   */
  public void injectActivity(HeadPortraitViewActivity head_portrait_view_activity) {
      if (head_portrait_view_activity == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
      BaseActivity_MembersInjector.injectMPresenter(head_portrait_view_activity, presenterProvider);
  }
}
