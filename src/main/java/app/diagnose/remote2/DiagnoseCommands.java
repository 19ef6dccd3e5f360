/*
 * Holds the command strings used in remote diagnosis messages, plus two static filters that decide
 * whether a message may pass. isAllowedCmd checks a type and cmd pair, and isAllowedObject checks
 * the type field of an already parsed JSONObject. Neither filter keeps state, so they can be
 * called in any order.
 */
package app.diagnose.remote2;

import org.json.JSONException;
import org.json.JSONObject;

public class DiagnoseCommands {

	public static final String BACK = "back";
	public static final String SPECIAL_CMD = "special_cmd";
	public static final String SWITCH_PAGE = "switch_page";
	public static final String GRAPH_VALUE = "graph_vaule";
	public static final String GRAPH_MULTIPLE = "graph_multiple";
	public static final String GRAPH_COMBINE = "graph_combine";
	public static final String GRAPH_FREE_COMBINE = "graph_free_combine";
	public static final String GRAPH_ITEM_CLICK = "graph_item_click";
	public static final String KEY_DOWN_CLICK = "key_down_click";
	public static final String ON_GRID_GRAPH_ITEM_CLICK = "onGridGraphItemClick";

	public static final String CONFIG_DATASTREAM = "config_datastream";
	public static final String SCROLL_PAGE = "scroll_page";
	public static final String DATASELECT_COUNT = "dataselect_count";

	public static final String VEHICLE_INFO = "vehicle_info";
	public static final String SYSTEM_FAULT_CODE_INFO = "system_fault_code_info";
	public static final String REMOTE_OTHER_MESSAGE = "remote_other_message";
	
	public static final String REMOTE_START_DOWNLOADING = "remote_start_downloading";
	public static final String REMOTE_DOWNLOAD_FINISHED = "remote_download_finished";
	public static final String REMOTE_DOWNLOAD_FAILED = "remote_download_failed";
	public static final String REMOTE_DOWNLOADING = "remote_downloading";
	public static final String REMOTE_DOWNLOAD_FINISHED_CONFIRM = "remote_download_finished_confirm";
	public static final String REMOTE_DOWNLOAD_CANCEL = "remote_download_cancel";
	public static final String REMOTE_MESSAGE = "remote_message";

	/**
	 * Starts as true and becomes false for type 10519, 47 or 48, or when type and cmd are both 0,
	 * all compared ignoring case. For example, type 0 with cmd 5 stays allowed.
	 */
	public static boolean isAllowedCmd(String type,String cmd){
		boolean result = true;
		if(type.equalsIgnoreCase("10519")){
			result = false;
		}
		if(type.equalsIgnoreCase("0")&&cmd.equalsIgnoreCase("0")){
			result = false;
		}
		
		if(type.equalsIgnoreCase("48") || type.equalsIgnoreCase("47")){
			result = false;
		}
		return result;
	}

	/**
	 * Blocks only type 10519. A missing type field raises JSONException, which is printed, and the
	 * object is still allowed.
	 */
	public static boolean isAllowedObject(JSONObject jo){
		try{
			if(jo.getString("type").equalsIgnoreCase("10519")){
				return false;
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return true;
	}
}
