/*
 * Declares the callbacks through which the diagnostic side queries ids, language and state and
 * asks the host to show text, lists, menus, dialogs and function status; DiagnoseUiCallback
 * implements it.
 */
package com.renvenix.bridge;

import com.diagnose.model.DataItem;
import com.diagnose.model.SelectItem;
import com.diagnose.model.EventInfo;
import com.diagnose.model.ListEntry;
import com.diagnose.model.CheckItem;
import com.diagnose.model.MenuItem;

import java.util.List;

public interface UiCallback {

    public String getVersion();

    public int getFlag();

    public String getLanguage();

    public void showPrompt(String message);

    public void showMessage(String message);

    public void showProgress(String text);

    public void showResult(String text);

    public int queryState(String primary_key, String secondary_key, String tertiary_key, String quaternary_key);

    public int getPromptId(String prompt);

    public int getTipId(String tip);

    public int getItemId(String item);

    public int getStateId(String state);

    public int getSelectId(String select);

    public int getMenuId(String menu);

    public void showItems(List<ListEntry> items);

    /**
     * DiagnoseUiCallback names the third parameter alignment; only its position matters to
     * callers.
     */
    public void showPagedList(List<DataItem> items, int columns, int widthBasePercent);

    public void showCheckList(List<CheckItem> items, boolean showCheckBox);

    public void showSelectList(List<SelectItem> items, boolean supportMultiEnglishName, int offset, int threshold);

    public void showDetail(String title, String content, String btnNamejson);

    public void showMenu(List<MenuItem> items);

    public void showSubMenu(List<MenuItem> submenu);

    /**
     * Declared without public, but interface methods are implicitly public, so it is as visible as
     * the rest.
     */
    void showDialog(String s, String content);

    public void setLoading(boolean show);

    public void onEventInfo(EventInfo eventInfo);

    public void sendFunctionStatus(String funNameID);


}
