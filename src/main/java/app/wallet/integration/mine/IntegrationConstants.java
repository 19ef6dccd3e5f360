package app.wallet.integration.mine;

/**
 * Constants of the integration (points) wallet screens.
 */
public final class IntegrationConstants {
    /** Seconds the integration detail's user info request is given (its timer). */
    public static final long REQUEST_USERINFO_LIMIT = 3;
}
