package app.lib.diag.ui.diagnose.callback;

/**
 * A callback of the diagnosis report: DiagnoseActivity holds one; none of its members is called yet.
 */
public interface ReportCallback {
}
