/*
 * Dagger module that hands the integration withdrawals View passed to its constructor to injected
 * dependents.
 */
package app.wallet.withdrawal

import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsContract
import dagger.Module
import dagger.Provides

@Module
class WithdrawalsViewProvider(private val mView: IntegrationWithdrawalsContract.View) {

    @Provides
    fun getView()=mView
}
