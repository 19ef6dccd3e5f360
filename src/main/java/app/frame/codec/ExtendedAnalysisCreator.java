package app.frame.codec;

/**
 * Analyzer for interfaces that speak the extended protocol, whose replies come in the same 55AA
 * frames.
 */
public class ExtendedAnalysisCreator extends BasicAnalysisCreator {
    private static ExtendedAnalysisCreator instance;

    public static synchronized ExtendedAnalysisCreator getInstance() {
        if (instance == null) {
            instance = new ExtendedAnalysisCreator();
        }
        return instance;
    }
}
