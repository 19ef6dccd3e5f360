/*
 * Connects a MineIntegrationFragment's view fields to views inside an inflated layout. The
 * constructor looks up ten views by id in source and assigns them to the target's fields. unbind()
 * later sets the same ten fields to null and detaches the target.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.CombinationButton;

/**
 * Keeps the target only so that unbind() can clear the same fragment it filled. Once the target is
 * set to null, this object cannot bind again.
 */
public final class MineIntegrationFragment_ViewBinding implements Unbinder {
    private MineIntegrationFragment target;

    /**
     * Each lookup throws if source has no view with that id or the view is not of the requested
     * class. A layout change that drops or retypes one of these views therefore fails here, when
     * the bindings are built.
     */
    @UiThread
    public MineIntegrationFragment_ViewBinding(MineIntegrationFragment target, View source) {
        this.target = target;

        // The string argument names the field and is used only in the error message when a lookup
        // fails.
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_account_unit, "field 'mTvUnit'", TextView.class);
        target.mTvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'mTvMineMoney'", TextView.class);
        target.mBtReCharge = Utils.findRequiredViewAsType(source, R.id.bt_recharge, "field 'mBtReCharge'", CombinationButton.class);
        target.mBtWithdraw = Utils.findRequiredViewAsType(source, R.id.bt_withdraw, "field 'mBtWithdraw'", CombinationButton.class);
        target.mBtIntegrationShop = Utils.findRequiredViewAsType(source, R.id.bt_integration_shop, "field 'mBtIntegrationShop'", CombinationButton.class);
        target.mTvReChargeAndWithdrawRule = Utils.findRequiredViewAsType(source, R.id.tv_recharge_and_withdraw_rule, "field 'mTvReChargeAndWithdrawRule'", TextView.class);
        // The toolbar ids come from the com.fenrerix.video R class rather than the app's own R, so the
        // inflated layout must contain those views under those ids.
        target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_center, "field 'mTvToolbarCenter'", TextView.class);
        target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
        target.mTvToolbarRight = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    /**
     * After the first call, target is null, so a second call throws IllegalStateException instead
     * of nulling fields twice. Clearing the fields means the fragment no longer holds references
     * to these views.
     */
    @Override
    public void unbind() {
        MineIntegrationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so the local copy is what gets nulled
        // below.
        this.target = null;

        target.mTvUnit = null;
        target.mTvMineMoney = null;
        target.mBtReCharge = null;
        target.mBtWithdraw = null;
        target.mBtIntegrationShop = null;
        target.mTvReChargeAndWithdrawRule = null;
        target.mTvToolbarCenter = null;
        target.mTvToolbarLeft = null;
        target.mTvToolbarRight = null;
        target.mToolbar = null;
    }
}
