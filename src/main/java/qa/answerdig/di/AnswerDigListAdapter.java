/*
 * Binds each entry of an answer's digg list to a row with the user's name, intro and avatar, plus
 * a follow toggle. Tapping the row opens that user's personal center. Tapping the toggle passes
 * the row position and user to the presenter given at construction, which handles the follow. The
 * toggle is hidden on the signed-in user's own row, and the checked state and text of the toggle
 * come from the user's following and follower flags.
 */
package qa.answerdig.di;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AnswerDigListBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list.AnswerDigListContract;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class AnswerDigListAdapter extends CommonAdapter<AnswerDigListBean> {


  /**
   * Receives follow taps from every row; set once in the constructor.
   */
  private AnswerDigListContract.Presenter presenter;


  public AnswerDigListAdapter(Context context, int layoutId, List<AnswerDigListBean> datas,
                              AnswerDigListContract.Presenter mPresenter) {
    super(context, layoutId, datas);
    presenter = mPresenter;

  }

  @Override
  public void convert(ViewHolder holder, final AnswerDigListBean dynamicDigListBean, final
  int position) {
    UserAvatarView ivHeadPic = holder.getView(R.id.iv_headpic);
    TextView ivName = holder.getView(R.id.tv_name);
    TextView ivIntro = holder.getView(R.id.tv_content);
    CheckBox cbFollow = holder.getView(R.id.tv_user_follow);
    if (dynamicDigListBean != null) {
      ivName.setText(dynamicDigListBean.getDiggUserInfo().getName());
      ivIntro.setText(dynamicDigListBean.getDiggUserInfo().getIntro());
      ImageUtils.loadCircleUserHeadPic(dynamicDigListBean.getDiggUserInfo(), ivHeadPic);
      // throttleFirst lets the first click through and drops any other click within the next
      // second, so a double tap opens the personal center only once.
      com.jakewharton.rxbinding4.view.RxView.clicks(holder.getConvertView())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(unit -> PersonalCenterFragment.startToPersonalCenter(ivHeadPic
                    .getContext(), dynamicDigListBean.getDiggUserInfo()));
    }
    AuthBean bean = AppApplication.getAuthBean();
    // The row's user id is compared with the signed-in user's id from the application's auth bean;
    // on a match the follow toggle is removed from the layout.
    if (dynamicDigListBean != null && dynamicDigListBean.getUser_id().longValue() == bean.getUser_id()) {
      cbFollow.setVisibility(View.GONE);
    } else {
      cbFollow.setVisibility(View.VISIBLE);
      // Normal padding is set on every bind, so a row that earlier showed the mutual-follow state
      // keeps none of that state's padding when the view is reused.
      cbFollow.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen
              .spacing_normal),
              mContext.getResources().getDimensionPixelOffset(R.dimen.spacing_small),
              mContext.getResources().getDimensionPixelOffset(R.dimen
                      .spacing_normal), mContext.getResources().getDimensionPixelOffset(R.dimen
                      .spacing_small));
      // Both flags set gives the mutual text, checked, with spacing_mid_small_6dp side padding
      // instead; isFollower alone gives the followed text, checked; any other case shows the
      // add-follow text unchecked.
      if (dynamicDigListBean.getDiggUserInfo().isFollowing() &&
              dynamicDigListBean.getDiggUserInfo().isFollower()) {// 互相关注，判断双方是否都关注
        cbFollow.setText(R.string.followed_eachother);
        cbFollow.setChecked(true);
        cbFollow.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen
                .spacing_mid_small_6dp),
                mContext.getResources().getDimensionPixelOffset(R.dimen.spacing_small),
                mContext.getResources().getDimensionPixelOffset(R.dimen
                        .spacing_mid_small_6dp), mContext.getResources().getDimensionPixelOffset(R
                        .dimen.spacing_small));
      } else if (dynamicDigListBean.getDiggUserInfo().isFollower()) {// 只关注了，
        cbFollow.setText(R.string.followed);
        cbFollow.setChecked(true);
      } else {// 未关注
        cbFollow.setText(R.string.add_follow);
        cbFollow.setChecked(false);
      }
      // Same one-second throttle as the row click, so repeated taps on the toggle reach the
      // presenter at most once per second.
      com.jakewharton.rxbinding4.view.RxView.clicks(cbFollow)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(unit -> followUser(position,dynamicDigListBean,unit));
    }
  }

  /**
   * Forwards the tap with the bound row position, so the presenter can act on the user shown in
   * that row.
   */
  private void followUser(int position, AnswerDigListBean dynamicDigListBean, Unit unit) throws Throwable {
    presenter.handleFollowUser(position, dynamicDigListBean.getDiggUserInfo());
  }

}
