package com.renvenix.diagnosemodule;

/** The outcome of a link of the edge logic chain, with the link to run next. */
public interface IDiagnoseEdgeLogicCallback {
    void diagnoseStartSuccessfully(IDiagnoseEdgeLogic logic, IDiagnoseEdgeLogic next);

    void diagnoseStartFailed(IDiagnoseEdgeLogic logic, IDiagnoseEdgeLogic next);
}
