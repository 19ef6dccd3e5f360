package core.diag.app.activity.diagnose.common;

/**
 * The assistant of the diagnosis screen: DiagnoseActivity holds one; none of its members is called yet.
 */
public class DiagnoseAssistant {
}
