/*
 * Central table of error identifiers shared as static fields: string keys for validation failures,
 * a default culture string, and integer codes, including sentinels for no error and for a code not
 * yet set. The fields are public and not final, so any code can reassign them at run time, and
 * every reader then sees the new value.
 */
package app.util;

public class ErrorCodes {
    public static int unknownError = 999;
    public static String samlNotValid = "saml_not_valid";
    public static String samlIsWrong = "saml_is_wrong";
    public static String samlCannotBeValidated = "saml_cannot_be_validated";
    public static String usernameNotValid = "username_not_Valid";
    public static String iatNotValid = "iat_not_valid";
    public static String expNotValid = "exp_not_valid";
    public static String vinRequired = "vin_required";
    public static String vinNotValid = "vin_not_valid";
    public static String sgwVersionNotValid = "sgwversion_not_valid";
    public static String sgwVersionRequired = "sgwversion_required";
    public static String ecuSnRequired = "ecusn_required";
    public static String ecuSnNotValid = "ecusn_notvalid";
    public static String clientRequired = "client_required";
    public static String clientInvalid = "client_invalid";
    public static String dealerCodeInvalid = "dealercode_invalid";
    public static String ecuProtocolInvalid = "ecuprotocol_invalid";
    public static String ecuPolicyInvalid = "ecupolicy_invalid";
    public static String toolInvalid = "tool_invalid";
    public static String claimedRoleNotAvailable = "claimed_role_notavailable";
    public static String sessionIdNotValid = "session_id_notvalid";
    /**
     * Unlike its neighbours, this holds a culture tag in language-region form rather than an error
     * key.
     */
    public static String defaultLanguage = "en-US";
    public static int genericError = 696;
    /**
     * The two sentinels differ: noError is -1 and unsetErrorCode is 0, so an int field that was
     * never assigned (Java defaults it to 0) reads as unset rather than as no error.
     */
    public static int noError = -1;
    public static int unsetErrorCode = 0;
    /**
     * The numbered codes are grouped by hundreds (1xx, 3xx, 4xx) and are not declared in order;
     * within the 1xx run, 113, 115 and 120 have no field.
     */
    public static int errorCode101 = 101;
    public static int errorCode102 = 102;
    public static int errorCode103 = 103;
    public static int errorCode104 = 104;
    public static int errorCode105 = 105;
    public static int errorCode106 = 106;
    public static int errorCode107 = 107;
    public static int errorCode108 = 108;
    public static int errorCode109 = 109;
    public static int errorCode110 = 110;
    public static int errorCode112 = 112;
    public static int errorCode121 = 121;
    public static int errorCode122 = 122;
    public static int errorCode116 = 116;
    public static int errorCode117 = 117;
    public static int errorCode118 = 118;
    public static int errorCode111 = 111;
    public static int errorCode119 = 119;
    public static int errorCode114 = 114;
    public static int errorCode301 = 301;
    public static int errorCode302 = 302;
    public static int errorCode303 = 303;
    public static int errorCode405 = 405;
    public static int errorCode406 = 406;
}
