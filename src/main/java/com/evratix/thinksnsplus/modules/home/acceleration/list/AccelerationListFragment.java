/*
 * Hosts the acceleration list screen. onCreate builds the Dagger component on an io thread and
 * injects the presenter. requestNetData hands each load to the presenter's getRankList, whose
 * results reach this view through the TSListFragment callbacks. The adapter then picks a row
 * delegate per item. The title follows the "Measuresion" preference that the presenter also reads.
 */
package com.evratix.thinksnsplus.modules.home.acceleration.list;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renvenix.framework.cache.PreferenceHelper;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AccelerationTimerInfo;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AccelerationListFragment extends TSListFragment<AccelerationListContract.Presenter, AccelerationTimerInfo> implements AccelerationListContract.View {


    @Inject
    public AccelerationListPresenter presenter;


    public static AccelerationListFragment newInstance() {
        AccelerationListFragment fragment = new AccelerationListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs on an io scheduler instead of inline, so the injected presenter is not
        // necessarily set when onCreate returns; any error thrown is only printed.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {


            DaggerAccelerationListModuleComponent
                    .builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .accelerationListModule(new AccelerationListModule(this))
                    .build()
                    .inject(this);
            // This completes without emitting, so the empty onNext lambda below is never called.
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io())
                .subscribe(s -> {
                }, Throwable::printStackTrace);

    }



    @Override
    protected RecyclerView.Adapter getAdapter() {

        // Two delegates share one list. AccelerationListItemDelegate claims position 0 and every
        // dataType 0 row, and the presenter sets dataType 0 on ranking entries and 1 on the user's
        // records.
        MultiItemTypeAdapter<AccelerationTimerInfo> adapter = new MultiItemTypeAdapter<AccelerationTimerInfo>(mActivity, mListDatas);
        adapter.addItemViewDelegate(new AccelerationListItemDelegate());
        adapter.addItemViewDelegate(new AccelerationTimerItemDelegate());

        return adapter;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // An unset preference reads as 1. Only the value 0 selects the "100km/h List" title, and
        // every other value selects "60Mile/h List".
        int distanceLogo = PreferenceHelper.getInstance(getActivity()).getInt("Measuresion", 1);
        String distance = distanceLogo == 0 ? "100km/h List" : "60Mile/h List";
        setCenterText(distance);


    }

    @Override
    protected void requestNetData(Long maxId, boolean isLoadMore) {

        if (mPresenter != null) {
            // The incoming maxId is ignored and 0 is always passed. The presenter uses isLoadMore
            // to choose between a full ranking refresh and the next record page.
            mPresenter.getRankList(0L, isLoadMore);
        }

    }

    /**
     * Left empty; the presenter always calls onResponseError just before this, and that call
     * carries the error to the base list.
     */
    @Override
    public void loadAllError() {

    }

    @Override
    protected boolean showToolbar() {
        return true;
    }


    @Override
    protected boolean showToolBarDivider() {
        return true;
    }
}
