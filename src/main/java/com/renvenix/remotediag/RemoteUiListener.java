/*
 * Callbacks that a UI implements to react to remote page switches, data stream setup, vehicle
 * info, other messages, clicks and page scrolling.
 */
package com.renvenix.remotediag;

import org.json.JSONObject;

public interface RemoteUiListener {

    void switchPage(String fileName, String action, int previodId);

    void initDataStreamConifg(String stream, int contextType);

    void initVehicleInfo (JSONObject vehicle);

    void remoteOtherMessage(String data);

    void onClick(String data);

    void onScrollPage(int page);
}
