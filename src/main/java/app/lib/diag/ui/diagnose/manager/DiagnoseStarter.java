package app.lib.diag.ui.diagnose.manager;

/**
 * The starter of a diagnosis: DiagnoseActivity holds one; none of its members is called yet.
 */
public class DiagnoseStarter {
}
