/*
 * Shows a user's profile page: a header with avatar, name, intro, follower and following counts,
 * location, sex and tags, above three tabs built in initFragments. initData picks the user from
 * the fragment arguments, either an id or a serialized bean, and asks the presenter to load it.
 * The presenter answers through setHeaderUserInfo, setFollowState, loadNobodyOrDeleted or
 * loadAllError. The static currentUserInfo is shared by the click handlers, while the instance
 * field userInfo backs the report dialog and onResume. The bottom chat bar is hidden on the
 * viewer's own profile and whenever the soft keyboard is up.
 */
package com.evratix.thinksnsplus.modules.home.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import cn.jzvd.JZVideoPlayer;

import com.google.android.material.appbar.AppBarLayout;
import com.evtavo.thinkim.core.im.bean.ThinkIMUser;
import com.evtavo.thinkim.ui.activity.ChatActivity;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.ToastUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamic.ReportDialog;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivityNew;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoViewModel;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListActivity;
import com.evratix.thinksnsplus.modules.shortvideo.helper.ZhiyiVideoView;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.user.UserHelper;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserTagAdapter;
import app.di.dao.DynamicBeanGreenDao;
import personal.dynamic.PersonalDynamicFragment;
import personal.photo.PersonalPhotoFragment;
import personal.video.PersonalVideoFragment;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * @Describe 个人中心
 */
public class MyFindPersonalPageFragment extends TSViewPagerFragment<MyFindPersonalPagerContract.Presenter> implements MyFindPersonalPagerContract.View {
    /**
     * Argument key for a serialized UserInfoBean; startPersonalPage writes it, and initData and
     * onResume read it back.
     */
    public static final String personalCenterDataKey = "personal_center_data";       // 传递的用户数据
    /**
     * Argument key for a long user id written by startById; initData treats a missing key (read as
     * 0) as "use the bean instead".
     */
    public static final String personalCenterIdKey = "personal_center_id";       // 传递的用户id
    /**
     * Static, so every instance of this page shares it; each onResume points it back at this
     * page's user before the fans, following, follow and chat handlers read it.
     */
    public static UserInfoBean currentUserInfo;                                       // 用户数据
    @BindView(R.id.ll_personal_header)
    public LinearLayout llPersonalHeader;
    @BindView(R.id.ll_personal_appbar)
    public AppBarLayout mAppbar;
    @BindView(com.zenmeno.core.R.id.tsv_toolbar)
    public TabSelectView tsvToolbar;
    @BindView(com.fenrerix.video.R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.fl_tags)
    public TagFlowLayout mFlTags;

    @BindView(R.id.tv_personal_address)
    public TextView tvPersonalAddress;
    @BindView(R.id.tv_personal_sex)
    public TextView tvPersonalSex;
    @BindView(R.id.tv_personal_birth)
    public TextView tvPersonalBirth;

