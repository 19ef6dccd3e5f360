/*
 * Binds each blocked-user row of a list: name, intro, avatar, and two throttled click streams. One
 * stream asks the presenter to remove the row's entry by position; the other opens the user's
 * personal center. A null or empty intro falls back to a default string resource, since
 * TextUtils.isEmpty is true for both. The presenter given at construction receives every remove
 * request.
 */
package app.inject.settings;

import android.content.Context;
import android.text.TextUtils;

import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.settings.blacklist.BlackListContract;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class BlackListAdapter extends CommonAdapter<UserInfoBean> {

    private BlackListContract.Presenter presenter;

    public BlackListAdapter(Context context, int layoutId,
                            List<UserInfoBean> datas, BlackListContract.Presenter presenter) {
        super(context, layoutId, datas);
        this.presenter = presenter;

    }

    @Override
    public void convert(ViewHolder holder, final UserInfoBean userInfoBean, final int position) {
        bindItem(holder, userInfoBean, position);
    }

    /**
     * 设置监听
     *
     * @param holder
     * @param userInfoBean
     */
    private void bindItem(final ViewHolder holder, final UserInfoBean userInfoBean, final int position) {
        // Clicks on the remove button are throttled, so only the first click in any one-second
        // window reaches the presenter; the position passed is the one this row was bound with.
        RxView.clicks(holder.getView(R.id.tv_remove_black_list))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onRemoveClick(position, aVoid));

        // 名字
        holder.setText(com.us.thinkcarpro.R.id.tv_name, userInfoBean.getName());


        // 个人简介
        holder.setText(R.id.tv_user_signature, TextUtils.isEmpty(userInfoBean.getIntro()) ?
                getContext().getString(com.fenrerix.video.R.string.intro_default) : userInfoBean.getIntro());

        // The avatar view must be a UserAvatarView for this cast to succeed, otherwise a
        // ClassCastException is thrown while binding.
        ImageUtils.loadCircleUserHeadPic(userInfoBean, (UserAvatarView) holder.getView(R.id.iv_headpic));
        // The whole row is the click target for opening the personal center, also throttled to the
        // first click per second; unlike the remove stream, it sets no observe or subscribe
        // scheduler.
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> onAvatarClick(userInfoBean, aVoid));
    }

    /**
     * 去除黑名单
     *
     * @param position
     */
    private void onRemoveClick(int position, Unit aVoid) throws Throwable {
        // The presenter decides what removing at this position means; the adapter does not change
        // its own list here.
        presenter.removeBlackList(position);
    }

    /**
     * 去往个人中心
     *
     * @param userInfoBean
     */
    private void onAvatarClick(UserInfoBean userInfoBean, Unit aVoid) throws Throwable {
        // Uses the adapter's context, so the personal center opens from whatever context the
        // adapter was built with.
        startPersonalCenter(getContext(), userInfoBean);
    }

    /**
     * 跳转到个人中心
     *
     * @param userInfoBean
     */
    private void startPersonalCenter(Context mContext, UserInfoBean userInfoBean) {
        PersonalCenterFragment.openPersonalCenter(mContext, userInfoBean);
    }

}
