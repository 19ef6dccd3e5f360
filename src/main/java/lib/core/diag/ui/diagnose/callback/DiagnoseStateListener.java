package lib.core.diag.ui.diagnose.callback;

/**
 * A listener to the diagnosis state: DiagnoseActivity holds one; none of its members is called yet.
 */
public interface DiagnoseStateListener {
}
