package com.evratix.common.mvp;

import android.app.Application;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import javax.inject.Inject;

/**
 * Presenter bound to its view; once injected it hands itself to the view (setupListeners).
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    @Inject
    protected Application mContext;
    protected V mRootView;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    @Inject
    @SuppressWarnings("unchecked")
    public void setupListeners() {
        mRootView.setPresenter(this);
    }
}
