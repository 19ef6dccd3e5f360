package com.evratix.thinksnsplus.modules.home;

import com.evratix.thinksnsplus.base.InjectComponent;

/**
 * Injection interface whose target is HomeFragment.
 */
public interface HomeComponent extends InjectComponent<HomeFragment> {
}
