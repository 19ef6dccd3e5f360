/*
 * Loads the acceleration list through two chained requests. A refresh fetches the ranking and tags
 * each entry with dataType 0 in the shared timerInfos buffer. It then fetches the user's records,
 * tags them with dataType 1, appends them and hands the whole buffer to the view. A load-more
 * skips the ranking and passes only the new record page. The cache and requestNetData hooks do
 * nothing, and every request's Subscription is registered through addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.home.acceleration.list;

import com.renvenix.data.beans.BaseResult;
import com.renvenix.framework.cache.PreferenceHelper;
import com.evratix.common.utils.log.LogUtil;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.AccelerationTimerInfo;
import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;

public class AccelerationListPresenter extends BasePresenter2<AccelerationListContract.View>
        implements AccelerationListContract.Presenter {

    @Inject
    AccelerationTimerRepository repository;
    /**
     * Written by both callbacks: ranking success clears and refills it, and record success appends
     * to it. On a refresh the view receives this same list object.
     */
    List<AccelerationTimerInfo> timerInfos = new ArrayList<>();

    @Inject
    public AccelerationListPresenter(AccelerationListContract.View rootView) {
        super(rootView);
    }


    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // No cache is kept, so a null cache result is reported on every call.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<AccelerationTimerInfo> data, boolean isLoadMore) {
        // Stores nothing and returns false.
        return false;
    }

    /**
     * Left empty; the fragment loads through getRankList instead.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public void getRankList(Long maxId, final boolean isLoadMore) {
        // If the repository is not injected yet, nothing is requested and the view gets no
        // callback at all.
        if (repository != null) {
            if (!isLoadMore) {
                int measureMode = PreferenceHelper.getInstance(mContext).getInt("Measuresion", 1);
                // A stored 1, which is also the default when nothing is stored, maps to model_type
                // 2, and any other value maps to 1. For example, a stored 0 (the fragment's km/h
                // title) sends model_type 1.
                int model_type = measureMode == 1 ? 2 : 1;
                Subscription subscription = repository.getRankList(model_type)
                        .subscribe(new ResponseSubscriber<BaseResult<List<AccelerationTimerInfo>>>() {


                            @Override
                            protected void onSuccess(BaseResult<List<AccelerationTimerInfo>> data) {
                                // A null list is logged as size 0.
                                LogUtil.d("jdoe", "getRankList接口 == " + (data.getData() == null ? 0 : data.getData().size()));
                                List<AccelerationTimerInfo> ranks = data.getData();
                                // The buffer is always emptied on refresh, and records are
                                // appended below.
                                timerInfos.clear();
                                if (ranks != null && !ranks.isEmpty()) {
                                    for (AccelerationTimerInfo timerInfo : ranks) {
                                        // dataType 0 sends the row to AccelerationListItemDelegate
                                        // and makes it show speed rather than speed_time.
                                        timerInfo.setDataType(0);
                                        timerInfos.add(timerInfo);
                                    }
                                }

                                // Records are requested only after the ranking succeeds, so the
                                // buffer holds the ranking first and then the records; a ranking
                                // failure skips the record request.
                                getMyRecordList(maxId, isLoadMore);

                            }

                            @Override
                            protected void onFailure(String message, int code) {
                                LogUtil.d("jdoe", "getRankList接口 == " + message);
                                // isLoadMore is always false here because this branch only runs on
                                // a refresh.
                                mRootView.onResponseError(null, false);
                                mRootView.loadAllError();
                            }

                            @Override
                            protected void onException(Throwable throwable) {
                                LogUtil.d("jdoe", "getRankList接口 == " + throwable.getMessage());
                                mRootView.onResponseError(throwable, false);
                                mRootView.loadAllError();
                            }
                        });
                addSubscrebe(subscription);
            } else {
                // A load-more fetches only the next record page, using the caller's maxId.
                getMyRecordList(maxId, true);
            }
        }

    }

    @Override
    public void getMyRecordList(Long max_id, final boolean isLoadMore) {
        if (repository != null) {
            // Requests a page of 10 records, passing max_id straight through to the repository.
            Subscription subscription = repository.getMyRecordList(10, max_id)
                    .subscribe(new ResponseSubscriber<BaseResult<List<AccelerationTimerInfo>>>() {


                        @Override
                        protected void onSuccess(BaseResult<List<AccelerationTimerInfo>> data) {
                            LogUtil.d("jdoe", "getMyRecordList接口 == " + (data.getData() == null ? 0 : data.getData().size()));
                            List<AccelerationTimerInfo> timerInfos1 = data.getData();

                            if (timerInfos1 != null && !timerInfos1.isEmpty()) {
                                for (int i = 0; i < timerInfos1.size(); i++) {
                                    AccelerationTimerInfo rankInfo = timerInfos1.get(i);
                                    rankInfo.setDataType(1);
                                    // On a refresh the index is 0-based within this page (the
                                    // first record gets 0); load-more items keep whatever index
                                    // they arrived with.
                                    if (!isLoadMore) {
                                        rankInfo.setIndex(i);
                                    }
                                    // Records are appended to the buffer on a load-more as well,
                                    // even though only the new page is sent to the view; the next
                                    // refresh clears them.
                                    timerInfos.add(rankInfo);
                                }
                            }


                            // A refresh sends ranking plus records with false; if the record list
                            // is empty, the view still gets the ranking alone. A load-more sends
                            // only this page, which may be null or empty, with true.
                            if (!isLoadMore) {
                                mRootView.onNetResponseSuccess(timerInfos, false);
                            } else {
                                mRootView.onNetResponseSuccess(timerInfos1, true);
                            }

                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            LogUtil.d("jdoe", "getMyRecordList接口 == " + message);
                            // The error keeps the caller's isLoadMore, so the view can tell a
                            // failed refresh from a failed page; loadAllError follows either way.
                            mRootView.onResponseError(null, isLoadMore);
                            mRootView.loadAllError();
                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            LogUtil.d("jdoe", "getMyRecordList接口 == " + throwable.getMessage());
                            mRootView.onResponseError(throwable, isLoadMore);
                            mRootView.loadAllError();
                        }

                    });
            addSubscrebe(subscription);

        }

    }

    /**
     * Holds a ranking list as first and a record list as second.
     */
    public class TimerInfoPair {
        List<AccelerationTimerInfo> first;
        List<AccelerationTimerInfo> second;

        public TimerInfoPair(List<AccelerationTimerInfo> ranks, List<AccelerationTimerInfo> mine) {
            this.first = ranks;
            this.second = mine;
        }

        public TimerInfoPair(BaseResult<List<AccelerationTimerInfo>> ranks, BaseResult<List<AccelerationTimerInfo>> mine) {
            // Each BaseResult is unwrapped through getData, so a result with no data leaves that
            // side null.
            this.first = ranks.getData();
            this.second = mine.getData();
        }
    }

}
