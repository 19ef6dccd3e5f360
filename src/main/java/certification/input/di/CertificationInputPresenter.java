/*
 * Presenter for the certification input screen, scoped with FragmentScoped, whose injectable
 * constructor hands the contract view to BasePresenter.
 */
package certification.input.di;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.thinksnsplus.modules.certification.input.CertificationInputContract;

import javax.inject.Inject;

@FragmentScoped
public class CertificationInputPresenter extends BasePresenter<CertificationInputContract.View>
        implements CertificationInputContract.Presenter {

    /**
     * Called from CertificationInputPresenter_Factory, which then runs member injection on the new
     * instance.
     */
    @Inject
    public CertificationInputPresenter(CertificationInputContract.View rootView) {
        super(rootView);
    }
}
