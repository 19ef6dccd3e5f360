package com.renvenix.translate;

/**
 * Stand-in for the vendor's translation service client (the translate button of diagnosis dialogs).
 * The service is outside this tree, so every request fails (code -1) and the caller shows
 * "translation failed".
 */
public class TranslateManager {
    private static final TranslateManager INSTANCE = new TranslateManager();

    public static TranslateManager getInstance() {
        return INSTANCE;
    }

    public void translate(TranslateEntity entity, boolean cache, TranslateCallBack callback) {
        callback.fail(-1, "no translation service");
    }
}
