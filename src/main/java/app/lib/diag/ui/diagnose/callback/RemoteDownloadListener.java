package app.lib.diag.ui.diagnose.callback;

/**
 * A listener to remote downloads: DiagnoseActivity holds one; none of its members is called yet.
 */
public interface RemoteDownloadListener {
}
