/*
 * Supplies the certification input view it was constructed with, and provideView returns that same
 * instance on every call. A null view is accepted at construction but makes the view factory's get
 * throw.
 */
package certification.input.di;

import com.evratix.thinksnsplus.modules.certification.input.CertificationInputContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CertificationInputPresenterModule {

    private CertificationInputContract.View mView;

    public CertificationInputPresenterModule(CertificationInputContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public CertificationInputContract.View provideView() {
        return mView;
    }
}
