/*
 * A base fragment that sets up a WebView once the activity exists. It routes page and progress
 * events from the web clients through a Handler to a progress bar, and exposes overridable hooks
 * for subclasses. Page start shows the bar, progress updates set its value, and page finish hides
 * it. Setup applies the zoom, viewport and JavaScript settings, then calls configureWebView and
 * onWebViewCreated, in that order.
 */
package app.diagnose.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.renvenix.x431.diag.R;

/**
 *    在线web界面,固定功能实现
 */
@SuppressLint("HandlerLeak")
public abstract class BaseWebFragment extends BaseFragment2 {


	private WebSettings settings;
	public WebView webView;

	public LinearLayout bottomLayout;
	private ProgressBar progressBar = null;
	private BaseWebViewClient webClient;





	@SuppressLint("SetJavaScriptEnabled")
	private void setUpWebView() {
		// The bottom layout is found in the fragment's root view, but the WebView and progress bar
		// are looked up through the activity, so the activity's view tree must contain them.
		bottomLayout = rootView.findViewById(R.id.bottom_layout);
		webClient = new BaseWebViewClient();
		webView = (WebView) getActivity().findViewById(R.id.webview);
		progressBar = (ProgressBar) getActivity().findViewById(R.id.webview_progressbar);
		progressBar.setMax(100);//最大百分比
		webView.setWebViewClient(webClient);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				handler.obtainMessage(2, newProgress).sendToTarget();
			}
		});
		settings = webView.getSettings();
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// 设置 缩放 可用
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptEnabled(true);
		// Subclass hooks run after the default settings, so they can override any of them.
		configureWebView(webView);
		onWebViewCreated(webView);
	}

	/**
	 * Each callback keeps the default behaviour and then calls the matching hook. Page start and
	 * page finish also post messages 0 and 1 to the handler.
	 */
	public  class BaseWebViewClient extends WebViewClient {

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			onResourceLoad(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			handler.obtainMessage(1).sendToTarget();
			onPageLoaded(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			handler.obtainMessage(0).sendToTarget();
			onPageStarted2(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
			onLoadError();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The default decision is passed to shouldOverride, so a subclass can keep it or
			// replace it.
			boolean re = super.shouldOverrideUrlLoading(view, url);
			return shouldOverride(view, url, re);
		}
	}

	/**
	 * Message codes: 0 shows the bar, 1 hides it, and 2 sets its progress from an Integer in obj,
	 * which onProgressChanged supplies as a percentage up to the maximum of 100.
	 */
	public final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					getProgressBar(BaseWebFragment.this).setVisibility(View.VISIBLE);
					break;
				case 1:
					getProgressBar(BaseWebFragment.this).setVisibility(View.GONE);
					break;
				case 2:
					getProgressBar(BaseWebFragment.this).setProgress((Integer) msg.obj);
					break;
				default:
					super.handleMessage(msg);
					break;
			}
		}
	};

	/**
	 * By default this returns the WebViewClient decision unchanged.
	 */
	public boolean shouldOverride(WebView view, String url, boolean superBool) {
		return superBool;
	}

	public void onPageStarted2(WebView view, String url, Bitmap favicon) {
	}

	public void onPageLoaded(WebView view, String url) {
	}

	public void onResourceLoad(WebView view, String url) {
	}

	public void onLoadError() {
	}

	public abstract void onWebViewCreated(WebView view);

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_websearch, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The views are looked up here rather than in createContentView, because setup searches
		// the activity's view tree.
		setUpWebView();
	}


	public void configureWebView(WebView view) {
	}
	public static ProgressBar getProgressBar(BaseWebFragment ins) {
		return ins.progressBar;
	}
}
