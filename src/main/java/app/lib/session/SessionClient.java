package app.lib.session;

/**
 * The session client of the diagnosis screen: DiagnoseActivity holds one; none of its members is called yet.
 */
public class SessionClient {
}
