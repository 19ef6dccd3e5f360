package core.diag.app.activity.diagnose.common;

/**
 * The delegate of the diagnosis screen: DiagnoseActivity holds one; none of its members is called yet.
 */
public class DiagnoseDelegate {
}
