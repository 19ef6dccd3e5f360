/*
 * Static factories that each pack the inputs of one diagnose screen into a new Bundle under fixed
 * string keys, which the receiving screen must read back with the same names and types. No state
 * is shared: each call allocates its own Bundle and returns it. Lists go in through
 * putSerializable, so their beans travel by Java serialization when the bundle is parcelled.
 * Several keys (FirstItem, MenuList, MenuType, MenuTitle, Title) recur across builders with
 * different values behind them, so a reader must know which factory built its bundle.
 */
package app.diagnose.manager;

import android.os.Bundle;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicCombineMenuBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpecMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;

import java.util.ArrayList;

/**
 * Builds the argument bundles handed to the diagnose UI screens.
 */

public class DiagBundles {

    /**
     * The screen kind goes under ActiveTestType, and the stream rows and their buttons go in two
     * separate lists.
     */
    public static Bundle createActiveTestArgs(String ui_type, String title, ArrayList<BasicDataStreamBean> activeDataList, ArrayList<BasicButtonBean> buttonList){
        Bundle bundle = new Bundle();
        bundle.putString("ActiveTestType", ui_type);
        bundle.putString("ActiveTitle", title);
        bundle.putSerializable("ActiveTestList", activeDataList);
        bundle.putSerializable("ActiveTestButton", buttonList);
        return bundle;
    }

    public static Bundle createArgingArgs(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("ArgingContent", content);
        return bundle;
    }

