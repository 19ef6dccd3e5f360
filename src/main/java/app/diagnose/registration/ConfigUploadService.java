/*
 * Posts form requests through the inherited httpUtil and turns JSON replies into response objects.
 * fetchConfig asks a given URL for configuration, and upload sends a device's content with its
 * serial number, start flag and numeric type to a fixed endpoint. Both return null when the reply
 * body is empty.
 */
package app.diagnose.registration;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.config.ConfigRespose;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.evratix.common.utils.MLog;

import app.license.base.BaseCloudService;

/**
 * Diag数据上传 配置下发service
 */
public class ConfigUploadService extends BaseCloudService {

	private boolean enabled =false;

	public ConfigUploadService(Context context) {
		super(context);
	}

	/**
	 * 获取配置下发信息
	 */
	public ConfigRespose fetchConfig(String url,String questCode) throws HttpException {
		// A null or empty url is rejected before any network work, so the caller gets an
		// HttpException instead of a failed post.
		if (TextUtils.isEmpty(url)) {
			throw new HttpException("getConfigService url is not null.");
		}
		// Replaces the base class's shared commonParams field with the result of
		// createRequestParams before adding app_id.
		commonParams = createRequestParams();// 这里是参数
		commonParams.put("app_id", "YOUR_APP_ID");

		String result = httpUtil.post(url, commonParams);

		MLog.d("Config","---->配置下发地址请求:"+result);

		// An empty or null body returns null rather than being parsed.
		if (!TextUtils.isEmpty(result)) {
			return fromJson(result, ConfigRespose.class);
		}
		return null;
	}

	/**
	 * 上传加密数据
	 */
	public BaseResponse upload(String serialno, String start_flag,int type,String content) {
		BaseResponse result_ = null;
		RequestParams requestParams = new RequestParams();
		requestParams.put("serial_number",serialno);
		requestParams.put("start_flag",start_flag);
		// type is sent as its decimal string, for example 3 becomes "3".
		requestParams.put("type",type+"");
		requestParams.put("content",content);
		try {
				String result = null;

					result = httpUtil.post("http://upload.diag.example/VinList/Index/upload_data", requestParams);

			if (!TextUtils.isEmpty(result)) {
				result_ = fromJson(result, BaseResponse.class);
			}
			Log.v("ConfigUpload",result+"-type="+type+"content="+content);
		} catch (HttpException e) {
			e.printStackTrace();
		}
		return result_;
	}
}
