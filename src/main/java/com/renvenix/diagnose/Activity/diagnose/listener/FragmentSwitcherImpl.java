/*
 * Attaches, detaches and removes one fragment of a fixed class in the data-stream container, using
 * transactions supplied by a fragment host. When there is no instance, or the current one is not
 * detached, attach creates a new instance with the given arguments and replaces the container's
 * content. A detached instance is reused instead, with the arguments merged into its existing
 * bundle. Each attach first runs the optional preAttach hook, then gives the fragment the args
 * provider and links the attach listener both ways. Remove undoes that linking, commits, and drops
 * the instance.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renvenix.diagnose.Activity.diagnose.datastream.FragmentArgsProvider;
import com.renvenix.diagnose.Activity.diagnose.datastream.FragmentAttachListener;
import com.renvenix.diagnose.Activity.diagnose.datastream.FragmentHandler;
import com.renvenix.diagnose.Activity.diagnose.datastream.FragmentHost;
import com.renvenix.x431.diag.R;

public class FragmentSwitcherImpl<T extends Fragment> implements FragmentHost.FragmentSwitcher {

    private final Activity activity;
    private final Class<T> fragmentClass;
    private final Bundle arguments;
    /**
     * Current instance; null before the first attach and after remove, so the next attach then
     * creates a new one.
     */
    private Fragment fragment;
    private FragmentArgsProvider fragmentArgsProvider = null;
    private FragmentAttachListener fragmentListener = null;
    private Runnable preAttach = null;


    public FragmentSwitcherImpl(Activity activity, Class<T> fragmentClass
            , Bundle arguments, Runnable preAttach, FragmentArgsProvider fragmentArgsProvider) {
        this.activity = activity;
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
        this.preAttach = preAttach;
        this.fragmentArgsProvider = fragmentArgsProvider;
    }

    public FragmentSwitcherImpl(Activity activity, Class<T> fragmentClass, Runnable preAttach, FragmentArgsProvider fragmentArgsProvider) {
        this(activity, fragmentClass, null, preAttach, fragmentArgsProvider);
    }


    @Override
    public void setAttachListener(FragmentAttachListener listener) {
        this.fragmentListener = listener;
    }

    @Override
    public void attach(FragmentHost.FragmentSlot slot, FragmentTransaction transaction) {
        if (preAttach != null) {
            preAttach.run();
        }
        // Only a detached instance is reused; one that is still attached gets replaced by a fresh
        // instance in the else branch.
        if (fragment != null && fragment.isDetached()) {
            Bundle args = fragment.getArguments();
            // 未传入参数时fragment没有arguments
            if (args != null && arguments != null) {
                args.putAll(arguments);
            }
            transaction.attach(fragment);
        } else {
            fragment = Fragment.instantiate(activity, fragmentClass.getName(), arguments);
            transaction.replace(R.id.datastream_container, fragment);
        }

        //确保在transction提交（此方法执行完毕后）之前设置 fragment参数提供者
        if (fragment instanceof FragmentHandler) {
            ((FragmentHandler) fragment).setArgsProvider(fragmentArgsProvider);
        }

        //设置attach监听器作为对象的接口回调，而非作为fragment的参数
        if (fragment instanceof FragmentAttachListener && fragmentListener != null) {
            // Binding in both directions lets the listener and the fragment reach each other; this
            // is skipped when no listener was set.
            fragmentListener.bindListener((FragmentAttachListener) fragment);
            ((FragmentAttachListener) fragment).bindListener(fragmentListener);
        }
    }

    @Override
    public void detach(FragmentHost.FragmentSlot slot, FragmentTransaction transaction) {

        if (fragment != null) {
            transaction.detach(fragment);
        }

    }

    @Override
    public void reattach(FragmentHost.FragmentSlot slot, FragmentTransaction transaction) {
        // Both steps go into the caller's transaction, detach first so attach sees the existing
        // instance.
        detach(slot, transaction);
        attach(slot, transaction);
    }

    @Override
    public void remove(FragmentTransaction transaction) {

        if (fragment != null) {
            if (fragment instanceof FragmentHandler) {
                ((FragmentHandler) fragment).setArgsProvider(null);
            }

            if (fragment instanceof FragmentAttachListener) {
                ((FragmentAttachListener) fragment).bindListener(null);
            }

            // Unlike attach and detach, remove commits the transaction itself, allowing state
            // loss.
            transaction.remove(fragment).commitAllowingStateLoss();
            fragment = null;
        }

    }
}
