package com.evratix.common.base;

import rxlifecycle.components.fragment.RxLifecycleFragment;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * Fragment holding its presenter; the presenter hands itself over through setPresenter.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends RxLifecycleFragment {
    public P mPresenter;
}
