/*
 * Presenter for the scan-code screen. It declares no members of its own beyond the constructor,
 * which passes the view to AppBasePresenter.
 */
package app.scancode.di;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeContract;

import javax.inject.Inject;

import app.core.client.base.AppBasePresenter;

@FragmentScoped
public class ScanCodePresenter extends AppBasePresenter<ScanCodeContract.View>
        implements ScanCodeContract.Presenter {

    /**
     * Called by ScanCodePresenterFactory with the view taken from the module. The context,
     * repositories and DAOs are set by ScanCodePresenterMembersInjector only after this
     * constructor returns.
     */
    @Inject
    public ScanCodePresenter(ScanCodeContract.View rootView){
        super(rootView);
    }
}
