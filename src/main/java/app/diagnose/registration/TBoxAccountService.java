/*
 * Sends TBox account data for one vehicle to a remote endpoint and parses the JSON reply into a
 * TBoxBaseResponse. TBoxDataUtils builds the body from accountInfo. A sign header is computed from
 * a fixed string joined with vin, serial number and ICCID. The endpoint comes from preferences
 * under "tbox_account_url", with a built-in default. A malformed URL or any I/O failure yields
 * null.
 */
package app.diagnose.registration;

import android.content.Context;
import android.util.Log;

import com.renvenix.diagnose.module.diagnose.model.TBoxBaseResponse;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;

import app.diag.datastream.TBoxDataUtils;
import app.license.base.BaseCloudService;
import app.printer2.SignUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Tbox 输入账号请求
 */

public class TBoxAccountService extends BaseCloudService {

    public TBoxAccountService(Context context) {
        super(context);
    }

    public TBoxBaseResponse postTBoxAccount(String accountInfo,String vin,String serialNo,String iccid) throws HttpException {
        // accountInfo.toString() throws NullPointerException for a null accountInfo before any
        // request is made.
        Log.e("TBoxAccount","accountAfterLoad--tBoxData="+accountInfo.toString());
        String requestInfo = TBoxDataUtils.buildPostData(accountInfo);
        String encryption = "NTAzNWRlNjA2ZDhlOWM1YzdlYmI1NjBhM2YxMmIyNzM=";
        // The text passed to SignUtils.sign is the fixed string followed directly by vin, serialNo
        // and iccid, with no separators.
        String sign = SignUtils.sign(encryption+vin+serialNo+iccid);
        Log.e("TBoxAccount","accountAfterLoad--postData="+requestInfo+" ,sign="+sign);
        try {
            URL url = new URL(PreferenceHelper.getInstance(mContext).getString("tbox_account_url", "http://tbox.example:8488/crmeps/interface/accountAfterLoad"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only a 30 s connect timeout is set, and reads use the connection's default.
            conn.setConnectTimeout(30 * 1000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("Charsert", "UTF-8");
            conn.setRequestProperty("Content-type", "N/A");
            conn.setRequestProperty("sign", sign);
            conn.connect();

            // OutputStreamWriter without a charset argument encodes the body in the platform
            // default charset.
            OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());
            String postData = requestInfo;
            writer.write(postData);
            writer.flush();
            writer.close();

            InputStream is = conn.getInputStream();
            final BufferedReader reader= new BufferedReader(new InputStreamReader(is,"UTF-8"));
            String strRead = "";
            String json = "";
            // readLine drops line breaks, so a reply spread over several lines is joined into one
            // string before parsing.
            while ((strRead = reader.readLine())!= null){
                json+=strRead;
            }
            Log.e("TBoxAccount","accountAfterLoad--json="+json);
            TBoxBaseResponse r = fromJson(json, TBoxBaseResponse.class);
            return r;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
