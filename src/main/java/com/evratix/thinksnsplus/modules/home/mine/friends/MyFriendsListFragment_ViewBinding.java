/*
 * Uses ButterKnife to bind three toolbar views in MyFriendsListFragment's layout. The constructor
 * looks up each view by id under the given root. It stores the right-hand view in target.mTextView
 * and routes clicks on all three views to target.onClick through debouncing listeners. The binding
 * keeps its own references to the views so that unbind() can detach the listeners and clear the
 * fragment field, and unbind() may run only once per binding.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.video.R;

public class MyFriendsListFragment_ViewBinding implements Unbinder {
    private MyFriendsListFragment target;
    private View toolbarCenterView;
    private View toolbarLeftView;
    private View toolbarRightView;

    @UiThread
    public MyFriendsListFragment_ViewBinding(final MyFriendsListFragment target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException if the id is absent under source. The
        // description string is used in that message to name the field and method that needed the
        // view.
        View view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTextView' and method 'onClick'");
        target.mTextView = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTextView'", TextView.class);
        toolbarRightView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still pending. A fast double tap therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The left and centre views have no fragment field, only a click binding. Their references
        // are kept purely so that unbind() can remove the listeners.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "method 'onClick'");
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_toolbar_center, "method 'onClick'");
        toolbarCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyFriendsListFragment target = this.target;
        // target is nulled on the first call, so a second unbind() throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment, so the
        // views no longer keep the fragment reachable after unbind.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        toolbarCenterView.setOnClickListener(null);
        toolbarCenterView = null;
    }
}
