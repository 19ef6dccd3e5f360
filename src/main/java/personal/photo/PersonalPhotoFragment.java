/*
 * Shows a user's photos as a list of month groups. onCreate injects the presenter. requestNetData
 * asks the presenter for the photos of the user in MyFindPersonalPageFragment.currentUserInfo.
 * Each response goes through onNetResponseSuccess, which passes it to the base class and then
 * regroups mListDatas into groupBeans by the first seven characters of each creation time.
 * groupBeans backs the adapter from getAdapter, whose delegates render either a month header over
 * a grid or an empty placeholder. setUserVisibleHint keeps trying a first load until requestSent
 * shows one was sent.
 */
package personal.photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.beans.PersonalPhotoGroupBean;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment;
import com.evratix.thinksnsplus.modules.home.find.photo.DaggerPersonalPhotoComponent;
import com.evratix.thinksnsplus.modules.home.find.photo.PersonalPhotoContract;
import com.evratix.thinksnsplus.modules.home.find.photo.PersonalPhotoModule;
import com.evratix.thinksnsplus.modules.home.find.photo.PersonalPhotoPresenter;
import com.fenrerix.video.R;

import app.download.mission.DownloadStatus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * The list's data type is ImagesBean while its adapter shows PersonalPhotoGroupBean, so mListDatas
 * holds the raw images and groupBeans the groups derived from them.
 */
public class PersonalPhotoFragment extends TSListFragment<PersonalPhotoContract.Presenter, DynamicDetailBeanV2.ImagesBean> implements PersonalPhotoContract.View {

    /**
     * Filled by the members injector during onCreate; requestNetData goes through mPresenter
     * rather than this field.
     */
    @Inject
    public PersonalPhotoPresenter mPersonalPhotoPresenter;

    /**
     * Created in getAdapter and shared with groupAdapter, so groupImagesByMonth must clear and
     * refill this same list rather than replace it.
     */
    private List<PersonalPhotoGroupBean> groupBeans;
    private MultiItemTypeAdapter groupAdapter;

    /**
     * 是否已发起网络请求
     */
    public boolean requestSent = false;

    /**
     * Injection runs on the calling thread, so mPersonalPhotoPresenter is set by the time onCreate
     * returns.
     */
    private void injectInBackground(ObservableEmitter<Object> e) throws Throwable {
        // Wraps this fragment in the module as the view; if build throws because a piece is
        // missing, the exception reaches the error consumer in onCreate and is only printed.
        DaggerPersonalPhotoComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .personalPhotoModule(new PersonalPhotoModule(this))
                .build()
                .inject(this);
        // Completes without emitting, so the empty onNext consumer in onCreate never runs.
        e.onComplete();
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        // The base onCreate runs before injection, and any injection failure is printed rather
        // than thrown, which leaves mPersonalPhotoPresenter null.
        super.onCreate(savedInstanceState);

        // 在当前线程上构建组件并完成注入
        Observable
                .create(this::injectInBackground)
                .subscribe(o -> {
                }, Throwable::printStackTrace);
    }

