package com.evratix.thinksnsplus.modules.home.message;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.data.beans.BaseResult;
import com.renvenix.framework.cache.PreferenceHelper;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.model.util.IntentBuilder;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.widget.BadgeView;
import com.evratix.common.base.BaseFragment;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.CustomerBean;
import com.evratix.thinksnsplus.data.beans.MessageItemBean;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.modules.home.message.messageat.MessageAtActivity;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentActivity;
import com.evratix.thinksnsplus.modules.home.message.messagelike.MessageLikeActivity;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationFragment;
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationActivity;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class MessageCenterFragment extends TSFragment<MessageContract.Presenter> implements MessageContract.View {

    @BindView(R.id.tv_header_notification_tip)
    BadgeView tvHeaderNotificationTip;
    @BindView(R.id.tv_customer_tip)
    BadgeView tvCustomerTip;
    @BindView(R.id.tv_header_at_tip)
    BadgeView tvHeaderAtTip;
    @BindView(R.id.tv_header_comment_tip)
    BadgeView tvHeaderCommentTip;
    @BindView(R.id.tv_header_like_tip)
    BadgeView tvHeaderLikeTip;
    private static MessageCenterFragment instance;

    private UserInfoBean userInfo;
    @Inject
    LocalDataSource2 userInfoRepository;

    @Inject
    protected MessagePresenter messageRepository;
    @Inject
    protected UserRepository2 customerRepository;

    public MessageCenterFragment() {
    }

    public static MessageCenterFragment getInstance() {
        if (instance == null) {
            instance = new MessageCenterFragment();
        }
        return instance;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerMessageComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int setToolBarBackgroud() {
        return com.fenrerix.video.R.color.bgColor;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_message_center;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_chat_list, new MessageConversationFragment());
        mStatusPlaceholderView.setBackgroundColor(ContextCompat.getColor(getContext(), setToolBarBackgroud()));
        fragmentTransaction.commitAllowingStateLoss();
        loadCustomerInfo(0);
    }

    /**
     * 获取厂商信息，用于直接在消息中心里开启聊天
     *
     * @param openId_qq_wechat_sina 0 只存储客服ID，其他值直接开启聊天
     */
    private void loadCustomerInfo(final int openId_qq_wechat_sina) {
        addSubscrebe(customerRepository.getCustomerInfo()
                .subscribe(new ResponseSubscriber<BaseResult<CustomerBean>>() {
                    @Override
                    protected void onSuccess(BaseResult<CustomerBean> baseResult) {
                        CustomerBean customerBean = baseResult.getData();
                        if (customerBean == null) {
                            return;
                        }
                        Integer serviceIMNumber = customerBean.getUser_id();
                        if (serviceIMNumber != null) {
                            if (openId_qq_wechat_sina == 0) {
                                // 存储 客服ID
                                SharePreferenceUtils.setInterger(getContext(), "cusId", serviceIMNumber);
                            } else {
                                startCustomerChat(serviceIMNumber);
                            }
                        }

                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        showSnackErrorMessage(throwable.getMessage());
                    }
                }));
    }

    @OnClick({R.id.rl_system_notify, R.id.rl_at_message, R.id.rl_critical, R.id.rl_liked, R.id.iv_customer_notification})
    public void onViewClicked(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        MessageItemBean item;
        switch (view.getId()) {
            case R.id.iv_customer_notification:
                int cId = SharePreferenceUtils.getInterger(getContext(), "cusId");
                if (cId == -1) {
                    // 刷新一次
                    loadCustomerInfo(1);
                } else {
                    startCustomerChat(cId);
                }
                return;
            case R.id.rl_system_notify:
                // 系统通知
                StatisticsUtils.click("key_message_message");
                startActivity(new Intent(getContext(), NotificationActivity.class));
                mPresenter.updateSystemMsgItemData().setUnReadMessageNums(0);
                item = mPresenter.updateSystemMsgItemData();
                break;
            case R.id.rl_at_message:
                // 提到的人
                StatisticsUtils.click("key_message_comments_me");
                startActivity(new Intent(getContext(), MessageAtActivity.class));
                mPresenter.updateAtMsgItemData().setUnReadMessageNums(0);
                item = mPresenter.updateAtMsgItemData();
                break;
            case R.id.rl_critical:
                // 评论 / 回复
                StatisticsUtils.click("key_message_comments");
                startActivity(new Intent(getActivity(), MessageCommentActivity.class));
                mPresenter.updateCommnetItemData().setUnReadMessageNums(0);
                item = mPresenter.updateCommnetItemData();

                break;
            case R.id.rl_liked:
                // 点赞的人
                StatisticsUtils.click("key_message_likes");
                startActivity(new Intent(getActivity(), MessageLikeActivity.class));
                mPresenter.updateLikeItemData().setUnReadMessageNums(0);
                item = mPresenter.updateLikeItemData();
                break;
            default:
                return;
        }


        updateCommnetItemData(item);
    }

    public void startCustomerChat(int serviceIMNumber) {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            PreferenceHelper mPreferenceHelper = PreferenceHelper.getInstance(getActivity());
            String uUid = mPreferenceHelper.getString("serialNo");
            userInfo = userInfoRepository.getUserInfo(AppApplication.getMyUserId());
            if (userInfo != null) {
                VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
                //nickName为用户昵称，name为顾客姓名
                visitorInfo.nickName(userInfo.getName()).name(userInfo.getName()).description(uUid).email(userInfo.getEmail());
                startActivity(new IntentBuilder(getContext())
                        .setVisitorInfo(visitorInfo)
                        .setServiceIMNumber(String.valueOf(serviceIMNumber))
                        .setTitleName(getResources().getString(com.fenrerix.video.R.string.customer_service))
                        .setShowUserNick(true)
                        .build());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.requestCacheData(0L, false);
            mPresenter.refreshConversationReadMessage();
            updateCommnetItemData(mPresenter.updateCommnetItemData());
            //处理离线消息
            mPresenter.handleFlushMessage();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            StatusBarUtils.transparencyBar(mActivity);
            initStatusBar(true, null);
        } else {
            if (mActivity == null || mRootView == null) {
                return;
            }
            StatusBarUtils.transparencyBar(mActivity);
            mRootView.setFitsSystemWindows(false);
        }

        if (mPresenter == null) {
            return;
        }

        if (isVisibleToUser) {
            // 处理可见时的离线用户信息
            mPresenter.handleFlushMessage();
        }
    }

    @Override
    public void updateSystemMsgItemData(MessageItemBean data) {
        Log.e("devuser","消息中心 。。。 updateSystemMsgItemData");

        if (data == null) {
            return;
        }
        updateBadges(mPresenter.updateSystemMsgItemData(),
                mPresenter.updateCommnetItemData(),
                mPresenter.updateLikeItemData(),
                mPresenter.updateReviewItemData(),
                mPresenter.updateAtMsgItemData());
    }

    @Override
    public void updateCommnetItemData(MessageItemBean data) {
        Log.e("devuser","消息中心 。。。 updateCommnetItemData");

        if (data == null) {
            return;
        }
        updateBadges(mPresenter.updateSystemMsgItemData(),
                mPresenter.updateCommnetItemData(),
                mPresenter.updateLikeItemData(),
                mPresenter.updateReviewItemData(),
                mPresenter.updateAtMsgItemData());
    }

    @Override
    public void updateLikeItemData(MessageItemBean data) {
        Log.e("devuser","消息中心 。。。 updateLikeItemData");

        if (data == null) {
            return;
        }
        updateBadges(mPresenter.updateSystemMsgItemData(),
                mPresenter.updateCommnetItemData(),
                mPresenter.updateLikeItemData(),
                mPresenter.updateReviewItemData(),
                mPresenter.updateAtMsgItemData());
    }

    @Override
    public void updateReviewItemData(MessageItemBean data) {
        Log.e("devuser","消息中心 。。。 updateReviewItemData");

        if (data == null) {
            return;
        }
        updateBadges(mPresenter.updateSystemMsgItemData(),
                mPresenter.updateCommnetItemData(),
                mPresenter.updateLikeItemData(),
                mPresenter.updateReviewItemData(),
                mPresenter.updateAtMsgItemData());
    }

    private void updateBadges(MessageItemBean aa, MessageItemBean bb, MessageItemBean cc, MessageItemBean dd, MessageItemBean ee) {
        Log.e("devuser","消息中心 。。。  aa == "+ aa.getUnReadMessageNums()+" bb == "+bb.getUnReadMessageNums()+" cc == "+ ee.getUnReadMessageNums()+" dd == "+cc.getUnReadMessageNums());

        tvHeaderNotificationTip.setBadgeCount(Integer.parseInt(ConvertUtils.messageNumberConvert(aa.getUnReadMessageNums())));
        tvHeaderCommentTip.setBadgeCount(Integer.parseInt(ConvertUtils.messageNumberConvert(bb.getUnReadMessageNums())));
        tvHeaderAtTip.setBadgeCount(Integer.parseInt(ConvertUtils.messageNumberConvert(ee.getUnReadMessageNums())));
        tvHeaderLikeTip.setBadgeCount(Integer.parseInt(ConvertUtils.messageNumberConvert(cc.getUnReadMessageNums())));
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }


    @Override
    public void getMessageListSuccess(List<MessageItemBeanV2> messgeList) {
    }

    @Override
    public int getPage() {
        return 0;
    }

    @Override
    public void startRefrsh() {

    }

    @Override
    public void hideRefreshState(boolean isRefresh) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void refreshData(int position) {

    }

    @Override
    public void refreshData(List<MessageItemBean> data) {

    }

    @Override
    public void refreshRangeData(int positionStart, int itemCount) {

    }

    @Override
    public void showStickyMessage(String stickMsg) {

    }

    @Override
    public void showStickyHtmlMessage(@NotNull String stickMsg) {

    }

    @Override
    public void hideStickyMessage() {

    }

    @Override
    public BaseFragment getCurrentFragment() {
        return this;
    }

    @Override
    public List<MessageItemBean> getListDatas() {
        return null;
    }

    @Override
    public void onCacheResponseSuccess(List<MessageItemBean> datas, boolean isLoadMore) {

    }

    @Override
    public void onNetResponseSuccess(List<MessageItemBean> data, boolean isLoadMore) {

    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {

    }

    @Override
    public List<MessageItemBeanV2> getRealMessageList() {
        return null;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    protected boolean setToolbarView() {
        return true;
    }
}
