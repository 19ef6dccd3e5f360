package app.config3;

/**
 * The signing key (token) and cc of the account the diagnosis requests run under. Demo and TPMS
 * modes put the demo account's values here; leaving them restores the stored login_token and login_cc.
 */
public class ServerConfig {
    public static String SIGN_KEY = "";
    public static String downloadPath = "";
}
