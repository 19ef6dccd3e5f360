/*
 * Shows one user's videos as a list grouped by month. onCreate builds a Dagger component that
 * injects the presenter into this fragment. requestNetData then asks the presenter for the videos
 * of the user held in MyFindPersonalPageFragment.currentUserInfo. The presenter answers through
 * onNetResponseSuccess, which hands the items to the base list and then rebuilds groups, the list
 * that getAdapter gave the adapter. An empty first page becomes one placeholder item, and
 * groupVideosByMonth turns it into a single group with no month when its created_at is empty.
 * setUserVisibleHint triggers the first request until hasRequestedData is set.
 */
package personal.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.beans.PersonalPhotoGroupBean;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment;
import com.evratix.thinksnsplus.modules.home.find.video.DaggerPersonalVideoComponent;
import com.evratix.thinksnsplus.modules.home.find.video.PersonalVideoContract;
import com.evratix.thinksnsplus.modules.home.find.video.PersonalVideoModule;
import com.evratix.thinksnsplus.modules.home.find.video.PersonalVideoPresenter;
import com.evratix.thinksnsplus.modules.shortvideo.helper.ZhiyiVideoView;
import com.fenrerix.video.R;

import app.download.mission.DownloadStatus;
import personal.photo.EmptyPhotoGroupItem;
import personal.video.item.VideoItemViewDelegate;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PersonalVideoFragment extends TSListFragment<PersonalVideoContract.Presenter, DynamicDetailBeanV2.Video> implements PersonalVideoContract.View, ZhiyiVideoView.ShareInterface {

    /**
     * Set only once a request has been handed to mPresenter. It stays false when user info is
     * missing or mPresenter is null, so each later setUserVisibleHint call tries again.
     */
    public boolean hasRequestedData = false;
    @Inject
    public PersonalVideoPresenter presenter;

    /**
     * Created in getAdapter and held by the adapter as the same list object. groupVideosByMonth
     * clears and refills it in place so the adapter sees the change, which means getAdapter must
     * have run before any grouping.
     */
    private List<PersonalPhotoGroupBean> groups;
    private MultiItemTypeAdapter adapter;

    /**
     * Runs on the main thread from onCreate; completing the emitter only after inject returns
     * means the subscriber's no-op success sees a fully injected fragment.
     */
    private void injectDependencies(ObservableEmitter e) throws Throwable {
        // The module gets this fragment as the contract View, so the presenter built by the
        // component reports back here.
        DaggerPersonalVideoComponent.newBuilder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .personalVideoModule(new PersonalVideoModule(this))
                .build()
                .inject(this);
        e.onComplete();
    }


    // 按 created_at 的前 7 位（年月）分组
    public void groupVideosByMonth() {
        // With nothing loaded, the previous groups and styling are left as they are.
        if (mListDatas == null || mListDatas.isEmpty()) {
            return;
        }
        // Each call rebuilds every group from the whole of mListDatas, so pages added by load-more
        // are regrouped together with the first page.
        groups.clear();
        // This is the placeholder case: one item whose created_at is null or empty gets a single
        // group with no month and no videos.
        if (mListDatas.size() == 1 && TextUtils.isEmpty(mListDatas.get(0).getCreated_at())) {
            PersonalPhotoGroupBean mGroup = new PersonalPhotoGroupBean();
            groups.add(mGroup);
        } else {
            // The first pass records a month key each time the key differs from the previous
            // item's key, in list order. For example, keys m1, m1, m2 give [m1, m2].
            ArrayList<String> dateLists = new ArrayList<>();
            String lastDate = "";
            for (int i = 0; i < mListDatas.size(); i++) {
                DynamicDetailBeanV2.Video mData = mListDatas.get(i);
                // Only the first item may have an empty created_at; in that case lastDate stays
                // empty and no key is recorded for it.
                if (i == 0) {
                    if (!TextUtils.isEmpty(mData.getCreated_at())) {
                        lastDate = mData.getCreated_at().substring(0, 7);
                        dateLists.add(lastDate);
                    }
                } else {
                    // substring(0, 7) needs created_at to have at least seven characters on every
                    // item after the first.
                    if (!lastDate.equals(mData.getCreated_at().substring(0, 7))) {
                        lastDate = mData.getCreated_at().substring(0, 7);
                        dateLists.add(lastDate);
                    }
                }
            }
            // The second pass scans the whole list once for each key, so every group keeps the
            // items in their list order.
            for (int j = 0; j < dateLists.size(); j++) {
                String mDataList = dateLists.get(j);
                PersonalPhotoGroupBean mGroup = new PersonalPhotoGroupBean();
                ArrayList<DynamicDetailBeanV2.Video> datas = new ArrayList<>();
                for (int i = 0; i < mListDatas.size(); i++) {
                    DynamicDetailBeanV2.Video mData = mListDatas.get(i);
                    if (mDataList.equals(mData.getCreated_at().substring(0, 7))) {
                        datas.add(mData);
                    }

                }
                mGroup.setMonth(mDataList);
                mGroup.setVideoList(datas);
                groups.add(mGroup);

            }
            // Only real data reaches this restyling: a wrap-content height, top and bottom margins
            // of spacing_normal, and a background drawable. The placeholder path skips it.
            SmartRefreshLayout.LayoutParams linearParams =
                    new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int padding = getResources().getDimensionPixelOffset(R.dimen.spacing_normal);
            linearParams.setMargins(0, padding, 0, padding);
            mRvList.setLayoutParams(linearParams);
            mRvList.setBackground(getResources().getDrawable(com.zenmeno.core.R.drawable.faxian_bg));
        }
        // A full refresh is used because the number and content of the groups can both change.
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the shared groups list and an adapter with two item delegates over it.
     */
    @Override
    public RecyclerView.Adapter getAdapter() {
        groups = new ArrayList<>();
        adapter = new MultiItemTypeAdapter<>(getContext(), groups);
        adapter.addItemViewDelegate(new VideoItemViewDelegate(getActivity()));
        adapter.addItemViewDelegate(new EmptyPhotoGroupItem());
        return adapter;
    }


    @Override
    public boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public void loadAllError() {
        showLoadViewLoadError();
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }


    @Override
    public void share(int position) {

    }

    @Override
    public void shareWihtType(int position, SHARE_MEDIA name) {

    }

    @Override
    public void updateDownloadStatus(DownloadStatus downloadStatus, String url) {

    }

    @Override
    public boolean backPressed() {
        return false;
    }

    @Override
    public boolean setUseNewStatusBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs synchronously on the calling thread, so presenter and mPresenter are set
        // before the first request is attempted.
        Observable.create(e -> injectDependencies(e)).subscribe(u -> {
        }, Throwable::printStackTrace);
    }


    @Override
    public void onNetResponseSuccess(@NotNull List<DynamicDetailBeanV2.Video> data, boolean isLoadMore) {
        // An empty first page gets one placeholder Video added before super runs, so one item
        // still reaches the list, and the list background is cleared. This needs data to be a
        // mutable list.
        if (!isLoadMore && data.isEmpty()) {
            data.add(new DynamicDetailBeanV2.Video());
            mRvList.setBackground(null);
        }
        super.onNetResponseSuccess(data, isLoadMore);
        // An empty load-more page stops here and the existing groups are kept.
        if (data == null || data.isEmpty()) {
            return;
        }
        groupVideosByMonth();
    }


    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // With no user id no request is sent, and hasRequestedData stays false so a later
        // visibility change can retry.
        if (MyFindPersonalPageFragment.currentUserInfo == null || MyFindPersonalPageFragment.currentUserInfo.getUser_id() == null) { //如果用户信息获取失败就不请求数据
            return;
        }
        if (mPresenter != null) {
            // maxId is passed on unchanged; the presenter replaces null with 0.
            mPresenter.requestNetVideosData(maxId, isLoadMore, MyFindPersonalPageFragment.currentUserInfo.getUser_id());
            hasRequestedData = true;
        }
    }


    /**
     * Every call, whether the fragment becomes visible or hidden, asks for the first page until
     * one request has gone through.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!hasRequestedData) {
            requestNetData(0L, false);
        }
    }
}
