/*
 * Adapts MyFindPersonalPagerModule.provideView to a Factory, so the component can pass the view
 * along as a provider.
 */
package app.home.find.di;

import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFindPersonalPagerModuleProvideViewFactory implements Factory<MyFindPersonalPagerContract.View> {
	private final MyFindPersonalPagerModule module;

	public MyFindPersonalPagerModuleProvideViewFactory(MyFindPersonalPagerModule module) {
		this.module = module;
	}

	@Override
	public MyFindPersonalPagerContract.View get() {
		// Calls the module on every get() and throws NullPointerException if it returns null; this
		// is where a null view given to the module is caught.
		return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<MyFindPersonalPagerContract.View> create(MyFindPersonalPagerModule module) {
		return new MyFindPersonalPagerModuleProvideViewFactory(module);
	}
}
