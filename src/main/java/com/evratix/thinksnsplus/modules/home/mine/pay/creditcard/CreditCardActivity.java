/*
 * Hosts CreditCardFragment and passes the launching intent's extras as the fragment's arguments,
 * so order_no and payType reach it. componentInject is empty here; the fragment injects itself in
 * onCreate.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.creditcard;

import com.evratix.baseproject.base.TSActivity;

import creditcard.di.CreditCardPresenter;

public class CreditCardActivity extends TSActivity<CreditCardPresenter, CreditCardFragment> {

    @Override
    public void componentInject() {
    }

    @Override
    public CreditCardFragment getFragment() {
        return CreditCardFragment.newInstance(getIntent().getExtras());
    }

}
