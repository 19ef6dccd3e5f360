package core.diag.app.activity.diagnose.helper;

/**
 * The state helper of the diagnosis screen: DiagnoseActivity holds one; none of its members is called yet.
 */
public class StateHelper {
}
