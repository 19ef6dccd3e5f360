/*
 * String keys for looking up service addresses from the configuration. Each value is the
 * constant's name in lower case, for example AUTO_CODE_BY_VIN_URL is auto_code_by_vin_url. New
 * keys follow that pattern, and changing a value changes which stored entry is read, so data
 * written under the old key is no longer found.
 */
package com.renvenix.framework.cache;

/**
 * Keys of the service addresses the configuration delivers (read through the services' getConfigValue).
 */
public class ConfigKeys {
    public static final String AUTO_CODE_BY_VIN_URL = "auto_code_by_vin_url";
    public static final String AUTO_ENTRANCE_ID_BY_VIN_URL = "auto_entrance_id_by_vin_url";
    public static final String BIN_FILE_MAX_VERSION_SERVICE_URL = "bin_file_max_version_service_url";
    public static final String BRANDED_REMOTE_DIAG_DOMAIN = "branded_remote_diag_domain";
    public static final String BREAKPOINT_DOWNLOAD_URL = "breakpoint_download_url";
    public static final String CAR_MODEL_SELECTED_URL = "car_model_selected_url";
    public static final String CONFIG_ISSUED_DOMAIN = "config_issued_domain";
    public static final String DIAG_DOWNLOAD_URL = "diag_download_url";
    public static final String DIAG_SOFT_BASE_SERVICE_URL = "diag_soft_base_service_url";
    public static final String DIAG_SOFT_EZDIAG_SERVICE_URL = "diag_soft_ezdiag_service_url";
    public static final String DIAG_SOFT_SERVICE_URL = "diag_soft_service_url";
    public static final String DOWNLOAD_LOG_SERVICE_URL = "download_log_service_url";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String FIRMWARE_DOWNLOAD_KEY = "firmware_download_key";
    public static final String PUBLIC_SOFT_SERVICE_URL = "public_soft_service_url";
    public static final String REMOTE_DIAG_DOMAIN = "remote_diag_domain";
    public static final String SYS_USER_SERVICE_URL = "sys_user_service_url";
}
