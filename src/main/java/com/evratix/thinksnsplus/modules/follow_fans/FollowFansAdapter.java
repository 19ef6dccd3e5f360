/*
 * Binds each user row of the follow/fans list. Each row gets a follow toggle whose label and
 * checked state come from the user's follow flags, plus the name, intro, a colored like count and
 * the avatar, and a tap on the row opens that user's personal page. convert passes through
 * convertUser to bindUser, so a subclass can override convertUser to change how rows are bound. A
 * tap on the toggle goes to the presenter given at construction, with the row position and the
 * user.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @Describe 关注 粉丝 用户列表
 */

public class FollowFansAdapter extends CommonAdapter<UserInfoBean> {
    /**
     * Receives the follow and cancel-follow requests from the toggle's click handler, together
     * with the row position.
     */
    private FollowFansListContract.Presenter presenter;

    private int type;


    public FollowFansAdapter(Context context, int layoutId, List<UserInfoBean> datas, int type, FollowFansListContract.Presenter presenter) {
        super(context, layoutId, datas);
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
        convertUser(holder, userInfoBean, position);
    }

    protected void convertUser(ViewHolder viewHolder, UserInfoBean userInfoBean, int position) {
        bindUser(viewHolder, userInfoBean, position);
    }

    private void bindUser(ViewHolder holder, final UserInfoBean user, final int position) {
        if (user == null) return;
        // The padding is set again on every bind, so a recycled view always ends up with the same
        // toggle spacing.
        CheckBox checkBox=(CheckBox) holder.getView(R.id.iv_user_follow);
        checkBox.setPadding(mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.button_follow_margin_10dp),
                mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.button_follow_margin_5dp),
                mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.button_follow_margin_10dp),
                mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.button_follow_margin_5dp));
        // The box is checked whenever isFollower is true, whether or not isFollowing is. Only when
        // isFollower is false does it show the add-follow text unchecked.
        if (user.isFollowing() && user.isFollower()) {//互相关注
            checkBox.setText(com.fenrerix.video.R.string.following);
            checkBox.setChecked(true);
        } else if (user.isFollower()) {//被关注
            /**
             *  关注有3种状态
             *  1、      未关注
             *  2、      已关注
             *  3、      相互关注
             */
            checkBox.setText(com.fenrerix.video.R.string.following);
            checkBox.setChecked(true);
        } else {
            checkBox.setText(com.fenrerix.video.R.string.add_follow);
            checkBox.setChecked( false);
        }
        // 关注
        RxView.clicks(holder.getView(R.id.iv_user_follow))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // throttleFirst lets only the first tap in each one-second window through. The flags
            // are read when the tap happens, not when the row was bound, so a change made to this
            // same user object after binding decides which presenter call runs. As with the label,
            // any user with isFollower true leads to cancleFollowUser and every other user to
            // followUser.
            if (user.isFollowing() && user.isFollower()) {//互相关注
                presenter.cancleFollowUser(position, user);
            } else if (user.isFollower()) {//被关注
                presenter.cancleFollowUser(position, user);
            } else {
                presenter.followUser(position, user);
            }
        });

        // The toggle is hidden on the row whose user id equals AppApplication.getMyUserId(), so
        // the signed-in user's own entry offers no follow action.
        holder.getView(R.id.iv_user_follow).setVisibility(user.getUser_id() != AppApplication.getMyUserId()? View.VISIBLE:View.GONE);
        // 名称
        holder.setText(com.zenmeno.core.R.id.tv_name, user.getName());
        // 签名
        holder.setText(R.id.tv_user_signature, TextUtils.isEmpty(user.getIntro()) ? getContext().
                getString(com.fenrerix.video.R.string.intro_default) : user.getIntro());
        // 点赞数
        String leaveCountStr = user.getExtra().getLikes_count()+"";
        // The count sits between the separator pair, so ColorPhrase paints the part inside with
        // the theme color and the rest with the assist color. For a count of 12 the text is "Like
        // <12>", and "12" is the highlighted part.
        CharSequence leaveCountSrt = ColorPhrase.from("Like <" + (TextUtils.isEmpty(leaveCountStr) ? "0" : leaveCountStr) + ">")
                .withSeparator("<>")
                .innerColor(ContextCompat.getColor(getContext(), com.fenrerix.video.R.color.themeColor))
                .outerColor(ContextCompat.getColor(getContext(), com.fenrerix.video.R.color.normal_for_assist_text))
                .format();
        TextView mTvDigCount = ((TextView) holder.getView(R.id.tv_dig_count));
        mTvDigCount.setText(leaveCountSrt);
        //头像
        ImageUtils.loadCircleUserHeadPic(user, (UserAvatarView) holder.getView(R.id.iv_headpic));
        // A tap anywhere on the row opens the personal page, and throttleFirst keeps only the
        // first tap per second, so a quick double tap does not open it twice.
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toPersonalCenter(getContext(), user);
                    }
                });
    }

    /**
     * 查看他人中心
     */
    private void toPersonalCenter(Context context, UserInfoBean mD) {
        // The whole bean is handed to the personal page starter.
        MyFindPersonalPageFragment.startPersonalPage(context, mD);
    }
}
