/*
 * Presenter for the bill list. requestNetData fetches RechargeSuccessBean records from
 * BillRepository for the view's bill type and routes each outcome back to the view with the
 * load-more flag. requestCacheData returns an empty list, and insertOrUpdateData saves records
 * through the injected DAO. The DAO and repository are field-injected after the constructor runs,
 * so they are still null inside it and must not be used there.
 */
package app.wallet.bill.di;

import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.modules.wallet.bill.BillContract;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.factory.BillRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

public class BillPresenter extends BasePresenter2<BillContract.View> implements BillContract.Presenter {
    @Inject
    public RechargeSuccessBeanGreenDao billBeanGreenDao;
    @Inject
    public BillRepository billRepository;

    @Inject
    public BillPresenter(BillContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // maxId is unboxed with intValue, so a null maxId throws before any request and a value
        // outside int range is narrowed. The bill type is read from the view at the moment of the
        // call.
        this.billRepository.getBillList(maxId.intValue(), ((BillContract.View) this.mRootView).getBillType()).subscribe(new BaseSubscriber<List<RechargeSuccessBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                // The disposable goes to the presenter's addSubscrebe as well as to the base
                // handler.
                BillPresenter.this.addSubscrebe(d);
            }

            @Override
            public void onException(Throwable throwable) {
                // A thrown error reaches the view together with isLoadMore, so the view can tell a
                // failed refresh from a failed next page.
                super.onException(throwable);
                ((BillContract.View) BillPresenter.this.mRootView).onResponseError(throwable, isLoadMore);
            }

            @Override
            public void onFailure(String message, int code) {
                // A failure reported by the server only shows its message and does not pass
                // isLoadMore.
                super.onFailure(message, code);
                ((BillContract.View) BillPresenter.this.mRootView).showMessage(message);
            }

            @Override
            public void onSuccess(List<RechargeSuccessBean> data) {
                ((BillContract.View) BillPresenter.this.mRootView).onNetResponseSuccess(data, isLoadMore);
            }
        });
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        ((BillContract.View) this.mRootView).onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<RechargeSuccessBean> data, boolean isLoadMore) {
        // Saves the whole batch whatever isLoadMore is, and always reports true.
        this.billBeanGreenDao.saveMultiData(data);
        return true;
    }
}
