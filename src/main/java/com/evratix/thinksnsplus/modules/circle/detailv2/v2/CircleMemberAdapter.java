/*
 * Recycler adapter that renders each CircleMembers entry with the item_circle_detail_chat_member
 * layout; convert hands every row to bindMember, which subclasses can override to change the
 * binding.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.v2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.data.beans.CircleMembers;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;

public class CircleMemberAdapter extends CommonAdapter<CircleMembers> {
    public CircleMemberAdapter(Context mContext,List<CircleMembers> mDatas) {
        super(mContext, R.layout.item_circle_detail_chat_member,mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, CircleMembers item, int position) {
        bindMember(holder, item, position);
    }

    protected  void bindMember(ViewHolder holder, CircleMembers member, int position){
        // item_circle_detail_chat_member
        UserAvatarView ivHead = holder.getView(R.id.iv_user_portrait);
        ImageView ivMoreSub = holder.getView(R.id.iv_more);
        // A member with no user is shown as the more icon instead of an avatar; otherwise the icon
        // is hidden and the user's head picture is loaded. Both branches set the icon's
        // visibility, so a recycled holder never keeps the previous row's icon state.
        if(member.getUser() == null){
            ivMoreSub.setVisibility(View.VISIBLE);
        }else{
            ivMoreSub.setVisibility(View.GONE);
            ImageUtils.loadCircleUserHeadPic(member.getUser(), ivHead);
        }
    }
}
