/*
 * Binds each member package to a list row. The row is styled as selected or unselected from
 * item.isCheck, shows a hot badge when is_hot is 1, and picks its tips line by item.type. The
 * selected style uses a red background with white text and the select drawables, and the
 * unselected style reverses those colours. Month count and pay price are written last on every
 * bind.
 */
package com.renvenix.diagnose.activity.member

import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.common.bean.MemberHomeBean
import com.evratix.common.utils.DecimalsFormat

class MemberPackageAdapter(
    layoutResId: Int,
) :
    BaseQuickAdapter<MemberHomeBean.MemberListDTO, BaseViewHolder>(
        layoutResId, null
    ) {
    override fun convert(baseViewHolder: BaseViewHolder, item: MemberHomeBean.MemberListDTO) {
        val context = baseViewHolder.itemView.context
        val mRlBg = baseViewHolder.getView<RelativeLayout>(R.id.rl_bg)
        // Both branches set the same views, so a recycled row never keeps the previous item's
        // colours or backgrounds.
        if (item.isCheck) {
            mRlBg.setBackgroundResource(com.fenrerix.video.R.drawable.bg_red_item2)
            baseViewHolder.setTextColorRes(R.id.tv_just_one, com.zenmeno.core.R.color.white)
                .setTextColorRes(R.id.tv_how_month1, com.zenmeno.core.R.color.white)
                .setTextColorRes(R.id.tv_month, com.zenmeno.core.R.color.white)
                .setTextColorRes(com.us.thinkcarpro.R.id.tv_money, com.zenmeno.core.R.color.white)
                .setTextColorRes(com.zenmeno.core.R.id.tv_tips, com.zenmeno.core.R.color.white)
                .setTextColorRes(R.id.tv_hot, com.fenrerix.video.R.color.color_D33E3D)
                .setBackgroundResource(
                    R.id.tv_just_one,
                    R.drawable.shape_just_one_select
                )
                .setBackgroundResource(
                    R.id.tv_hot,
                    com.fenrerix.video.R.mipmap.member_hot_check
                )
        } else {
            mRlBg.setBackgroundResource(com.fenrerix.video.R.drawable.bg_white_item2)
            baseViewHolder.setTextColorRes(R.id.tv_just_one, com.fenrerix.video.R.color.color_D33E3D)
                .setTextColorRes(R.id.tv_how_month1, com.fenrerix.video.R.color.color_D33E3D)
                .setTextColorRes(R.id.tv_month, com.fenrerix.video.R.color.color_D33E3D)
                .setTextColorRes(com.us.thinkcarpro.R.id.tv_money, com.fenrerix.video.R.color.color_D33E3D)
                .setTextColorRes(com.zenmeno.core.R.id.tv_tips, com.fenrerix.video.R.color.color_9C4F4F)
                .setTextColorRes(R.id.tv_hot, com.zenmeno.core.R.color.white)
                .setBackgroundResource(
                    R.id.tv_just_one,
                    R.drawable.shape_just_one_normal
                )
                .setBackgroundResource(
                    R.id.tv_hot,
                    com.fenrerix.video.R.mipmap.member_hot_normal
                )
        }
        // Passing false to setGone shows the badge, and any is_hot value other than 1 hides it.
        if (item.is_hot == 1) {
            baseViewHolder.setGone(R.id.tv_hot, false)
        } else {
            baseViewHolder.setGone(R.id.tv_hot, true)
        }

        // Type 1 shows the tv_just_one label with the original total price, and every other type
        // hides that label and shows a per-month price.
        if (item.type == 1) {
            baseViewHolder.setGone(R.id.tv_just_one, false)
            // The tips text is the original_price string, then a space and a dollar sign, then
            // total_price passed through DecimalsFormat.twoDecimals.
            baseViewHolder.setText(
                com.zenmeno.core.R.id.tv_tips,
                context.getString(com.fenrerix.video.R.string.original_price) + " $" + DecimalsFormat.twoDecimals(item.total_price)
            )
        } else {
            baseViewHolder.setGone(R.id.tv_just_one, true)
            // The monthly figure is pay_price divided by month before formatting, so pay_price 60
            // over month 12 hands 5 to twoDecimals for the as_low_as_month string.
            baseViewHolder.setText(
                com.zenmeno.core.R.id.tv_tips,
                context.getString(
                    com.fenrerix.video.R.string.as_low_as_month,
                    DecimalsFormat.twoDecimals(item.pay_price / item.month)
                )
            )
        }
        // Month and pay price are set as plain toString values, unlike the tips line, which goes
        // through twoDecimals.
        baseViewHolder.setText(R.id.tv_how_month1, "" + item.month.toString())
            .setText(com.us.thinkcarpro.R.id.tv_money, item.pay_price.toString())

    }


}
