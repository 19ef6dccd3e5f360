/*
 * Shows HTML content from a dialog bean in a WebView and sends page and button interactions to the
 * diagnose host as byte packets. onAttach reads the bean, dataType and, for "106" with button type
 * 2, a file URL from the arguments. onActivityCreated configures the WebView and either writes the
 * joined content to a temp file and loads it, or loads the URL. onDestroy deletes that temp file.
 * Page script calls onGetHtmlInput and onHrefClick, which build framed packets and write them
 * under "82". The back key first walks the WebView history.
 */
package app.diagnose.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.widget.view.DynamicButtonGroup;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicHTMLDialogBean;
import com.renvenix.x431.diag.R;
import com.google.gson.Gson;
import com.evratix.baseproject.utils.DiagLogUtils;
import com.evratix.common.bean.EventInfo;
import com.evratix.common.bean.LogInfo;

import app.config2.FileUtils2;
import app.config2.PathUtils;
import app.printer2.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 显示文本信息和选项信息。
 */
public class ShowHtmlDataFragment extends BaseDiagnoseFragment2 {
	private WebView webView;
	private DynamicButtonGroup buttonGroup;
	private BasicHTMLDialogBean dialogBean;
	/**
	 * Stays "84" unless the arguments supply "dataType".
	 */
	private String dataType = "84";
	/**
	 * Set only for "106" when the bean's button type is 2, from the first content item.
	 */
	private String url;
	private String title ="";
	/**
	 * Set only when content is written to a temp file; onDestroy deletes it.
	 */
	private String tempFilePath;
	/**
	 * Action 1 resets the group's touch state and sends 0; any other action sends 1. The packet is
	 * 0x01, the button id high byte, the id low byte and the state; for example, id 300 gives 01
	 * 01 2C followed by the state.
	 */
	private DynamicButtonGroup.OnItemTouchListener buttonListener = new DynamicButtonGroup.OnItemTouchListener() {
		@Override
		public void onItemTouch(int buttonId, int action) {
			
			int checkBox = 0;
			if(action == 1){
				if (buttonGroup != null) {
					buttonGroup.resetTouch();
				}
				checkBox = 0;
			}else{
				checkBox = 1;
			}
			
			getDiagnoseHost().sendCommand(Integer.parseInt("84"), new byte[]{0x01, (byte) ( buttonId >> 8 & 0xFF), (byte) (buttonId & 0xFF), (byte)(checkBox & 0xFF)} );
		}
		
	};
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_show_html_data, null);

		return view;
	}

	@Override
	public String getFragmentTitle() {
		return title;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setRightMenu(new String[0], R.string.button_ok);
		int flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
		getActivity().getWindow().setFlags(flags, flags);
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 24) {
            builder.detectFileUriExposure();
        }

        setRightMenuIcons(R.drawable.select_right_top_btn_home, R.drawable.select_right_top_btn_exit_diag);
		
		// Found through the activity, so the fragment view must already be attached.
		webView = (WebView) getActivity().findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setTextSize(WebSettings.TextSize.LARGER);

		if(Build.VERSION.SDK_INT > 16){
			webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
			webView.getSettings().setAllowFileAccessFromFileURLs(false);
		}
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// Page script can call this fragment's @JavascriptInterface methods, onGetHtmlInput and
		// onHrefClick, through the registered name.
		webView.addJavascriptInterface(this, "Kaiwen");
		webView.clearFormData();
		// Content pieces are joined after a UTF-8 meta head and written to a timestamped temp file
		// named yyyyMMddHHmmss.html. If the write fails, the same markup is loaded inline.
		if (dataType.equals("84")|| (dataType.equals("106") && (dialogBean == null || dialogBean.getBtnType() != 2))) {
			String head = "<head><meta charset=\"utf-8\"></head>";
			if (dialogBean != null) {
				for (int i = 0; i < dialogBean.getArrayListContext().size(); i++) {
					head = head + dialogBean.getArrayListContext().get(i);
				}
			}
			String format = "yyyyMMddHHmmss";
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			Date date = new Date(System.currentTimeMillis());
            String filename = sdf.format(date) + ".html";
			tempFilePath = PathUtils.getSubDir(PathUtils.getRootPath(), "temp");
			tempFilePath = tempFilePath + filename;
			// 先写入临时文件再加载，失败时直接加载内容
			boolean save = FileUtils2.writeStringToFile(head, tempFilePath);
			if (save) {
				webView.loadUrl("file://" + tempFilePath);
			} else {
				webView.loadDataWithBaseURL(null, head, "text/html", "utf-8", null);
			}
		} else {
			// Here dataType is "106" with button type 2, so the first content item is loaded as a
			// file path; any other dataType loads nothing.
			if ("106".equals(dataType)) {
				webView.loadUrl("file://" + url);
			}
		}
		if ("106".equals(dataType)) {
			// The OK menu entry is disabled for "106".
			setTitleEnabledByText(getString(R.string.button_ok), false);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Bundle extraBundle = getArguments();
		// Without a "data" entry, nothing is read and the "84" defaults remain.
		if(extraBundle != null && extraBundle.containsKey("data")){
			dialogBean = (BasicHTMLDialogBean) extraBundle.getSerializable("data");

            if (dialogBean != null)
                title = TextUtils.isEmpty(dialogBean.getStrTitle()) ? "" : dialogBean.getStrTitle();
			if (extraBundle.containsKey("dataType")) {
				dataType = extraBundle.getString("dataType");
			}
		    if (dataType.equals("106") && dialogBean != null && dialogBean.getBtnType() == 2) {
				url = dialogBean.getArrayListContext().get(0);
			}
		}
	}

	@Override
	public void onDestroy() {
        FileUtils2.deleteFile(tempFilePath);
		super.onDestroy();
	}

	/**
	 * Looks up and caches the group once and hides it until updateButtonGroup shows it. Each call
	 * clears the old buttons and caps the width at the screen width.
	 */
	private void setupButtonGroup(){
		int width = getResources().getDisplayMetrics().widthPixels;
		if (buttonGroup == null){
			buttonGroup = (DynamicButtonGroup) getActivity().findViewById(R.id.at_btn);
			if (buttonGroup != null){
				buttonGroup.setOnItemTouchListener(buttonListener);
				buttonGroup.setVisibility(View.GONE);
			}
		}
		buttonGroup.removeAllViews();
		buttonGroup.setWidthLimit(width);
	}

	private void parseHtmlTags(String htmlContent) {
		List<String> tagList = new ArrayList<String>();
		List<String> dataList = new ArrayList<String>();
		List<Integer> indexList = new ArrayList<Integer>();
		String regex = "<[^>]*>";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(htmlContent);
		int start = 0;
		int index = 0;
		int end = 0;
		int tagCount = 0;
		while (m.find()) {
			tagList.add(m.group());
			start = m.start();
			end = m.end();
			if (index != start) {
				indexList.add(tagCount);
				String data = htmlContent.substring(index, start);
				dataList.add(data);
			}
			tagCount++;
			index = end;
		}

	}

	/**
	 * 释放按钮组资源
	 */
	private void releaseButtonGroup() {
		if (buttonGroup != null) {
			buttonGroup.release();
			buttonGroup = null;
		}
	}
	
	private void updateButtonGroup(final ArrayList<BasicButtonBean> list){
		int s = 0;
		if(list != null){
			s = list.size();
		}
		// A null or empty list hides the group.
		if(s == 0){
			buttonGroup.setVisibility(View.GONE);
		}else{
			buttonGroup.setVisibility(View.VISIBLE);
			buttonGroup.addButtons(1, list);
		}
	}

	@JavascriptInterface
	public void onGetHtmlInput(String[] listRetdata) {
		StringBuilder sb = new StringBuilder();
		int len = listRetdata.length;
		int packetLen = 0;
		for (String data : listRetdata) {
			sb.append(data);
		}
		//record diagnose log
		LogInfo logInfo = new LogInfo();
		logInfo.setType(1);
		EventInfo eventInfo = new EventInfo();
		eventInfo.setType("2");
		eventInfo.setCommand(sb.toString());
		logInfo.setContent(new Gson().toJson(eventInfo));
		DiagLogUtils.getInstance().writeLogFile(logInfo, null);

		for (int i = 0; i < len; i++) {
			try {
				packetLen += listRetdata[i].getBytes().length + 1;
			} catch (Exception e) {
				e.printStackTrace();
				packetLen += 1;
			}
		}
		packetLen += 3;
		byte[] chs = new byte[packetLen + 2];
		chs[0] = (byte) 0x00;
		chs[1] = (byte) (packetLen >> 8 & 0xFF);
		chs[2] = (byte) (packetLen & 0xFF);
		chs[3] = (byte) 0x01;
		chs[4] = (byte) (len & 0xFF);
		int pIndex = 5;
		for (int i = 0; i < len; i++) {
			int length = 0;
			if (listRetdata[i] != null) {
				try {
					byte[] retData = listRetdata[i].getBytes();
					length = retData.length;
					System.arraycopy(retData, 0, chs, pIndex, length);
				} catch (Exception e) {
					e.printStackTrace();
					length = 0;
				}
			}
			chs[pIndex + length] = (byte) 0x00;
			pIndex = pIndex + length + 1;
		}
		getDiagnoseHost().writeData("82", chs);
	}

	/**
	 * The length field is text length + 3, and the array adds 6 bytes around the text. For "ab"
	 * the result is 00 00 05 02 01 a b 00, 8 bytes in all.
	 */
	private byte[] buildPacket(String retData) {
		byte[] endDatas = retData.getBytes();
		int len = endDatas.length;
		int total = len + 6;
		byte[] newRet = new byte[total];
		newRet[0] = 0x00;
		int packetLen = len + 3;
		newRet[1] = (byte) (packetLen >> 8 & 0xFF);
		// 数据包长度
		newRet[2] = (byte) (packetLen & 0xFF);
		newRet[3] = (byte) 0x02;
		newRet[4] = (byte) 0x01;
		newRet[total - 1] = (byte) 0x00;
		System.arraycopy(endDatas, 0, newRet, 5, len);
		return newRet;
	}
	
	@JavascriptInterface
	public void onHrefClick(String text){
		byte[] chs = buildPacket(text);
		getDiagnoseHost().writeData("82", chs);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Page history is walked before back is treated as leaving.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// For "84" back only shows a toast and stays; other types send "82" with "00000100".
			if (dataType.equals("84")) {
				ToastUtils2.show(context, R.string.dialog_exit_function, Gravity.CENTER);
			} else {
				((DiagnoseActivity) getActivity()).getDiagnoseManager().sendCmdMessage("82", "00000100", 3);
			}
			return true;
		}
		return super.onKeyDown(keyCode,event);
	}

	@Override
	public void onBottomButtonClick(int position, View view) {
		super.onBottomButtonClick(position, view);
		// Button 0 sends the same "82" command as the back key does for types other than "84".
		if (position == 0) {
			((DiagnoseActivity) getActivity()).getDiagnoseManager().sendCmdMessage("82", "00000100", 3);
		}
	}
}
