/*
 * Binds each UserInfoBean row of the find-people list. It sets the follow toggle's label and
 * checked state from the follow flags, and hides the toggle for deleted users and for the
 * signed-in user. It fills in the name, the intro (with a default), a two-colour like count and
 * the avatar, and wires two throttled click streams. Follow clicks call the presenter's followUser
 * or cancleFollowUser with the row position, and row clicks open the personal center. Both click
 * paths stop early when the presenter is null or handleTouristControl returns true, so the
 * presenter can be supplied later through setPresenter.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list;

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
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 描述：找人列表显示的adapter
 *
 */

public class FindSomeOneListAdapter extends CommonAdapter<UserInfoBean> {

    /**
     * Read by both click handlers at click time. While it is null, clicks do nothing.
     */
    private FindSomeOneListContract.Presenter presenter;

    public FindSomeOneListAdapter(Context context, int layoutId, List<UserInfoBean> datas, FindSomeOneListContract.Presenter presenter) {
        super(context, layoutId, datas);
        this.presenter = presenter;
    }

    @Override
    protected void convert(ViewHolder holder, final UserInfoBean datasBean, final int position) {
        // The position passed here is the one later handed to the presenter, so the presenter can
        // refer back to this row.
        bindView(holder, datasBean, position);
    }

    private void bindView(ViewHolder holder, final UserInfoBean data, final int position) {
        // A null row sets nothing, so the recycled holder keeps whatever the previous bind put in
        // it.
        if (data == null) {
            return;
        }
        final CheckBox tv_focused_button = holder.getView(R.id.iv_user_follow);
        // Padding is set in code on every bind: left and right use button_follow_margin_10dp, top
        // and bottom use button_follow_margin_5dp.
        tv_focused_button.setPadding(mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.button_follow_margin_10dp)
                , mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.button_follow_margin_5dp)
                , mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.button_follow_margin_10dp)
                , mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.button_follow_margin_5dp));
        // The label depends only on isFollower. When it is true the button shows following and is
        // checked, whatever isFollowing is. Example: isFollowing true and isFollower false falls
        // to the else branch and shows add_follow, unchecked.
        if (data.isFollowing() && data.isFollower()) {
            tv_focused_button.setText(com.fenrerix.video.R.string.following);
            tv_focused_button.setChecked(true);
        } else if (data.isFollower()) {
            tv_focused_button.setText(com.fenrerix.video.R.string.following);
            tv_focused_button.setChecked(true);
        } else {
            tv_focused_button.setText(com.fenrerix.video.R.string.add_follow);
            tv_focused_button.setChecked(false);
        }

        // throttleFirst keeps the first click and drops any further clicks for one second, so a
        // quick double tap sends a single follow request. A fresh subscription is made on each
        // bind of this holder.
        RxView.clicks(holder.getView(R.id.iv_user_follow))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                            if (presenter == null) {
                                return;
                            }
                            // A true result from handleTouristControl ends the click here, so no
                            // follow change is sent.
                            if (presenter.handleTouristControl()) {
                                return;
                            }
                            // Either deletion marker blocks follow calls. The same two checks hide
                            // the button further down.
                            if (data.getHas_deleted()) {
                                return;
                            }
                            if (!TextUtils.isEmpty(data.getDeleted_at())) {
                                return;
                            }
                            // The action mirrors the label: when isFollower is true the checked
                            // button cancels the follow, otherwise it follows.
                            if (data.isFollowing() && data.isFollower()) {
                                presenter.cancleFollowUser(position, data);
                                return;
                            }

                            if (data.isFollower()) {
                                presenter.cancleFollowUser(position, data);
                            } else {
                                presenter.followUser(position, data);
                            }
                        }
                );

        // GONE, not INVISIBLE, so the button takes no space. getUser_id must be non-null here
        // because longValue is called on it.
        holder.getView(R.id.iv_user_follow).setVisibility(data.getHas_deleted() || !TextUtils.isEmpty(data.getDeleted_at())
                || data.getUser_id().longValue() == AppApplication.getMyUserId() ? View.GONE : View.VISIBLE);
        holder.setText(com.zenmeno.core.R.id.tv_name, data.getName());
        // A null or empty intro falls back to the intro_default string.
        holder.setText(R.id.tv_user_signature, TextUtils.isEmpty(data.getIntro()) ? getContext().getString(com.fenrerix.video.R.string.intro_default) : data.getIntro());
        String likeCount = "" + data.getExtra().getLikes_count();
        // getExtra must be non-null. For 12 likes the phrase is "Like <12>": the part between the
        // "<>" separators gets themeColor and the rest gets normal_for_assist_text.
        CharSequence likeNum = ColorPhrase.from("Like <" + (TextUtils.isEmpty(likeCount) ? "0" : likeCount) + ">").withSeparator("<>")
                .innerColor(ContextCompat.getColor(getContext(), com.fenrerix.video.R.color.themeColor))
                .outerColor(ContextCompat.getColor(getContext(), com.fenrerix.video.R.color.normal_for_assist_text)).format();
        ((TextView) holder.getView(R.id.tv_dig_count)).setText(likeNum);
        // The avatar loader receives the whole bean, not just a URL.
        ImageUtils.loadCircleUserHeadPic(data, (UserAvatarView) holder.getView(R.id.iv_headpic));

        // The whole row is throttled to one click per second, and this stream sets no scheduler.
        // openPersonalCenter applies the same presenter gates as the follow button.
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid ->
                        openPersonalCenter(getContext(), data)
                );

    }

    /**
     * 打开选中的列表项 Personal Center
     *
     * @param mContext
     * @param followsBean
     */
    protected void openPersonalCenter(Context mContext, UserInfoBean followsBean) {
        // The same two gates as the follow click: no presenter, or a true result from
        // handleTouristControl, means no navigation.
        if (presenter == null) {
            return;
        }
        if (presenter.handleTouristControl()) {
            return;
        }
        PersonalCenterFragment.startPersonalCenter(mContext, followsBean);
    }

    /**
     * Rows that are already bound pick up the new presenter, because their handlers read the field
     * when clicked rather than capturing it.
     */
    public void setPresenter(FindSomeOneListContract.Presenter presenter)
    {
        this.presenter = presenter;
    }

}
