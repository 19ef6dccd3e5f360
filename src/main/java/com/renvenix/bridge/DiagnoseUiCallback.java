/*
 * Adapts UiCallback calls from the loaded diagnostic code to the host. Text callbacks go both to
 * the native side, through DiagnoseBusiness.setDataFromUI2So with a numeric view type, and to the
 * UI as a JSON string passed to sendUIData. Each builder puts its fields on the object returned by
 * NewFrameData2JsonUtil.AddDataJsonObjToNewJson and then sends the string from
 * getRootObjStrAddReset. A single instance holds the DiagnoseBusiness fetched on the first
 * getInstance call. Several callbacks are stubs that do nothing or return 0 or an empty string.
 */
package com.renvenix.bridge;

import android.content.Context;

import com.diagnose.model.DataItem;
import com.diagnose.model.SelectItem;
import com.diagnose.model.EventInfo;
import com.diagnose.model.ListEntry;
import com.diagnose.model.CheckItem;
import com.diagnose.model.MenuItem;
import com.renvenix.diagnosemodule.DiagnoseBusiness;
import com.renvenix.diagnosemodule.JsonConstText;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.NewFrameData2JsonUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiagnoseUiCallback implements UiCallback {
    private static DiagnoseUiCallback instance;
    private DiagnoseBusiness business = null;

    /**
     * The business is bound only on the first call; a context passed later is ignored.
     */
    public static DiagnoseUiCallback getInstance(Context context) {
        if (instance == null) {
            instance = new DiagnoseUiCallback();
            instance.setBusiness(DiagnoseBusiness.getInstance(context));
        }
        return instance;
    }

    public void setBusiness(DiagnoseBusiness business) {
        this.business = business;
    }

    /**
     * The id is parsed with Integer.valueOf, so "3" becomes view type 3; a non-numeric id throws
     * NumberFormatException, which is not caught here.
     */
    private void sendDataToSo(String funNameId, String message) {
        int viewType = Integer.valueOf(funNameId);

        business.setDataFromUI2So(viewType, message);
    }

    /**
     * Each message is built under the fixed pair "1900" and funNameId, with the text as its value.
     * Any exception while building or sending is swallowed, so the UI update is simply dropped.
     */
    private void sendValueToUi(String funNameId, String message) {
        try {
            JSONObject dataJsonRootSubObj = NewFrameData2JsonUtil.AddDataJsonObjToNewJson("1900", funNameId);

            dataJsonRootSubObj.put(JsonConstText.Const_Text_Value, message);

            String jsonToSend = NewFrameData2JsonUtil.getRootObjStrAddReset();
            if (business != null) {
                business.sendUIData(jsonToSend);
            }
        } catch (Exception e) {
        }
    }

    /**
     * No-op, like the other stubs below that return 0, an empty string or nothing.
     */
    @Override
    public void setLoading(boolean show) {

    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public int getFlag() {
        return 0;
    }

    @Override
    public String getLanguage() {
        // Empty string until a business has been set.
        if (business == null) {
            return "";
        }
        return business.getMatchedLanguage();
    }

    @Override
    public void showPrompt(String msg) {
        // The native send runs first, so if it throws, the UI message is not sent. Each text
        // callback pairs a native id with a UI id, here 3 with 1901.
        sendDataToSo("3", msg);
        sendValueToUi("1901", msg);
    }

    @Override
    public int getPromptId(String promptStr) {
        return 0;
    }

    @Override
    public void showMessage(String alertStr) {
        sendDataToSo("4", alertStr);
        sendValueToUi("1902", alertStr);
    }

    @Override
    public void showProgress(String text) {
        sendDataToSo("7", text);
        sendValueToUi("1905", text);
    }

    @Override
    public void showResult(String text) {
        sendDataToSo("8", text);
        sendValueToUi("1906", text);
    }

    @Override
    public int queryState(String primary_key, String secondary_key, String tertiary_key, String quaternary_key) {
        return 0;
    }

    @Override
    public int getTipId(String tip) {
        return 0;
    }

    @Override
    public int getItemId(String item) {
        return 0;
    }

    @Override
    public int getStateId(String state) {
        return 0;
    }

    @Override
    public int getSelectId(String select) {
        return 0;
    }

    /**
     * Sends notice text to the UI.
     **/
    public void showNotice(String text) {
        // Uses native id 10 and UI id 1917. It is not declared in UiCallback, so it is reachable
        // only through this class.
        sendDataToSo("10", text);
        sendValueToUi("1917", text);
    }

    @Override
    public void sendFunctionStatus(String arg1) {
        sendDataToSo("11", arg1);
        try {
            // Reports arg1 as the function id, with function type 20, under the fixed pair "2000";
            // the status sent is always 0.
            JSONObject dataJsonRootSubObj = NewFrameData2JsonUtil.AddDataJsonObjToNewJson("2000", "2000");

            dataJsonRootSubObj.put(JsonConstText.Const_Text_Funtype, 20);
            dataJsonRootSubObj.put(JsonConstText.Const_Text_Funnameid, arg1);
            dataJsonRootSubObj.put(JsonConstText.Const_Text_Funstatus, 0);

            String jsonToSend = NewFrameData2JsonUtil.getRootObjStrAddReset();
            if (business != null) {
                business.sendUIData(jsonToSend);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getMenuId(String menu) {
        return 0;
    }

    @Override
    public void showItems(List<ListEntry> list) {

    }

    @Override
    public void showPagedList(List<DataItem> list, int columnCount, int alignment) {

    }

    @Override
    public void showCheckList(List<CheckItem> items, boolean showCheckBox) {

    }

    @Override
    public void showSelectList(List<SelectItem> items, boolean supportMultiEnglishName, int offset, int threshold) {

    }

    @Override
    public void showDetail(String title, String content, String btnNamejson) {

    }

    @Override
    public void showMenu(List<MenuItem> items) {
        try {
            // Only each item's title is sent, in list order. An empty list yields an empty menu
            // array, and a null list throws inside the try, so nothing is sent. Unlike the text
            // callbacks, nothing goes to the native side.
            JSONObject dataJsonRootSubObj = NewFrameData2JsonUtil.AddDataJsonObjToNewJson("300", "300");
            JSONArray dataArray = new JSONArray();
            for (int i = 0; i < items.size(); i++) {
                JSONObject tmpObj = new JSONObject();
                tmpObj.put(JsonConstText.Const_Text_Title, items.get(i).getTitle());
                dataArray.put(tmpObj);
            }
            dataJsonRootSubObj.put(JsonConstText.Const_Text_Menudata, dataArray);

            String jsonToSend = NewFrameData2JsonUtil.getRootObjStrAddReset();
            if (business != null) {
                business.sendUIData(jsonToSend);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showSubMenu(List<MenuItem> submenu) {

    }

    @Override
    public void showDialog(String s, String content) {
        try {
            // The dialog is always sent as not cancelable and goes only to the UI.
            JSONObject dataJsonRootSubObj = NewFrameData2JsonUtil.AddDataJsonObjToNewJson("100", "100");

            dataJsonRootSubObj.put(JsonConstText.Const_Text_Title, s);
            dataJsonRootSubObj.put(JsonConstText.Const_Text_Content, content);
            dataJsonRootSubObj.put(JsonConstText.Const_Text_Cancelable, false);

            String jsonToSend = NewFrameData2JsonUtil.getRootObjStrAddReset();
            if (business != null) {
                business.sendUIData(jsonToSend);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onEventInfo(EventInfo eventInfo) {

    }

    public String getVehiclePath() {
        // Reads the path stored on the DexMiddleLoader singleton, so DexMiddleLoader.init must
        // have run first.
        return DexMiddleLoader.getInstance().getVehiclePath();
    }

    static String getVehicleVersionPath() {
        // Package-private; returns the fixed path constant from DiagnoseConstants.
        return DiagnoseConstants.APP_VEHICLE_VERSION_PATH;

    }
}
