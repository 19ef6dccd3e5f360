package com.renvenix.diagnose.Common;

import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;

import java.util.ArrayList;

/** Setting keys and shared state of the diagnosis screens. */
public class AppConstants {

    /** Setting: whether the printer settings entry is shown. */
    public static final String IS_SHOW_PRINTER_SET_KEY = "is_show_printer_set";

    /** Setting: whether dialog texts may be printed (the key of DiagnoseConstants.DIALOG_CONTENT_PRINT). */
    public static final String DIALOG_CONTENT_PRINT = "dialog_content_print";

    /** The brand menu as first shown, kept to sort later pages of the same menu. */
    public static ArrayList<BasicSelectMenuBean> BRAND_MENU_LIST;

    /** The selected row of the current state menu; -1 none. */
    public static int CURRENT_STATE_INDEX = -1;

    /** The time stamp of the first recorded packet of the last diagnosis. */
    public static long LAST_DIAG_TIME = 0;
}
