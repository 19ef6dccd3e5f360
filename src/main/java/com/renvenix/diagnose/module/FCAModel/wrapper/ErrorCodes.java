/*
 * Shared constants for reporting failures: string keys that name which check failed, integer
 * result codes, and a default locale tag.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

/**
 * Error codes and error keys.
 *
 */
public class ErrorCodes {

    /**
     * These fields are public static but not final, so any code can reassign them at runtime, and
     * every reader then sees the new value.
     */
    public static int GENERIC_ERROR_CODE = 999;

    /**
     * Each key's text is kept exactly as written, including mixed case such as in the username
     * key, so anything that matches on these keys must use the exact characters.
     */
    public static String SAML_NOT_VALID = "saml_not_valid";
    public static String SAML_WRONG = "saml_is_wrong";
    public static String SAML_CANNOT_BE_VALIDATED = "saml_cannot_be_validated";
    public static String USERNAME_NOT_VALID = "username_not_Valid";
    public static String IAT_NOT_VALID = "iat_not_valid";
    public static String EXP_NOT_VALID = "exp_not_valid";
    public static String VIN_REQUIRED = "vin_required";
    public static String VIN_NOT_VALID = "vin_not_valid";
    public static String SGW_VERSION_NOT_VALID = "sgwversion_not_valid";
    public static String SGW_VERSION_REQUIRED = "sgwversion_required";
    public static String ECU_SN_REQUIRED = "ecusn_required";
    public static String ECU_SN_NOT_VALID = "ecusn_notvalid";
    public static String CLIENT_REQUIRED = "client_required";
    public static String CLIENT_INVALID = "client_invalid";
    public static String DEALER_CODE_INVALID = "dealercode_invalid";
    public static String ECU_PROTOCOL_INVALID = "ecuprotocol_invalid";
    public static String ECU_POLICY_INVALID = "ecupolicy_invalid";
    public static String TOOL_INVALID = "tool_invalid";
    public static String CLAIMED_ROLE_UNAVAILABLE = "claimed_role_notavailable";
    public static String SESSION_ID_NOT_VALID = "session_id_notvalid";
    public static String DEFAULT_LOCALE = "en-US";
    public static int INTERNAL_ERROR_CODE = 696;
    /**
     * These two are the only values in this class that are not positive. Every numbered error
     * code, the generic code and the internal code are above zero.
     */
    public static int UNSET_CODE = -1;
    public static int SUCCESS_CODE = 0;
    /**
     * The numbered codes are not declared in order, and the series has gaps, for example no 113,
     * 115 or 120. Each field's value equals the number in its name.
     */
    public static int ERROR_CODE_101 = 101;
    public static int ERROR_CODE_102 = 102;
    public static int ERROR_CODE_103 = 103;
    public static int ERROR_CODE_104 = 104;
    public static int ERROR_CODE_105 = 105;
    public static int ERROR_CODE_106 = 106;
    public static int ERROR_CODE_107 = 107;
    public static int ERROR_CODE_108 = 108;
    public static int ERROR_CODE_109 = 109;
    public static int ERROR_CODE_110 = 110;
    public static int ERROR_CODE_112 = 112;
    public static int ERROR_CODE_121 = 121;
    public static int ERROR_CODE_122 = 122;

    public static int ERROR_CODE_116 = 116;
    public static int ERROR_CODE_117 = 117;
    public static int ERROR_CODE_118 = 118;
    public static int ERROR_CODE_111 = 111;
    public static int ERROR_CODE_119 = 119;
    public static int ERROR_CODE_114 = 114;
    public static int ERROR_CODE_301 = 301;
    public static int ERROR_CODE_302 = 302;
    public static int ERROR_CODE_303 = 303;
    public static int ERROR_CODE_405 = 405;
    public static int ERROR_CODE_406 = 406;

}
