package com.renvenix.diagnosemodule;

/** The parameters the diagnosis screen hands to each link of the edge logic chain. */
public class DiagnoseEdgeParameters {
}
