/*
 * Wires a ShopMainFragment to its inflated layout using ButterKnife. The constructor puts six
 * views into the fragment's fields and attaches debounced click listeners to three views, and
 * unbind reverses that work. All three listeners call the same target.onViewClicked and pass it
 * the clicked view, so that method must tell them apart by the view it receives. The binding keeps
 * the target and the three clicked views until unbind, which may run only once.
 */
package com.evratix.thinksnsplus.modules.home.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;

public class ShopMainFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound; it becomes null after unbind, and that null is how a second
     * unbind is detected.
     */
    private ShopMainFragment target;

    /**
     * These three slots hold the clicked views so unbind can detach their listeners; among them,
     * only shop_car is also stored on the fragment.
     */
    private View viewShopCar;
    private View viewIvSearchWeibo;
    private View viewBtnSearch;

    @UiThread
    public ShopMainFragment_ViewBinding(final ShopMainFragment target, View source) {
        this.target = target;

        target.fragmentDiagnoseTitle = Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_title, "field 'fragmentDiagnoseTitle'", TextView.class);
        // findRequiredView throws IllegalStateException quoting the description string if shop_car
        // is absent from source; the same view then serves as both a field and a click source.
        View view =
                Utils.findRequiredView(source, R.id.shop_car, "field 'shopCar' and method 'onViewClicked'");
        target.shopCar = Utils.castView(view, R.id.shop_car, "field 'shopCar'", RelativeLayout.class);
        viewShopCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This id comes from another module's R class, so the layout must contain a view with that
        // core id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.vp_fragment, "field 'mRecyclerView'", RecyclerView.class);
        target.bageViewCart = Utils.findRequiredViewAsType(source, R.id.bage_view, "field 'bageViewCart'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

        target.mLLTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLLTop'", LinearLayout.class);
        // This view is bound only for its click and gets no field on the fragment; each lookup
        // result is saved before the next lookup overwrites view.
        view = Utils.findRequiredView(source, R.id.iv_search_weibo, "method 'onViewClicked'");
        viewIvSearchWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        viewBtnSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopMainFragment target = this.target;
        // A second unbind fails here instead of writing to fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentDiagnoseTitle = null;
        target.shopCar = null;
        target.mRecyclerView = null;
        target.bageViewCart = null;
        target.mSwipeRefreshLayout = null;
        target.mLLTop = null;
        // Removing a listener drops the anonymous class that references target, so views that
        // outlive the fragment no longer keep it reachable.
        this.viewShopCar.setOnClickListener(null);
        this.viewShopCar = null;

        this.viewIvSearchWeibo.setOnClickListener(null);
        this.viewIvSearchWeibo = null;

        this.viewBtnSearch.setOnClickListener(null);
        this.viewBtnSearch = null;
    }
}
