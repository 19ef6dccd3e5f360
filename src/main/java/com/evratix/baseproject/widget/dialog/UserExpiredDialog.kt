/*
 * A bottom dialog for an expired login that the user cannot dismiss without confirming.
 */
package com.evratix.baseproject.widget.dialog

/**
 * 用户登录过期确认弹框
 */
class UserExpiredDialog(
    tips: String,
    mOnSureListener: NormalFixedBottomDialog.OnSureListener,
) : NormalFixedBottomDialog(tips, mOnSureListener) {


    override fun initView() {
        // Parent setup runs first, so the flag below overrides any it set.
        super.initView()
        //禁止取消弹框
        setCancelable(false)
    }
}
