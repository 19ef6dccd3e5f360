/*
 * Serves withdrawal list items to the detail view from two sources: cached items come back
 * synchronously from withdrawalsListBeanGreenDao, and network items arrive through a subscription
 * to billRepository's getWithdrawListDetail. Results go back through mRootView callbacks carrying
 * the caller's isLoadMore flag. Both injected fields stay null until the members injector runs
 * after construction, so the request methods must only be called on a presenter obtained from the
 * factory.
 */
package app.wallet.withdrawals.detail.di;

import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;
import com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail.WithdrawalsDetailConstract;

import app.di.component.BaseSubscriber;
import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.dao.WithdrawalsListBeanGreenDao;
import app.di.factory.BillRepository;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

public class WithdrawalsDetailPresenter extends BasePresenter2<WithdrawalsDetailConstract.View>
        implements WithdrawalsDetailConstract.Presenter {

    @Inject
    public WithdrawalsListBeanGreenDao withdrawalsListBeanGreenDao;
    @Inject
    public BillRepository billRepository;

    @Inject
    public WithdrawalsDetailPresenter(WithdrawalsDetailConstract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<WithdrawalsListBean> data, boolean isLoadMore) {
        // Ignores isLoadMore and always returns true; the whole list goes to saveMultiData in one
        // call.
        withdrawalsListBeanGreenDao.saveMultiData(data);
        return true;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // maxId is not used; whatever getMultiDataFromCache returns is passed straight to the
        // view.
        mRootView.onCacheResponseSuccess(withdrawalsListBeanGreenDao.getMultiDataFromCache(), isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // maxId must be non-null because intValue unboxes it, and values past Integer.MAX_VALUE
        // wrap, for example 2147483648 becomes -2147483648.
        billRepository.getWithdrawListDetail(maxId.intValue()).subscribe(
                new BaseSubscriber<List<WithdrawalsListBean>>() {
                    @Override
                    public void onSuccess(List<WithdrawalsListBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Base handling runs first, then the view gets the error with the same
                        // isLoadMore flag.
                        super.onException(throwable);
                        mRootView.onResponseError(throwable, isLoadMore);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // Only the message reaches the view; the code goes just to the base class.
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        // The disposable goes to addSubscrebe as well as to the base class.
                        addSubscrebe(disposable);
                    }
                }
        );
    }
}
