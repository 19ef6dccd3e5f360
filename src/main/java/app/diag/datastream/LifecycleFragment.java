/*
 * Base fragment that forwards its lifecycle, configuration and visibility events to an
 * ImmersionDelegate made with the fragment. It implements VisibilityCallback with empty hooks and
 * an isReady that returns true, for subclasses to override.
 */
package app.diag.datastream;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evratix.baseproject.base.TSFragment;

/**
 * Fragment基类，将生命周期回调转发给代理
 *
 */
public abstract class LifecycleFragment extends TSFragment implements VisibilityCallback {
    /**
     * Created in the constructor, so it exists before any lifecycle callback forwards to it.
     */
    private ImmersionDelegate presenter;

    public LifecycleFragment() {
        presenter = new ImmersionDelegate(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        presenter.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate's onViewCreated is called from onCreate, which the fragment lifecycle runs
        // before the view is created.
        presenter.onViewCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delegate is released after the base class has finished its own teardown.
        presenter.release();
    }

    @Override
    public void onFirstVisible() {
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden flag straight through: true when the fragment has just been hidden.
        presenter.setHint(hidden);
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        presenter.onVisibilityChanged(isVisibleToUser);
    }



}
