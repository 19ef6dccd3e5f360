/*
 * Drives lazy loading and visibility callbacks for a Fragment that also implements
 * FragmentLifecycle. The host fragment forwards its lifecycle and visibility events here. The
 * delegate combines them with the fragment's user-visible hint and three flags. From these it
 * calls onLazyLoad once and onFirstVisible once after a view exists. It also calls
 * onResumeFragment, onVisibleChanged and onInvisible as the visibility changes.
 */
package com.renvenix.diagnose.utils;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class LazyFragmentDelegate {

    private Fragment fragment;
    private FragmentLifecycle owner;

    /**
     * True from onViewCreatedLazy until onDestroyView; the callbacks that need the view check it.
     */
    private boolean viewCreated;
    /**
     * fragment的数据是否第一次加载
     */
    private boolean dataLoaded;
    /**
     * Makes onLazyLoad run at most once, whichever of onVisibilityChanged or onActivityCreatedLazy
     * first sees the fragment visible.
     */
    private boolean firstVisibleHandled;

    public LazyFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
        // Any fragment that does not implement FragmentLifecycle is rejected here, so owner is
        // non-null for every later call.
        if (fragment instanceof FragmentLifecycle) {
            this.owner = (FragmentLifecycle) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
    }

    /**
     * The isVisibleToUser argument is not read; the current user-visible hint decides instead.
     * Before a view exists, only onLazyLoad can fire here, and onFirstVisible waits for
     * onViewCreatedLazy.
     */
    public void onVisibilityChanged(boolean isVisibleToUser) {
        if (this.fragment == null) {
            return;
        }
        if (fragment.getUserVisibleHint()) {
            if (!firstVisibleHandled) {
                owner.onLazyLoad();
                firstVisibleHandled = true;
            }
            if (viewCreated && fragment.getUserVisibleHint()) {
                if (owner.isLifecycleReady()) {
                    owner.onResumeFragment();
                }
                if (!dataLoaded) {
                    owner.onFirstVisible();
                    dataLoaded = true;
                }
                owner.onVisibleChanged();
            }
        } else if (this.viewCreated) {
            owner.onInvisible();
        }
    }

    public void onActivityCreatedLazy(@Nullable Bundle savedInstanceState) {
        if (fragment != null) {
            if (fragment.getUserVisibleHint() && !firstVisibleHandled) {
                owner.onLazyLoad();
                firstVisibleHandled = true;
            }
        }
    }

    public void onViewCreatedLazy(@Nullable Bundle savedInstanceState) {
        viewCreated = true;
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (owner.isLifecycleReady()) {
                owner.onResumeFragment();
            }
            if (!dataLoaded) {
                owner.onFirstVisible();
                dataLoaded = true;
            }
        }
    }

    /**
     * Fragment.onResume
     */
    public void onResume() {
        if (fragment != null && fragment.getUserVisibleHint()) {
            owner.onVisibleChanged();
        }
    }


    /**
     * Fragment.onPause
     */
    public void onPause() {
        if (fragment != null) {
            owner.onInvisible();
        }
    }

    /**
     * Fragment.onDestroyView
     */
    public void onDestroyView() {
        // View-dependent callbacks wait until onViewCreatedLazy runs for the recreated view.
        // The flags are not reset, so a recreated view never sees onFirstVisible again.
        this.viewCreated = false;
    }

    /**
     * Fragment.onConfigurationChanged
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (owner.isLifecycleReady()) {
                owner.onResumeFragment();
            }
            owner.onVisibleChanged();
        }
    }

    /**
     * Maps hidden onto the user-visible hint, so hidden=true makes later calls treat the fragment
     * as invisible; it fires no callback itself.
     */
    public void setHidden(boolean hidden) {
        if (fragment != null) {
            fragment.setUserVisibleHint(!hidden);
        }
    }

    public boolean isUserVisible() {
        return fragment != null ? fragment.getUserVisibleHint() : false;
    }
}
