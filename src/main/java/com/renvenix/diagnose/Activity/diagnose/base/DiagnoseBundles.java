/*
 * Static factories that pack diagnose screen data into Android Bundles under fixed string keys,
 * with separate builders for menus, data streams, fault codes, system status, active tests,
 * selections, special functions, messages, combined menus, limits and car icons. Each method
 * creates a fresh Bundle, stores lists with putSerializable and scalars with typed puts, and
 * returns it. Only buildDataStreamBundle reads any of the values it is given. The key names are
 * the contract with the code that reads these Bundles, so renaming a key here needs the same
 * change on the reading side.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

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
 * 数据实体类集合工具类
 *
 */
public class DiagnoseBundles {

    /**
     * Unlike the help and history variants, this stores the type string under "Type" and the id
     * under "FirstItem", and it writes no "FirstItemForDiag" entry.
     */
    public static Bundle buildMenuBundle(String type, String testMenuTitle, String testMenu, String menuType, int id, ArrayList<BasicMenuBean> arrayLists) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuList", arrayLists);
        bundle.putString("Type", type);
        bundle.putString("MenuType", menuType);
        bundle.putInt("FirstItem", id);
        bundle.putString("MenuTitle", testMenuTitle);
        bundle.putString("MenuNormal", testMenu);
        return bundle;
    }

    /**
     * Here the int type goes under "FirstItem" and the id under "FirstItemForDiag", so a reader
     * shared with buildMenuBundle gets a different meaning for "FirstItem".
     */
    public static Bundle buildMenuHelpBundle(String menuType, String testMenuTitle, String testMenuHelp, int type, int id, ArrayList<BasicMenuBean> arrayLists) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuList", arrayLists);
        bundle.putString("MenuType", menuType);
        bundle.putInt("FirstItem", type);
        bundle.putInt("FirstItemForDiag", id);
        bundle.putString("MenuTitle", testMenuTitle);
        bundle.putString("MenuHelp", testMenuHelp);
        return bundle;
    }

    /**
     * Uses the same menu keys as the help variant and adds the level and the history list, but
     * carries no help text.
     */
    public static Bundle buildMenuHistoryBundle(String menuType, String testMenuTitle, int level, int type, int id, ArrayList<BasicMenuBean> arrayLists, ArrayList<BasicSpecMenuBean> historyMenuList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuList", arrayLists);
        bundle.putSerializable("HistoryMenuList", historyMenuList); // 增加历史记录数据
        bundle.putString("MenuType", menuType);
        bundle.putInt("FirstItem", type);
        bundle.putInt("FirstItemForDiag", id);
        bundle.putString("MenuTitle", testMenuTitle);
        bundle.putInt("Level", level);
        return bundle;
    }

    public static Bundle buildDataStreamBundle(String type, ArrayList<BasicDataStreamBean> dataStreams, String title, String pageCount, String dataStreamCount) {
        Bundle bundle = new Bundle();
        // The flag is "1" only when the list is non-empty and its first entry has a non-empty
        // value status. For example, an empty list gives "0" without calling get(0). Only the
        // first entry is checked, and dataStreams and that entry's value status must be non-null.
        bundle.putString("DataStreamShow_HaveValueStatus", dataStreams.size() > 0 && !dataStreams.get(0).getValuestatus().isEmpty() ? "1" : "0");
        bundle.putSerializable("DataStreamShow", dataStreams);
        bundle.putString("DataStreamShow_Type", type);
        bundle.putString("DataStreamShow_Title", title);
        bundle.putString("DataStreamShow_PageCount", pageCount);
        bundle.putString("DataStreamShow_Count", dataStreamCount);
        return bundle;
    }

    public static Bundle buildFaultCodeBundle(String type, ArrayList<BasicFaultCodeBean> faultCodeBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FaultCode", faultCodeBean);
        bundle.putString("FaultCode_Type", type);
        return bundle;
    }

    public static Bundle buildSystemStatusBundle(String testMenuTitle, String type, ArrayList<BasicSystemStatusBean> systemStatus) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SystemStatus", systemStatus);
        bundle.putString("Code_Type", testMenuTitle);
        bundle.putString("DataType", type);
        return bundle;
    }

    public static Bundle buildActiveTestBundle(String testMenuTitle, String activeTitle, ArrayList<BasicDataStreamBean> activeTests, ArrayList<BasicButtonBean> buttons) {
        Bundle bundle = new Bundle();
        bundle.putString("ActiveTestType", testMenuTitle);
        bundle.putString("ActiveTitle", activeTitle);
        bundle.putSerializable("ActiveTestList", activeTests);
        bundle.putSerializable("ActiveTestButton", buttons);
        return bundle;
    }

    public static Bundle buildDataStreamSelectBundle(ArrayList<BasicSelectMenuBean> basicSelectMenuBeanArrayList, boolean hasSelectedFlag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DataStreamSelect", basicSelectMenuBeanArrayList);
        bundle.putBoolean("CheckAll", hasSelectedFlag);
        return bundle;
    }

    /**
     * speciaValues is a list of rows, each an inner list, stored as one Serializable under
     * "SpeciaValue"; colums is stored as given.
     */
    public static Bundle buildSpeciaBundle(String title, ArrayList<BasicSpeciaFunctionBean> speciaTitles, ArrayList<ArrayList<BasicSpeciaFunctionBean>> speciaValues, ArrayList<BasicButtonBean> buttons, String menuTitle, int colums) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SpeciaTitle", speciaTitles);
        bundle.putSerializable("SpeciaValue", speciaValues);
        bundle.putSerializable("SpeciaButton", buttons);
        bundle.putString("Specia_Type", title);
        bundle.putString("Specia_Title", menuTitle);
        bundle.putInt("Specia_colums", colums);
        return bundle;
    }

    public static Bundle buildMessageBundle(String title, String content, String tips, int ration) {
        Bundle bundle = new Bundle();
        bundle.putString("MessageTitle", content);
        bundle.putString("MessageContent", tips);
        bundle.putInt("MessageRatio", ration);
        return bundle;
    }

    /**
     * reserve is written under "FirstItem", the same key the menu builders use for their
     * first-item value.
     */
    public static Bundle buildCombineMenuBundle(String title, int reserve, ArrayList<BasicCombineMenuBean> combineMenus, int state) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CombineMenuList", combineMenus);
        bundle.putString("CombineMenuTitle", title);
        bundle.putInt("FirstItem", reserve);
        bundle.putInt("ConfirmBtnState", state);
        return bundle;
    }

    public static Bundle buildArgingBundle(String argingContent) {
        Bundle bundle = new Bundle();
        bundle.putString("ArgingContent", argingContent);
        return bundle;
    }

    /**
     * Values go under positional keys. The gold list and its size become FirstList and FirstCount,
     * the history list and the copy size become SecondList and SecondCount, and the two layout
     * heights become FirstMin and FirstMax.
     */
    public static Bundle buildLimitBundle(String title, boolean canJumpState, int goldStatesSize, int copyDataStreamSize, int checkLayoutHeight, int topLayoutHeight, ArrayList<BasicDataStreamBean> goldSateList, ArrayList<BasicDataStreamBean> historyDataStreamList) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("Limit", canJumpState);
        bundle.putInt("FirstCount", goldStatesSize);
        bundle.putInt("SecondCount", copyDataStreamSize);
        bundle.putInt("FirstMin", checkLayoutHeight);
        bundle.putInt("FirstMax", topLayoutHeight);
        bundle.putSerializable("FirstList", goldSateList);
        bundle.putSerializable("SecondList", historyDataStreamList);
        return bundle;
    }

    /**
     * model is stored under "Help" and speciaCount under "FirstItem", not under keys named after
     * them.
     */
    public static Bundle buildCarIconBundle(String title, String model, int speciaCount, ArrayList<BasicMenuBean> allFunctionListBeans) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("Help", model);
        bundle.putInt("FirstItem", speciaCount);
        bundle.putSerializable("CarIconList", allFunctionListBeans);
        return bundle;
    }


}
