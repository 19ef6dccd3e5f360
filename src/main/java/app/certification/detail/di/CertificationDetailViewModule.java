/*
 * Dagger module that holds the certification detail view passed to its constructor and provides
 * that same instance wherever the view contract is injected.
 */
package app.certification.detail.di;

import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * @describe 认证页面 - 认证详情
 */

@Module
public class CertificationDetailViewModule {

    private CertificationDetailContract.View view;

    public CertificationDetailViewModule(CertificationDetailContract.View mView) {
        view = mView;
    }

    @Provides
    public CertificationDetailContract.View getView() {
        return view;
    }

}
