/*
 * Shows the acceleration ranking as a list screen with a toolbar, refreshed on entry. onCreate
 * builds the Dagger component, with an AccelerationListModule wrapping this fragment as the view,
 * and injects the presenter. initView picks the toolbar title from a stored unit preference.
 * getAdapter registers two row delegates on one MultiItemTypeAdapter over mListDatas, and
 * requestNetData passes each load to the presenter's getRankList.
 */
package app.acceleration.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.framework.cache.PreferenceHelper;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AccelerationTimerInfo;
import com.evratix.thinksnsplus.modules.home.acceleration.list.AccelerationListContract;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AccelerationListFragment extends TSListFragment<AccelerationListContract.Presenter, AccelerationTimerInfo>
    implements AccelerationListContract.View{


    @Inject
    public AccelerationListPresenter presenter;

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null on the new fragment.
     */
    public static AccelerationListFragment newInstance(){
        AccelerationListFragment fragment = new AccelerationListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public boolean showToolBarDivider() {
        return true;
    }


    @Override
    public RecyclerView.Adapter getAdapter() {
        // Both delegates work over the same mListDatas. AccelerationItemDelegate takes the first
        // row and rows of data type 0, as set in its isForViewType.
        MultiItemTypeAdapter<AccelerationTimerInfo> multiItemTypeAdapter =
            new MultiItemTypeAdapter<AccelerationTimerInfo>(mActivity,mListDatas);
        multiItemTypeAdapter.addItemViewDelegate(new AccelerationItemDelegate());
        multiItemTypeAdapter.addItemViewDelegate(new AccelerationListItemDelegate());
        return multiItemTypeAdapter;
    }

    @Override
    public boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The "Measuresion" preference is read with a default of 1. A value of 0 gives the title
        // "100km/h List"; any other value, including the default when unset, gives "60Mile/h
        // List".
        if(PreferenceHelper.getInstance(getActivity()).getInt("Measuresion",1)==0){
            setCenterText("100km/h List");
        }else {
            setCenterText("60Mile/h List");
        }
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // builds the component and injects the presenter on the calling thread
        Observable.create((ObservableEmitter<Void> emitter) -> {
            DaggerAccelerationListComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .accelerationListModule(new AccelerationListModule(this))
                .build()
                .inject(this);
            // Completion emits no items, so the empty onNext lambda never runs. An exception
            // thrown while building or injecting goes to the error callback, which only prints it.
            emitter.onComplete();
        }).subscribe((Void t) -> {
        }, Throwable::printStackTrace);
    }
    @Override
    public void loadAllError() {

    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // No request is made while mPresenter is null. maxId is not passed on: every call asks
        // getRankList from 0L, and only isLoadMore varies.
        if(mPresenter!=null){
            mPresenter.getRankList(0L,isLoadMore);
        }
    }
}
