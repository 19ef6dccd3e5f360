/*
 * Supplies the scan-code view to the graph; the view is captured in the constructor and returned
 * unchanged by provideScanCodeView().
 */
package app.scancode.di;

import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ScanCodePresenterModule {
    private ScanCodeContract.View view;

    /**
     * The view is not checked for null here; a null view surfaces only when
     * ScanCodeViewFactory.get() runs.
     */
    public ScanCodePresenterModule(ScanCodeContract.View mView) {
        this.view = mView;
    }

    @Provides
    public ScanCodeContract.View provideScanCodeView() {
        return view;
    }
}
