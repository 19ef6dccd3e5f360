/*
 * Flattens the codes of each system status into one list shown in a ListView built in code rather
 * than inflated. The list comes from the SystemStatus argument when the view is made; once the
 * activity exists the fragment becomes the session's callback, and each onSystemStatus rebuilds
 * the list and hands it to the adapter.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renvenix.diagnose.Activity.diagnose.adapter.FaultCodeListAdapter;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;

import java.util.ArrayList;

import diagnose.ui.callback.DiagnoseResultListener;

/**
 * The fault codes the diagnosis read, system by system (arguments SystemStatus, Code_Type, DataType), one
 * FaultCodeListAdapter row a code. While it shows, the diagnosis hands it each refreshed system status.
 */
public class FaultCodeFragment extends BaseDiagnoseFragment implements DiagnoseResultListener {
    private FaultCodeListAdapter adapter;
    private ArrayList<BasicFaultCodeBean> codes;

    @SuppressWarnings("unchecked")
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments or that entry, systems is null and the page starts with no codes.
        ArrayList<BasicSystemStatusBean> systems = getArguments() == null ? null
                : (ArrayList<BasicSystemStatusBean>) getArguments().getSerializable("SystemStatus");
        ListView list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        codes = codesOf(systems);
        adapter = new FaultCodeListAdapter(codes, inflater.getContext());
        adapter.setActionListener(this);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDiagnoseSession().setCallback(this);
    }

    @Override
    public void onDestroyView() {
        if (getDiagnoseSession().getCallback() == this) { // not the page that followed
            getDiagnoseSession().setCallback(null);
        }
        super.onDestroyView();
    }

    /**
     * Keeps the systems' order, skips systems whose code list is null, and returns an empty list
     * for null input, so callers never get null.
     */
    private static ArrayList<BasicFaultCodeBean> codesOf(ArrayList<BasicSystemStatusBean> systems) {
        ArrayList<BasicFaultCodeBean> codes = new ArrayList<>();
        if (systems != null) {
            for (BasicSystemStatusBean system : systems) {
                if (system.getSystemFaultCodeBean() != null) {
                    codes.addAll(system.getSystemFaultCodeBean());
                }
            }
        }
        return codes;
    }

    @Override
    public void onSystemStatus(ArrayList<BasicSystemStatusBean> data, boolean isSupportErase) {
        // The list is replaced, not extended, so codes read earlier vanish unless the new status
        // repeats them; hasFreezeFrame reads this same list.
        codes = codesOf(data);
        adapter.setFaultCodes(codes);
    }

    /** The freeze-frame request of this version is not in the tree: a code's own freeze flag enables its button. */
    public boolean isFreezeEnabled() {
        return false;
    }

    /**
     * True as soon as one code has a freeze frame; an empty list gives false.
     */
    public boolean hasFreezeFrame() {
        for (BasicFaultCodeBean code : codes) {
            if (code.hasFreeze()) return true;
        }
        return false;
    }

    public void onFaultCodeButtonClick(View view, int position) {
        // The clicked row becomes the adapter's selected one.
        adapter.setSelectedIndex(position);
    }
}
