package app.lib.diag.ui.diagnose.manager;

/**
 * Follows the connection steps of a diagnosis (the "logic chain"): the diagnosis screen tells it
 * what happened to the device link.
 */
public interface LogicChainManager {

    void onUsbAttached();

    void onConnected();

    void onDeviceDisconnected();

    void reconnect(boolean auto);

    void clearState();
}
