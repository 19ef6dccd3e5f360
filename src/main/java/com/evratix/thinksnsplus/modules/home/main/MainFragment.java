/*
 * Hosts a four-page pager of feed lists under a collapsing header that shows the signed-in user's
 * avatar, a greeting and a stored topic hint. initView first injects the repositories and DAOs. It
 * then wires the header fades, the throttled buttons and a title double tap that posts a scroll
 * event to EventBus through scrollHandler. Each time the fragment becomes visible or resumes, the
 * user and topic are reloaded from the cache and preferences, and the visibility is passed on to
 * the current page. Back presses, input closing and menu changes go through the current page cast
 * as DynamicContract.View.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.google.android.material.appbar.AppBarLayout;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.AndroidBug5497Workaround;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.SoftKeyboardUtils;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DailyTopicInfo;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.modules.topic.detail.TopicDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;

import app.printer2.lang.LanguageUtils2;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import app.di.factory.AuthRepository2;
import app.di.factory.UserInfoRepository2;
import com.renvenix.framework.cache.PreferenceHelper;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import kotlin.Unit;

/**
 * @Describe 朋友圈
 */
public class MainFragment extends TSViewPagerFragment implements DynamicFragment.OnCommentClickListener {


    /**
     * Index of the first page, the "new" feed that initFragments builds first; initData jumps here
     * when the cache query for the current time returns nothing.
     */
    public static final int DEFAULT_PAGE_INDEX = 0;

    @BindView(R.id.appbar)
    public AppBarLayout appbar;

