/*
 * Implements DiagnoseUiCallback as a process-wide sender that forwards diagnosis values and
 * screens through a DiagnoseBusiness. Each setter sends its value twice: to the native layer as a
 * numeric type through setDataFromUI2So, and to the UI as a JSON frame of type 1900 with a
 * per-field subtype. showMenu and showMessage build their own JSON frames. The check methods, the
 * dialogs and most show methods return 0, an empty string or nothing, and send no data.
 */
package diag.bridge;

import android.content.Context;

import com.renvenix.diagnosemodule.DiagnoseBusiness;
import com.renvenix.diagnosemodule.JsonConstText;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.NewFrameData2JsonUtil;

import app.diag.item.DataStreamItem;
import app.diag.item.DiagMenuItem;
import app.diag.item.DtcItem;
import app.diag.item.InfoItem;
import app.diag.item.LeftMenuItem;
import app.diag.item.SortableItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiagnoseUiSender implements DiagnoseUiCallback {
    private static DiagnoseUiSender instance = null;
    private DiagnoseBusiness business = null;

    /**
     * The first call builds the sender and binds the DiagnoseBusiness for this Context; later
     * calls return it with that binding unchanged.
     */
    public static DiagnoseUiSender getInstance(Context context) {
        if (instance == null) {
            instance = new DiagnoseUiSender();
            instance.setBusiness(DiagnoseBusiness.getInstance(context));
        }
        return instance;
    }

    /**
     * Frames go through NewFrameData2JsonUtil's static calls in a fixed order: the object is
     * created, the value is added, then the root string is read back. A null business drops the
     * frame, and any exception is swallowed with nothing reported.
     */
    private void sendUiData(String strType, String strValue) {
        try {
            JSONObject rootjsonObject = NewFrameData2JsonUtil.AddDataJsonObjToNewJson("1900", strType);
            rootjsonObject.put(JsonConstText.Const_Text_Value, strValue);
            String strRetData = NewFrameData2JsonUtil.getRootObjStrAddReset();
            if (business != null) {
                business.sendUIData(strRetData);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The type string must parse as an int and business must already be set; unlike sendUiData,
     * failures here are not caught and reach the caller.
     */
    private void sendDataToSo(String strType, String strValue) {
        int vType = Integer.valueOf(strType);
        business.setDataFromUI2So(vType, strValue);
    }

    public static String getVersionPath() {
        return DiagnoseConstants.APP_VEHICLE_VERSION_PATH;
    }

    /**
     * Requires DynamicDiagnoseLoader.init to have run, since getInstance only returns a stored
     * instance.
     */
    public String getSdPath() {
        return DynamicDiagnoseLoader.getInstance().getSdPaths();
    }

    public void sendDiagFlag(String strDiagFlag) {
        sendDataToSo("10", strDiagFlag);
        sendUiData("1917", strDiagFlag);
    }

    public void setBusiness(DiagnoseBusiness business) {
        this.business = business;
    }

    @Override
    public int checkMake(String make) {
        return 0;
    }

    @Override
    public int checkMode(String mode) {
        return 0;
    }

    @Override
    public int checkOdometer(String odo) {
        return 0;
    }

    @Override
    public int checkVin(String vin) {
        return 0;
    }

    @Override
    public int checkYear(String year) {
        return 0;
    }

    /**
     * Sends only each item's title; for example, two items titled A and B become a menu array of
     * two objects, each holding just its title. A null list throws inside the try, so nothing is
     * sent.
     */
    @Override
    public void showMenu(List<DiagMenuItem> diagMenuItems) {
        try {
            JSONObject rootjsonObject = NewFrameData2JsonUtil.AddDataJsonObjToNewJson("300", "300");
            //分析listItem
            JSONArray items = new JSONArray();
            for (int i = 0; i < diagMenuItems.size(); i++) {
                JSONObject itemObject = new JSONObject();
                itemObject.put(JsonConstText.Const_Text_Title, diagMenuItems.get(i).getTitle());
                items.put(itemObject);
            }
            rootjsonObject.put(JsonConstText.Const_Text_Menudata, items);
            String strData = NewFrameData2JsonUtil.getRootObjStrAddReset();
            if (business != null) {
                business.sendUIData(strData);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Make goes to the native layer as type 3 and to the UI as subtype 1901; the diag flag, mode,
     * VIN and year setters follow the same pattern with their own pairs.
     */
    @Override
    public void setMake(String make) {
        sendDataToSo("3", make);
        sendUiData("1901", make);
    }

    @Override
    public void setMode(String mode) {
        sendDataToSo("4", mode);
        sendUiData("1902", mode);
    }

    /**
     * Unlike the other setters, the UI side is a 2000 frame, not a 1900 frame: function type 20,
     * the odometer as the function name ID, and status 0.
     */
    @Override
    public void setOdometer(String odo) {
        sendDataToSo("11", odo);
        try {
            JSONObject rootjsonObject = NewFrameData2JsonUtil.AddDataJsonObjToNewJson("2000", "2000");
            rootjsonObject.put(JsonConstText.Const_Text_Funtype, 20);
            rootjsonObject.put(JsonConstText.Const_Text_Funnameid, odo);
            rootjsonObject.put(JsonConstText.Const_Text_Funstatus, 0);
            String strRetData = NewFrameData2JsonUtil.getRootObjStrAddReset();
            if (business != null) {
                business.sendUIData(strRetData);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setVin(String vin) {
        sendDataToSo("8", vin);
        sendUiData("1906", vin);
    }

    @Override
    public void setYear(String year) {
        sendDataToSo("7", year);
        sendUiData("1905", year);
    }

    /**
     * Reports the matched language only once a business is bound, though the static getter does
     * not use that instance; otherwise returns an empty string.
     */
    @Override
    public String getLanguage() {

        if (business != null) {
            return DiagnoseBusiness.getMatchedLanguage();
        } else {
            return "";
        }
    }

    @Override
    public void showAlert(String title, String message, String okBtnName) {

    }

    @Override
    public int showConfirmDialog(String title, String message, String okBtnName, String cancelBtnName) {
        return 0;
    }

    @Override
    public void showDtcs(List<DtcItem> dtcs) {

    }

    @Override
    public void showLeftMenu(List<LeftMenuItem> leftItems, boolean hasContinueBtn, int continueBtnId, int clearDtcId) {

    }

    @Override
    public void showFunctionMenu(List<DiagMenuItem> items) {

    }

    @Override
    public void showDataStream(List<DataStreamItem> items, int scale, int taskId) {

    }

    @Override
    public void showInfo(InfoItem infoItem) {

    }

    @Override
    public int getCurrentStatus() {
        return 0;
    }

    /**
     * Builds a 100 frame with title, content and a non-cancelable flag, and sends it only when a
     * business is bound.
     */
    @Override
    public void showMessage(String title, String message) {
        try {
            JSONObject rootjsonObject = NewFrameData2JsonUtil.AddDataJsonObjToNewJson("100", "100");
            rootjsonObject.put(JsonConstText.Const_Text_Title, title);
            rootjsonObject.put(JsonConstText.Const_Text_Content, message);
            rootjsonObject.put(JsonConstText.Const_Text_Cancelable, false);
            String strData = NewFrameData2JsonUtil.getRootObjStrAddReset();
            if (business != null) {
                business.sendUIData(strData);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String getInputText() {
        return "";
    }

    @Override
    public void showSortableList(List<SortableItem> items, boolean sortAble) {

    }

    @Override
    public void setMenuEnabled(boolean enable) {

    }

    @Override
    public int checkEngine(String engineId) {
        return 0;
    }
}
