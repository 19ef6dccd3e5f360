/*
 * Exposes ScanCodePresenterModule as a Factory so the component can obtain the view on demand.
 * Each get() calls provideScanCodeView() and throws NullPointerException with the given message if
 * it returns null.
 */
package app.scancode.di;

import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanCodeViewFactory implements Factory<ScanCodeContract.View> {
    /**
     * The module is held rather than the view, so get() returns whatever the module returns at
     * call time.
     */
    private final ScanCodePresenterModule module;

    public ScanCodeViewFactory(ScanCodePresenterModule module) {
        this.module = module;
    }

    public static Factory<ScanCodeContract.View> create(ScanCodePresenterModule module) {
        return new ScanCodeViewFactory(module);
    }

    @Override
    public ScanCodeContract.View get() {
        return Preconditions.checkNotNull(module.provideScanCodeView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
