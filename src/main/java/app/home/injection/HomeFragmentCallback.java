/*
 * Adapts an RxJava Function so that each emitted value, cast to Long, is passed to the fragment's
 * onTick; apply then returns null.
 */
package app.home.injection;

import com.evratix.thinksnsplus.modules.home.HomeFragment;

import io.reactivex.rxjava3.functions.Function;

public final class HomeFragmentCallback implements Function {
  public final HomeFragment homeFragment;

  public HomeFragmentCallback(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override
  public final Object apply(Object value) {
    homeFragment.onTick((Long) value);
    return null;
  }
}
