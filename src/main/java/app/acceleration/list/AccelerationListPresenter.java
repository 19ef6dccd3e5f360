/*
 * Loads the acceleration list for the view in two chained requests, a rank list and then the
 * user's own records, and collects both into one shared list. A refresh calls getRankList, which
 * reads a stored preference to pick the rank type. On success it replaces the shared list with
 * rank rows tagged data type 0 and calls getMyRecordList, which appends own records tagged data
 * type 1 and hands the combined list to the view. Load more skips the rank request and fetches
 * only further own records. Both requests register their disposable through addSubscrebe, and a
 * failure in either reports an error and loadAllError to the view.
 */
package app.acceleration.list;

import com.renvenix.data.beans.BaseResult;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.data.beans.AccelerationTimerInfo;
import com.evratix.thinksnsplus.modules.home.acceleration.list.AccelerationListContract;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;
import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepository;

import com.renvenix.framework.cache.PreferenceHelper;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class AccelerationListPresenter extends BasePresenter2<AccelerationListContract.View> implements AccelerationListContract.Presenter {

    /**
     * Set by AccelerationListPresenterMembersInjector after construction; while it is null, both
     * request methods return without calling the view.
     */
    @Inject
    public AccelerationTimerRepository accelerationTimerRepository;
    /**
     * Shared across calls. A refresh always clears it, so own records are appended after the rank
     * rows.
     */
    public List<AccelerationTimerInfo> accelerationInfoList=new ArrayList<>();

    @Inject
    public AccelerationListPresenter(AccelerationListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // No cache is kept, so the view always receives a null cached result.
        mRootView.onCacheResponseSuccess(null,isLoadMore);
    }


    @Override
    public boolean insertOrUpdateData(@NotNull List<AccelerationTimerInfo> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
    }

    @Override
    public void getMyRecordList(Long maxId, boolean isLoadMore) {
        if (accelerationTimerRepository != null) {
            // Asks for 10 records and passes maxId through as the paging key.
            accelerationTimerRepository.getMyRecordList(10, maxId)
                    .subscribe(new BaseSubscriber<BaseResult<List<AccelerationTimerInfo>>>() {
                        @Override
                        public void onSuccess(BaseResult<List<AccelerationTimerInfo>> message) {
                            MLog.d("tlane","getMyRecordList接口 == " +(message.getData() == null ? 0 : message.getData().size()));
                            List<AccelerationTimerInfo> data=message.getData();
                            if (data!=null&&!data.isEmpty()){
                                for (int i = 0; i < data.size(); i++) {
                                    AccelerationTimerInfo accelerationTimerInfo=data.get(i);
                                    // Tagging each record as type 1 lets
                                    // AccelerationListItemDelegate accept it.
                                    accelerationTimerInfo.setDataType(1);
                                    // Numbering only on refresh gives the first record index 0,
                                    // which makes the delegate show the header; a refresh page of
                                    // three records gets 0, 1, 2, while load-more records keep the
                                    // index they arrived with.
                                    if (!isLoadMore){
                                        accelerationTimerInfo.setIndex(i);
                                    }
                                    // Load-more records are appended to the shared list as well,
                                    // so it grows across pages until the next successful rank
                                    // response clears it.
                                    accelerationInfoList.add(accelerationTimerInfo);
                                }
                            }
                            // A refresh sends the whole shared list, rank rows then records, as a
                            // replacement; load more sends only this page, which may be null or
                            // empty if nothing arrived.
                            if (!isLoadMore){
                                mRootView.onNetResponseSuccess(accelerationInfoList,false);
                            }else {
                                mRootView.onNetResponseSuccess(data,true);
                            }
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            MLog.d("tlane","getMyRecordList接口 == " +msg);
                            // A failure leaves the shared list as it is, so rank rows added by a
                            // preceding getRankList remain in it.
                            mRootView.onResponseError(null, isLoadMore);
                            mRootView.loadAllError();
                        }

                        @Override
                        public void onException(Throwable e) {
                            MLog.d("tlane","getMyRecordList接口 == " +e.getMessage());
                            mRootView.onResponseError(e, isLoadMore);
                            mRootView.loadAllError();
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            super.onSubscribe(d);
                            addSubscrebe(d);
                        }
                    });
        }
    }

    @Override
    public void getRankList(Long maxId, boolean isLoadMore) {
        if (accelerationTimerRepository != null) {
            if (!isLoadMore){
                // Reads Measuresion with default 1, then maps 1 to 2 and every other value to 1; a
                // missing key therefore requests type 2, and a stored 2 requests type 1.
                int type = PreferenceHelper.getInstance(mContext).getInt("Measuresion", 1);
                type=type==1?2:1;

                accelerationTimerRepository.getRankList(type)
                        .subscribe(new BaseSubscriber<BaseResult<List<AccelerationTimerInfo>>>() {
                            @Override
                            public void onSuccess(BaseResult<List<AccelerationTimerInfo>> message) {
                                MLog.d("tlane","getRankList接口 == " +(message.getData() == null ? 0 : message.getData().size()));
                                List<AccelerationTimerInfo> data=message.getData();
                                // The list is always emptied on refresh, and records are
                                // appended after the rank.
                                accelerationInfoList.clear();
                                if (data!=null&&!data.isEmpty()){
                                    for (AccelerationTimerInfo accelerationTimerInfo:
                                         data) {
                                        // Rank rows get type 0, which keeps them out of
                                        // AccelerationListItemDelegate.
                                        accelerationTimerInfo.setDataType(0);
                                        accelerationInfoList.add(accelerationTimerInfo);
                                    }
                                }
                                // Records are requested only after the rank list succeeds, so they
                                // land behind the rank rows; if the rank request fails, no record
                                // request is made.
                                getMyRecordList(maxId,isLoadMore);
                            }

                            @Override
                            public void onFailure(String msg, int code) {
                                MLog.d("tlane","getRankList接口 == " +msg);
                                // Rank errors report isLoadMore as false, since this branch runs
                                // only on refresh.
                                mRootView.onResponseError(null, false);
                                mRootView.loadAllError();
                            }

                            @Override
                            public void onException(Throwable e) {
                                MLog.d("tlane","getRankList接口 == " +e.getMessage());
                                mRootView.onResponseError(e, false);
                                mRootView.loadAllError();
                            }

                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                super.onSubscribe(d);
                                addSubscrebe(d);
                            }
                        });
            }else {
                // Load more goes straight to records and leaves the rank rows already in the
                // shared list untouched.
                getMyRecordList(maxId,true);
            }
        }
    }

    /**
     * Holds two record lists side by side. The second constructor unwraps each BaseResult's data,
     * so both results must be non-null. As an inner class, it needs an enclosing presenter
     * instance.
     */
    public class AccelerationListPair {
        public List<AccelerationTimerInfo> firstList;
        public List<AccelerationTimerInfo> secondList;

        public AccelerationListPair(List<AccelerationTimerInfo> firstList, List<AccelerationTimerInfo> secondList) {
            this.firstList = firstList;
            this.secondList = secondList;
        }
        public AccelerationListPair(BaseResult<List<AccelerationTimerInfo>> firstList, BaseResult<List<AccelerationTimerInfo>> secondList) {
            this.firstList = firstList.getData();
            this.secondList = secondList.getData();
        }
    }

}
