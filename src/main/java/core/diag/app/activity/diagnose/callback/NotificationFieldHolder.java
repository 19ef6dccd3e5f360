package core.diag.app.activity.diagnose.callback;

/**
 * The notification fields of the diagnosis screen: DiagnoseActivity holds one; none of its members is called yet.
 */
public class NotificationFieldHolder {
}