    @Inject
    public AuthRepository2 loginManager;
    @Inject
    public DynamicBeanGreenDao dynamicCache;
    @BindView(R.id.iv_publish_weibo)
    public ImageView ivPublishWeibo;
    @BindView(R.id.iv_search_weibo)
    public ImageView ivSearchWeibo;
    @BindView(R.id.iv_main_head_icon)
    public UserAvatarView ivMainHeadIcon;
    @BindView(R.id.tv_top_name)
    public TextView tvTopName;
    @BindView(R.id.rl_head_icon)
    public RelativeLayout rlHeadIcon;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.btn_send_post)
    public ImageView mBtnSendPost;

    /**
     * Timestamps in milliseconds of the two most recent title taps; the title click listener
     * shifts lastClickTime into previousClickTime on every tap and resets both to 0 after a double
     * tap.
     */
    public long previousClickTime = 0;

    public long lastClickTime = 0;
    /**
     * Outer listener set by the factory methods; it may be null, so onButtonMenuShow checks it
     * before forwarding.
     */
    public DynamicFragment.OnCommentClickListener commentClickListener;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. Only message 1 is handled: it posts an empty string to EventBus under the tag
     * event_send_scroll_position, and other codes are ignored.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    EventBus.getDefault().post("", "event_send_scroll_position");
                    break;
            }
        }
    };

    /**
     * This accessor and getPageContainer, getPagerView and getFragmentList only return the given
     * instance's field; the anonymous listeners reach the pager and page list through them.
     */
    public static Handler getScrollHandler(MainFragment instance) {
        return instance.scrollHandler;
    }

    /**
     * Delegates to whichever page is showing; every entry of mFragmentList is a DynamicFragment
     * built in initFragments, hence the cast to DynamicContract.View.
     */
    public boolean backPressed() {
        return ((DynamicContract.View) mFragmentList.get(mVpFragment.getCurrentItem())).backPressed();
    }

    public static ViewPager getViewPager(MainFragment instance) {
        return instance.mVpFragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_find_viewpager;
    }

    @Override
    public int tabSpacing() {
        return getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_large);
    }

    @Override
    public int getOffsetPage() {
        return 3;
    }

    public boolean setNeedShadowViewClick() {
        return false;
    }

    /**
     * Hides the shadow view while the menu is shown and shows it again when the menu hides, then
     * passes the flag on to the outer listener; each child page gets this fragment as its listener
     * in initFragments.
     */
    @Override
    public void onButtonMenuShow(boolean show) {
        if (mVShadow != null) {
            mVShadow.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        if (commentClickListener != null) {
            commentClickListener.onButtonMenuShow(show);
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean isImmersion() {
        return true;
    }

    @Override
    public boolean setStatusBarView() {
        return false;
    }

    @Override
    public boolean setStatusbarGrey() {
        return false;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    public View getRightViewOfMusicWindow() {
        return mTsvToolbar.getRightTextView();
    }

    /**
     * Holds the last fragment built by newInstanceCached; each call replaces it, and newInstance
     * never sets it.
     */
    private static MainFragment instance;

    public static MainFragment newInstanceCached(DynamicFragment.OnCommentClickListener onCommentClickListener) {

        instance = new MainFragment();

        instance.setCommentClickListener(onCommentClickListener);
        Bundle bundle = new Bundle();
        instance.setArguments(bundle);
        return instance;

    }

    @Override
    public void initData() {
        setupKeyboardListener();

        mVpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Two calls on the video player when the page changes, with an extra call first
                // when the player's currentState is 1 or 2.
                if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() != null && (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PREPARING || cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PREPARING_CHANGING_URL)) {
                    JZVideoPlayer.releaseAllVideos();
                }
                JZVideoPlayer.goOnPlayOnPause();
                // When the selected position equals the pager's child view count minus one and
                // nobody is signed in, shows the login prompt and jumps back to the first page; a
                // signed-in user stays on the page.
                if (position == getViewPager(MainFragment.this).getChildCount() - 1) {
                    if (!loginManager.isLogin()) {
                        showLoginPop();
                        getPageContainer(MainFragment.this).setCurrentItem(0);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 1: the user started dragging the pager
                if (state == 1) {
                    ((DynamicContract.View) getFragmentList(MainFragment.this).get(getPagerView(MainFragment.this).getCurrentItem())).closeInputView();
                }
            }
        });
        // Catches SQLiteException from the cache query, so a database error only logs a stack
        // trace and leaves the page as it is; an empty result for the current time selects
        // DEFAULT_PAGE_INDEX.
        try {
            if (dynamicCache.queryByTime(System.currentTimeMillis()).size() == 0) {
                mVpFragment.setCurrentItem(DEFAULT_PAGE_INDEX);
            }
        } catch (SQLiteException exception) {
            exception.printStackTrace();
        }
    }

    public static ViewPager getPageContainer(MainFragment instance) {
        return instance.mVpFragment;
    }

    public static ViewPager getPagerView(MainFragment instance) {
        return instance.mVpFragment;
    }

    public static List getFragmentList(MainFragment instance) {
        return instance.mFragmentList;
    }

    @Override
    public List<String> initTitles() {
        // Titles follow the page order in initFragments: new, hot, following (or the empty page),
        // report.
        return Arrays.asList(getString(com.fenrerix.video.R.string.recomment), getString(com.fenrerix.video.R.string.hot), getString(com.fenrerix.video.R.string.following), getString(com.fenrerix.video.R.string.report));

    }


    @Override
    public List<Fragment> initFragments() {
        // Builds the list only once and later calls return the same list, so the third page keeps
        // the follow or empty kind chosen from the login state at first build, even if the login
        // state changes afterwards.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(DynamicFragment.newInstance("new", this));
            mFragmentList.add(DynamicFragment.newInstance("hot", this));
            if (loginManager.isLogin()) {
                mFragmentList.add(DynamicFragment.newInstance("follow", this));
            } else {
                mFragmentList.add(DynamicFragment.newInstance("empty", this));
            }
            mFragmentList.add(DynamicFragment.newInstance("report", this));
        }
        return mFragmentList;
    }

    @Override
    public void initView(View rootView) {
        // Injection runs before super.initView, so loginManager, the DAOs and the repositories are
        // already set when the base setup runs.
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
        super.initView(rootView);
        // Changes the existing layout params in place so the status bar view takes the device
        // status bar height.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
        lp.height = StatusBarUtils.getStatusBarHeight(mActivity);
        // Posted so it runs after layout, when ll has a measured height; the null check covers the
        // case where unbind has cleared rl before the runnable runs.
        rl.post(new Runnable() {
            @Override
            public void run() {
                if (rl != null) {
                    rl.setMinimumWidth(0);
                    rl.setMinimumHeight(ll.getHeight());
                }
            }
        });
        AndroidBug5497Workaround.assistActivity(mActivity);
        adjustStatusBarPlaceholder();
        setupAppBarListener();
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/arial.ttf");
        tvTopName.setTypeface(typeface);
        tvTopHint.setTypeface(typeface);

        bindClickEvents();
    }

    @BindView(com.zenmeno.core.R.id.status_bar)
    public View status_bar;

    @BindView(R.id.ll)
    public LinearLayout ll;

    @BindView(com.fenrerix.video.R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.fragment_find_viewpager_title)
    public TextView mTvTitle;
    @BindView(com.zenmeno.core.R.id.v_status_bar_placeholder)
    public View mStatusBarPlaceholder;
    @BindView(com.zenmeno.core.R.id.tsv_toolbar)
    public TabSelectView tsvToolbar;
    @BindView(com.fenrerix.video.R.id.tv_top_hint)
    public TextView tvTopHint;


    private String topicName;
    private DailyTopicInfo topicInfo;
    @Inject
    public UserInfoRepository2 dynamicService;
    @Inject
    public UserInfoBeanGreenDao userInfoRepository;
    private UserInfoBean userInfo;

    private void bindClickEvents() {

        // throttleFirst lets through only the first click in each one-second window, so a quick
        // double tap opens a screen once.
        RxView.clicks(ivPublishWeibo).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onPublishClicked(unit));
        RxView.clicks(ivSearchWeibo).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onSearchClicked(unit));
        RxView.clicks(rlHeadIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onHeadIconClicked(unit));
        RxView.clicks(tvTopHint).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onTopicHintClicked(unit));
        RxView.clicks(mBtnSendPost).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onSendPostClicked(unit));
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: taps at 1000 ms and 1200 ms are 200 apart, under 300, so the
                // scroll event fires. Both times are then reset to 0, so a third tap at 1400 ms
                // compares against 0 and does not fire again. The very first tap also compares
                // against 0 and never fires.
                previousClickTime = lastClickTime;
                lastClickTime = System.currentTimeMillis();
                if (lastClickTime - previousClickTime < 300) {
                //双击事件
                    lastClickTime = 0;
                    previousClickTime = 0;
                //发送滚动位置事件
                    getScrollHandler(MainFragment.this).sendEmptyMessage(1);
                }
            }
        });


    }

    /**
     * Gives the placeholder view full width and the device status bar height.
     */
    private void adjustStatusBarPlaceholder() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceUtils.getStatuBarHeight(getContext()));
        mStatusBarPlaceholder.setLayoutParams(params);
        mTsvToolbar.setLeftImg(0);
    }


    /**
     * Acts only when refreshTopicHint has found a stored topic name; the topic id comes from
     * preferences, with 0 as the default. onTopicHintClicked does the same.
     */
    private void onPublishClicked(Unit unit) throws Throwable {
        if (!TextUtils.isEmpty(topicName)) {
            Long topic_id = PreferenceHelper.getInstance(mActivity).getLong("topic_id", 0L);
            TopicDetailActivity.startTopicDetail(mActivity, topic_id);
        }
    }

    private void onSearchClicked(Unit unit) throws Throwable {
        Intent intent = new Intent(mActivity, SearchContainerActivity.class);
        startActivity(intent);
    }

    /**
     * userInfo stays null until refreshUserInfo finds the current user in the cache, so taps
     * before that do nothing.
     */
    private void onHeadIconClicked(Unit unit) throws Throwable {
        if (userInfo != null) {
            MyFindPersonalPageFragment.startPersonalPage(mActivity, userInfo);
        }
    }

    private void onTopicHintClicked(Unit unit) throws Throwable {
        if (!TextUtils.isEmpty(topicName)) {
            Long topic_id = PreferenceHelper.getInstance(mActivity).getLong("topic_id", 0L);
            TopicDetailActivity.startTopicDetail(mActivity, topic_id);
        }
    }


    private void onSendPostClicked(Unit unit) throws Throwable {

        StatisticsUtils.click("key_find_posting");
        Intent intent = new Intent(mActivity, SelectDynamicTypeActivity.class);
        startActivity(intent);
    }

    /**
     * Confirm action of the convention dialog: builds the agreement page address from the current
     * language code and opens it with the stored serialNo.
     */
    private void onAgreementClicked(View view) {
        String userId = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        String url = "https://docs.example/agreement/app/" + LanguageUtils2.getLanguage() + "/am1.html";
        CustomWEBActivity.launchWithSerial(MainFragment.this.getActivity(), url, userId, 0);

    }

    /**
     * On every global layout of the activity content view, hides the send-post button while the
     * soft keyboard is shown and shows it otherwise; the null check covers layouts that happen
     * after unbind.
     */
    private void setupKeyboardListener() {
        final View contentView = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isVisiable = SoftKeyboardUtils.isKeyboardShown(contentView);
                if (mBtnSendPost != null) {
                    if (isVisiable) {
                        mBtnSendPost.setVisibility(View.GONE);
                    } else {
                        mBtnSendPost.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void setupAppBarListener() {


        // i is the vertical offset: 0 when fully expanded and minus the total scroll range when
        // collapsed. Example: with a range of 300, i = -150 gives alpha 0.5, so the toolbar icons,
        // ll and the title are half faded in while the name, hint and avatar are half faded out.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                float alpha = Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange();
                ivPublishWeibo.setAlpha(alpha);
                ivSearchWeibo.setAlpha(alpha);
                ll.setAlpha(alpha);
                tvTopName.setAlpha(1 - alpha);
                tvTopHint.setAlpha(1 - alpha);
                ivMainHeadIcon.setAlpha(1 - alpha);
                mTvTitle.setAlpha(alpha);
                // Only at full collapse, when alpha is exactly 1, are publish and search clickable
                // and the avatar area disabled; at every other offset it is the reverse.
                if (alpha == 1) {
                    ivPublishWeibo.setEnabled(true);
                    ivSearchWeibo.setEnabled(true);
                    ivMainHeadIcon.setEnabled(false);
                    rlHeadIcon.setEnabled(false);
                } else {
                    ivPublishWeibo.setEnabled(false);
                    ivSearchWeibo.setEnabled(false);
                    ivMainHeadIcon.setEnabled(true);
                    rlHeadIcon.setEnabled(true);
                }
            }
        });
    }

    /**
     * Does nothing when not visible. Otherwise it reloads the current user from the local cache,
     * leaving the avatar and greeting as they are if no user is found, and refreshes the topic
     * hint.
     */
    private void refreshUserInfo(boolean isVisibleToUser) {
        if (isVisibleToUser) {

            userInfo = userInfoRepository.getSingleDataFromCache(AppApplication.getMyUserId());
            if (userInfo != null) {
                ImageUtils.loadCircleUserHeadPic(userInfo, ivMainHeadIcon);
                tvTopName.setText(getString(com.fenrerix.video.R.string.diagnose_check_hi, userInfo.getName()));
            }
            refreshTopicHint();
        }
    }

    /**
     * topicName is kept here for the click handlers; an empty or missing stored topic shows the
     * default home hint.
     */
    private void refreshTopicHint() {
        topicName = PreferenceHelper.getInstance(mActivity).getString("topic");
        if (TextUtils.isEmpty(topicName)) {
            tvTopHint.setText(getString(com.fenrerix.video.R.string.home_hint));
        } else {
            tvTopHint.setText(topicName);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The DYNAMIC_FIRST flag defaults to true and is saved as false right after the dialog, so
        // the convention dialog appears only the first time the fragment becomes visible, for as
        // long as preferences are kept.
        if (isVisibleToUser && mActivity != null) {
            if (SharePreferenceUtils.getBoolean(getContext(), "DYNAMIC_FIRST", true)) {
                //第一次启动，弹出公约提示
                showConventionDialog();
                SharePreferenceUtils.saveBoolean(getContext(), "DYNAMIC_FIRST", false);
            }

            StatusBarUtils.setDarkMode(mActivity);
        }
        // isAdded guards the getString and resource use in refreshUserInfo, which need an attached
        // fragment.
        if (isAdded()) {
            refreshUserInfo(isVisibleToUser);
        }

        // Passes the visibility on to the current page; any exception is only logged, so a
        // visibility change never throws from here.
        try {
            if (mVpFragment != null) {
                ((DynamicContract.View) mFragmentList.get(mVpFragment.getCurrentItem())).hiddenChanged(isVisibleToUser);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void showConventionDialog() {
        BaseDialog dialog = new MessageDialog(mActivity);
        dialog.setTitle(com.fenrerix.video.R.string.convention_title);
        dialog.setMessage(com.fenrerix.video.R.string.convention_msg);
        // The confirm button opens the agreement page through onAgreementClicked; the other button
        // is given no action.
        dialog.setAlphaOnClickListener(com.fenrerix.video.R.string.convention_confirm, true, com.fenrerix.video.R.color.car_icon_title_text, this::onAgreementClicked);
        dialog.setBetaOnClickListener(com.fenrerix.video.R.string.convention_sure, true, null);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes with the current visibility hint, so returning from another screen reloads the
        // user and topic only if this fragment is visible.
        if (isAdded()) {
            refreshUserInfo(getUserVisibleHint());
        }
    }

    public void setCommentClickListener(DynamicFragment.OnCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    /**
     * Switches page with smooth scrolling; onPageSelected then runs, including its login check.
     */
    public void setCurrentPage(int index) {
        mVpFragment.setCurrentItem(index, true);
    }

    /**
     * Factory that does not touch the static instance field; the Bundle is empty, so nothing is
     * read from arguments.
     */
    public static MainFragment newInstance(DynamicFragment.OnCommentClickListener onCommentClickListener) {

        MainFragment fragment = new MainFragment();
        fragment.setCommentClickListener(onCommentClickListener);
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;

    }


}
