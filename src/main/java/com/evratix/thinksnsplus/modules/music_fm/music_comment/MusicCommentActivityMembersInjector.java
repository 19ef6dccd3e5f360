/*
 * Puts the music comment activity's presenter into place: create wraps a presenter provider,
 * injectMembers delegates to injectActivity, and that method rejects a null activity before
 * passing the provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.music_fm.music_comment;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicCommentActivityMembersInjector implements MembersInjector<MusicCommentActivity> {

  private final Provider<MusicCommentPresenter> presenterProvider;

  public MusicCommentActivityMembersInjector(Provider<MusicCommentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MusicCommentActivity> create(Provider<MusicCommentPresenter> presenterProvider) {
    return new MusicCommentActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MusicCommentActivity instance) {
    injectActivity(instance);
  }

  /**
   * The null check throws before the provider is touched, so no presenter is built for a null
   * activity.
   */
  public void injectActivity(MusicCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
