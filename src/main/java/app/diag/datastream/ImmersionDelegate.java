/*
 * Turns a fragment's lifecycle calls and user-visible hint into callbacks on that same fragment,
 * which must implement VisibilityCallback. The host fragment forwards onViewCreated,
 * onActivityCreated, onResume, onPause, visibility and configuration changes here. Three flags
 * shape the calls: hasLazyLoaded and hasInitData let onLazyLoad and onFirstVisible fire once per
 * delegate, and isCreated holds back onVisible, onFirstVisible and onInvisible in visibility
 * changes until onActivityCreated has run. After release, every method except onActivityCreated's
 * flag update does nothing, and isUserVisible returns false.
 */
package app.diag.datastream;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

public class ImmersionDelegate {
    private boolean hasInitData;
    private boolean isCreated;
    private boolean hasLazyLoaded;
    private Fragment fragment;
    private VisibilityCallback owner;

    public ImmersionDelegate(Fragment fragment) {
        this.fragment = fragment;
        // The fragment is also the callback target, so a fragment without the interface makes
        // construction throw.
        if (!(fragment instanceof VisibilityCallback)) {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
        this.owner = (VisibilityCallback) fragment;
    }

    /**
     * fragment可见状态改变时的处理
     */
    public void onVisibilityChanged(boolean visibility) {
        if (fragment == null) {
            return;
        }
        // The boolean argument is ignored; the fragment's current hint decides which branch runs.
        if (fragment.getUserVisibleHint()) {
            // Whichever of this method and onViewCreated first sees a visible hint sends
            // onLazyLoad, even before the activity is created.
            if (!hasLazyLoaded) {
                owner.onLazyLoad();
                hasLazyLoaded = true;
            }
            if (isCreated) {
                if (fragment.getUserVisibleHint()) {
                    if (owner.isReady()) {
                        owner.onReload();
                    }
                    if (!hasInitData) {
                        owner.onFirstVisible();
                        hasInitData = true;
                    }
                    owner.onVisible();
                }
            }
        } else {
            // Hiding before onActivityCreated sends no onInvisible.
            if (isCreated) {
                owner.onInvisible();
            }
        }
    }

    /**
     * 是否user可见
     */
    public boolean isUserVisible() {
        if (fragment != null) {
            return fragment.getUserVisibleHint();
        }
        return false;
    }

    /**
     * 配置发生改变的处理
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (fragment == null) {
            return;
        }
        if (fragment.getUserVisibleHint()) {
            if (owner.isReady()) {
                owner.onReload();
            }
            owner.onVisible();
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        isCreated = true;
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (owner.isReady()) {
                owner.onReload();
            }
            if (!hasInitData) {
                owner.onFirstVisible();
                hasInitData = true;
            }
        }
    }

    /**
     * Sends onInvisible whether or not the fragment was marked visible.
     */
    public void onPause() {
        if (fragment != null) {
            owner.onInvisible();
        }
    }


    public void onResume() {
        if (fragment == null) {
            return;
        }
        if (fragment.getUserVisibleHint()) {
            owner.onVisible();
        }
    }

    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (!hasLazyLoaded) {
                owner.onLazyLoad();
                hasLazyLoaded = true;
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        fragment = null;
        owner = null;
    }

    /**
     * @param isHidden 区分隐藏显示
     */
    public void setHint(boolean isHidden) {
        if (fragment != null) {
            fragment.setUserVisibleHint(!isHidden);
        }
    }


}
