/*
 * Callbacks a fragment exposes for resume, lazy loading and visibility changes, plus a readiness
 * check.
 */
package com.renvenix.diagnose.utils;

/**
 * Fragment lifecycle callbacks
 */
public interface FragmentLifecycle {
    void onResumeFragment();

    void onLazyLoad();

    void onFirstVisible();

    void onVisibleChanged();

    void onInvisible();

    boolean isLifecycleReady();
}
