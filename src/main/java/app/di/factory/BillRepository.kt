package app.di.factory

import com.evratix.thinksnsplus.data.beans.RechargeSuccessV2Bean
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/** The wallet's bills from the server (WalletClient), answered on the main thread. */
class BillRepository @Inject constructor(serviceManager: RemoteServiceManager) {
    private val mWalletClient = serviceManager.walletClient

    /** A page of limit integration orders older than the order after (0: the newest), of the action chooseType and kind billType (null: all). */
    fun integrationOrdersSuccess(limit: Int, after: Int, chooseType: Int?, billType: Int?): Observable<List<RechargeSuccessV2Bean>> =
        mWalletClient.integrationOrders(limit, after, chooseType, billType)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
