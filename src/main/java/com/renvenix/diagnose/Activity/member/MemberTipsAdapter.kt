/*
 * Binds each privilege entry to a row, setting its title and content text and choosing the icon
 * from the row's position in the list rather than from the item.
 */
package com.renvenix.diagnose.activity.member

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.common.bean.MemberHomeBean

class MemberTipsAdapter(
    layoutResId: Int,
) :
    BaseQuickAdapter<MemberHomeBean.PrivilegedDTO, BaseViewHolder>(
        layoutResId, null
    ) {
    override fun convert(holder: BaseViewHolder, item: MemberHomeBean.PrivilegedDTO) {

        // Title and content are set on every bind, whatever the position.
        holder.setText(com.zenmeno.core.R.id.tv_title, item.title)
            .setText(R.id.tv_small_title, item.content)
        // The icon depends on layoutPosition, not on the item, so reordering the data does not
        // move the icons. Positions 0 to 5 each get a fixed member_tips drawable, and a later
        // position matches no branch and leaves the icon as the layout or an earlier bind set it.
        when (holder.layoutPosition) {

            // The first row gets member_tips0, and each later case follows the same pattern up to
            // member_tips5.
            0 -> {
                holder.setImageResource(
                    com.us.thinkcarpro.R.id.iv_icon,
                    com.fenrerix.video.R.mipmap.member_tips0
                )
            }

            1 -> {
                holder.setImageResource(
                    com.us.thinkcarpro.R.id.iv_icon,
                    com.fenrerix.video.R.mipmap.member_tips1
                )
            }

            2 -> {
                holder.setImageResource(
                    com.us.thinkcarpro.R.id.iv_icon,
                    com.fenrerix.video.R.mipmap.member_tips2
                )
            }
            3 -> {
                holder.setImageResource(
                    com.us.thinkcarpro.R.id.iv_icon,
                    com.fenrerix.video.R.mipmap.member_tips3
                )
            }
            4 -> {
                holder.setImageResource(
                    com.us.thinkcarpro.R.id.iv_icon,
                    com.fenrerix.video.R.mipmap.member_tips4
                )
            }
            5 -> {
                holder.setImageResource(
                    com.us.thinkcarpro.R.id.iv_icon,
                    com.fenrerix.video.R.mipmap.member_tips5
                )
            }
        }


    }


}
