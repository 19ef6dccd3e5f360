/*
 * Translates a list of texts in a background request and hands the results to a ParamsCallback.
 * translate stores the callback and the list, then starts TRANSLATE_REQUEST. doInBackground fills
 * the shared translations map, which also acts as a cache across calls. onSuccess or onFailure
 * then dismisses the loading dialog and reports either the map or a failure.
 */
package app.diagnose.manager;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnosemodule.wiget.NToast;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.config2.AppHelper;
import app.config2.TranslationUtil;
import app.dialog.LoadingDialog3;
import app.license.base.DefaultRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranslateTask extends DefaultRequestCallback {
    private Map<String, String> translations = new HashMap<>();
    private List<String> pendingTexts = new ArrayList<>();
    private ParamsCallback callback;
    private boolean finished;

    public TranslateTask(Context mContext) {
        super(mContext);
    }

    public void translate(List<String> translateList, ParamsCallback callback) {
        // With nothing to translate, the current cache is returned at once, with no request and no
        // loading dialog.
        if (translateList == null || translateList.isEmpty()) {
            if (callback != null) {
                callback.onParamsReady(translations);
            }
            return;
        }
        if (!AppHelper.isNetworkAvailable(context)) {
            // From this point on, callback must not be null.
            callback.onFinish();
            return;
        }
        this.callback = callback;
        this.pendingTexts = translateList;
        LoadingDialog3.showLoading(context);
        // The cache is emptied once it holds more than 100 entries, so 100 entries are kept but
        // 101 are cleared before the new request.
        if (translations.size() > 100) {//限制翻译map的大小
            translations.clear();
        }
        MLog.e("trans_log", "size: " + translations.size());
        // Reset so that a failure from an earlier call does not stop this one.
        finished = false;
        request(TRANSLATE_REQUEST, true);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // finished is checked before each text, so a failure reported by then stops any further
        // translate2 calls.
        for (int i = 0; i < pendingTexts.size() && !finished; i++) {
            final String text = pendingTexts.get(i);
            if (!translations.containsKey(text) && !TextUtils.isEmpty(text)) {//已翻译过的文本不再重复翻译
                TranslationUtil.getInstance().translate2(
                        text,
                        new TranslationUtil.TranslateListener() {

                            @Override
                            public void onFinish() {
                                MLog.e("Translate", "onTranslateComplete");
                            }

                            @Override
                            public void onSuccess(String result) {
                                translations.put(text, result);
                            }

                            @Override
                            public void onFail() {
                                finished = true;
                            }
                        });
            }
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        if (context == null) {
            return;
        }
        LoadingDialog3.dismissLoading(context);
        callback.onFinish();
        // State 1 shows the network message; any other state shows the translation-failure
        // message.
        if (state != 1) {
            NToast.shortToast(context, R.string.translation_failure);
        } else {
            NToast.shortToast(context, R.string.network);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        if (context == null) {
            return;
        }
        LoadingDialog3.dismissLoading(context);
        // A failed translation still arrives in onSuccess, so finished routes it to onFinish and a
        // failure toast instead of onParamsReady.
        if (finished) {
            callback.onFinish();
            NToast.shortToast(context, R.string.translation_failure);
        } else {
            callback.onParamsReady(translations);
        }
    }

    public static final int TRANSLATE_REQUEST = 100120;

}
