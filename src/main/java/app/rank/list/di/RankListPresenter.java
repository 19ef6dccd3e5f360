/*
 * Presents a ranking list for one category, reading cached sections from a RankIndexBeanGreenDao
 * and fresh ones from BaseRankRepository. requestNetData picks one of four request methods by
 * comparing the view's category with localized resource strings. Each request method zips several
 * repository observables, turns the combined lists into RankIndexBean sections through
 * addRankItem, saves them to the DAO and passes them to the view on the Android main thread. An
 * error from any source reaches the view through onResponseError. mContext and mRootView come from
 * BasePresenter2.
 */
package app.rank.list.di;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.RankIndexBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.rank.main.list.RankListContract;
import com.fenrerix.video.R;

import app.di.dao.RankIndexBeanGreenDao;
import app.data.source.repository.BaseRankRepository;
import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

@FragmentScoped
public class RankListPresenter extends BasePresenter2<RankListContract.View> implements RankListContract.Presenter {

    public BaseRankRepository baseRankRepository;

    public RankIndexBeanGreenDao rankIndexBeanDao;

    /**
     * The parameter order matches the three providers the component passes to the presenter
     * factory after the members injector.
     */
    @Inject
    public RankListPresenter(RankListContract.View view, RankIndexBeanGreenDao rankIndexBeanDao, BaseRankRepository baseRankRepository) {
        super(view);
        this.rankIndexBeanDao = rankIndexBeanDao;
        this.baseRankRepository = baseRankRepository;
    }

    /**
     * Returns false and writes nothing here; network results are saved by saveMultiData in the
     * request callbacks instead.
     */
    @Override
    public boolean insertOrUpdateData(@NotNull List<RankIndexBean> data, boolean isLoadMore) {
        return false;
    }

