/*
 * UI callbacks for remote diagnosis clicks, page switches, scrolling, data stream setup, vehicle
 * info and other messages.
 */
package app.diagnose.remote2;

import org.json.JSONObject;

public interface DiagnoseUiCallback {

    void onClick(String cmd);
    void switchPage(String type, String cmd, int pageCount);
    void onScrollPage(int index);

    void  initDataStreamConifg(String tittle, int count);

    void initVehicleInfo(JSONObject content);

    public void remoteOtherMessage(String content );
}
