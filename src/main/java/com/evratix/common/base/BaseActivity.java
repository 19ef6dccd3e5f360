package com.evratix.common.base;

import androidx.appcompat.app.AppCompatActivity;

import com.evratix.common.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Activity holding the presenter that its component injects (see BaseActivity_MembersInjector).
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    @Inject
    protected P mPresenter;
}
