/*
 * Dagger module that provides the view given to its constructor wherever
 * IntegrationDetailContract.View is injected.
 */
package app.wallet.integration.detail

import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailContract
import dagger.Module
import dagger.Provides

@Module
class IntegrationDetailModule(internal var mView: IntegrationDetailContract.View) {

    @Provides
    fun provideView(): IntegrationDetailContract.View {
        return mView
    }

}
