package com.evratix.baseproject.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.R;
import com.evratix.common.base.BaseActivity;
import com.evratix.common.mvp.BasePresenter;

/**
 * An activity that shows one fragment (getFragment) filling the screen; componentInject runs
 * once that fragment exists, so components can take it as their view.
 */
public abstract class TSActivity<P extends BasePresenter, F extends Fragment> extends BaseActivity<P> {
    protected F mContanierFragment;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_container);
        setContentView(container);
        mContanierFragment = (F) getFragment();
        componentInject();
        if (mContanierFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, mContanierFragment)
                    .commit();
        }
    }

    public F getContanierFragment() {
        return mContanierFragment;
    }

    /** The screen's fragment; it is the container fragment (F). */
    protected abstract Fragment getFragment();

    protected abstract void componentInject();
}
