/*
 * About-us screen with a toolbar title and two buttons, each opening a web page: the privacy
 * policy or the service agreement. The hosting activity passes its extras in through newInstance,
 * and click listeners are attached in initView after the base view setup has run.
 */
package com.evratix.thinksnsplus.modules.settings.aboutus;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.widget.button.CombinationButton;

import java.util.concurrent.TimeUnit;

/**
 * (关于我们)Fragment
 */
public class AboutUsFragment extends TSFragment {
    @BindView(R.id.bt_privacy_clause)
    CombinationButton btPrivacyClause;
    @BindView(R.id.bt_service_terms)
    CombinationButton btServiceTerms;

    /**
     * The bundle is stored as is; Intent.getExtras can return null, which setArguments accepts.
     */
    public static AboutUsFragment newInstance(Bundle bundle) {
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.about_us);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setupClickListeners();
    }

    private void setupClickListeners() {
        btPrivacyClause.setTopLineVisible(0);
        // throttleFirst passes the first tap in each one-second window and drops the rest, so a
        // double tap opens one page; bindToLifecycle ends the subscription with the fragment.
        RxView.clicks(btPrivacyClause)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(aVoid -> CustomWEBActivity.startWeb(getActivity(), ApiConfig.H5ApiConfig.PRIVACY_POLICY, getString(com.fenrerix.video.R.string.privacy_clause)));

        RxView.clicks(btServiceTerms)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(aVoid -> CustomWEBActivity.startWeb(getActivity(), ApiConfig.H5ApiConfig.SERVICE_AGREEMENT, getString(com.fenrerix.video.R.string.service_agreement)));

    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_aboutus;
    }


    @Override
    protected boolean showToolbar() {
        return true;
    }
}