    @BindView(R.id.iv_head_icon)
    public UserAvatarView ivHeadIcon;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_user_intro)
    public TextView tvUserIntro;               // 签名

    @BindView(R.id.tv_user_fans)
    public TextView mTvUserFans;                // 粉丝

    @BindView(R.id.tv_user_follow)
    public TextView mTvUserFollow;               // 关注
    @BindView(R.id.ll_bottom_chat_container)
    public LinearLayout mLlBottomChatContainer;  // 底部聊天栏
    @BindView(R.id.ll_follow_container)
    public LinearLayout mLlFollowContainer;  // 关注
    @BindView(R.id.tv_follow)
    public TextView mTvFollow;
    @BindView(R.id.ll_chat_container)
    public LinearLayout mLlChatContainer;
    @Inject
    public DynamicBeanGreenDao helper;

    /**
     * 用户信息 viewmodel
     */
    public UserInfoViewModel viewModel = new UserInfoViewModel();
    /**
     * Starts as true, so the first layout change with the keyboard hidden counts as a change and
     * runs the chat-bar visibility check once.
     */
    private boolean keyboardVisible = true;

    /**
     * The loading dialog stays up until the presenter calls back, since setHeaderUserInfo,
     * loadNobodyOrDeleted and loadAllError all hide it.
     */
    private void loadUserInfo(long userId) {
        showCenterLoading("", true);
        mPresenter.getCurrentUserInfo(userId);
    }

    private void initListeners() {
        // throttleFirst passes the first click and drops further clicks for one second, so a quick
        // double tap opens a single list.
        RxView.clicks(mTvUserFans).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openFansList);
        RxView.clicks(mTvUserFollow).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openFollowingList);

        RxView.clicks(mLlFollowContainer).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onFollowClicked);
        RxView.clicks(mLlChatContainer).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onChatClicked);

        // Every layout pass of the window's decor view is routed to the keyboard check, because
        // the keyboard opening or closing changes the decor layout.
        RxView.layoutChanges(mActivity.getWindow().getDecorView()).subscribe(this::onDecorLayoutChanged);
    }

    private void setupToolbar() {
        ViewGroup.LayoutParams params = new RelativeLayout.
                LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DeviceUtils.getStatuBarHeight(getContext()));
        // Passes 0 as the left image of the inherited title bar.
        mTsvToolbar.setLeftImg(0);
    }


    /**
     * Detects the keyboard by measuring how much of the decor view lies below the visible display
     * frame. The gap must be larger than 100dp to count. For example, at density 3.0 the limit is
     * 300px: a keyboard gap of 900px returns true, while a 144px navigation-bar gap returns false.
     */
    private boolean isKeyboardShown(View decorView) {
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        DisplayMetrics dm = decorView.getResources().getDisplayMetrics();
        /**
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
         */
        int screenHeight = decorView.getBottom();
        /**
         * 此处就是用来获取键盘的高度的，在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
         */

        int heightDifference = screenHeight - rect.bottom;
        float height = dm.density * 100;
        return heightDifference > height;
    }

    /**
     * Opens the list screen with page_type 0 and the shown user's id; the following-list handler
     * below differs only in passing 1.
     */
    private void openFansList(Unit unit) throws Throwable {
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", 0);
        bundle.putLong("page_data", currentUserInfo.getUser_id());
        Intent intent = new Intent(mActivity, FollowFansListActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    private void openFollowingList(Unit unit) throws Throwable {
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", 1);
        bundle.putLong("page_data", currentUserInfo.getUser_id());
        Intent intent = new Intent(mActivity, FollowFansListActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    private void onFollowClicked(Unit unit) throws Throwable {
        // Stays disabled until updateFollowState re-enables it, so further taps cannot send
        // another follow request while one is pending.
        mLlFollowContainer.setEnabled(false);
        mPresenter.handleFollow(currentUserInfo);
    }

    /**
     * Registers the user's id, name and avatar with the IM user helper before opening the chat, so
     * the chat screen has them; the avatar falls back to an empty string when the bean has none.
     */
    private void onChatClicked(Unit unit) throws Throwable {
        UserInfoBean userInfoBean = currentUserInfo;
        if (null == userInfoBean) {
            return;
        }
        String avatarUrl = "";
        if (null != currentUserInfo.getAvatar()) {
            avatarUrl = currentUserInfo.getAvatar().getUrl();
        }
        UserHelper.INSTANCE.updateUser("" + currentUserInfo.getUser_id(), currentUserInfo.getName(), avatarUrl);
        ChatActivity.Launcher.start(requireContext(), "" + currentUserInfo.getUser_id());
        viewModel.onChatStarted(currentUserInfo.getUser_id().intValue());
    }

    /**
     * Acts only when the keyboard state flips. It hides the chat bar when the keyboard appears.
     * When the keyboard goes away it shows the bar again, but only if both the login and the shown
     * user are known and they are different users. If either is null, the bar stays gone.
     */
    private void onDecorLayoutChanged(Unit unit) throws Throwable {
        if (mActivity == null) {
            return;
        }
        boolean isKeyboardShown = isKeyboardShown(mActivity.getWindow().getDecorView());
        if (keyboardVisible == isKeyboardShown) {
            return;
        }
        if (mLlBottomChatContainer.getVisibility() == View.VISIBLE && isKeyboardShown) {
            mLlBottomChatContainer.setVisibility(View.GONE);
        } else if (mLlBottomChatContainer.getVisibility() == View.GONE && !isKeyboardShown) {
            AuthBean authBean = AppApplication.getAuthBean();
            if (null != authBean && null != currentUserInfo) {
                if (authBean.getUser_id() == currentUserInfo.getUser_id()) {
                    // 自己的主页不显示底部聊天栏
                    mLlBottomChatContainer.setVisibility(View.GONE);
                } else {
                    mLlBottomChatContainer.setVisibility(View.VISIBLE);
                }
            }
        }
        // Recorded even when no visibility changed, so the next layout pass compares against the
        // current keyboard state.
        keyboardVisible = isKeyboardShown;
    }

    /**
     * Arguments must hold either personalCenterIdKey or personalCenterDataKey, because initData
     * reads them without a null check.
     */
    public static MyFindPersonalPageFragment newInstance(Bundle bundle) {
        MyFindPersonalPageFragment fragment = new MyFindPersonalPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param object 可能是 long ,也可能是 String
     */
    private void loadCurrentUserInfo(Object object) {
        // Same presenter call as loadUserInfo, but the key may be a Long id or a String name,
        // depending on what the bean held.
        showCenterLoading("", true);
        mPresenter.getCurrentUserInfo(object);
    }

    /**
     * "个人中心"显示此人是否关注你
     */
    private void updateFollowState(UserInfoBean userInfoBean) {
        Drawable followDrawable = null;
        if (userInfoBean.isFollowing() && userInfoBean.isFollower()) {
            followDrawable = UIUtils.getCompoundDrawables(getContext(), com.zenmeno.core.R.mipmap.find_homepage_huxiang);
            mTvFollow.setCompoundDrawables(followDrawable, null, null, null);
            mTvFollow.setTextColor(ContextCompat.getColor(getContext(), com.fenrerix.video.R.color.normal_for_assist_text));
            mTvFollow.setText(com.fenrerix.video.R.string.followed_eachother);
        } else if (userInfoBean.isFollower()) {
            followDrawable = UIUtils.getCompoundDrawables(getContext(), com.zenmeno.core.R.mipmap.find_homepage_quxiaoguanzhu);
            mTvFollow.setCompoundDrawables(followDrawable, null, null, null);
            mTvFollow.setTextColor(ContextCompat.getColor(getContext(), com.fenrerix.video.R.color.themeColor));
            mTvFollow.setText(com.fenrerix.video.R.string.following);
        } else {
            followDrawable = UIUtils.getCompoundDrawables(getContext(), com.zenmeno.core.R.mipmap.find_homepage_guanzhu);
            mTvFollow.setCompoundDrawables(followDrawable, null, null, null);
            mTvFollow.setTextColor(ContextCompat.getColor(getContext(), com.fenrerix.video.R.color.normal_for_assist_text));
            mTvFollow.setText(com.fenrerix.video.R.string.follow);
        }
        mLlFollowContainer.setEnabled(true);
    }

    /**
     * Hides the bar only when the logged-in id equals the given id. loadNobodyOrDeleted passes -1,
     * which leaves the bar visible unless the logged-in id is itself -1.
     */
    private void updateChatVisibility(long currentUserID) {
        AuthBean authBean = AppApplication.getAuthBean();
        mLlBottomChatContainer.setVisibility(
                (null != authBean && authBean.getUser_id() == currentUserID) ?
                        View.GONE : View.VISIBLE);
    }

    /**
     * Only refreshes an IM user the helper already holds; an unknown id returns without creating
     * one. The cached avatar is kept when the bean has no avatar.
     */
    public static void syncImUserInfo(UserInfoBean userInfoBean) {
        UserHelper userHelper = UserHelper.INSTANCE;
        ThinkIMUser user = userHelper.getUser("" + userInfoBean.getUser_id());
        if (null == user) {
            return;
        }
        if (null != userInfoBean.getAvatar()) {
            user.setAvatar(userInfoBean.getAvatar().getUrl());
        }
        user.setName(userInfoBean.getName());
        userHelper.updateUser(user.getUid(), user.getName(), user.getAvatar());
    }


    /**
     * Set by setUserInfo; it decides whether the right toolbar button opens profile editing or the
     * report dialog.
     */
    private boolean isSelf = true;

    /**
     * 设置当前用户的数据
     *
     * @param userInfoBean data
     */
    private void setUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // Comparing with the logged-in id chooses the right-button icon, and setRightClick
            // then chooses the matching action.
            if (userInfoBean.getUser_id().equals(AppApplication.getMyUserId())) {
                isSelf = true;
                setToolBarRightImage(setRightImg());
                mToolbarRight.setVisibility(View.VISIBLE);
            } else {
                isSelf = false;
                setToolBarRightImage(getReportIcon());
                mToolbarRight.setVisibility(View.VISIBLE);
            }
            // userInfo is the copy the report dialog reads and onResume restores; it is set here
            // and on a follow change, so reporting depends on setUserInfo having run.
            userInfo = userInfoBean;
            updateChatVisibility(userInfoBean.getUser_id());
            // An empty name falls back to a fixed title, so the toolbar never shows a blank title.
            setCenterText(TextUtils.isEmpty(userInfoBean.getName()) ? "个人主页" : userInfoBean.getName());
            ImageUtils.loadCircleUserHeadPic(userInfoBean, ivHeadIcon);
            tvUserName.setText(userInfoBean.getName());
            // Only a non-empty intro is written, so an empty one leaves whatever the view already
            // shows.
            if (!TextUtils.isEmpty(userInfoBean.getIntro())) {
                tvUserIntro.setText(userInfoBean.getIntro());
            }
            // ColorPhrase colors the text between the "<>" separators with the inner color and the
            // rest with the outer color; both are white here. For example, a count of 12 gives the
            // label followed by the formatted 12.
            CharSequence charSequence = ColorPhrase.from(getString(com.fenrerix.video.R.string.followers) + " <" + ConvertUtils.numberConvert(userInfoBean.getExtra().getFollowers_count()) + ">"
            ).withSeparator("<>")
                    .innerColor(ContextCompat.getColor(mActivity, com.zenmeno.core.R.color.white))
                    .outerColor(ContextCompat.getColor(mActivity, com.zenmeno.core.R.color.white))
                    .format();
            mTvUserFans.setText(charSequence);

            charSequence = ColorPhrase.from(getString(com.fenrerix.video.R.string.following) + " <" + ConvertUtils.numberConvert(userInfoBean.getExtra().getFollowings_count()) + ">"
            ).withSeparator("<>")
                    .innerColor(ContextCompat.getColor(mActivity, com.zenmeno.core.R.color.white))
                    .outerColor(ContextCompat.getColor(mActivity, com.zenmeno.core.R.color.white))
                    .format();
            mTvUserFollow.setText(charSequence);


            // Without a location, the address line ends in "--"; otherwise the location is placed
            // into the default_location_format string.
            if (TextUtils.isEmpty(userInfoBean.getLocation()))
                tvPersonalAddress.setText(" " + getString(com.fenrerix.video.R.string.diagnose_report_address) + "--");
            else
                tvPersonalAddress.setText(" " + getString(com.fenrerix.video.R.string.diagnose_report_address) + " " + mActivity.getString(com.fenrerix.video.R.string.default_location_format, userInfoBean.getLocation()));
            tvPersonalSex.setText(userInfoBean.getSexString());

            // 标签
            UserTagAdapter mTagAdapter;
            // A new adapter is built from the bean's tags on every call, replacing the previous
            // tag list.
            mTagAdapter = new UserTagAdapter(userInfoBean.getTags(), mActivity, true);
            mFlTags.setAdapter(mTagAdapter);

            // Keeps the IM helper's cached name and avatar in step with the freshly loaded
            // profile.
            syncImUserInfo(userInfoBean);

        }
    }

    /**
     * 根据用户id启动该页面
     *
     * @param context 上下文
     * @param userId  要显示的用户id
     */
    public static void startById(Context context, long userId) {
        // Ignores 0 and -1. 0 also matters for another reason: initData reads a missing id as 0
        // and then falls back to the bean argument.
        if (userId == 0 || userId == -1) {
            return;
        }
        Intent intent = new Intent(context, MyFindPersonalPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(personalCenterIdKey, userId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动本页面
     *
     * @param context  上下文
     * @param userInfo 用户数据
     */
    public static void startPersonalPage(Context context, UserInfoBean userInfo) {
        // A deleted user, meaning has_deleted is true or deleted_at is non-empty, never opens the
        // page. Instead a warning appears: a snackbar when the context is a TSActivity whose
        // container fragment is a TSFragment, otherwise a toast. If that path throws, it falls
        // back to the toast.
        if (userInfo == null || context == null) {
            return;
        }
        if (!userInfo.getHas_deleted() && TextUtils.isEmpty(userInfo.getDeleted_at())) {
            Intent intent = new Intent(context, MyFindPersonalPageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(personalCenterDataKey, userInfo);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            try {
                if (context instanceof TSActivity) {
                    if (((TSActivity) context).getContanierFragment() instanceof TSFragment) {
                        ((TSFragment) ((TSActivity) context).getContanierFragment()).showSnackWarningMessage(context.getString(com.fenrerix.video.R.string.user_had_deleted));
                    }
                } else {
                    ToastUtils.showToast(context, com.fenrerix.video.R.string.user_had_deleted);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(context, com.fenrerix.video.R.string.user_had_deleted);
            }
        }
    }

    @Override
    public int getOffsetPage() {
        return 2;
    }

    @Override
    public int tabSpacing() {
        return getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_bigger_large_35);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_find_personalpage;
    }

    @Override
    public boolean usePermisson() {
        return true;
    }

    private UserInfoBean userInfo;

    @Override
    public void initData() {
        // A non-zero id means the caller used startById; otherwise the serialized bean is used.
        long userId = getArguments().getLong(personalCenterIdKey);
        if (userId != 0) {
            loadUserInfo(userId);
        } else {
            UserInfoBean infoBean = (UserInfoBean) getArguments().getSerializable(personalCenterDataKey);
            currentUserInfo = infoBean;

            if (infoBean != null) {
                // A bean with an id is drawn at once from the cached data. The presenter then
                // refreshes it by id, or by name when the bean has no id.
                if (currentUserInfo.getUser_id() != null) {
                    setUserInfo(currentUserInfo);
                }
                loadCurrentUserInfo(currentUserInfo.getUser_id() == null ? currentUserInfo.getName() : currentUserInfo.getUser_id());
            }
        }
        mVpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the video tab, the third fragment in initFragments, so the flag is
                // true only while that tab is selected.
                if (position == 2) {
                    ZhiyiVideoView.videoPageSelected = true;
                } else {
                    ZhiyiVideoView.videoPageSelected = false;
                }
                // The static getCurrentJzvd() may be null, so it is checked before reading currentState; the player
                // call for currentState equal to 1 or 2 runs only when it is set.
                if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() != null) {
                    if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PREPARING||cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentState==JZVideoPlayer.CURRENT_STATE_PREPARING_CHANGING_URL) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
                // Runs on every page change, after any player still preparing has been released.
                JZVideoPlayer.goOnPlayOnPause();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager opens on the first tab, so the video flag is reset to match.
        if (mVpFragment != null) {
            mVpFragment.setCurrentItem(0);
            ZhiyiVideoView.videoPageSelected = false;
        }
    }

    @Override
    public List<Fragment> initFragments() {
        // Built only once and reused on later calls. The order must match initTitles and the
        // position-2 check in initData.
        if (null == mFragmentList) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(new PersonalDynamicFragment());
            mFragmentList.add(new PersonalPhotoFragment());
            mFragmentList.add(new PersonalVideoFragment());
        }
        return mFragmentList;
    }

    @Override
    public List<String> initTitles() {
        return Arrays.asList(getString(com.fenrerix.video.R.string.my_personal_dynamic),
                getString(com.fenrerix.video.R.string.my_personal_photos), getString(com.fenrerix.video.R.string.my_personal_video));
    }

    @Override
    public boolean setUseCenterLoading() {
        return false;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // The right button is visible only after setUserInfo has set isSelf and userInfo, so the
        // report branch reads a user that was already loaded.
        if (isSelf) {
            startActivity(new Intent(mActivity, UserInfoActivityNew.class));
        } else {
            // The loading dialog opened here is closed by the dialog's notifyItem callback.
            showCenterLoading("");
            new ReportDialog(mActivity, userInfo.getUser_id(), new ReportDialog.ShieldCallback() {
                @Override
                public void notifyItem() {
                    hideCenterLoading();
                }

                @Override
                public void showMessage(String message) {
                    showSnackSuccessMessage(message);
                }
            }).showComplaint();
        }
    }

    public int getReportIcon() {
        return com.fenrerix.video.R.mipmap.ico_report_top;
    }

    @Override
    public int setRightImg() {
        return com.zenmeno.core.R.mipmap.find_myhome_edit;
    }

    @Override
    public void initView(View rootView) {
        // 依赖注入
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
        super.initView(rootView);
        setupToolbar();
        initListeners();
        // Kept hidden until user data arrives, so edit and report cannot be tapped first;
        // setUserInfo makes it visible again.
        mToolbarRight.setVisibility(View.GONE);
    }

    @Override
    public void showErrorTips(String msg) {
        if (!TextUtils.isEmpty(msg))
            showSnackErrorMessage(msg);
    }

    @OnClick({R.id.ll_go_index})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_index:
                break;
            default:
        }
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void loadNobodyOrDeleted() {
        // Also resets the chat bar through updateChatVisibility(-1) and hides the edit or report
        // button, since there is no user to act on.
        hideCenterLoading();
        setCenterText("该用户已经删除");
        updateChatVisibility(-1);
        mToolbarRight.setVisibility(View.GONE);
    }

    @Override
    public void loadAllError() {
        // Hides the right button and shows the load-error view; no header data is drawn.
        hideCenterLoading();
        mToolbarRight.setVisibility(View.GONE);
        showLoadViewLoadErrorDisableClick();
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public boolean setUseNewStatusBar() {
        return true;
    }


    @Override
    public void onBackPressed() {
        // Finishes the hosting activity directly instead of popping the fragment.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume points currentUserInfo back at this page's user: the last shown bean when
        // there is one, otherwise the bean in the arguments.
        if (userInfo != null) {
            currentUserInfo = userInfo;
        } else if (getArguments() != null) {
            currentUserInfo = (UserInfoBean) getArguments().getSerializable(personalCenterDataKey);
        }
    }


    @Override
    public void setHeaderUserInfo(UserInfoBean userInfoBean) {
        // Loading is hidden even when the bean is null, and in that case the header keeps its
        // previous content.
        hideCenterLoading();
        if (null != userInfoBean) {
            currentUserInfo = userInfoBean;
            updateChatVisibility(userInfoBean.getUser_id());
            // setUserInfo draws the header and sets userInfo. setFollowState then stores the same
            // bean in both fields and redraws the follow button.
            setUserInfo(currentUserInfo);
            setFollowState(userInfoBean);
        }
    }

    @Override
    public void setFollowState(UserInfoBean userInfoBean) {
        // Updates both shared copies, so the handlers, the report dialog and onResume all see the
        // latest follow flags.
        currentUserInfo = userInfoBean;
        userInfo = userInfoBean;
        updateFollowState(userInfoBean);
    }
}
