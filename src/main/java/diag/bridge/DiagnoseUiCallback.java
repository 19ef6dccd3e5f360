/*
 * Contract between the diagnosis logic and a user interface. Check methods take a field value and
 * return an int, and set methods push make, mode, odometer, VIN and year. Show methods present
 * menus, fault codes, data streams, info and dialogs, and getters read language, status and input
 * text.
 */
package diag.bridge;

import app.diag.item.DataStreamItem;
import app.diag.item.DiagMenuItem;
import app.diag.item.DtcItem;
import app.diag.item.InfoItem;
import app.diag.item.LeftMenuItem;
import app.diag.item.SortableItem;

import java.util.List;

public interface DiagnoseUiCallback {
    int checkMake(String make);

    int checkMode(String mode);

    int checkOdometer(String odo);

    int checkVin(String vin);

    int checkYear(String year);

    int checkEngine(String engine);

    void showMenu(List<DiagMenuItem> menuItems);

    void showDtcs(List<DtcItem> dtcs);

    void setMenuEnabled(boolean enable);

    void showLeftMenu(List<LeftMenuItem> leftItems, boolean hasContinueBtn, int continueBtnId, int clearDtcId);

    void showFunctionMenu(List<DiagMenuItem> menuItemList);

    void setMake(String make);

    void setMode(String mode);

    void setOdometer(String odo);

    void setVin(String vin);

    void setYear(String year);

    String getLanguage();

    void showAlert(String title, String message, String okBtnName);

    /**
     * Returns an int; DiagnoseUiSender returns 0 without showing anything.
     */
    int showConfirmDialog(String title, String message, String okBtnName, String cancelBtnName);

    void showMessage(String title, String message);

    public void showSortableList(List<SortableItem> list, boolean flag);

    public void showDataStream(List<DataStreamItem> itemList, int scale, int taskId);

    public void showInfo(InfoItem infoItem);

    public int getCurrentStatus();

    public String getInputText();
}