    /**
     * Runs synchronously: the DAO query happens on the caller's thread, and the view gets the list
     * within this call. maxId is not read; the view's category alone selects the cached rows.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        List<RankIndexBean> list = this.rankIndexBeanDao.getRankIndexListByCategory(((RankListContract.View) this.mRootView).getCategory());
        ((RankListContract.View) this.mRootView).onCacheResponseSuccess(list, isLoadMore);
    }

    /**
     * getCategory must not return null, because equals is called on it. The first matching string
     * wins. A category that matches none of the four starts no request, and the view then gets no
     * callback. maxId is not passed on, and every repository call below asks with 0.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        String key = ((RankListContract.View) this.mRootView).getCategory();
        if (key.equals(this.mContext.getString(R.string.rank_user))) {
            requestUserRank(isLoadMore);
        } else if (key.equals(this.mContext.getString(R.string.rank_qa))) {
            requestQaRank(isLoadMore);
        } else if (key.equals(this.mContext.getString(R.string.rank_dynamic))) {
            requestDynamicRank(isLoadMore);
        } else if (key.equals(this.mContext.getString(R.string.rank_info))) {
            requestInfoRank(isLoadMore);
        }
    }

    // A rank section is only added when it has users
    private void addRankItem(List<RankIndexBean> allRankList, String typeName, String type, List<UserInfoBean> userInfoBeanList) {
        // The category comes from the view, subCategory is the localized section title, and type
        // is the fixed key string, for example rank_dynamic_week.
        RankIndexBean rankIndexBean = new RankIndexBean();
        rankIndexBean.setCategory(((RankListContract.View) this.mRootView).getCategory());
        rankIndexBean.setSubCategory(typeName);
        rankIndexBean.setType(type);
        // userInfoBeanList must be non-null, since isEmpty is called on it. An empty list throws
        // away the bean that was just built.
        if (!userInfoBeanList.isEmpty()) {
            rankIndexBean.setUserInfoList(userInfoBeanList);
            allRankList.add(rankIndexBean);
        }
    }

    /**
     * Requests six user rankings, all at offset 0. zip emits only after every source has emitted,
     * pairing their first items. An error from any one source fails the whole batch, so no partial
     * result reaches the view.
     */
    private void requestUserRank(final boolean isLoadMore) {
        Observable<List<UserInfoBean>> rankFollower = this.baseRankRepository.getRankFollower(0);
        Observable<List<UserInfoBean>> rankRiches = this.baseRankRepository.getRankRiches(0);
        Observable<List<UserInfoBean>> rankIncome = this.baseRankRepository.getRankIncome(0);
        Observable<List<UserInfoBean>> rankCheckIn = this.baseRankRepository.getRankCheckIn(0);
        Observable<List<UserInfoBean>> rankExport = this.baseRankRepository.getRankQuestionExpert(0);
        // subscribeOn(io) runs the repository calls and buildUserRanks off the main thread.
        // observeOn(mainThread) brings the callbacks back to the main thread, where the view is
        // updated.
        Observable.zip(rankFollower, rankRiches, rankIncome, rankCheckIn, rankExport, this.baseRankRepository.getRankQuestionLikes(0), (follower, riches, income, checkIn, expert, questionLikes) -> {
            return buildUserRanks(follower, riches, income, checkIn, expert, questionLikes);
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<List<RankIndexBean>>() {
            @Override
            public void onSuccess(List<RankIndexBean> allRankList) {
                // Saved before the view is notified. The beans carry the view's category, which is
                // the value requestCacheData queries by.
                RankListPresenter.this.rankIndexBeanDao.saveMultiData(allRankList);
                ((RankListContract.View) RankListPresenter.this.mRootView).onNetResponseSuccess(allRankList, isLoadMore);
            }

            @Override
            public void onError(Throwable throwable) {
                // The base handler runs first, then the view is told, with the same isLoadMore
                // flag the request was made with.
                super.onError(throwable);
                ((RankListContract.View) RankListPresenter.this.mRootView).onResponseError(throwable, isLoadMore);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                // The disposable is handed to addSubscrebe as soon as the subscription starts,
                // before any result arrives.
                RankListPresenter.this.addSubscrebe(d);
            }
        });
    }

    /**
     * Parameters arrive in zip order: follower, riches, income, check-in, expert, question likes.
     * Section order follows the addRankItem calls. Example: with check-in off, the question config
     * on and all six lists non-empty, the result has five sections; the check-in list was still
     * fetched but is dropped.
     */
    private List<RankIndexBean> buildUserRanks(List<UserInfoBean> uBeans, List<UserInfoBean> uBeans1,
                                               List<UserInfoBean> uBeans2, List<UserInfoBean> uBeans3, List<UserInfoBean>
                                                       uBeans4, List<UserInfoBean> uBeans5) throws Throwable {
        List<RankIndexBean> allRankList = new ArrayList<>();
        addRankItem(allRankList, this.mContext.getString(R.string.rank_user_type_all), "rank_user_follower",
                uBeans);
        addRankItem(allRankList, this.mContext.getString(R.string.rank_user_type_riches),
                "rank_user_riches", uBeans1);
        addRankItem(allRankList, this.mContext.getString(R.string.rank_user_type_income),
                "rank_user_income", uBeans2);
        // Read once from shared preferences under system_bootstrappers and reused by both checks.
        // A null config drops both the check-in and the question-like sections.
        SystemConfigBean systemConfigBean = (SystemConfigBean) SharePreferenceUtils.getObject(this.mContext,
                "system_bootstrappers");
        if (systemConfigBean != null && systemConfigBean.getCheckin() != null && systemConfigBean.getCheckin().isStatus()) {
            addRankItem(allRankList, this.mContext.getString(R.string.rank_user_type_sign_in),
                    "rank_user_check_id", uBeans3);
        }
        addRankItem(allRankList, this.mContext.getString(R.string.rank_user_type_expert), "rank_user_expert",
                uBeans4);
        if (systemConfigBean != null && systemConfigBean.getQuestionConfig() != null && systemConfigBean.getQuestionConfig().isStatus()) {
            addRankItem(allRankList, this.mContext.getString(R.string.rank_user_type_qa), "rank_user_question_like",
                    uBeans5);
        }
        return allRankList;
    }

    /**
     * The raw List parameters come straight from zip, and addRankItem treats each one as a list of
     * user beans. throws Throwable fits RxJava 3's function interfaces. The result holds up to
     * three sections in day, week, month order; if only the week list is non-empty, the result is
     * one section typed rank_dynamic_week.
     */
    private List buildDynamicRanks(List day, List week, List month) throws Throwable {
        List<RankIndexBean> allRankList = new ArrayList<>();
        addRankItem(allRankList, this.mContext.getString(R.string.rank_dynamic_type_day),
                "rank_dynamic_day", day);
        addRankItem(allRankList, this.mContext.getString(R.string.rank_dynamic_type_week),
                "rank_dynamic_week", week);
        addRankItem(allRankList, this.mContext.getString(R.string.rank_dynamic_type_month),
                "rank_dynamic_month", month);
        return allRankList;
    }

    /**
     * Same shape as buildDynamicRanks, with the question titles and the rank_question keys.
     */
    private List buildQaRanks(List day, List week, List month) throws Throwable {
        List<RankIndexBean> allRankList = new ArrayList<>();
        addRankItem(allRankList, this.mContext.getString(R.string.rank_qa_type_day),
                "rank_question_day", day);
        addRankItem(allRankList, this.mContext.getString(R.string.rank_qa_type_week),
                "rank_question_week", week);
        addRankItem(allRankList, this.mContext.getString(R.string.rank_qa_type_month),
                "rank_question_month", month);
        return allRankList;
    }

    /**
     * Same shape as buildDynamicRanks, with the info titles and the rank_information keys.
     */
    private List buildInfoRanks(List day, List week, List month) throws Throwable {
        List<RankIndexBean> allRankList = new ArrayList<>();
        addRankItem(allRankList, this.mContext.getString(R.string.rank_info_type_day),
                "rank_information_day", day);
        addRankItem(allRankList, this.mContext.getString(R.string.rank_info_type_week),
                "rank_information_week", week);
        addRankItem(allRankList, this.mContext.getString(R.string.rank_info_type_month),
                "rank_information_month", month);
        return allRankList;
    }

    /**
     * Fetches answer rankings for day, week and month at offset 0, zipped in the same order as
     * buildQaRanks's parameters. The callbacks behave as in requestUserRank.
     */
    private void requestQaRank(final boolean isLoadMore) {
        Observable.zip(this.baseRankRepository.getRankAnswer("day", 0), this.baseRankRepository.getRankAnswer(
                "week", 0), this.baseRankRepository.getRankAnswer("month", 0), (day, week, month) -> buildQaRanks(day, week, month)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<List<RankIndexBean>>() {
            @Override
            public void onSuccess(List<RankIndexBean> allRankList) {
                RankListPresenter.this.rankIndexBeanDao.saveMultiData(allRankList);
                ((RankListContract.View) RankListPresenter.this.mRootView).onNetResponseSuccess(allRankList, isLoadMore);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ((RankListContract.View) RankListPresenter.this.mRootView).onResponseError(throwable, isLoadMore);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                RankListPresenter.this.addSubscrebe(d);
            }
        });
    }

    /**
     * Same flow as requestQaRank, built from getRankInfo and buildInfoRanks.
     */
    private void requestInfoRank(final boolean isLoadMore) {
        Observable.zip(this.baseRankRepository.getRankInfo("day", 0), this.baseRankRepository.getRankInfo("week",
                0), this.baseRankRepository.getRankInfo("month", 0), (day, week, month) -> buildInfoRanks(day, week, month)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<List<RankIndexBean>>() {
            @Override
            public void onSuccess(List<RankIndexBean> allRankList) {
                RankListPresenter.this.rankIndexBeanDao.saveMultiData(allRankList);
                ((RankListContract.View) RankListPresenter.this.mRootView).onNetResponseSuccess(allRankList, isLoadMore);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ((RankListContract.View) RankListPresenter.this.mRootView).onResponseError(throwable, isLoadMore);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                RankListPresenter.this.addSubscrebe(d);
            }
        });
    }

    /**
     * Same flow as requestQaRank, built from getRankDynamic and buildDynamicRanks.
     */
    private void requestDynamicRank(final boolean isLoadMore) {
        Observable.zip(this.baseRankRepository.getRankDynamic("day", 0), this.baseRankRepository.getRankDynamic(
                "week", 0), this.baseRankRepository.getRankDynamic("month", 0), (day, week, month) -> buildDynamicRanks(day, week, month)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<List<RankIndexBean>>() {
            @Override
            public void onSuccess(List<RankIndexBean> allRankList) {
                RankListPresenter.this.rankIndexBeanDao.saveMultiData(allRankList);
                ((RankListContract.View) RankListPresenter.this.mRootView).onNetResponseSuccess(allRankList, isLoadMore);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ((RankListContract.View) RankListPresenter.this.mRootView).onResponseError(throwable, isLoadMore);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                RankListPresenter.this.addSubscrebe(d);
            }
        });
    }
}
