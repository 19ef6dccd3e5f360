/*
 * Translates a list of texts and hands the results to a TranslateCallback, keeping earlier results
 * in a map that is reused across calls as a cache. startTranslate stores the list and the
 * callback, shows a loading dialog and starts a request. Its doInBackground asks TranslateManager
 * for each text not already cached; each result is put into the map, and an error sets
 * translateFailed, which stops the loop. onSuccess passes the whole map to onTranslated, or calls
 * onFinished if a translation failed; onFailure always calls onFinished.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.Common.AppLauncher;
import com.renvenix.diagnose.Common.TranslateManager;
import com.renvenix.diagnose.module.base.NetworkCallback;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnosemodule.wiget.NToast;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专门处理翻译的对象
 *
 */
public class TranslationTask extends NetworkCallback {
    public static final int TRANSLATE_REQUEST_CODE = 100120;
    private Map<String, String> translations = new HashMap<>();
    /**
     *待翻译文本
     */
    private List<String> pendingTexts = new ArrayList<>();
    /**
     * 是否翻译失败
     */
    private boolean translateFailed;
    private TranslateCallback callback;

    public TranslationTask(Context context) {
        super(context);
    }

    public void startTranslate(List<String> texts, TranslateCallback callback){
        // A null or empty list is answered at once with the current cache, which may hold entries
        // from earlier calls, and no loading dialog is shown.
        if (texts == null || texts.isEmpty()) {
            if (callback != null) {
                callback.onTranslated(translations);
            }
            return;
        }
        // 没有网络，直接使用源内容
        if (!AppLauncher.isNetworkConnected(context)) {
            callback.onFinished();
            return;
        }
        this.callback = callback;
        this.pendingTexts = texts;
        LoadingDialog.showLoading(context);
        // The cache is cleared entirely once it holds more than 100 entries, for example at 101,
        // rather than trimmed; at exactly 100 it is kept.
        if (translations.size() > 100) {
            translations.clear();
        }
        LogUtils.i("trcache", "size: " + translations.size());
        // Reset before each request so that an error from a previous run does not stop this one.
        translateFailed = false;
        request(TRANSLATE_REQUEST_CODE, true);
    }

    @Override
    public Object doInBackground(int requestId) throws HttpException {
        for (int i = 0; i < pendingTexts.size(); i++) {
            if (translateFailed) {
                break;
            }
            final String text = pendingTexts.get(i);
            // Cached and empty texts are skipped, so they are never sent to TranslateManager
            // again.
            if (translations.containsKey(text) || TextUtils.isEmpty(text)) {
                continue;
            }
            TranslateManager.getInstance().translate(text, new TranslateManager.TranslateCallback() {
                @Override
                public void onResult(String translation) {
                    translations.put(text, translation);
                }

                @Override
                public void onComplete() {
                    LogUtils.i("Translate", "onTranslateComplete");
                }


                @Override
                public void onError() {
                    translateFailed =true;
                }
            });
        }

        return super.doInBackground(requestId);
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        super.onSuccess(requestId, result);
        // A null context skips the callback entirely, so the caller then gets neither onTranslated
        // nor onFinished.
        if (context == null) {
            return;
        }
        LoadingDialog.dismissLoading(context);
        if (translateFailed) {
            callback.onFinished();
            NToast.shortToast(context, R.string.translation_failure);
        }else{
            callback.onTranslated(translations);
        }
    }

    @Override
    public void onFailure(int requestId, int errCode, Object result) {
        super.onFailure(requestId, errCode, result);
        if (context == null) {
            return;
        }
        LoadingDialog.dismissLoading(context);
        callback.onFinished();
        // Error code 1 shows the network text; any other code shows the translation failure text.
        NToast.shortToast(context, errCode != 1 ? R.string.translation_failure : R.string.network);

    }
}
