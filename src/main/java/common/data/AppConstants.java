package common.data;

/**
 * Tokens and Matco app ids that AppInitializer stores for the maxflex build and for all others.
 * The values are issued per build and are not part of the source.
 */
public class AppConstants {
    public static final String maxflexLalsToken = "<MAXFLEX_LALS_TOKEN>";
    public static final String maxflexMatcoAppId = "<MAXFLEX_MATCO_APPID>";
    public static final String defaultLalsToken = "<DEFAULT_LALS_TOKEN>";
    public static final String defaultMatcoAppId = "<DEFAULT_MATCO_APPID>";
}