    /**
     * The confirm argument is stored as an int state under ConfirmBtnState, not as a boolean.
     */
    public static Bundle createCombineMenuArgs(String title, int firstItem, ArrayList<BasicCombineMenuBean> list, int confirm) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CombineMenuList", list);
        bundle.putString("CombineMenuTitle", title);
        bundle.putInt("FirstItem", firstItem);
        bundle.putInt("ConfirmBtnState", confirm);
        return bundle;
    }

    /**
     * pageCount and count are passed through as strings, so any numeric parsing is left to the
     * screen.
     */
    public static Bundle createDataStreamShowArgs(String type, ArrayList<BasicDataStreamBean> dataStreamList,
                                                  String title, String pageCount, String count) {
        Bundle bundle = new Bundle();
        // The flag defaults to "0" and becomes "1" only when the list is non-empty and its first
        // bean has a non-empty value status. Only element 0 is checked, so for [bean with "", bean
        // with "x"] it stays "0".
        String valuestatus = "0";
        if (dataStreamList.size() > 0) {
            // If getValuestatus() returns null, calling isEmpty() on it throws a
            // NullPointerException.
            if (!dataStreamList.get(0).getValuestatus().isEmpty()) {
                valuestatus = "1";
            }
        }
        bundle.putString("DataStreamShow_HaveValueStatus", valuestatus);
        bundle.putSerializable("DataStreamShow", dataStreamList);
        bundle.putString("DataStreamShow_Type", type);
        bundle.putString("DataStreamShow_Title", title);
        bundle.putString("DataStreamShow_PageCount", pageCount);
        bundle.putString("DataStreamShow_Count", count);
        return bundle;
    }

    public static Bundle createDataStreamSelectArgs(ArrayList<BasicSelectMenuBean> selectMenuList, boolean checkAll) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DataStreamSelect", selectMenuList);
        bundle.putBoolean("CheckAll", checkAll);
        return bundle;
    }

    public static Bundle createFaultCodeArgs(String type, ArrayList<BasicFaultCodeBean> faultCodeList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FaultCode", faultCodeList);
        bundle.putString("FaultCode_Type", type);
        return bundle;
    }

    public static Bundle createMenuArgs(String type, String title, String help, int normal, int firstItem, ArrayList<BasicMenuBean> menuList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuList", menuList);
        bundle.putString("MenuType", type);
        // Here FirstItem holds the normal argument, and firstItem goes under FirstItemForDiag.
        // createTypedMenuArgs and createCarIconArgs instead put firstItem itself under FirstItem.
        bundle.putInt("FirstItem", normal);
        bundle.putInt("FirstItemForDiag", firstItem);
        bundle.putString("MenuTitle", title);
        bundle.putString("MenuHelp", help);
        return bundle;
    }

    /**
     * The context argument is the message body and is stored as MessageContent. The ratio is
     * stored as an int under MessageRatio.
     */
    public static Bundle createMessageArgs(String type, String title, String context, int ratio) {
        Bundle bundle = new Bundle();
        bundle.putString("MessageTitle", title);
        bundle.putString("MessageContent", context);
        bundle.putInt("MessageRatio", ratio);
        return bundle;
    }

    public static Bundle createTypedMenuArgs(String type, String title, String normal, String menuType, int firstItem, ArrayList<BasicMenuBean> menuList){
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuList", menuList);
        // Type and MenuType are separate keys here. MenuNormal is a String, while createMenuArgs
        // stores its normal value as an int.
        bundle.putString("Type", type);
        bundle.putString("MenuType", menuType);
        bundle.putInt("FirstItem", firstItem);
        bundle.putString("MenuTitle", title);
        bundle.putString("MenuNormal", normal);
        return bundle;
    }
    /**
     * This builder uses the generic keys Title, Help and FirstItem, and
     * createDataStreamCompareArgs also reuses Title.
     */
    public static Bundle createCarIconArgs(String title, String help, int firstItem, ArrayList<BasicMenuBean> carIconList){
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("Help", help);
        bundle.putInt("FirstItem", firstItem);
        bundle.putSerializable("CarIconList", carIconList);
        return bundle;
    }

    public static Bundle createHistoryMenuArgs(String type, String title, int level, int normal, int firstItem, ArrayList<BasicMenuBean> menuList, ArrayList<BasicSpecMenuBean> historyList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuList", menuList);
        bundle.putSerializable("HistoryMenuList", historyList);
        bundle.putString("MenuType", type);
        // This uses the same FirstItem/FirstItemForDiag mapping as createMenuArgs, and adds the
        // history list and the menu level.
        bundle.putInt("FirstItem", normal);
        bundle.putInt("FirstItemForDiag", firstItem);
        bundle.putString("MenuTitle", title);
        bundle.putInt("Level", level);
        return bundle;
    }

    /**
     * Only the first series gets min and max bounds. Both series carry their own count and list.
     */
    public static Bundle createDataStreamCompareArgs(String title, boolean limit, int firstCount, int secondCount, int firstMin, int firstMax, ArrayList<BasicDataStreamBean> firstData, ArrayList<BasicDataStreamBean> secondData) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("Limit", limit);
        bundle.putInt("FirstCount", firstCount);
        bundle.putInt("SecondCount", secondCount);
        bundle.putInt("FirstMin", firstMin);
        bundle.putInt("FirstMax", firstMax);
        bundle.putSerializable("FirstList", firstData);
        bundle.putSerializable("SecondList", secondData);
        return bundle;
    }

    public static Bundle createSpeciaArgs(String type, ArrayList<BasicSpeciaFunctionBean> titleList, ArrayList<ArrayList<BasicSpeciaFunctionBean>> valueList, ArrayList<BasicButtonBean> buttonList, String title, int colums) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SpeciaTitle", titleList);
        // The values form a list of rows, each row a list of beans. Colums is stored as the column
        // count under Specia_colums.
        bundle.putSerializable("SpeciaValue", valueList);
        bundle.putSerializable("SpeciaButton", buttonList);
        bundle.putString("Specia_Type", type);
        bundle.putString("Specia_Title", title);
        bundle.putInt("Specia_colums", colums);
        return bundle;
    }

    public static Bundle createSystemStatusArgs(String type, String dataType, ArrayList<BasicSystemStatusBean> speciaFaultCodeList) {
        Bundle bundle = new Bundle();
        // The list goes under SystemStatus and the type under Code_Type, beside a separate
        // DataType string.
        bundle.putSerializable("SystemStatus", speciaFaultCodeList);
        bundle.putString("Code_Type", type);
        bundle.putString("DataType", dataType);
        return bundle;
    }
}
