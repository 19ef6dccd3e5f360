package app.lib.diag.widget.dialog;

/**
 * The notice dialog of the diagnosis screen: DiagnoseActivity holds one; none of its members is called yet.
 */
public class NoticeDialog {
}
