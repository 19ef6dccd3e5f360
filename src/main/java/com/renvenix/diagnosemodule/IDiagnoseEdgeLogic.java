package com.renvenix.diagnosemodule;

import android.content.Context;

/** A link of the chain of checks run before a diagnosis starts (diagnose_edge_logic_chain_config). */
public interface IDiagnoseEdgeLogic {
    void diagnoseInit(Context context, DiagnoseEdgeParameters parameters, IDiagnoseEdgeLogicCallback callback);

    void diagnoseStart();

    IDiagnoseEdgeLogic next();

    void setNext(IDiagnoseEdgeLogic next);

    int getSortNo();

    boolean isForbidden();

    boolean isNeedBreak();

    void startFailedAction();
}
