/*
 * Injects a DynamicCommentTopActivity by handing its stored presenter provider to
 * BaseActivity_MembersInjector, which sets mPresenter. The provider is kept from creation onward
 * and is not asked for a value until injection runs.
 */
package com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicCommentTopActivity_MembersInjector
        implements MembersInjector<DynamicCommentTopActivity> {
    private final Provider<DynamicCommentTopPresenter> presenterProvider;
    /**
     * The static block sets this to true, so the constructor's null check is skipped.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    public DynamicCommentTopActivity_MembersInjector(Provider<DynamicCommentTopPresenter> presenterProvider) {
        if (!$assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DynamicCommentTopActivity> create(Provider<DynamicCommentTopPresenter> presenterProvider) {
        return new DynamicCommentTopActivity_MembersInjector(presenterProvider);
    }

    public void injectActivity(DynamicCommentTopActivity instance) {
        // A null activity is rejected here with a clear message before the base helper runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
    }

    @Override
    public void injectMembers(DynamicCommentTopActivity instance) {
        injectActivity(instance);
    }
}
