package app.core.diag.ui.diagnose.manager;

/**
 * Receives the data the diagnosis screen passes on to its business side.
 */
public interface BundleReceiver {

    void postData(Object data);
}
