/*
 * Opens Google Translate in a web view with the text from the fragment arguments, targeting the
 * app's current language. onAttach takes the host activity as DiagnoseView and reads the text.
 * onActivityCreated then registers the fragment with that activity for key events, and
 * onWebViewCreated builds and loads the URL. Back presses walk the page history before the
 * fragment lets the key go.
 */
package app.diagnose.manager;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.renvenix.x431.diag.R;

import app.diagnose.ui.BaseWebFragment;
import app.printer2.lang.LanguageUtils2;
import com.renvenix.framework.cache.PreferenceHelper;
import diagnose.ui.callback.DiagnoseView;
import diagnose.ui.callback.KeyCallback;

/**
 * Shows the argument text in Google Translate.
 */
public class TranslationFragment extends BaseWebFragment implements KeyCallback {
    /**
     * Argument key under which callers pass the text to translate.
     */
    public static final String TRANSLATION_KEY = "translationkey";
    private DiagnoseView callback = null;
    private String translationText = "";
    /**
     * Format arguments in order: the text, the target language, and the interface language. The
     * text is inserted as given.
     */
    private String googleUrl = "https://translate.google.com/?text=%s&langpair=auto|%s&hl=%s&newwindow=1&ie=UTF-8&oe=UTF-8";
    private String googleCnUrl = "https://translate.google.cn/?text=%s&langpair=auto|%s&hl=%s&newwindow=1&ie=UTF-8&oe=UTF-8";

    @Override
    public void onWebViewCreated(WebView webview) {
        String country = PreferenceHelper.getInstance(getActivity()).getString("current_country", "");
        String lang = LanguageUtils2.getLanguage();
        // A stored country of CN or ZH, in any case, selects the .cn host. Any other value,
        // including the empty default, uses the global host.
        if (country.equalsIgnoreCase("CN") || country.equalsIgnoreCase("ZH")) {
            webview.loadUrl(String.format(googleCnUrl, translationText, lang, lang));
        } else {
            webview.loadUrl(String.format(googleUrl, translationText, lang, lang));
        }
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleRes(R.string.btn_translation);
        // This relies on onAttach having already set callback, which the fragment lifecycle runs
        // first.
        callback.addCallback(this);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that is not a DiagnoseView fails here with a ClassCastException carrying the
            // activity's name.
            callback = (DiagnoseView) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentCallback.OnMenuOnClickListener");
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the arguments lack the key, the text becomes null, which String.format renders as
            // the word null in the URL.
            translationText = bundle.getString(TRANSLATION_KEY);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back in the inherited webView and consumes the key. With no history
        // it returns false so the caller handles back.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
