package core.diag.net.sync;

/**
 * The sync client of the diagnosis screen: DiagnoseActivity holds one; none of its members is called yet.
 */
public class SyncClient {
}
