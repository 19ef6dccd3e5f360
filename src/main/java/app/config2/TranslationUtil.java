/*
 * Lazily created singleton that sends one text to the translation library and reports back through
 * TranslateListener. The holder class is loaded on the first getInstance call, so the instance is
 * created then, thread-safely by class-loading rules. Each call targets the language from
 * LanguageSupport.getTargetLan().
 */
package app.config2;

import com.renvenix.translate.LanguageSupport;
import com.renvenix.translate.TranslateCallBack;
import com.renvenix.translate.TranslateEntity;
import com.renvenix.translate.TranslateManager;
import com.renvenix.translate.TranslateResult;
import com.evratix.common.utils.MLog;

/**
 * 翻译助手
 */

public class TranslationUtil {
    private static final String TAG = "TranslationUtil";

    private TranslationUtil() {

    }

    // 单例模式
    private static class InstanceHolder {

        private final static TranslationUtil INSTANCE = new TranslationUtil();

        public static TranslationUtil getInstance() {
            return INSTANCE;
        }
    }

    public static TranslationUtil getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * @param translateInfo 翻译文本
     */
    public void translate2(String translateInfo, final TranslateListener callback) {


        TranslateEntity translateEntity = new TranslateEntity();
        translateEntity.q = translateInfo;
        translateEntity.target = LanguageSupport.getTargetLan();
        // 开始调用翻译功能
        TranslateManager.getInstance().translate(translateEntity, false, new TranslateCallBack() {
            @Override
            public void success(TranslateResult result) {
                MLog.e(TAG, "result :  " + result.toString());

                // Only the first returned translation is used.
                String text = result.data.translations.get(0).translatedText;

                // A null callback is allowed; the result is then only logged. onFinish always
                // follows onSuccess or onFail, so cleanup belongs in onFinish.
                if (callback != null) {
                    callback.onSuccess(text);
                    callback.onFinish();
                }


            }

            @Override
            public void fail(int errorCode, String errorMessage) {

                if (callback != null) {
                    callback.onFail();
                    callback.onFinish();
                }
            }
        });
    }


    public interface TranslateListener {
        void onSuccess(String info);

        void onFinish();

        void onFail();
    }

}
