package app.main.diag.ui.diagnose.callback;

/**
 * A callback of the data stream: DiagnoseActivity holds one; none of its members is called yet.
 */
public interface DataStreamCallback {
}
