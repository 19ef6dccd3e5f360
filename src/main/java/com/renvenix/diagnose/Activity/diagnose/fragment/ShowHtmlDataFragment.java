/*
 * Shows HTML content in a WebView during diagnosis and reports what the user does on the page back
 * through the diagnose service. onAttach reads the bean and dataType from the arguments.
 * onActivityCreated then either joins the bean's fragments into a page and writes it to a
 * timestamped temp file, or opens a file path taken from the bean. Page script calls onHrefClick
 * and onGetHtmlInput, which pack strings into byte frames sent as "82". onDestroy deletes the temp
 * file, and the back key walks WebView history before leaving.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.widget.view.DynamicButtonGroup;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicHTMLDialogBean;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShowHtmlDataFragment extends BaseDiagnoseFragment {
	private BasicHTMLDialogBean htmlData;
	private String title = "";
	private WebView webView;
	private String tempFilePath;
	private DynamicButtonGroup buttonGroup;

	/**
	 * Defaults to "84" when the arguments carry no "dataType"; onActivityCreated loads content
	 * only for "84" and "106".
	 */
	private String dataType = "84";
	/**
	 * Set only for "106" with btnType 2, from the first context element, so that list must not be
	 * empty there or get(0) throws.
	 */
	private String filePath;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey("data")) {

				htmlData = (BasicHTMLDialogBean) args.getSerializable("data");
				if (htmlData != null) {
					title = TextUtils.isEmpty(htmlData.getStrTitle()) ? "" : htmlData.getStrTitle();
				}
				if (args.containsKey("dataType")) {
					dataType = args.getString("dataType");
				}
				if (dataType.equals("106") && htmlData != null && htmlData.getBtnType() == 2) {
					filePath = (String) htmlData.getArrayListContext().get(0);
				}
			}
		}
	}

	/**
	 * Splits markup into tags and the text between them, where index holds the number of tags
	 * before each text piece; "<b>hi</b>" gives tags [<b>, </b>], texts [hi], index [1].
	 */
	private void splitHtmlTags(String html) {
		final List<String> tags = new ArrayList<>();
		List<String> texts = new ArrayList<>();
		List<Integer> index = new ArrayList<>();
		Pattern p = Pattern.compile("<[^>]*>");
		Matcher m = p.matcher(html);
		int i = 0;
		int last = 0;
		while (m.find()) {
			tags.add(m.group());
			int start = m.start();
			int end = m.end();

			if (last != start) {
				index.add(i);
				texts.add(html.substring(last, start));
			}
			i++;
			last = end;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setBottomMenu(new String[] {}, new int[] { R.string.button_ok });
		getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		if (Build.VERSION.SDK_INT >= 24) {
			builder.detectFileUriExposure();
		}
		// 设置退出诊断和诊断主页的按钮
		setTitleRightMenu(new int[] { R.drawable.select_right_top_btn_home, R.drawable.select_right_top_btn_exit_diag });
		webView = (WebView) getActivity().findViewById(R.id.webview);
		webView.getSettings().setTextSize(android.webkit.WebSettings.TextSize.LARGER);
		if (Build.VERSION.SDK_INT > 16) {
			webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
			webView.getSettings().setAllowFileAccessFromFileURLs(false);
		}
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// Exposes this fragment's @JavascriptInterface methods to page script as the object
		// Yuanzheng.
		webView.addJavascriptInterface(this, "Yuanzheng");

		webView.clearFormData();

		// "84", or "106" without a btnType-2 bean, builds the page from the context fragments;
		// "106" with btnType 2 opens filePath directly.
		if (dataType.equals("84")
				|| (dataType.equals("106") && (htmlData == null || htmlData.getBtnType() != 2))) {
			// The charset header comes first so the page decodes as UTF-8 when loaded from the
			// file.
			String strHtml = "<head><meta charset=\"utf-8\"></head>";
			if (htmlData != null) {
				for (int i = 0; i < htmlData.getArrayListContext().size(); i++) {
					strHtml += htmlData.getArrayListContext().get(i);
				}

			}

			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			long signal = System.currentTimeMillis();
			Date nowTime = new Date(signal);
			String time = format.format(nowTime);
			time += ".html";
			// The name has one-second resolution, so two pages built in the same second share a
			// file.
			tempFilePath = PathUtils.joinPaths(new String[] { PathUtils.getBasePath(), "temp" }) + time;

			// If the write fails, the same markup is loaded from memory, but tempFilePath stays
			// set for onDestroy.
			if (FileUtils.writeStringToFile(strHtml, tempFilePath)) {
				webView.loadUrl("file://" + tempFilePath);
			} else {
				webView.loadDataWithBaseURL(null, strHtml, "text/html", "utf-8", null);
			}

		} else if ("106".equals(dataType)) {
			webView.loadUrl("file://" + filePath);
		}
		if ("106".equals(dataType)) {
			setRightMenuTextEnabled(getString(R.string.button_ok), false);
		}
	}

	@JavascriptInterface
	public void onHrefClick(String str) {
		getDiagnoseService().sendFeedback("82", encodeHref(str));
	}

	/**
	 * The frame is 0x00, textLen as two big-endian bytes, 0x01, the low byte of the string count,
	 * then each string's default-charset bytes with a 0x00 after each; ["ab"] gives textLen 6 and
	 * 00 00 06 01 01 61 62 00. A null row adds 1 in the first loop when getBytes throws, and only
	 * its terminator in the second.
	 */
	@JavascriptInterface
	public void onGetHtmlInput(String[] strArr) {
		// 编码，发送

		int textLen = 0;
		int len = 0;
		int retLen = 0;
		for (String row : strArr) {

			try {
				len = row.getBytes().length;
				textLen = textLen + (len + 1);
			} catch (Exception e) {
				e.printStackTrace();
				textLen = textLen + 1;
			}
		}
		// The extra 3 here plus the 2 in the array size give room for the five header bytes.
		textLen = textLen + 3;
		int jgvml = textLen & 0xFF;
		int jgvml2 = (textLen >> 8) & 0xFF;
		retLen = 0;
		byte[] mml = new byte[2 + textLen];
		mml[retLen] = 0x00;
		retLen += 1;
		mml[retLen] = (byte) jgvml2;
		retLen += 1;
		mml[retLen] = (byte) jgvml;
		retLen += 1;
		mml[retLen] = 0x01;
		retLen += 1;
		mml[retLen] = (byte) (strArr.length & 0xFF);
		retLen += 1;
		for (String row : strArr) {
			if (row != null) {
				byte[] temp = null;
				try {
					temp = row.getBytes();
					len = temp.length;
					System.arraycopy(temp, 0, mml, retLen, len);
				} catch (Exception e) {
					len = 0;
					e.printStackTrace();
				}
			} else {
				len = 0;
			}
			retLen += len;
			mml[retLen] = 0x00;
			retLen += 1;
		}
		getDiagnoseService().sendFeedback("82", mml);
	}

	/**
	 * Builds 0x00, the total length minus 3 in two bytes, 0x02, 0x01, the href bytes, and a final
	 * 0x00; "x" gives 00 00 04 02 01 78 00. A null href throws at getBytes.
	 */
	private byte[] encodeHref(String href) {
		byte[] mml = href.getBytes();
		byte[] rmml = new byte[mml.length + 6];
		int retLen = 0;
		rmml[retLen++] = 0x00;
		int jgvml = rmml.length - 3;
		int jgvml2 = (jgvml >> 8) & 0xFF;
		rmml[retLen++] = (byte) jgvml2;
		jgvml = jgvml & 0xFF;
		rmml[retLen++] = (byte) (jgvml);
		rmml[retLen++] = 0x02;
		rmml[retLen++] = 0x01;
		rmml[rmml.length - 1] = 0x00;
		System.arraycopy(mml, 0, rmml, retLen, mml.length);
		retLen += mml.length;
		return rmml;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_show_html_data, null);
		return view;
	}

	@Override
	public void onButtonClick(int nId, View v) {
		super.onButtonClick(nId, v);
		switch (nId) {
		case 0:
			// Sends the same fixed frame that onKeyDown sends on back for types other than "84".
			getDiagnoseService().sendFeedbackHex("82", "00000100", 3);
			break;

		default:
			break;
		}
	}

	/**
	 * Looks up the button group only once; in touch mode it attaches the touch listener and hides
	 * the group. Each call resets it and caps its width at the screen width in pixels.
	 */
	private void initButtons() {
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		int mScrWidth = dm.widthPixels;
		if (buttonGroup == null) {
			buttonGroup = (DynamicButtonGroup) getActivity().findViewById(R.id.at_btn);
			if (isTouchButtonMode()) {
				buttonGroup.setOnItemTouchListener(itemTouchListener);
				buttonGroup.setVisibility(View.GONE);
			}
		}
		buttonGroup.reset();
		buttonGroup.setWidthLimit(mScrWidth);
	}

	/**
	 * Needs initButtons to have run first, because buttonGroup is used without a null check.
	 */
	private void updateButtons(ArrayList<BasicButtonBean> btnBeans) {
		int buttonCount = btnBeans == null ? 0 : btnBeans.size();
		if (buttonCount == 0) {
			buttonGroup.setVisibility(View.GONE);
		} else {
			buttonGroup.setVisibility(View.VISIBLE);
			buttonGroup.setButtons(1, btnBeans);
		}

	}

	private void releaseButtons() {
		if (buttonGroup != null) {
			buttonGroup.release();
			// Nulling the field makes the next initButtons look the view up again.
			buttonGroup = null;
		}
	}

	private DynamicButtonGroup.OnItemTouchListener itemTouchListener = new DynamicButtonGroup.OnItemTouchListener() {

		@Override
		public void onItemTouch(int id, int state) {
			// state 1 is sent as 0, any other state as 1
			int touchState;
			if (state == 1) {
				if (buttonGroup != null) {
					buttonGroup.clearPressedState();
				}
				touchState = 0;
			} else {
				touchState = 1;
			}
			// The payload is 0x01, the id as two big-endian bytes, then touchState; id 300 with
			// state 1 gives 01 01 2C 00.
			getDiagnoseService().sendTypedFeedback(Integer.parseInt("84"),
					new byte[] { 0x01, (byte) ((id >> 8) & 0xFF), (byte) ((id) & 0xFF), (byte) (touchState & 0xFF) });
		}
	};

	@Override
	public void onDestroy() {
		FileUtils.deleteFile(tempFilePath);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first moves through the WebView's history. At the first page, "84" only shows a
		// toast, and other types send the exit frame; either way the key is consumed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (dataType.equals("84")) {
				ToastUtils2.show(mContext, R.string.dialog_exit_function, Gravity.CENTER);
			} else {
				getDiagnoseService().sendFeedbackHex("82", "00000100", 3);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
