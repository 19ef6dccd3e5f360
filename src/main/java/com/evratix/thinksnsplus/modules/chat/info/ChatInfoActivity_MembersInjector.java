/*
 * Fills in a ChatInfoActivity's presenter after the activity exists, following Dagger's
 * MembersInjector contract. create wraps a provider of ChatInfoPresenter. injectMembers delegates
 * to injectActivity, which passes both the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChatInfoActivity_MembersInjector
        implements MembersInjector<ChatInfoActivity> {
    private final Provider<ChatInfoPresenter> presenterProvider;
    public ChatInfoActivity_MembersInjector(Provider<ChatInfoPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChatInfoActivity> create(
            Provider<ChatInfoPresenter> presenterProvider) {
        return new com.evratix.thinksnsplus.modules.chat.info.ChatInfoActivity_MembersInjector(
                presenterProvider);
    }

    @Override
    public void injectMembers(ChatInfoActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(ChatInfoActivity instance) {
        // A null activity fails at once with a clear message, before the base injector is ever
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
