package com.renvenix.translate;

/** Outcome of a translation request. */
public interface TranslateCallBack {
    void success(TranslateResult result);

    void fail(int errorCode, String errorMessage);
}
