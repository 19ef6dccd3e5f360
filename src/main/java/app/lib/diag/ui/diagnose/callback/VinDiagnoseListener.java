package app.lib.diag.ui.diagnose.callback;

/**
 * A listener to VIN diagnosis: DiagnoseActivity holds one; none of its members is called yet.
 */
public interface VinDiagnoseListener {
}
