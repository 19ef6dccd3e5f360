/*
 * Asks the cloud service for a target user's remote connection info by posting the target id, then
 * parses the JSON reply.
 */
package app.diagnose.display;

import android.content.Context;

import com.renvenix.diagnose.module.diagnose.model.RemoteServiceInfoResponse;
import com.renvenix.framework.network.http.HttpException;
import com.evratix.common.utils.MLog;

import app.core.common.settings.UrlConstants;
import app.license.base.BaseCloudService;

public class RemoteServiceClient extends BaseCloudService {

    public RemoteServiceClient(Context context) {
        super(context);
    }

    /**
     * 请求诊断端连接信息
     *
     * @return 诊断端连接信息
     * @throws HttpException
     */
    public RemoteServiceInfoResponse fetchRemoteServiceInfo(String targetId) throws HttpException {
        // The endpoint is read from configuration under the remote-service key, and this method
        // has no built-in fallback address.
        String url = getConfigValue(UrlConstants.remoteServiceInfoKey);
        // The inherited requestParams field is rebuilt on each call, and the same params are used
        // both to build the URL and as the post body.
        requestParams = createRequestParams();
        requestParams.put("target_user_id", targetId);

        String postString = httpClient.post(buildRequestUrl(url, requestParams), requestParams);
        RemoteServiceInfoResponse response = null;
        // A null reply gives a null result; an HttpException from the post reaches the caller.
        if (postString != null) {
            response = fromJson(postString, RemoteServiceInfoResponse.class);
        }
        MLog.d("RemoteInfo", "json=" + postString);
        return response;
    }

}
