/*
 * Loads pages of integration order records for the detail list view and refreshes the user's
 * balance. requestNetData asks BillRepository for one page filtered by the view's chosen type and
 * bill type, then sends the rows or the error back to the view. Cache reads return an empty list,
 * and insertOrUpdateData saves nothing. updateUserInfo fetches the current user, saves the user
 * and wallet to the local DAOs, and passes the formatted balance to the view. Each subscription is
 * handed to addSubscrebe.
 */
package app.wallet.integration.detail

import com.evratix.thinksnsplus.base.BasePresenter2
import app.di.component.BaseSubscriber
import app.di.factory.BillRepository
import app.di.factory.UserInfoRepository2
import app.wallet.integration.mine.IntegrationConstants
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.RechargeSuccessV2Bean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailContract
import com.fenrerix.video.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable

class IntegrationDetailPresenter @Inject constructor(rootView: IntegrationDetailContract.View) :
    BasePresenter2<IntegrationDetailContract.View>(rootView), IntegrationDetailContract.Presenter {
    /**
     * Injected by Dagger; as a lateinit field it must be set before requestNetData is called.
     */
    @Inject lateinit var mBillRepository: BillRepository

    @Inject
    @JvmField
    var mUserInfoRepository: UserInfoRepository2? = null

    /**
     * Set to true once the user-info request ends, whether it succeeds or fails.
     */
    private var mIsUserInfoRequested = false

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Sends an empty list, so nothing is shown from cache and the rows come only from the
        // network load.
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    override fun requestNetData(
        maxId: Long?,
        isLoadMore: Boolean,
    ) {
        val integer = TSListFragment.DEFAULT_PAGE_SIZE
        // The page size is TSListFragment.DEFAULT_PAGE_SIZE. maxId must be non-null because the !!
        // operator throws on null, and toInt keeps only the low 32 bits of larger values.
        mBillRepository.integrationOrdersSuccess(integer, maxId!!.toInt(), mRootView.mChooseType, billType = mRootView.billType)
            .subscribe(object : BaseSubscriber<List<RechargeSuccessV2Bean>>() {
                override fun onSuccess(data: List<RechargeSuccessV2Bean>) {
                    mRootView.onNetResponseSuccess(data, isLoadMore)
                }

                override fun onException(throwable: Throwable) {
                    super.onException(throwable)
                    mRootView.onResponseError(throwable, isLoadMore)
                }

                // A failure that has a server message is only shown as that message. Unlike
                // onException, it does not call onResponseError.
                override fun onFailure(message: String, code: Int) {
                    super.onFailure(message, code)
                    mRootView.showMessage(message)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    // Registers the request's disposable with the presenter together with its
                    // other subscriptions.
                    addSubscrebe(disposable)
                }
            })
    }

    override fun insertOrUpdateData(data: List<RechargeSuccessV2Bean>, isLoadMore: Boolean): Boolean {
        // Reports success without storing anything, which matches requestCacheData returning no
        // cached rows.
        return true
    }

    override fun updateUserInfo() {
        addSubscrebe(Observable.timer(IntegrationConstants.REQUEST_USERINFO_LIMIT, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long) {
                    if (mIsUserInfoRequested) {
                        return
                    }
                }
            }))
        // The request starts right away rather than after the timer. doAfterTerminate sets
        // mIsUserInfoRequested when the request completes or errors.
        mUserInfoRepository!!.getLocalUserInfoBeforeNet(AppApplication.getMyUserId())
            .doAfterTerminate { mIsUserInfoRequested = true }
            .subscribe(object : BaseSubscriber<UserInfoBean>() {
                override fun onSuccess(data: UserInfoBean) {
                    // Saves the user, and the wallet when present, locally before showing the new
                    // balance.
                    mUserInfoBeanGreenDao.insertOrReplace(data)
                    if (data.wallet != null) {
                        mWalletBeanGreenDao.insertOrReplace(data.wallet)
                    }
                    mRootView.updateBalance(data.formatCurrencyNum)
                }

                // Every thrown error is shown as the generic network-error string instead of its
                // own text.
                override fun onError(e: Throwable) {
                    mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                }

                // A failure reported by the server shows its message as a warning snackbar.
                override fun onFailure(message: String, code: Int) {
                    mRootView.showSnackWarningMessage(message)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    addSubscrebe(disposable)
                }
            })
    }


}
