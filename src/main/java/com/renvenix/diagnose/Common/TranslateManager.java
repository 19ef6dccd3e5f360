package com.renvenix.diagnose.Common;

import app.config2.TranslationUtil;

/**
 * Translates one diagnosis text into the app's language through the translation service
 * (TranslationUtil); each text answers its callback with the result or the failure, then onComplete.
 */
public class TranslateManager {
    private static final TranslateManager INSTANCE = new TranslateManager();

    public static TranslateManager getInstance() {
        return INSTANCE;
    }

    public void translate(String text, final TranslateCallback callback) {
        TranslationUtil.getInstance().translate2(text, new TranslationUtil.TranslateListener() {
            @Override
            public void onSuccess(String info) {
                callback.onResult(info);
            }

            @Override
            public void onFinish() {
                callback.onComplete();
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public interface TranslateCallback {
        void onResult(String result);

        void onComplete();

        void onFailure();
    }
}
