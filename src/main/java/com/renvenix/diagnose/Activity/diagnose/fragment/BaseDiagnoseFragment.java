package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.BaseFragment2;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;

import app.diagnose.manager.DiagnoseDataBusiness;

/**
 * Base for the pages the diagnose software shows inside DiagnoseActivity (menus, inputs, html,
 * gateway, TPMS, ...). The host activity is the DiagnoseController the page sends its answers to;
 * in a remote diagnosis the page only mirrors the remote side and takes no input.
 */
public abstract class BaseDiagnoseFragment extends BaseFragment2 {
    protected DiagnoseController controller = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            controller = (DiagnoseController) activity;
        } catch (ClassCastException e) {
            controller = null;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** The running diagnosis' dispatcher (DiagnoseActivity's DiagnoseDataBusiness): commands out, data pages in. */
    public DiagnoseDataBusiness getDiagnoseSession() {
        return ((DiagnoseActivity) getActivity()).getDiagnoseManager();
    }

    public DiagnoseController getDiagnoseController() {
        return controller;
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public boolean isReadOnly() {
        return DiagnoseSession.getInstance().isDiagnoseType(DiagnoseSession.remoteDiagFlag);
    }

    public boolean isOperable() {
        return !isReadOnly();
    }

    public boolean isShowReturnIcon() {
        return isReadOnly();
    }

    public boolean isTouchButtonMode() {
        return !isReadOnly();
    }

    public boolean isMenuClickEnabled() {
        return !isReadOnly();
    }

    public boolean isButtonClickEnabled() {
        return !isReadOnly();
    }

    public void setTitle(int strId) {
        setTitle2(strId);
    }

    public void setPageTitle(int strId) {
        setTitle2(strId);
    }

    public void setPageTitle(String title) {
        setTitleText(title);
    }

    public void setBottomButtons(String[] buttonLabels, int... ids) {
        setBottomMenu(buttonLabels, ids);
    }

    public void setBottomVisibility(int visibility) {
        getBaseActivity().setBottomVisible(visibility == View.VISIBLE);
    }

    /** Whether the diagnosis' exit dialog may be shown while this page is up (DiagnoseActivity clears the flag on exit). */
    public void setShowExitDialog(boolean show) {
        DiagnoseConstants.SHOW_EXIT_DIALOG = show;
    }

    /** True when the page handled back itself. */
    public boolean onBackPressed() {
        return false;
    }

    public void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
