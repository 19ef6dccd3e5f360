/*
 * Attaches SoftDetailFragment2's detail views from the inflated layout and wires seven clickable
 * views to the fragment's single onClick(View) handler. The constructor fills the fragment's view
 * fields and keeps its own references to each clickable view. unbind clears those fields, then
 * removes the listeners through the kept references. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.diagnose.Activity.diagnose.view.MarqueeScrollView;
import com.us.evtavo.R;
import com.willy.ratingbar.BaseRatingBar;
import com.evratix.baseproject.widget.EmptyView;

public class SoftDetailFragment2_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SoftDetailFragment2 target;

    /**
     * Views holding click listeners, kept here so unbind can still remove the listeners after the
     * fragment's fields are cleared. viewToolbarLeft has no matching fragment field.
     */
    private View viewAddCart;
    private View viewBuyBtn;
    private View viewShopCar;
    private View viewFreeBtn;
    private View viewFreeLayoutBg;
    private View viewFreeEverBtn;
    private View viewToolbarLeft;

    @UiThread
    public SoftDetailFragment2_ViewBinding(final SoftDetailFragment2 target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing from source or the view is
        // not of the given class, so the layout must contain every view listed here.
        target.iconName = Utils.findRequiredViewAsType(source, R.id.icon_name, "field 'iconName'", TextView.class);
        target.textBg = Utils.findRequiredViewAsType(source, R.id.text_bg, "field 'textBg'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", MarqueeScrollView.class);
        target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
        // Clickable views are first found as plain Views, so the same object can be cast into the
        // fragment field and also stored for listener removal.
        View view = Utils.findRequiredView(source, R.id.add_cart, "field 'addCart' and method 'onClick'");
        target.addCart = Utils.castView(view, R.id.add_cart, "field 'addCart'", AppCompatImageButton.class);
        viewAddCart = view;
        // Debounced listeners share one enable flag, so after any click, further clicks on these
        // views are ignored until the main thread re-enables them. Every route ends in onClick,
        // which must tell the sources apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The buy button comes from the com.us.thinkcarpro resources, while most other ids here
        // come from com.us.evtavo.
        View view1 = Utils.findRequiredView(source, com.us.thinkcarpro.R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
        target.buyBtn = Utils.castView(view1, com.us.thinkcarpro.R.id.buy_btn, "field 'buyBtn'", Button.class);
        viewBuyBtn = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without listeners are assigned straight to their fragment fields.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.bagView = Utils.findRequiredViewAsType(source, R.id.bage_view, "field 'bagView'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.shop_car, "field 'shopCar' and method 'onClick'");
        target.shopCar = Utils.castView(view2, R.id.shop_car, "field 'shopCar'", ImageView.class);
        viewShopCar = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // line, v_status_bar, freeBg and line1 are bound as plain Views with no cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        View view3 = Utils.findRequiredView(source, R.id.free_btn, "field 'freeBtn' and method 'onClick'");
        target.freeBtn = Utils.castView(view3, R.id.free_btn, "field 'freeBtn'", Button.class);
        viewFreeBtn = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.price_top = Utils.findRequiredViewAsType(source, R.id.price_top, "field 'price_top'", TextView.class);
        target.tv_bottom_price = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.tv_bottom_price, "field 'tv_bottom_price'", TextView.class);
        target.freeText = Utils.findRequiredViewAsType(source, R.id.freeText, "field 'freeText'", TextView.class);
        // The free layout background is stored in the fragment as an uncast View but still gets a
        // click listener.
        View view4 = Utils.findRequiredView(source, R.id.free_layout_bg, "field 'freeBgView' and method 'onClick'");
        target.freeBgView = view4;
        viewFreeLayoutBg = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // title is bound from the fragment_diagnose_title id.
        target.title = Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_title, "field 'title'", TextView.class);
        target.ratingnum = Utils.findRequiredViewAsType(source, R.id.ratingnum, "field 'ratingnum'", TextView.class);
        target.freeLayout = Utils.findRequiredViewAsType(source, R.id.free_layout, "field 'freeLayout'", RelativeLayout.class);
        // The rating bar is the BaseRatingBar class from the com.willy.ratingbar library.
        target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", BaseRatingBar.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        // mRecyclerView is looked up under the vp_fragment id from com.zenmeno.core resources.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.vp_fragment, "field 'mRecyclerView'", RecyclerView.class);
        target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
        target.tvPbTime = Utils.findRequiredViewAsType(source, R.id.tv_pb_time, "field 'tvPbTime'", TextView.class);
        target.freeBg = Utils.findRequiredView(source, R.id.free_bg, "field 'freeBg'");
        target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
        target.everFreeText = Utils.findRequiredViewAsType(source, R.id.ever_freeText, "field 'everFreeText'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.free_ever_btn, "field 'freeEverBtn' and method 'onClick'");
        // free_ever_btn is cast to AppCompatButton, while free_btn and buy_btn are cast to plain
        // Button.
        target.freeEverBtn = Utils.castView(view5, R.id.free_ever_btn, "field 'freeEverBtn'", AppCompatButton.class);
        viewFreeEverBtn = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.foreverFreeLayout = Utils.findRequiredViewAsType(source, R.id.forever_free_layout, "field 'foreverFreeLayout'", RelativeLayout.class);
        // The toolbar back button is looked up only to attach its click listener; no fragment
        // field receives it.
        viewToolbarLeft = Utils.findRequiredView(source, R.id.ibtn_toolbar_left, "method 'onClick'");
        viewToolbarLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SoftDetailFragment2 target = this.target;
        // Throws on a second call, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are dropped so the fragment no longer holds views from the unbound
        // layout.
        target.iconName = null;
        target.textBg = null;
        target.name = null;
        target.versionCode = null;
        target.addCart = null;
        target.buyBtn = null;
        target.bottomLayout = null;
        target.bagView = null;
        target.shopCar = null;
        target.line = null;
        target.freeBtn = null;
        target.price_top = null;
        target.tv_bottom_price = null;
        target.freeText = null;
        target.freeBgView = null;
        target.title = null;
        target.ratingnum = null;
        target.freeLayout = null;
        target.simpleRatingBar = null;
        target.mEmptyView = null;
        target.mRecyclerView = null;
        target.v_status_bar = null;
        target.tvPbTime = null;
        target.freeBg = null;
        target.line1 = null;
        target.everFreeText = null;
        target.freeEverBtn = null;
        target.foreverFreeLayout = null;

        // Listeners are removed through the kept view references, which stay valid after the
        // fragment fields are nulled. Each reference is then dropped in turn.
        viewAddCart.setOnClickListener(null);
        viewAddCart = null;
        viewBuyBtn.setOnClickListener(null);
        viewBuyBtn = null;
        viewShopCar.setOnClickListener(null);
        viewShopCar = null;
        viewFreeBtn.setOnClickListener(null);
        viewFreeBtn = null;
        viewFreeLayoutBg.setOnClickListener(null);
        viewFreeLayoutBg = null;
        viewFreeEverBtn.setOnClickListener(null);
        viewFreeEverBtn = null;
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
    }
}
