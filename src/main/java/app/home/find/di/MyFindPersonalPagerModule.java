/*
 * Holds the page view passed to its constructor and returns it from provideView. A null view is
 * not rejected here but by the factory that calls it.
 */
package app.home.find.di;

import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPagerContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyFindPersonalPagerModule {

	private MyFindPersonalPagerContract.View view;

	public MyFindPersonalPagerModule(MyFindPersonalPagerContract.View view) {
		this.view = view;
	}

	@Provides
	public MyFindPersonalPagerContract.View provideView() {
		return view;
	}
}
