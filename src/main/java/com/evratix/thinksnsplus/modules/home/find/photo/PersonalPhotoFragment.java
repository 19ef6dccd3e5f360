/*
 * Shows one user's photos as a list grouped by month. The presenter fetches pages of image records
 * for the user id in MyFindPersonalPageFragment.userInfo and returns them through
 * onNetResponseSuccess. The base list fragment keeps those records in mListDatas, and
 * groupPhotosByMonth rebuilds photoGroups from that list, so the adapter shows groups rather than
 * single images. getAdapter must run before any grouping, because it creates photoGroups and
 * groupAdapter. An empty first page is replaced by one blank image record, which becomes a single
 * placeholder group.
 */
package com.evratix.thinksnsplus.modules.home.find.photo;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.download.mission.DownloadStatus;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.beans.PersonalPhotoGroupBean;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonalPhotoFragment extends TSListFragment<PersonalPhotoContract.Presenter, DynamicDetailBeanV2.ImagesBean> implements PersonalPhotoContract.View {
    @Inject
    public PersonalPhotoPresenter photoPresenter;

    /**
     * Set only once a request has actually been sent. Until then each visibility change tries
     * again, so a fragment shown before the user info or presenter is ready still loads later.
     */
    protected boolean requested = false;
    /**
     * Backing list of groupAdapter. groupPhotosByMonth clears and refills it in place, so the same
     * list object must stay bound to the adapter.
     */
    private List<PersonalPhotoGroupBean> photoGroups;
    private MultiItemTypeAdapter<PersonalPhotoGroupBean> groupAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the injection component on the calling thread during onCreate; any failure
        // is only printed, so the presenter may still be unset when the first request would run.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                DaggerPersonalPhotoComponent.builder()
                        .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                        .personalPhotoModule(new PersonalPhotoModule(PersonalPhotoFragment.this))
                        .build()
                        .inject(PersonalPhotoFragment.this);

                // Only completion is signalled and never a value, so the empty value action below
                // never runs; only the error action can fire.
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.immediate()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean setUseNewStatusBar() {
        return true;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        // The user info, its user id and the presenter must all be present. Otherwise nothing is
        // sent and requested stays false.
        if (MyFindPersonalPageFragment.userInfo != null && MyFindPersonalPageFragment.userInfo.getUser_id() != null && mPresenter != null) {
            mPresenter.requestNetPhotosData(maxId, isLoadMore, MyFindPersonalPageFragment.userInfo.getUser_id());
            requested = true;

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!requested) {
            // Asks for the first page, with isLoadMore false and maxId 0.
            requestNetData(0L, false);
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The base class receives this group adapter, not one over mListDatas, so each row is a
        // month group.
        photoGroups = new ArrayList<>();
        groupAdapter = new MultiItemTypeAdapter<>(getContext(), photoGroups);
        groupAdapter.addItemViewDelegate(new PersonalPhotoHeaderDelegate(getActivity()));
        groupAdapter.addItemViewDelegate(new PersonalPhotoEmptyDelegate());

        return groupAdapter;
    }


    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected int setLoadMoreViewHeight() {
        // Pixel height of the refresh header minus the large spacing.
        return getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.refresh_header_height)
                - getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_large);
    }


    @Override
    protected int setMarginBottom() {
        return getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_normal);
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<DynamicDetailBeanV2.ImagesBean> data, boolean isLoadMore) {

        // A blank record stands in for an empty first page so that grouping yields one placeholder
        // group, and the grouped-state background is removed. The list passed in must support add.
        if (!isLoadMore && data.isEmpty()) {
            data.add(new DynamicDetailBeanV2.ImagesBean());
            mRvList.setBackground(null);
        }

        // The base class merges data into mListDatas here, before grouping reads that list.
        super.onNetResponseSuccess(data, isLoadMore);
        if (data == null || data.isEmpty()) {
            return;
        }

        // Regroups all of mListDatas on every page, not just the new records.
        groupPhotosByMonth();
    }


    @Override
    public void loadAllError() {
        showLoadViewLoadError();
    }


    @Override
    public void updateDownloadStatus(DownloadStatus task, String filePath) {

    }

    @Override
    public boolean backPressed() {
        return false;
    }


    /*******************
     * 相册分组
     **************************/
    public void groupPhotosByMonth() {
        if (mListDatas == null || mListDatas.isEmpty()) {
            return;
        }
        photoGroups.clear();
        // A single record with no creation time is the placeholder added in onNetResponseSuccess.
        // Its group gets no month or image list, so the header delegate does not claim it.
        if (mListDatas.size() == 1 && TextUtils.isEmpty(mListDatas.get(0).getCreated_at())) {
            PersonalPhotoGroupBean group = new PersonalPhotoGroupBean();
            photoGroups.add(group);
        } else {
            // Month keys are the first seven characters of created_at, which are year and month
            // for a timestamp in yyyy-MM-dd form. A key is added each time it differs from the
            // previous photo's key, so each month's photos must arrive together for every key to
            // appear once.
            List<String> monthList = new ArrayList<>();
            String compareMonth = "";
            DynamicDetailBeanV2.ImagesBean photo;
            for (int i = 0; i < mListDatas.size(); i++) {
                photo = mListDatas.get(i);
                if (i == 0) {
                    if (!TextUtils.isEmpty(photo.getCreated_at())) {
                        compareMonth = photo.getCreated_at().substring(0, 7);
                        monthList.add(compareMonth);
                    }
                } else {
                    if (!compareMonth.equals(photo.getCreated_at().substring(0, 7))) {
                        compareMonth = photo.getCreated_at().substring(0, 7);
                        monthList.add(compareMonth);
                    }
                }
            }


            // For each month, every record is scanned again and those with the same prefix are
            // gathered, so the cost is months times records.
            for (int i = 0; i < monthList.size(); i++) {
                String month = monthList.get(i);
                PersonalPhotoGroupBean group = new PersonalPhotoGroupBean();
                List<DynamicDetailBeanV2.ImagesBean> imagesPerMonth = new ArrayList<>();
                for (int j = 0; j < mListDatas.size(); j++) {
                    photo = mListDatas.get(j);
                    if (month.equals(photo.getCreated_at().substring(0, 7))) {
                        imagesPerMonth.add(photo);
                    }
                }
                group.setMonth(month);
                group.setImagesBeanList(imagesPerMonth);
                photoGroups.add(group);
            }


            // Only the grouped state gets vertical margins of the normal spacing and the
            // background drawable. The placeholder state keeps the cleared background.
            SmartRefreshLayout.LayoutParams params = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
           int dividerGap = getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.spacing_normal);
            params.setMargins(0, dividerGap, 0, dividerGap);
            mRvList.setLayoutParams(params);
            mRvList.setBackground(getResources().getDrawable(com.zenmeno.core.R.drawable.faxian_bg));
        }
        // Rebinds every group row after the rebuild.
        groupAdapter.notifyDataSetChanged();
    }

}
