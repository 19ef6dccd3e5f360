/*
 * Binds one AnswerDigListBean row per user who liked an answer. convert delegates to convertItem,
 * which fills the avatar, name and intro from the liking user's info and opens that user's
 * personal center when the row is tapped. It then sets up the follow CheckBox. The box is hidden
 * on the signed-in user's own row. Otherwise its text, checked state and padding reflect the
 * follow relation, and a tap goes to the presenter's handleFollowUser with the row position and
 * user info.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AnswerDigListBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Describe 回答点赞用户列表适配器
 */
public class AnswerDigListAdapter extends CommonAdapter<AnswerDigListBean> {

    /**
     * Receives follow taps from every row; it is set once in the constructor and never replaced.
     */
    private AnswerDigListContract.Presenter presenter;

    public AnswerDigListAdapter(Context context, int layoutId, List<AnswerDigListBean> datas, AnswerDigListContract.Presenter presenter) {
        super(context, layoutId, datas);
        this.presenter = presenter;
    }


    @Override
    protected void convert(ViewHolder holder, AnswerDigListBean data, int position) {
        convertItem(holder, data, position);
    }

    protected void convertItem(ViewHolder holder, AnswerDigListBean data, int position) {
        UserAvatarView ivHeadpic = (UserAvatarView) holder.getView(R.id.iv_headpic);
        TextView tvName = (TextView) holder.getView(com.zenmeno.core.R.id.tv_name);
        TextView tvContent = (TextView) holder.getView(com.zenmeno.core.R.id.tv_content);
        CheckBox tvFollo = (CheckBox) holder.getView(R.id.tv_user_follow);
        if (data != null) {
            tvName.setText(data.getDiggUserInfo().getName());
            tvContent.setText(data.getDiggUserInfo().getIntro());
            ImageUtils.loadCircleUserHeadPic(data.getDiggUserInfo(), ivHeadpic);
            // throttleFirst lets the first tap through and drops further taps for one second, so a
            // quick double tap opens the personal center only once.
            RxView.clicks(holder.getConvertView())
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(mVoid -> {
                        PersonalCenterFragment.startToPersonalCenter(ivHeadpic.getContext(), data.getDiggUserInfo());
                    });
        }
        // The row owner is matched to the signed-in user by user id; for example, if both ids are
        // 42, the follow button is hidden for that row.
        AuthBean authBean = AppApplication.getAuthBean();
        if (data != null && data.getUser_id().longValue() == authBean.getUser_id()) {
            // 如果是自己，不显示关注按钮
            tvFollo.setVisibility(View.GONE);
        } else {
            // Visibility and padding are reset on every bind because rows are reused. A view last
            // bound to the user's own row would still be GONE, and one last bound to a
            // mutual-follow row would keep the spacing_mid_small_6dp side padding.
            tvFollo.setVisibility(View.VISIBLE);
            tvFollo.setPadding(mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_normal),
                    mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_small),
                    mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_normal),
                    mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_small));
            // The mutual case needs both flags true. It shows the followed_eachother text,
            // checked, and replaces the spacing_normal side padding set just above with
            // spacing_mid_small_6dp.
            if (data.getDiggUserInfo().isFollowing() && data.getDiggUserInfo().isFollower()) {
                tvFollo.setText(com.fenrerix.video.R.string.followed_eachother);
                tvFollo.setChecked(true);
                tvFollo.setPadding(mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_mid_small_6dp),
                        mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_small),
                        mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_mid_small_6dp),
                        mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_small));
            } else if (data.getDiggUserInfo().isFollower()) {
                // Reached only when isFollower is true and isFollowing is false; the box shows the
                // followed text, checked. Every remaining case falls through to add_follow,
                // unchecked.
                tvFollo.setText(com.fenrerix.video.R.string.followed);
                tvFollo.setChecked(true);
            } else {
                tvFollo.setText(com.fenrerix.video.R.string.add_follow);
                tvFollo.setChecked(false);
            }
            // The bound position goes to the presenter along with the user info. The one-second
            // throttle means a double tap produces a single handleFollowUser call.
            RxView.clicks(tvFollo)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(mVoid -> {
                        presenter.handleFollowUser(position, data.getDiggUserInfo());
                    });
        }
    }
}
