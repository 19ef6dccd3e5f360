/*
 * Fetches the remote web domain on a background request via RemoteAddressFetcher and hands it to a
 * WebTechUrlCallback. requestUrl stores the callback and starts the request, doInBackground
 * performs the lookup, and onSuccess forwards the string.
 */
package app.remote;

import android.content.Context;

import com.renvenix.framework.network.http.HttpException;

import app.diagnose.remote.RemoteAddressFetcher;
import app.license.base.DefaultRequestCallback;

/**
 * web远程服务端获取web界面地址
 */
public class WebTechUrlRequest extends DefaultRequestCallback {
    private final String TAG = "haizhi";
    private final int GET_WEB_TECHURL = 0xA021;     //服务端域名前缀
    private String url;

    private WebTechUrlCallback callback;


    public WebTechUrlRequest(Context context) {
        super(context);
    }

    /**
     * 获取web远程url地址
     */
    public void requestUrl(WebTechUrlCallback callback) {
        this.callback = callback;
        request(GET_WEB_TECHURL, false);
    }

    @Override
    public Object doInBackground(int what) throws HttpException {

        switch (what) {
            case GET_WEB_TECHURL:
                String urlPfx = new RemoteAddressFetcher(context).getRemoteDomain();
                return urlPfx;
            default:
                return null;
        }
    }

    @Override
    public void onSuccess(int what, Object object) {
        if (what == GET_WEB_TECHURL) {
            url = (String) object;
            // A null callback simply drops the result.
            if (callback != null) {
                callback.onSuccess(url);
            }
        }
    }


    public interface WebTechUrlCallback {
        void onSuccess(String url);
    }

}
