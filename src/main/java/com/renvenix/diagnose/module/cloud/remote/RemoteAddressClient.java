/*
 * Looks up server addresses for remote diagnosis. getConfigDomain and getRemoteDomain read values
 * through the inherited getConfigValue, and getRemoteDomain falls back to fixed hosts when nothing
 * was found. getTransferServerInfo asks a transfer directory for a terminal's server over HTTP. On
 * HttpException it repeats the request as a hand-written HTTP GET over a Socket. Either reply is
 * parsed into RemoteAddressResponse, and null is returned when no reply parses.
 */
package com.renvenix.diagnose.module.cloud.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.base.BaseService;
import com.renvenix.diagnose.module.cloud.socket.RemoteAddressResponse;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.framework.cache.ConfigKeys;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.physics.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteAddressClient extends BaseService {

	public RemoteAddressClient(Context context) {
		super(context);
	}

	/**
	 * 获取通过远程配置下发的域名
	 */
	public String getConfigDomain() throws HttpException {
		String url = getConfigValue(ConfigKeys.CONFIG_ISSUED_DOMAIN);
        LogUtils.log("XEE","配置下发域名url:"+url);
		return url;
	}
	
	/**
	 * 获取中转服务器信息
	 */
	public RemoteAddressResponse getTransferServerInfo(String terminalId) throws HttpException {
		String msg = "";
		// Stays null when the reply is empty or cannot be parsed, and callers receive that null.
		RemoteAddressResponse remoteAddressResponse = null;
		try {
			String url = "http://transfer-directory.example:20166/gettransferserverinfo";
			if(TextUtils.isEmpty(url)) {
			}
			RequestParams params = new RequestParams("terminalId", terminalId);
			msg = httpClient.get(url, params);
			LogUtils.log("XEE","中转服务器域名返回JSON："+msg);
			if(!StringUtils2.isEmpty(msg)) {
				// parseJson throws HttpException, so a reply that fails to parse here also falls
				// into the catch block and triggers the socket retry.
				remoteAddressResponse = parseJson(msg, RemoteAddressResponse.class);
			}
		} catch (HttpException ex) {
			LogUtils.log("XEE","中转服务器http获取异常:"+ex.toString());
			ex.printStackTrace();
			// HTTP 请求失败时改用原始 socket 请求
			msg = 	requestTransferServerBySocket("http://transfer-directory.example:20166/gettransferserverinfo",terminalId);
			LogUtils.log("XEE","中转服务器域名socket请求返回JSON："+msg);
			if(!StringUtils2.isEmpty(msg)) {
				try {
					remoteAddressResponse = parseJson(msg, RemoteAddressResponse.class);
				} catch (HttpException e) {
					e.printStackTrace();
				}
			}
		}
		return remoteAddressResponse;
	}





	/**
	 * Builds a JSON text with code, key and msg, with msg in host:port form; if a JSONException
	 * occurs, the fields put before it are still returned.
	 */
	private String buildDefaultConfig(){
		JSONObject jsonObject =new JSONObject();
		try {
			jsonObject.put("code",1);
			jsonObject.put("key","123456789");
			jsonObject.put("msg","203.0.113.10:20168");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	private String requestTransferServerBySocket(String url, String terminalId) {
		Socket socket = null;
		OutputStreamWriter out = null;
		InputStream is = null;
		BufferedReader br=null;
		String method="GET ";
		String result="";
		String HOST=url.substring(0,url.lastIndexOf("/"));
		String HOST_PORT=HOST.substring(HOST.lastIndexOf(":")+1);
		String HOST_NAME=HOST.substring(HOST.indexOf("//")+2,HOST.lastIndexOf(":"));
		// Only the host and port come from url, and the path is always this fixed one with a
		// trailing slash.
		String uri="/gettransferserverinfo/";
		String httpversion="HTTP/1.1\r\n";
		try {
			/********建立连接*************/
			int port=Integer.valueOf(HOST_PORT);
			socket = new Socket(HOST_NAME,port);
			socket.setReuseAddress(true);
			socket.setKeepAlive(true);
			socket.setOOBInline(true);
			// A read that waits longer than 10 seconds throws SocketTimeoutException, an
			// IOException, so the text gathered so far is returned.
			socket.setSoTimeout(10000);
			/********输出消息给远端服务器开关*************/
			StringBuffer request = new StringBuffer();
			// Produces, for example, "GET /gettransferserverinfo/?terminalId=abc HTTP/1.1", with
			// terminalId inserted unencoded; the empty line appended last ends the header block.
			request.append(method + uri+"?terminalId="+terminalId+" " + httpversion);
			request.append("Host: " + HOST_NAME+":"+port + "\r\n");
			request.append("Connection: "+"Keep-Alive" + "\r\n");
			request.append("Cache_Control: max-age=0" + "\r\n");
			request.append("User_Agent: Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36" + "\r\n");
			request.append("Accept: text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8"+ "\r\n");
			request.append("Accept_Language: zh-CN,zh;q=0.8" + "\r\n");
			request.append("Accept_Encoding: gzip, deflate, sdch"+"\r\n");
			request.append("\r\n");
			String outdata=request.toString();
			out=new OutputStreamWriter(socket.getOutputStream());
			out.write(outdata);
			out.flush();
			/********接受远端服务器返回的数据*************/
			is=socket.getInputStream();
			br=new BufferedReader(new InputStreamReader(is));
			String line="";
			boolean isEnd=true;
			// readLine strips line endings, so the header and body lines are joined with no
			// separators; the loop stops at end of stream or once the text contains the closing
			// quote and brace of a JSON object, so it does not wait for the kept-alive connection
			// to close.
			do{
				line=br.readLine();
				result+=line;
				if(line==null||line.equals("\r\n"))
					break;
				if(result.indexOf("\"}")>=0)
					break;
			}while(isEnd);
			/********关闭各种输入输出流*************/
			if(is!=null)
				is.close();
			if(br!=null)
				br.close();
			if(out!=null)
				out.close();
			if(socket!=null)
				socket.close();
			// Drops everything up to and including the first Keep-Alive, so when that header is
			// the last one before the body, only the JSON body remains.
			if(result.contains("Keep-Alive")){
				result=result.substring(result.indexOf("Keep-Alive")+"Keep-Alive".length());
			}
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			// Returns whatever was read before the failure, possibly empty, which the caller
			// treats as no reply.
			return result;
		}
	}


	/**
     * 获取远程诊断域名(后台配置下发支持动态配置)
     */
	public String getRemoteDomain() throws HttpException {
		String key = ConfigKeys.REMOTE_DIAG_DOMAIN;
		// Branded editions read their domain from a separate config key.
		if(FormatUtils.isBrandedEdition(mContext)) {
			key =  ConfigKeys.BRANDED_REMOTE_DIAG_DOMAIN;
		}
		String url = getConfigValue(key);
		/** 若未从网络获取到远程诊断域名，则使用默认地址 **/
		if(TextUtils.isEmpty(url)) {
			if(FormatUtils.useAlternateRemoteHost()) {
				return "http://remote.example";
			}
			url = "http://remotediag.example";
		}
		return url;
	}	
}
