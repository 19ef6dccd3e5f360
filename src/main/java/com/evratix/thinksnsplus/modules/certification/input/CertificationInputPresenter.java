/*
 * Presenter for the certification input screen. It is created by injection with its view, is
 * fragment-scoped, and adds no behavior beyond BasePresenter.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.mvp.BasePresenter;

import javax.inject.Inject;

@FragmentScoped
public class CertificationInputPresenter extends BasePresenter<CertificationInputContract.View>
        implements CertificationInputContract.Presenter {

    @Inject
    public CertificationInputPresenter(CertificationInputContract.View rootView) {
        super(rootView);
    }
}
