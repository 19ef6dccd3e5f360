/*
 * Binds BillDetailFragment's view fields to the views in its layout and clears them again. The
 * constructor finds each view by id under source and casts it to the field's type, throwing with
 * the field name if a view is missing or of another type. unbind() nulls every field and may run
 * only once for each binding.
 */
package com.evratix.thinksnsplus.modules.wallet.bill_detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.UserAvatarView;

/**
 * @Describe 详情 (充值 提现交易 )
 */
public class BillDetailFragment_ViewBinding implements Unbinder {
	private BillDetailFragment target;

	@UiThread
	public BillDetailFragment_ViewBinding(BillDetailFragment target, View source) {
		this.target = target;

		target.mBillStatus = Utils.findRequiredViewAsType(source, R.id.bill_status, "field 'mBillStatus'", TextView.class);
		target.mTvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'mTvMineMoney'", TextView.class);
		target.mBillUser = Utils.findRequiredViewAsType(source, R.id.bill_user, "field 'mBillUser'", TextView.class);
		target.mBillUserContainer = Utils.findRequiredViewAsType(source, R.id.bill_user_container, "field 'mBillUserContainer'", LinearLayout.class);
		// Bound as a TextView, so the layout's bill_user_head view must be a TextView.
		target.mBillUserHead = Utils.findRequiredViewAsType(source, R.id.bill_user_head, "field 'mBillUserHead'", TextView.class);
		target.mBillAccount = Utils.findRequiredViewAsType(source, R.id.bill_account, "field 'mBillAccount'", TextView.class);
		target.mBillAccountContainer = Utils.findRequiredViewAsType(source, R.id.bill_account_container, "field 'mBillAccountContainer'", LinearLayout.class);
		target.mBillDesc = Utils.findRequiredViewAsType(source, R.id.bill_desc, "field 'mBillDesc'", TextView.class);
		target.mBillTime = Utils.findRequiredViewAsType(source, R.id.bill_time, "field 'mBillTime'", TextView.class);
		// Uses the app's own UserAvatarView class, so the layout must declare that exact widget
		// under iv_user_portrait.
		target.mIvUserPortrait = Utils.findRequiredViewAsType(source, R.id.iv_user_portrait, "field 'mIvUserPortrait'", UserAvatarView.class);

	}

	@Override
	@CallSuper
	public void unbind() {
		BillDetailFragment target = this.target;
		// A null target means unbind() has already run, so a second call throws instead of
		// silently doing nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;


		// Nulling the fields lets the fragment let go of its views after unbinding.
		target.mBillStatus = null;
		target.mTvMineMoney = null;
		target.mBillUser = null;
		target.mBillUserContainer = null;
		target.mBillUserHead = null;
		target.mBillAccount = null;
		target.mBillAccountContainer = null;
		target.mBillDesc = null;
		target.mBillTime = null;
		target.mIvUserPortrait = null;

	}
}
