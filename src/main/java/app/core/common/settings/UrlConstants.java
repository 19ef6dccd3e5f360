/*
 * Names the setting keys under which the diagnosis cloud's service addresses are kept: eight take
 * their value from ConfigKeys and eight are literal key strings.
 */
package app.core.common.settings;

import com.renvenix.framework.cache.ConfigKeys;

/** Setting keys of the diagnosis cloud's service addresses. */
public class UrlConstants {
    public static final String DIAG_SOFT_SERVICE_URL = ConfigKeys.DIAG_SOFT_SERVICE_URL;
    /**
     * The name differs from the ConfigKeys member it takes, but both lead to the same setting.
     */
    public static final String PAD_DIAG_SOFT_SERVICE_URL = ConfigKeys.DIAG_SOFT_EZDIAG_SERVICE_URL;
    public static final String SYS_USER_SERVICE = ConfigKeys.SYS_USER_SERVICE_URL;
    public static final String BIN_FILE_SERVICE = ConfigKeys.BIN_FILE_MAX_VERSION_SERVICE_URL;
    /** The cached address of the firmware package download, forgotten before a new package is fetched. */
    public static final String DOWNLOAD_CONFIG_KEY = "download_config";
    public static final String DOWNLOAD_LOG_SERVICE = ConfigKeys.DOWNLOAD_LOG_SERVICE_URL;
    public static final String PUBLIC_SOFT_SERVICE = ConfigKeys.PUBLIC_SOFT_SERVICE_URL;
    public static final String DOWNLOAD_URL = ConfigKeys.DOWNLOAD_URL;
    /**
     * Holds the BREAKPOINT key of ConfigKeys, so code using either name reads the same setting.
     */
    public static final String RESUMABLE_DOWNLOAD_URL = ConfigKeys.BREAKPOINT_DOWNLOAD_URL;
    /**
     * From here on, each string is itself the key, so changing one changes which setting is read.
     */
    public static final String DOC_DOWNLOAD_URL = "doc_download_url";
    public static final String userOrderServiceUrl = "user_order_service_url";
    public static final String productRegisterKey = "product_register_url";
    public static final String remoteServiceInfoKey = "remote_service_info_url";
    public static final String KEY_UPLOAD_SELECTED_VEHICLE_INFO = "upload_selected_vehicle_info_url";
    public static final String KEY_GET_AUTO_CODE_BY_VIN = "get_auto_code_by_vin_url";
    public static final String KEY_GET_AUTO_ENTRANCE_ID_BY_VIN = "get_auto_entrance_id_by_vin_url";
}
