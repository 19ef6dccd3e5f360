/*
 * Fragment base that passes the lifecycle and visibility callbacks it overrides from TSFragment on
 * to a LazyFragmentDelegate built for this fragment, calling super first each time so the delegate
 * runs after the framework has updated its own state. The FragmentLifecycle hooks get empty bodies
 * or a fixed true here, so a subclass overrides only the ones it needs.
 */
package com.renvenix.diagnose.utils;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.evratix.baseproject.base.TSFragment;

/**
 * A fragment that forwards its lifecycle events to a LazyFragmentDelegate
 */
public abstract class DelegatingFragment extends TSFragment implements FragmentLifecycle {
    private LazyFragmentDelegate lifecycleDelegate;

    /**
     * The delegate is built in the constructor, before any lifecycle call can arrive, so every
     * forwarding method below finds it set.
     */
    public DelegatingFragment() {
        this.lifecycleDelegate = new LazyFragmentDelegate(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.lifecycleDelegate.onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate goes to the delegate's onActivityCreatedLazy. Below, onActivityCreated goes to
        // onViewCreatedLazy and onDestroy goes to onDestroyView, so the delegate's method names do
        // not match the fragment callbacks one to one.
        this.lifecycleDelegate.onActivityCreatedLazy(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.lifecycleDelegate.onViewCreatedLazy(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.lifecycleDelegate.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.lifecycleDelegate.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions reach the delegate through this call, separately from
        // setUserVisibleHint, which carries pager-driven visibility.
        this.lifecycleDelegate.setHidden(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.lifecycleDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean isLifecycleReady() {
        // Reports ready unconditionally; a subclass that needs to wait for its own setup overrides
        // this.
        return true;
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onFirstVisible() {
    }

    @Override
    public void onVisibleChanged() {
    }

    @Override
    public void onInvisible() {
    }
}
