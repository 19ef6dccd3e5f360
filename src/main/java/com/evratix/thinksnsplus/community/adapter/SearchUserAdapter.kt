/*
 * Binds user entries from a search into rows with a circle-cropped avatar, the name, one follow
 * control chosen by is_followed, and a formatted registration time. The constructor passes null as
 * the initial data, which the library replaces with an empty list, so the adapter shows nothing
 * until data is supplied.
 */
package com.evratix.thinksnsplus.community.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.FollowBean

class SearchUserAdapter  :
    BaseQuickAdapter<FollowBean.ListDTO, BaseViewHolder>(R.layout.adapter_follow, null) {
    override fun convert(holder: BaseViewHolder, item: FollowBean.ListDTO) {
        holder.let {
            val iv_posts_avatar = holder.getView<ImageView>(R.id.iv_posts_avatar)
            Glide.with(context).load(item.avatar).transform(CircleCrop())
                .placeholder(com.zenmeno.core.R.mipmap.pic_default_secret)
                .error(com.zenmeno.core.R.mipmap.pic_default_secret)
                .into(iv_posts_avatar)
            holder.setText(com.us.thinkcarpro.R.id.tv_name, item.name)
            // Only one of the two controls is visible: tv_un_follow when the user is already
            // followed, and tv_follow otherwise. setVisible(false) hides a view but keeps its
            // space.
            if (item.is_followed) {
                holder.setVisible(R.id.tv_un_follow, true)
                holder.setVisible(R.id.tv_follow, false)

            } else {
                holder.setVisible(R.id.tv_un_follow, false)
                holder.setVisible(R.id.tv_follow, true)
            }
            //自己
            if (item.id.toLong() == AppApplication.getAuthBean().user_id) {
                holder.setVisible(R.id.tv_follow, false)
                holder.setVisible(R.id.tv_un_follow, false)
            }
            // The value is multiplied by 1000 as a Long, turning seconds into milliseconds; for
            // example, 1,600,000,000 becomes 1,600,000,000,000. When the value is null,
            // tv_user_time is left unchanged.
            if (item.register_time != null) {
                holder.setText(
                    R.id.tv_user_time,
                    TimeUtils.handleUserRegistTime(item.register_time.toLong() * 1000)
                )
            }
        }
    }


}
