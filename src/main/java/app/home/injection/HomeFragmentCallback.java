package app.home.injection;

import com.evratix.thinksnsplus.modules.home.HomeFragment;

import q.c.a.g.o_2;

/**
 * Forwards each value to homeFragment.onTick and always returns null.
 */
public final class HomeFragmentCallback implements o_2 {
  public final HomeFragment homeFragment;

  public HomeFragmentCallback(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override
  public final Object apply(Object value) {
    // Any value that is not a Long throws ClassCastException here.
    homeFragment.onTick((Long) value);
    return null;
  }
}
