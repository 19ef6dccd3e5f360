/*
 * Binds the search container fragment's views and wires the cancel text view's click to the
 * fragment's onViewClicked, then undoes both on unbind. The constructor looks up each required
 * view by id. It keeps the cancel view in a field so unbind can later remove its listener. unbind
 * may run only once, because the cleared fragment reference makes a second call throw.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;

public class SearchContainerFragment_ViewBinding implements Unbinder {
    private SearchContainerFragment fragment;

    /**
     * Kept here because the fragment's own field is nulled before the listener is removed.
     */
    private View cancelView;

    @UiThread
    public SearchContainerFragment_ViewBinding(final SearchContainerFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
        // Fetched first as a plain View so the same object can be cast for the field and also
        // receive the listener. The message names both uses for a missing-id failure.
        View view = Utils.findRequiredView(source, R.id.fragment_info_search_cancle, "field 'mFragmentInfoSearchCancle' and method 'onViewClicked'");
        fragment.mFragmentInfoSearchCancle = Utils.castView(view, R.id.fragment_info_search_cancle, "field 'mFragmentInfoSearchCancle'", TextView.class);
        cancelView = view;
        // The debouncing listener ignores rapid repeat clicks, so the fragment receives only the
        // first of a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);

            }
        });
        fragment.mFragmentInfoSearchContainer = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_container, "field 'mFragmentInfoSearchContainer'", RelativeLayout.class);
        fragment.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
        // status_bar comes from com.zenmeno.core.R rather than the app's R.
        fragment.status_bar = Utils.findRequiredView(source, com.zenmeno.core.R.id.status_bar, "field 'status_bar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchContainerFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.mFragmentInfoSearchEdittext = null;
        target.mFragmentInfoSearchCancle = null;
        target.mFragmentInfoSearchContainer = null;
        target.mFragmentContainer = null;
        target.status_bar = null;

        // Removing the listener drops the anonymous class's captured reference to the fragment.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
