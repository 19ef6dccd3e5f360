package com.evratix.thinksnsplus.modules.dynamic.list;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.share.Share;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.us.evtavo.R;

import app.dialog.MessageDialog;

/**
 * One feed list of the Find tab (type new, hot, follow, empty or report), loaded page by page by
 * DynamicListPresenter; the host (MainFragment) hears when the feed menu shows.
 */
public class DynamicFragment extends TSListFragment<DynamicContract.Presenter, DynamicDetailBeanV2>
        implements DynamicContract.View<DynamicContract.Presenter> {
    private static final String BUNDLE_DYNAMIC_TYPE = "dynamic_type";

    private OnCommentClickListener mOnCommentClickListener;

    /** The host of the list, told when the menu at the bottom shows or hides. */
    public interface OnCommentClickListener {
        void onButtonMenuShow(boolean isShow);
    }

    public static DynamicFragment newInstance(String dynamicType, OnCommentClickListener listener) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_DYNAMIC_TYPE, dynamicType);
        fragment.setArguments(args);
        fragment.mOnCommentClickListener = listener;
        return fragment;
    }

    /** A list whose host activity injected no presenter (a page of the Find tab) builds its own. */
    @Override
    protected void initView(View rootView) {
        if (mPresenter == null) {
            DaggerDynamicComponent.newBuilder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .module(new DynamicViewModule(this))
                    .build()
                    .inject(this);
        }
        super.initView(rootView);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<DynamicDetailBeanV2>(getContext(), R.layout.item_dynamic_list, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, DynamicDetailBeanV2 dynamic, int position) {
                holder.setText(R.id.tv_name, dynamic.getUserInfoBean() == null ? "" : dynamic.getUserInfoBean().getName());
                holder.setText(R.id.tv_content, dynamic.getFriendlyContent());
                holder.setText(R.id.tv_time, dynamic.getCreated_at());
                holder.getConvertView().setOnClickListener(v -> DynamicDetailActivity.startDynamicDetail(mActivity, dynamic.getId()));
                holder.getConvertView().setOnLongClickListener(v -> {
                    showFeedMenu(dynamic);
                    return true;
                });
            }
        };
    }

    /** The menu of a feed (long press): own feeds can be pinned and deleted, others' collected and reported. */
    private void showFeedMenu(DynamicDetailBeanV2 dynamic) {
        boolean mine = dynamic.getUser_id() != null && dynamic.getUser_id() == AppApplication.getMyUserId();
        Share[] entries = mine ? new Share[]{Share.STICKTOP, Share.FORWARD, Share.LETTER, Share.DELETE}
                : new Share[]{Share.COLLECT, Share.FORWARD, Share.LETTER, Share.REPORT};
        showBottomView(false);
        new AlertDialog.Builder(mActivity)
                .setItems(mine ? R.array.dynamic_menu_mine : R.array.dynamic_menu_other,
                        (dialog, which) -> mPresenter.onMenuClicked(dynamic, entries[which]))
                .setOnCancelListener(dialog -> showBottomView(true))
                .show();
    }

    @Override
    public String getDynamicType() {
        return getArguments().getString(BUNDLE_DYNAMIC_TYPE);
    }

    @Override
    public void showDeleteTipPopupWindow(DynamicDetailBeanV2 dynamicBean) {
        MessageDialog dialog = new MessageDialog(mActivity, R.string.dynamic_delete_tip);
        dialog.setAlphaOnClickListener(R.string.confirm, true, v -> mPresenter.deleteDynamic(dynamicBean));
        dialog.setBetaOnClickListener(R.string.cancel, true, null);
        dialog.show();
    }

    @Override
    public void showBottomView(boolean isShow) {
        if (mOnCommentClickListener != null) {
            mOnCommentClickListener.onButtonMenuShow(isShow);
        }
    }

    /** Nothing of this list takes the back key. */
    @Override
    public boolean backPressed() {
        return false;
    }

    @Override
    public void closeInputView() {
        DeviceUtils.hideSoftKeyboard(getContext(), mRvList);
    }

    /** A list the user leaves stops its playing video. */
    @Override
    public void hiddenChanged(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            JZVideoPlayer.releaseAllVideos();
        }
    }
}
