/*
 * Builds a page in code: a title line above a WebView that fills the rest of a vertical layout and
 * loads a URL from the fragment arguments, with optional extra request headers. newInstance stores
 * the Bundle that onCreateView reads, and mWebView is shared with onKeyDown. Fragment has no key
 * callbacks of its own, so onKeyDown runs only when the host passes Back to it.
 */
package app.core.main.modules.settings.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The page of CustomWEBActivity: shows "web_title" above a WebView that opens "web_url" (with the
 * "web_headers", if any); Back goes back in the page history first.
 */
public class WebFragment extends Fragment {
    private WebView mWebView;

    public static WebFragment newInstance(Bundle arguments) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments an empty Bundle is used, so the title and the URL both read as "".
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(args.getString("web_title", ""));
        root.addView(title);
        mWebView = new WebView(getContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, links open inside this WebView rather than in an outside
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
        root.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // web_headers must have been stored as a HashMap of strings; when it is absent the read
        // gives null.
        Map<String, String> headers = (HashMap<String, String>) args.getSerializable("web_headers");
        mWebView.loadUrl(args.getString("web_url", ""), headers != null ? headers : new HashMap<>());
        return root;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before onCreateView, mWebView is null and Back is not consumed; returning false leaves
        // Back to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
