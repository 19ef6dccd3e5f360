/*
 * Finds the server addresses used for remote diagnosis, reading some from cloud configuration and
 * one from a lookup service. getRemoteDomain and getConfigDomainUrl read values through the
 * inherited getConfigValue, and getRemoteDomain falls back to one of two fixed hosts.
 * getRemoteAddress posts a terminal serial number to a lookup endpoint over HTTP. When that throws
 * HttpException, it sends the same query as a hand-built GET over a raw socket. Either reply is
 * parsed into a RemoteAddressResponse by the inherited fromJson.
 */
package app.diagnose.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.cloud.socket.RemoteAddressResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.evratix.common.utils.MLog;

import app.config2.StringUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import app.diag.datastream.AppInitializer;
import com.renvenix.framework.cache.ConfigKeys;
import app.license.base.BaseCloudService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteAddressFetcher extends BaseCloudService {

    public RemoteAddressFetcher(Context mContext) {
        super(mContext);
    }

    /**
     * The brand decides which config key is read. An empty value is replaced by a fixed host
     * chosen by FormatUtils.useAlternateRemoteHost, so a successful lookup never returns empty
     * text. An HttpException from getConfigValue propagates to the caller.
     */
    public String getRemoteDomain() throws HttpException {
        String domian;
        if (AppInitializer.isAlternateBrand()) {
            domian = getConfigValue(ConfigKeys.BRANDED_REMOTE_DIAG_DOMAIN);
        } else {
            domian = getConfigValue(ConfigKeys.REMOTE_DIAG_DOMAIN);
        }
        if (TextUtils.isEmpty(domian)) {
            if (FormatUtils.useAlternateRemoteHost()) {
                domian = "http://host-one.example";
            } else {
                domian = "http://host-two.example";
            }
        }
        return domian;
    }

    /**
     * Looks up the transfer server for a terminal; falls back to a raw socket
     * request when the HTTP request fails.
     *
     * @param serialNumber serialNumber
     * @return the parsed response, or null
     * @throws HttpException
     */
    public RemoteAddressResponse getRemoteAddress(String serialNumber)
            throws HttpException {
        // Stays null when both replies are empty, or when the socket reply fails to parse, since
        // that failure is caught below.
        RemoteAddressResponse info = null;
        try {
            String domain = "http://transfer-lookup.example:20166/gettransferserverinfo";
            TextUtils.isEmpty(domain);
            RequestParams params = new RequestParams("terminalId", serialNumber);
            // An HttpException from this post or from fromJson on the next lines moves control to
            // the socket fallback, so an unparsable HTTP reply also causes a second request.
            String json = httpManager.post(domain, params);
            MLog.e("XEE", "中转服务器域名返回JSON：" + json);
            if (!StringUtils2.isEmpty(json))
                info = fromJson(json, RemoteAddressResponse.class);
        } catch (HttpException e) {
            //如何http请求不到就走socket获取
            MLog.e("XEE", "中转服务器http获取异常:" + e.toString());
            e.printStackTrace();
            String domain = "http://transfer-lookup.example:20166/gettransferserverinfo";
            String json = requestAddressViaSocket(domain, serialNumber);
            MLog.e("XEE", "中转服务器域名socket请求返回JSON：" + json);
            try {
                if (!StringUtils2.isEmpty(json)) {
                    info = fromJson(json, RemoteAddressResponse.class);
                }
            } catch (HttpException eh) {
                eh.printStackTrace();
            }
        }
        return info;
    }

    private String requestAddressViaSocket(String url, String serialNumber) {
        Socket socket = null;
        OutputStreamWriter osw = null;
        InputStream input = null;
        BufferedReader reader = null;
        String responeStr = "";
        try {
            String urlStr = url.substring(0, url.lastIndexOf("/"));
            String portStr = urlStr.substring(urlStr.lastIndexOf(":") + 1);
            String host = urlStr.substring(urlStr.indexOf("//") + 2, urlStr.lastIndexOf(":"));
            int port = Integer.valueOf(portStr);
            socket = new Socket(host, port);
            socket.setReuseAddress(true);
            socket.setKeepAlive(true);
            socket.setOOBInline(true);
            // Each read blocks for at most ten seconds. A timeout surfaces as an IOException, so
            // the partial response is returned.
            socket.setSoTimeout(10000);
            osw = new OutputStreamWriter(socket.getOutputStream());
            StringBuffer buffer = new StringBuffer();
            // The serial number is inserted into the request line without URL encoding.
            buffer.append("GET /gettransferserverinfo/?terminalId=" + serialNumber + " HTTP/1.1" + "\r\n");
            buffer.append("Host: " + host + ":" + port + "\r\n");
            buffer.append("Connection: Keep-Alive" + "\r\n");
            buffer.append("Cache_Control: max-age=0" + "\r\n");
            buffer.append("User_Agent: Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36" + "\r\n");
            buffer.append("Accept: text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8" + "\r\n");
            buffer.append("Accept_Language: zh-CN,zh;q=0.8" + "\r\n");
            buffer.append("Accept_Encoding: gzip, deflate, sdch" + "\r\n");
            buffer.append("\r\n");
            osw.write(buffer.toString());
            osw.flush();
            input = socket.getInputStream();
            reader = new BufferedReader(new InputStreamReader(input));
            String tempStr;
            // readLine strips line terminators, so lines are joined with no separator. The loop
            // ends at end of stream, or once the accumulated text contains a quote followed by a
            // closing brace, which is taken as the end of the JSON body.
            do {
                if ((tempStr = reader.readLine()) != null) {
                    responeStr += tempStr;
                }
            } while (tempStr != null && !tempStr.equals("\r\n") && responeStr.indexOf("\"}") < 0);
            if (input != null) input.close();
            if (reader != null) reader.close();
            if (osw != null) osw.close();
            if (socket != null) socket.close();
            // Headers and body are one string at this point. The code keeps only the text after
            // the first "Keep-Alive" (10 characters), so "...Connection: Keep-Alive{"code":1}"
            // becomes {"code":1}.
            if (responeStr.contains("Keep-Alive"))
                responeStr = responeStr.substring(responeStr.indexOf("Keep-Alive") + 10);
            return responeStr;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responeStr;
    }

    /**
     * Builds a fixed reply with code, key and msg fields in the lookup response's shape.
     */
    private String buildFallbackJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("code", 1);
            jsonObj.put("key", "123456789");
            jsonObj.put("msg", "203.0.113.18:20168");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }


    /**
     * Returns the configured value unchanged, even if empty, with no fallback as in
     * getRemoteDomain.
     */
    public String getConfigDomainUrl() throws HttpException {
        String configDomainUrl = getConfigValue(ConfigKeys.CONFIG_ISSUED_DOMAIN);
        MLog.e("XEE", "配置下发域名url:" + configDomainUrl);
        return configDomainUrl;
    }
}
