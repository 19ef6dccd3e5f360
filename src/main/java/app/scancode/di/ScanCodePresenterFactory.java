/*
 * Creates ScanCodePresenter instances. get() takes the view from rootViewProvider, constructs the
 * presenter, runs the members injector on it, and returns it. The component wraps this factory in
 * DoubleCheck, so get() here runs once per component rather than once per request.
 */
package app.scancode.di;

import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanCodePresenterFactory implements Factory<ScanCodePresenter> {
    private final MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector;
    private final Provider<ScanCodeContract.View> rootViewProvider;

    public ScanCodePresenterFactory(MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector, Provider<ScanCodeContract.View> rootViewProvider) {
        this.scanCodePresenterMembersInjector = scanCodePresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<ScanCodePresenter> create(MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector, Provider<ScanCodeContract.View> rootViewProvider) {
        return new ScanCodePresenterFactory(scanCodePresenterMembersInjector, rootViewProvider);
    }

    @Override
    public ScanCodePresenter get() {
        // MembersInjectors.injectMembers calls injectMembers on the new instance and returns that
        // instance. If the view provider throws because the module returned null, no presenter is
        // constructed.
        return MembersInjectors.injectMembers(scanCodePresenterMembersInjector, new ScanCodePresenter(rootViewProvider.get()));
    }
}
