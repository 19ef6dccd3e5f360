package com.renvenix.diagnose.module.diagnose.model;

/**
 * State of the local diagnosis run that the diagnosis host (DiagnoseController, DiagnoseView) hands
 * to its pages. Its fields join with the pages that read them.
 */
public class DiagnoseRunningInfo {
}
