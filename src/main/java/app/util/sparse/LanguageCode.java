package app.util.sparse;

/** Language codes the diagnosis cloud and the software files use. */
public class LanguageCode {
    public static final String EN = "en";
    public static final String ZH = "zh";
    public static final String TW = "zh_TW";
    public static final String HK = "zh_HK";
    public static final String DEFAULT_LANGUAGE = EN;
}
