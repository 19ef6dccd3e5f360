/*
 * Holds the string tags carried in remote diagnosis messages and in UI events, plus two filters
 * that decide from the type code whether a message is processed.
 */
package com.renvenix.remotediag;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteMessages {

    /**
     * 所有UI的返回操作
     */
    public static final String BACK = "back";

    public static final String SWITCH_PAGE = "switch_page";

    public static final String GRAPH_VAULE = "graph_vaule";

    public static final String GRAPH_MULTIPLE = "graph_multiple";

    public static final String GRAPH_COMBINE = "graph_combine";

    public static final String GRAPH_FREE_COMBINE = "graph_free_combine";

    /**
     * Used as a prefix. RemoteEventDispatcher parses the rest of the event string as the clicked
     * position, so graph_item_click4 gives 4.
     */
    public static final String GRAPH_ITEM_CLICK = "graph_item_click";

    /**
     * 按键事件
     */
    public static final String KEY_DOWN_CLICK = "key_down_click";

    /**
     * 表格项点击事件
     */
    public static final String ON_GRID_GRAPH_ITEM_CLICK = "onGridGraphItemClick";

    public static final String CONFIG_DATASTREAM = "config_datastream";

    /**
     * 滚动界面
     */
    public static final String SCROLL_PAGE = "scroll_page";

    public static final String DATASELECT_COUNT = "dataselect_count";

    public static final String VEHICLE_INFO = "vehicle_info";

    /**
     * 故障码内容
     */
    public static final String SYSTEM_FAULT_CODE_INFO = "system_fault_code_info";

    public static final String REMOTE_OTHER_MESSAGE = "remote_other_message";

    public static final String REMOTE_START_DOWNLOADING = "remote_start_downloading";

    public static final String REMOTE_DOWNLOAD_FINISHED = "remote_download_finished";

    public static final String REMOTE_DOWNLOAD_FAILED = "remote_download_failed";

    public static final String REMOTE_DOWNLOADING = "remote_downloading";

    public static final String REMOTE_DOWNLOAD_FINISHED_CONFIRM = "remote_download_finished_confirm";

    public static final String REMOTE_DOWNLOAD_CANCEL = "remote_download_cancel";

    /**
     * 特殊命令
     */
    public static final String SPECIAL_CMD = "special_cmd";

    public static final String REMOTE_MESSAGE = "remote_message";

    /**
     * Returns false only when the type value is 10519. When the type key is missing, the
     * JSONException is logged and the message still counts as valid.
     */
    public static boolean isValidType(JSONObject json) {
        boolean ret = true;
        try {
            String type = json.getString("type");
            if (type.equalsIgnoreCase("10519")) {
                ret = false;
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return ret;
    }

    /**
     * 类型10519、47、48以及类型与命令同为0的数据不处理
     */
    public static boolean isValidCommand(String type, String cmd) {
        boolean ret = true;

        // Tested first, so type 10519 is rejected without reading cmd at all.
        if (type.equalsIgnoreCase("10519")) {
            return false;
        }

        // Both values must be 0. Type 0 with cmd 5 stays valid, and so does type 5 with cmd 0.
        if (type.equalsIgnoreCase("0") && (cmd.equalsIgnoreCase("0"))) {
            ret = false;
        }

        // These early returns win over ret, so types 47 and 48 are rejected whatever cmd is.
        if (type.equalsIgnoreCase("48") || type.equalsIgnoreCase("47")) {
            return false;
        }

        return ret;
    }

}
