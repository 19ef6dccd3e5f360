/*
 * Binds each SoftComment.Comment to a shop_comment_list_item row showing name, star rating, text,
 * circular avatar and time. CommonAdapter calls convert for each row. convert delegates to the
 * protected bindComment, which a subclass can override.
 */
package com.renvenix.diagnose.activity.shop.comment;

import android.content.Context;

import com.renvenix.data.beans.SoftComment;
import com.us.evtavo.R;
import com.willy.ratingbar.BaseRatingBar;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.data.beans.Avatar;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;

public class ShopCommentAdapter extends CommonAdapter<SoftComment.Comment>{
    public ShopCommentAdapter(Context context, List<SoftComment.Comment> data) {
        super(context, R.layout.shop_comment_list_item, data);
    }

    @Override
    protected void convert(ViewHolder holder, SoftComment.Comment data, int position) {
        bindComment(holder, data, position);
    }

    protected void bindComment(ViewHolder holder, SoftComment.Comment comment, int position) {
        BaseRatingBar ratingBar = (BaseRatingBar) holder.getView(R.id.rating_user);
        // When the user name is null, the user id is shown in its place.
        holder.setText(R.id.user_name, comment.getUser_name() == null ? comment.getUser_id() : comment.getUser_name());
        ratingBar.setRating(comment.getPoint());
        holder.setText(R.id.comment, comment.getComment());
        UserInfoBean bean = new UserInfoBean();
        Avatar avatar = new Avatar();
        avatar.setUrl(comment.getUrl());
        bean.setAvatar(avatar);
        // If Long.parseLong rejects the user id, for example a non-numeric or null value, the
        // exception is ignored and the bean keeps its default user id. The avatar is still loaded
        // from the comment's url.
        try {
            bean.setUser_id(Long.parseLong(comment.getUser_id()));
        } catch (Exception e) {
        }
        ImageUtils.loadCircleUserHeadPic(bean, ((UserAvatarView) holder.getView(R.id.iv_user_avatar)));
        // create_time is treated as seconds and multiplied by 1000L to get milliseconds, so 1,500
        // becomes 1,500,000. The long literal makes the product a long, so it cannot overflow int.
        holder.setText(com.zenmeno.core.R.id.tv_time, TimeUtils.getMonthDayHourMin(comment.getCreate_time() * 1000L));
    }
}