    /**
     * 分组显示
     */
    public void groupImagesByMonth() {
        // A null or empty list does nothing, so the previous groups stay on screen.
        if (mListDatas != null && !mListDatas.isEmpty()) {
            groupBeans.clear();
            // A single image with no creation time is the placeholder that onNetResponseSuccess
            // adds for an empty first response; it becomes one group without a month, which
            // EmptyPhotoGroupItem renders.
            if (mListDatas.size() == 1 && TextUtils.isEmpty(mListDatas.get(0).getCreated_at())) {
                //添加空 item
                PersonalPhotoGroupBean personalPhotoGroupBean = new PersonalPhotoGroupBean();
                groupBeans.add(personalPhotoGroupBean);

            } else {
                // Each image is compared only with the one before it, so the loop yields one
                // prefix per run of equal months: prefixes P, P, Q give [P, Q], but P, Q, P give
                // [P, Q, P]. Every image in this branch needs a created_at of at least seven
                // characters, because the grouping loop below takes the substring of each one.
                String modifyTime = "";
                List<String> Times = new ArrayList<>();
                for (int i = 0; i < mListDatas.size(); i++) {
                    DynamicDetailBeanV2.ImagesBean audio = mListDatas.get(i);
                    // The first image only seeds modifyTime and the first month; if its creation
                    // time is empty, nothing is added yet.
                    if (i == 0) {
                        if (!TextUtils.isEmpty(audio.getCreated_at())) {
                            modifyTime = audio.getCreated_at().substring(0, 7);
                            Times.add(modifyTime);
                        }
                        continue;
                    }
                    if (modifyTime.equals(audio.getCreated_at().substring(0, 7))) {
                        continue;
                    }
                    modifyTime = audio.getCreated_at().substring(0, 7);
                    Times.add(modifyTime);
                }


                // For each month, the whole list is scanned again, so images in a group keep the
                // list's order and the work grows as months times images. Example: three months
                // over 30 images make 90 prefix comparisons.
                for (int j = 0; j < Times.size(); j++) {
                    String times = Times.get(j);
                    PersonalPhotoGroupBean personalPhotoGroupBean = new PersonalPhotoGroupBean();
                    List<DynamicDetailBeanV2.ImagesBean> currentImages = new ArrayList<>();
                    for (int y = 0; y < mListDatas.size(); y++) {
                        DynamicDetailBeanV2.ImagesBean audio = mListDatas.get(y);
                        if (times.equals(audio.getCreated_at().substring(0, 7))) {
                            currentImages.add(audio);
                        }
                    }

                    personalPhotoGroupBean.setMonth(times);
                    personalPhotoGroupBean.setImagesBeanList(currentImages);
                    groupBeans.add(personalPhotoGroupBean);
                }

                //设置列表边距与背景
                SmartRefreshLayout.LayoutParams params = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins and background are set only when real groups exist; the placeholder
                // branch leaves the layout as onNetResponseSuccess left it.
                int spacing = getResources().getDimensionPixelOffset(R.dimen.spacing_normal);
                params.setMargins(0, spacing, 0, spacing);
                mRvList.setLayoutParams(params);

                mRvList.setBackground(getResources().getDrawable(com.zenmeno.core.R.drawable.faxian_bg));
            }

            // groupBeans is the adapter's own list, so one full refresh shows the rebuilt groups.
            groupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // groupBeans is null until this runs, and groupImagesByMonth depends on it; each call
        // creates a fresh list bound to a new adapter.
        groupBeans = new ArrayList<>();
        groupAdapter = new MultiItemTypeAdapter<>(getContext(), groupBeans);

        // PhotoGroupDelegate takes groups with an image list, and EmptyPhotoGroupItem takes groups
        // with no month.
        groupAdapter.addItemViewDelegate(new PhotoGroupDelegate(getActivity()));
        groupAdapter.addItemViewDelegate(new EmptyPhotoGroupItem());
        return groupAdapter;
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
    public boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public boolean backPressed() {
        return false;
    }

    @Override
    public void loadAllError() {
        showLoadViewLoadError();

    }

    @Override
    public void onNetResponseSuccess(@NotNull List<DynamicDetailBeanV2.ImagesBean> data, boolean isLoadMore) {
        //无图片时添加一条空数据
        if (!isLoadMore && data.isEmpty()) {
            // Requires a mutable list. The placeholder has no creation time, so grouping turns it
            // into the empty group; the background set by an earlier grouped result is removed.
            data.add(new DynamicDetailBeanV2.ImagesBean());
            mRvList.setBackground(null);
        }
        super.onNetResponseSuccess(data, isLoadMore);
        // Only an empty load-more result reaches this return, and the existing groups are left
        // unchanged.
        if (data == null || data.isEmpty()) {
            return;
        }
        groupImagesByMonth();
    }


    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // Without a current user id, no request is made and requestSent stays false, so the next
        // visibility change tries again.
        if (MyFindPersonalPageFragment.currentUserInfo == null || MyFindPersonalPageFragment.currentUserInfo.getUser_id() == null) {
            return;
        }
        if (mPresenter != null) {
            ((PersonalPhotoContract.Presenter) mPresenter).requestNetPhotosData(maxId, isLoadMore, MyFindPersonalPageFragment.currentUserInfo.getUser_id());
            // Set only after a request reaches the presenter; a null mPresenter also leaves it
            // false.
            requestSent = true;
        }
    }

    @Override
    public int setLoadMoreViewHeight() {
        return getResources().getDimensionPixelOffset(R.dimen.refresh_header_height) - getResources().getDimensionPixelOffset(R.dimen.spacing_large);
    }

    @Override
    public int setMarginBottom() {
        return getResources().getDimensionPixelOffset(R.dimen.spacing_normal);
    }


    @Override
    public boolean setUseNewStatusBar() {
        return true;
    }

    @Override
    public void updateDownloadStatus(DownloadStatus status, String path) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //懒加载
        if (!requestSent) {
            // Runs on every visibility change, visible or not, until a request has been sent, and
            // each time starts a non-load-more request with maxId 0.
            requestNetData(0L, false);
        }
    }

}
