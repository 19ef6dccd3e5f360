/*
 * Shows one user's videos grouped by month; the adapter holds PersonalPhotoGroupBean groups rather
 * than the raw videos. onCreate builds a DaggerPersonalVideoComponent and injects presenter.
 * requestNetData asks the inherited mPresenter for the videos of
 * MyFindPersonalPageFragment.currentUserInfo. onNetResponseSuccess hands the result to the base
 * list, then refreshPhotoGroups rebuilds the groups from mListDatas and notifies the adapter.
 * isDataRequested stops setUserVisibleHint from sending another first-page request once one has
 * gone out.
 */
package com.evratix.thinksnsplus.modules.home.find.video;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import app.download.mission.DownloadStatus;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.beans.PersonalPhotoGroupBean;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment;
import com.evratix.thinksnsplus.modules.home.find.photo.PhotoGroupItemDelegate;
import com.evratix.thinksnsplus.modules.home.find.video.adapter.VideoGroupItemDelegate;
import com.evratix.thinksnsplus.modules.shortvideo.helper.ZhiyiVideoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PersonalVideoFragment extends TSListFragment<PersonalVideoContract.Presenter, DynamicDetailBeanV2.Video>
        implements PersonalVideoContract.View, ZhiyiVideoView.ShareInterface {

    /**
     * Filled by PersonalVideoFragmentMembersInjector during onCreate.
     */
    @Inject
    public PersonalVideoPresenter presenter;
    private MultiItemTypeAdapter adapter;
    /**
     * The adapter's backing list. refreshPhotoGroups clears and refills this same instance, so the
     * adapter keeps seeing it; assigning a new list here would cut the adapter off from later
     * updates.
     */
    private List<PersonalPhotoGroupBean> photoGroupList;
    /**
     * Becomes true only when a request actually reached the presenter, so a call skipped for lack
     * of user info or presenter is tried again on the next visibility change. No shown code resets
     * it to false.
     */
    protected boolean isDataRequested=false;

    @Override
    public void share(int position) {
    }

    @Override
    public void shareWihtType(int position, SHARE_MEDIA share_media) {

    }

    /**
     * Creates a fresh group list on every call and points photoGroupList at it, so the field
     * always belongs to the most recently built adapter. Both delegates are registered on that
     * adapter.
     */
    @Override
    protected RecyclerView.Adapter getAdapter() {
        photoGroupList = new ArrayList<>();
        adapter=new MultiItemTypeAdapter<>(getContext(),photoGroupList);
        adapter.addItemViewDelegate(new VideoGroupItemDelegate(getActivity()));
        adapter.addItemViewDelegate(new PhotoGroupItemDelegate());
        return adapter;
    }

    @Override
    public boolean backPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs on the calling thread, so presenter is set once onCreate returns.
        // Errors are only printed.
        Observable.create((Observable.OnSubscribe<Void>) subscriber -> {
            // The module wraps this fragment as the view, so the presenter built here calls back
            // into this fragment.
            DaggerPersonalVideoComponent.newBuilder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .personalVideoModule(new PersonalVideoModule(this))
                    .build()
                    .inject(this);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.immediate())
                .subscribe(o -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Sends a request only when the current user info, its user id and mPresenter are all
     * non-null. For example, if currentUserInfo is null, nothing is sent and isDataRequested stays
     * false.
     */
    @Override
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        if (MyFindPersonalPageFragment.currentUserInfo!=null&&MyFindPersonalPageFragment.currentUserInfo.getUser_id()!=null&&mPresenter!=null){
            mPresenter.requestNetVideosData(maxId,isLoadMore,MyFindPersonalPageFragment.currentUserInfo.getUser_id());
            isDataRequested=true;
        }
    }

    /**
     * Runs on every visibility change, whether the fragment becomes visible or hidden. Until a
     * request has gone out, it asks for the first page with maxId 0.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isDataRequested){
            requestNetData(0L,false);
        }
    }

    /**
     * For an empty first page, this adds one blank Video so that the list is not empty, and it
     * clears the list background. refreshPhotoGroups then finds a single item with no created_at
     * and shows one empty group.
     */
    @Override
    public void onNetResponseSuccess(@NotNull List<DynamicDetailBeanV2.Video> data, boolean isLoadMore) {
        if (!isLoadMore&&data.isEmpty()){
            data.add(new DynamicDetailBeanV2.Video());
            mRvList.setBackground(null);
        }
        super.onNetResponseSuccess(data, isLoadMore);
        if (data==null||data.isEmpty()){
            return;
        }
        refreshPhotoGroups();
    }

    @Override
    public void updateDownloadStatus(DownloadStatus status, String str) {
    }

    @Override
    public void loadAllError() {
        showLoadViewLoadError();
    }

    /**
     * Rebuilds photoGroupList from mListDatas in two passes. The first pass collects month keys in
     * list order, and the second gathers the videos for each key. For example, videos whose
     * created_at begins with months A, A, B give the keys [A, B] and two groups holding 2 and 1
     * videos.
     */
    public void refreshPhotoGroups(){
        if (mListDatas==null||mListDatas.isEmpty()){
            return;
        }
        String month="";
        photoGroupList.clear();
        // The single blank item from an empty first page gets one empty group. The layout params
        // and background are left unchanged.
        if (mListDatas.size()==1&&TextUtils.isEmpty(mListDatas.get(0).getCreated_at())){

            PersonalPhotoGroupBean photoGroupBean=new PersonalPhotoGroupBean();
            photoGroupList.add(photoGroupBean);

        }else {

            // groups videos by the "yyyy-MM" prefix of their creation time
            List<String> months = new ArrayList<>();
            // The first item adds a key only if it has a created_at. Every later item is cut with
            // substring(0, 7) directly, so those items need a created_at of at least seven
            // characters. A key is added whenever an item's prefix differs from the previous key.
            for (int j = 0; j < mListDatas.size(); j++) {
                DynamicDetailBeanV2.Video photo = mListDatas.get(j);
                if (j == 0) {
                    if (!TextUtils.isEmpty(photo.getCreated_at())) {
                        month = photo.getCreated_at().substring(0, 7);
                        months.add(month);
                    }

                } else {
                    if (!month.equals(photo.getCreated_at().substring(0, 7))) {
                        month = photo.getCreated_at().substring(0, 7);
                        months.add(month);
                    }
                }
            }

            // For each key, scans the whole list and keeps every video with that prefix, in list
            // order. The cost is months × videos.
            for (int i = 0; i < months.size(); i++) {
                String monthTime = months.get(i);
                PersonalPhotoGroupBean photoGroupBean = new PersonalPhotoGroupBean();
                ArrayList<DynamicDetailBeanV2.Video> photoList = new ArrayList<>();
                for (int m = 0; m < mListDatas.size(); m++) {
                    DynamicDetailBeanV2.Video photo = mListDatas.get(m);
                    if (monthTime.equals(photo.getCreated_at().substring(0, 7))) {
                        photoList.add(photo);
                    }
                }
                photoGroupBean.setMonth(monthTime);
                photoGroupBean.setVideoList(photoList);
                photoGroupList.add(photoGroupBean);
            }

            // When real groups exist, the list gets top and bottom margins of spacing_normal plus
            // the faxian_bg background, undoing the null background set for an empty page.
            SmartRefreshLayout.LayoutParams params = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_normal);
            params.setMargins(0, margin, 0, margin);
            mRvList.setLayoutParams(params);
            mRvList.setBackground(getResources().getDrawable(com.zenmeno.core.R.drawable.faxian_bg));
        }
        // Runs on both branches, because photoGroupList was cleared and refilled in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected boolean showToolBarDivider() {
        return true;
    }
    @Override
    protected boolean setUseNewStatusBar() {
        return true;
    }
}
