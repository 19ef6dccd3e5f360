/*
 * Fragment-scoped Dagger component that depends on AppComponent, takes its bindings from
 * CreditCardModule and extends InjectComponent typed to CreditCardFragment.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.creditcard;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import creditcard.di.CreditCardModule;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CreditCardModule.class)
public interface CreditCardComponent  extends InjectComponent<CreditCardFragment> {
}
