/*
 * Calls SOAP and REST services for diagnostic software: checking which versions are allowed,
 * fetching document and latest-version info, downloading and unpacking a package, and creating,
 * completing, cancelling, listing and paying for orders. Most SOAP methods follow the same steps:
 * read a service URL from config with a built-in fallback, build a SoapRequest, build its header
 * from the same parameters, call the transport, then parse the envelope into a model, with
 * parseSoapList used where the reply holds lists. createDiagSoftOrder differs because it builds
 * its header by signing a concatenation of the order fields. Error handling differs by method:
 * some wrap IO and XML errors in HttpException, some print them and return null, and two let them
 * propagate.
 */
package app.diagnose.registration;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.model.ConfAllowSoftResult;
import com.renvenix.diagnose.module.diagnose.model.DiagSoftDocResult;
import com.renvenix.diagnose.module.diagnose.model.OrderCreateResponse;
import com.renvenix.diagnose.module.diagnose.model.UserOrderListInfoResponse;
import com.renvenix.diagnose.module.diagnose.model.UserOrderResponse;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.evratix.common.utils.DeviceUtils;

import app.config2.AppConfig;
import app.config2.FileUtils2;
import app.config2.Md5Util;
import app.config2.SignUtils;
import app.config2.StringUtils2;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.common.settings.UrlConstants;
import app.license.base.BaseCloudService;
import app.license.base.SoapRequest;
import app.util.sparse.LanguageCode;
import app.printer2.lang.LanguageUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 软件相关操作，下载/升级/订单
 */
public class SoftOrderService extends BaseCloudService {

	public SoftOrderService(Context context) {
		super(context);
	}

	/**
	 * 检查软件是否收到限制只能下载指定版本
	 */
	public ConfAllowSoftResult checkProductSysConf(String serialNo, String displayLanguage) throws HttpException {

		// The service URL is looked up under the key "checkProductSysConf", and the built-in WSDL
		// address is used when config has no value. Every SOAP method here repeats this
		// config-then-fallback step with its own key.
		String url = getConfigValue("checkProductSysConf");
		if (StringUtils2.isEmpty(url)) {
			url = "http://soap.diag.example/services/diagSoftService?wsdl";
		}
		HttpTransportSE conn;
		SoapRequest params = createSoapRequest("checkProductSysConf");
		params.addProperty("serialNo", serialNo);
		params.addProperty("displayLan", displayLanguage);
		params.addProperty("clientType", "android");// 客户端平台
		params.addProperty("apkType", "newApk");// 客户端升级新老版本
		// apkBit is taken from DeviceUtils here, while getDiagSoftLatestInfo receives it from its
		// caller.
		params.addProperty("apkBit", DeviceUtils.getAppBit());// 客户端版本位数
		ConfAllowSoftResult result = null;
		try {
			// Uses a 10,000 ms (10 s) timeout, which is short next to the 100,000 ms used by
			// getDiagSoftDoc.
			conn = newRequestWithTimeout(url, 10000);
			// buildSoapHeader is given the same params that form the body, so header and body are
			// built from one set of values.
			SoapSerializationEnvelope envelope = createSoapEnvelope(buildSoapHeader(params), params);
			conn.call("", envelope);
			if (envelope != null) {
				// These property names are passed to parseSoapList as emptyFilterProperties for
				// this response type. Each list-returning method below passes its own names.
				String[] emptyFilterProperties = new String[] { "allowSelectSoftSize", "diagSoftVersionDetailLanDTOList" };
				result = parseSoapList(ConfAllowSoftResult.class, envelope, emptyFilterProperties);
			}
		} catch (IOException e) {
			throw new HttpException(e);
		} catch (XmlPullParserException e) {
			throw new HttpException(e);
		}
		return result;
	}

	/**
	 * 获取诊断软件文档信息
	 */
	public DiagSoftDocResult getDiagSoftDoc(String versionDetailId) throws HttpException {
		String url = getConfigValue(UrlConstants.DIAG_SOFT_SERVICE_URL);
		if (TextUtils.isEmpty(url)) {
			url = "https://soap.diag.example/services/diagSoftService?wsdl";
		}
		HttpTransportSE conn;
		SoapRequest params = createSoapRequest("getDiagSoftDoc");
		params.addProperty("versionDetailId", versionDetailId);
		params.addProperty("defaultLanId", AndroidToLan.getLanId(LanguageCode.DEFAULT_LANGUAGE));// 默认显示语言
		DiagSoftDocResult result = null;
		try {
			// Uses a 100,000 ms (100 s) timeout, ten times the one in checkProductSysConf.
			conn = newRequestWithTimeout(url, 100000);
			SoapSerializationEnvelope envelope = createSoapEnvelope(buildSoapHeader(params), params);
			conn.call("", envelope);
			if (envelope != null) {
				result = parseSoap(DiagSoftDocResult.class, envelope);
			}
		} catch (IOException e) {
			throw new HttpException(e);
		} catch (XmlPullParserException e) {
			throw new HttpException(e);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取软件的最新信息
	 */
	public LatestDiagSoftsResponse getDiagSoftLatestInfo(String serialNo,String softPackageId,String apkBit) throws Exception {
		String url = getConfigValue(UrlConstants.PAD_DIAG_SOFT_SERVICE_URL);
		if (StringUtils2.isEmpty(url)) {
			url = "https://soap.diag.example/services/x431PadDiagSoftService?wsdl";
		}
		HttpTransportSE conn;
		SoapRequest params = createSoapRequest("getDiagSoftLatestInfoBySoftIdForEzDiag");
		params.addProperty("serialNo",serialNo);// 序列号
		params.addProperty("softId",softPackageId);
		// lanId follows the current interface language, while defaultLanId always comes from
		// LanguageCode.DEFAULT_LANGUAGE.
		params.addProperty("lanId",AndroidToLan.getLanId());// 显示界面的语言的小语种标识
		params.addProperty("defaultLanId",AndroidToLan.getLanId(LanguageCode.DEFAULT_LANGUAGE));// 默认显示语言
		params.addProperty("clientType","Android");// 客户端平台
		params.addProperty("apkType","newApk");// 客户端升级新老版本
		params.addProperty("apkBit",apkBit);//客户端版本位数
		LatestDiagSoftsResponse result = null;
		// There is no try block here, and the method declares Exception. IO and XML errors from
		// the call and parsing therefore reach the caller unwrapped. newRequest sets no explicit
		// timeout here.
		conn = newRequest(url);
		SoapSerializationEnvelope envelope = createSoapEnvelope(buildSoapHeader(params), params);
		conn.call("",envelope);
		if (envelope != null) {
			String[] emptyFilterProperties = new String[] {"x431PadSoftList"};
			result = parseSoapList(LatestDiagSoftsResponse.class, envelope, emptyFilterProperties);
		}
		return result;
	}

	/**
	 * 获取相关软件包下载信息
	 */
	public LatestDiagSoftsResponse getSoftPackageBaseInfo(String serialNo) {
		LatestDiagSoftsResponse result = null;
		try {
			String url = getConfigValue(UrlConstants.userOrderServiceUrl);
			if (StringUtils2.isEmpty(url)) {
				url = "https://soap.diag.example/services/userOrderService?wsdl";
			}
			SoapRequest params = createSoapRequest("getSoftPackageBaseInfo");
			params.addProperty("serialNo", serialNo);
			// The language id comes from LanguageUtils2's current language rather than from
			// getLanId().
			params.addProperty("lanId", AndroidToLan.getLanId(LanguageUtils2.getLanguage()));
			HttpTransportSE conn = newRequest(url);
			SoapSerializationEnvelope envelope = createSoapEnvelope(buildSoapHeader(params), params);
			conn.call("", envelope);
			if (envelope != null) {
                String[] emptyFilterProperties = new String[]{"softPackageBaseList"};
				result = parseSoapList(LatestDiagSoftsResponse.class, envelope, emptyFilterProperties);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (HttpException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 下载软件包并解压到当前语言目录
	 * 
	 * @param docId 文档ID
	 * @return 1 成功，-1 失败
	 */
	public int downloadSoftPackage(final X431PadDtoSoft softInfo,String docId) {
		try {
			// If getConfigValue throws HttpException, the outer catch prints it and the method
			// returns -1.
			String downloadUrl = getConfigValue(UrlConstants.DOC_DOWNLOAD_URL);
			// The stored user id is sent as the "cc" header, and the token is used only inside the
			// sign.
			String cc = PreferenceHelper.getInstance(context).getString("user_id");
			String token = PreferenceHelper.getInstance(context).getString("token");
			// The zip is saved under dataDir/docZip/ and then extracted under dataDir/<current
			// language>/.
			String zipDir = AppConfig.dataDir + "docZip" + File.separator;
			String extractDir = AppConfig.dataDir + LanguageUtils2.getLanguage() + File.separator;

			// For docId "42" the request URL is the configured URL followed by
			// "?docId=42&docType=1".
			String downloadEndUrl = "?docId=" + docId + "&docType=1";
			// The sign is the MD5 of docId, the doc type "1" and the token joined together. For
			// docId "42" and token "t", the hashed text is "421t".
			String sign = Md5Util.md5(docId + "1" + token);

			InputStream is = null;
			OutputStream os = null;
			HttpURLConnection httpConnection = null;
			try {
				URL url = new URL(downloadUrl+downloadEndUrl);
				httpConnection = (HttpURLConnection) url.openConnection();

				httpConnection.setRequestMethod("GET");
				httpConnection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
				httpConnection.setRequestProperty("Charset", "UTF-8");
				httpConnection.setRequestProperty("content-type", "application/x-www-form-urlencoded");
				httpConnection.setRequestProperty("cc", cc);
				httpConnection.setRequestProperty("sign", sign);

				httpConnection.setDoInput(true);
				httpConnection.setDoOutput(true);
				is = httpConnection.getInputStream();// 连接

				// getContentLength returns -1 when the server sends no length. A missing or zero
				// length therefore returns -1 before any file is written.
				int fileSize = httpConnection.getContentLength();// 获取文件大小
				if (fileSize <= 0) {
					return -1;
				}

				byte[] buffer = new byte[1024];
				int length = 0;
				// readFile counts the bytes written so far, so the loop can stop at the announced
				// size.
				int readFile = 0;

				File fileUtils2 = new File(zipDir);
				if (!fileUtils2.exists()) {
					fileUtils2.mkdirs();
				}

				// The file is named after the package id, and FileOutputStream truncates it.
				// Downloading the same package again overwrites the earlier zip.
				os = new FileOutputStream(zipDir + softInfo.getSoftPackageID() + ".zip");
				// Each read copies at most 1024 bytes, and the loop ends at end of stream or once
				// readFile equals fileSize. A 2500-byte file can take reads of 1024, 1024 and 452.
				while ((length = is.read(buffer)) != -1) {
					os.write(buffer, 0, length);
					readFile += length;
					if (readFile == fileSize) {
						break;
					}
				}

				// Any exception thrown while unzipping is caught below and turned into -1.
				FileUtils2.unzip(zipDir + softInfo.getSoftPackageID() + ".zip", extractDir, true);

				return 1;

			} catch (SocketTimeoutException e) {
				return -1;
			} catch (Exception e) {
				return -1;
			} finally {
				// The streams are closed whether the method returns 1 or -1, with output closed
				// before input.
				try {
					if (os != null) {
						os.close();
					}
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (HttpException e1) {
			e1.printStackTrace();
		}
		return -1;
	}

	/**
	 * 产生购买订单信息
	 * 
	 * @param buyType
	 *            单个购买/全部购买
	 * @param upList
	 *            要购买的软件信息
	 */
	public OrderCreateResponse createDiagSoftOrder(final int buyType, final String serialNo, final List<X431PadDtoSoft> upList) throws Exception {
		String url = getConfigValue(UrlConstants.userOrderServiceUrl);
		if (StringUtils2.isEmpty(url)) {
			url = "https://soap.diag.example/services/userOrderService?wsdl";
		}

		SoapRequest params = createSoapRequest("createDiagSoftOrder");

		SoapObject softObject = null;
		SoapObject dto = new SoapObject();
		// sb collects, in order, every value that is later signed to build the header. Adding,
		// removing or reordering an append changes the signed string.
		StringBuffer sb = new StringBuffer();
		double price = 0;
		String currencyId = "";
		// Each item adds a softOrderList entry holding currencyId, price, serialNo, softId,
		// softName and version. The same six values are appended to sb in that order.
		for (int i = 0; i < upList.size(); i++) {
			X431PadDtoSoft info = upList.get(i);
			softObject = new SoapObject();
			softObject.addProperty("currencyId", String.valueOf(info.getCurrencyId()));
			sb.append(info.getCurrencyId());

			softObject.addProperty("price", String.valueOf(info.getPrice()));
			sb.append(info.getPrice());

			softObject.addProperty("serialNo", serialNo);
			sb.append(serialNo);

			softObject.addProperty("softId", info.getSoftId());
			sb.append(info.getSoftId());

			softObject.addProperty("softName", info.getSoftName());
			sb.append(info.getSoftName());

			String versionNo = info.getVersionNo();
			softObject.addProperty("version", versionNo);
			sb.append(versionNo);

			// Adding the same property name once per item gives dto one softOrderList child for
			// each software item.
			dto.addProperty("softOrderList", softObject);

			// currencyId keeps the last item's currency, and price sums all item prices. Prices
			// 10.0 and 5.5 give a totalPrice of "15.5". An empty list gives currencyId "" and a
			// totalPrice of "0.0".
			currencyId = String.valueOf(info.getCurrencyId());
			price += info.getPrice();
		}

		// Order-level fields are appended after all items. One item with currency id 1, price 9.9,
		// serial "S", softId "A", name "N", version "V1.0" and buyType 1 gives
		// "19.9SANV1.0119.9SnewApk", followed by apkBit.
		dto.addProperty("buyType", buyType);
		sb.append(buyType);

		dto.addProperty("currencyId", currencyId);
		sb.append(currencyId);

		dto.addProperty("totalPrice", price + "");
		sb.append(price + "");

		dto.addProperty("serialNo", serialNo);
		sb.append(serialNo);

		params.addProperty("orderInfoDTO", dto);
		String apkType = "newApk";
		params.addProperty("apkType", apkType);// 客户端升级新老版本
		sb.append(apkType);

		String apkBit = DeviceUtils.getAppBit();
		params.addProperty("apkBit", apkBit);// 客户端版本位数
		sb.append(apkBit);

		HttpTransportSE conn = newRequest(url);
		// 请求头由拼接的订单参数签名生成
		SoapSerializationEnvelope envelope = createSoapEnvelope(getSignedSoapRequestStr(sb.toString()), params);
		// There is no try block here. IO, XML and HttpException errors reach the caller through
		// the declared Exception.
		conn.call("", envelope);
		OrderCreateResponse response = null;
		if (envelope != null) {
			response = parseSoap(OrderCreateResponse.class, envelope);
		}

		return response;
	}

	/**
	 * 通过订单ID完成订单
	 */
	public void completeOrder(String orderId, String payType) throws HttpException {
		String url = getConfigValue(UrlConstants.userOrderServiceUrl);
		if (StringUtils2.isEmpty(url)) {
			url = "https://soap.diag.example/services/userOrderService?wsdl";
		}

		SoapRequest params = createSoapRequest("completeOrder");
		params.addProperty("orderId", orderId);
		params.addProperty("payType", payType);
		HttpTransportSE conn = newRequest(url);
		SoapSerializationEnvelope envelope = createSoapEnvelope(buildSoapHeader(params), params);
		// Only the call is guarded, and its failures are printed, not rethrown. The reply envelope
		// is never read, so no outcome is returned. HttpException from the earlier steps still
		// propagates.
		try {
			conn.call("", envelope);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通过订单ID取消订单
	 */
	public CommonResponse cancelOrder(String orderId) throws HttpException {

		String url = getConfigValue(UrlConstants.userOrderServiceUrl);
		if (StringUtils2.isEmpty(url)) {
			url = "https://soap.diag.example/services/userOrderService?wsdl";
		}

		SoapRequest params = createSoapRequest("cancelOrder");
		params.addProperty("orderId", orderId);
		HttpTransportSE conn = newRequest(url);
		SoapSerializationEnvelope envelope = createSoapEnvelope(buildSoapHeader(params), params);
		CommonResponse response = null;
		// Call and parse errors are printed and null is returned, while HttpException from config,
		// transport or header setup propagates as declared.
		try {
			conn.call("", envelope);
			if (envelope != null) {
				response = parseSoap(CommonResponse.class, envelope);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * 通过产品序列号获取相应的订单列表
	 */
	public UserOrderListInfoResponse getUserOrderList(String serialNo) {
		UserOrderListInfoResponse response = null;
		try {
			String url = getConfigValue(UrlConstants.userOrderServiceUrl);
			if (StringUtils2.isEmpty(url)) {
				url = "https://soap.diag.example/services/userOrderService?wsdl";
			}
			// The stored user id is sent as the "CC" property together with the serial number.
			String cc = PreferenceHelper.getInstance(context).getString("user_id");
			SoapRequest params = createSoapRequest("getUserOrderList");
			params.addProperty("CC", cc);
			params.addProperty("serialNo", serialNo);
			HttpTransportSE conn = newRequest(url);
			SoapSerializationEnvelope envelope = createSoapEnvelope(buildSoapHeader(params), params);
			conn.call("", envelope);
			// On any caught failure the method prints it and returns null, the same as
			// getUserOrderDetail.
			if (envelope != null) {
                String[] emptyFilterProperties = new String[]{"orderList"};
				response = parseSoapList(UserOrderListInfoResponse.class, envelope, emptyFilterProperties);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (HttpException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 通过订单Sn获取订单详情信息
	 */
	public UserOrderResponse getUserOrderDetail(String orderSn) {
		UserOrderResponse response = null;
		try {
			String url = getConfigValue(UrlConstants.userOrderServiceUrl);
			if (StringUtils2.isEmpty(url)) {
				url = "https://soap.diag.example/services/userOrderService?wsdl";
			}
			SoapRequest params = createSoapRequest("getUserOrderDetailInfoByOrderSn");
			params.addProperty("orderSn", orderSn);

			HttpTransportSE conn = newRequest(url);
			SoapSerializationEnvelope envelope = createSoapEnvelope(buildSoapHeader(params), params);
			conn.call("", envelope);
			if (envelope != null) {
                String[] emptyFilterProperties = new String[]{"orderDetailList"};
				response = parseSoapList(UserOrderResponse.class, envelope, emptyFilterProperties);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (HttpException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 通过RestfulWebService 进行支持卡支付
	 */
	public CommonResponse payByCard(String orderSn, String cardNumber, String expireDate, String securityCode) {

		// cc is sent as a plain parameter, while token is used only to compute the sign and is not
		// sent itself.
		String cc = PreferenceHelper.getInstance(context).getString("user_id");
		String token = PreferenceHelper.getInstance(context).getString("token");

		RequestParams params = new RequestParams();
		params.put("cardNum", cardNumber);
		params.put("expirationDate", expireDate);
		params.put("cardCode", securityCode);
		params.put("orderSn", orderSn);
		params.put("cc", cc);

		// The signed map holds the four card and order fields but not cc. The sign is therefore
		// computed over a subset of the posted parameters.
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("cardNum", cardNumber);
		paramsMap.put("expirationDate", expireDate);
        paramsMap.put("cardCode", securityCode);
        paramsMap.put("orderSn", orderSn);
		String sign = SignUtils.signWithToken(token, paramsMap);
		params.put("sign", sign);

		CommonResponse response = null;
		try {
			String url = "https://pay.diag.example/rest/visa/pay";
			// Posts form parameters to a fixed payment endpoint. A failed post is printed and null
			// returned, and an empty reply also gives null.
			String respStr = httpUtil.post(url, params);
			if (!TextUtils.isEmpty(respStr)) {
				response = fromJson(respStr, CommonResponse.class);
			}
		} catch (HttpException e) {
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * 通过序列号选择订阅系统包(覆盖)
	 */
	public CommonResponse chooseSysConfSoft(String serialNo, String softPackageIds) throws HttpException {
		// The config key here is "chooseSysConfsoft", which is also the SOAP method name.
		String url = getConfigValue("chooseSysConfsoft");
		if (StringUtils2.isEmpty(url)) {
			url = "http://soap.diag.example/services/diagSoftService?wsdl";
		}

		SoapRequest params = createSoapRequest("chooseSysConfsoft");
		params.addProperty("serialNo", serialNo);
		// softIds is sent as the single string the caller passes, without splitting or checking.
		params.addProperty("softIds", softPackageIds);
		String apkType = "newApk";
		params.addProperty("apkType", apkType);// 客户端升级新老版本

		String apkBit = DeviceUtils.getAppBit();
		params.addProperty("apkBit", apkBit);// 客户端版本位数

		HttpTransportSE conn;
		CommonResponse result = null;
		try {
			// Uses the same 10,000 ms timeout as checkProductSysConf, and IO and XML errors are
			// again wrapped in HttpException.
			conn = newRequestWithTimeout(url, 10000);
			SoapSerializationEnvelope envelope = createSoapEnvelope(buildSoapHeader(params), params);
			conn.call("", envelope);
			if (envelope != null) {
				result = parseSoap(CommonResponse.class, envelope);
			}
		} catch (IOException e) {
			throw new HttpException(e);
		} catch (XmlPullParserException e) {
			throw new HttpException(e);
		}
		return result;
	}
}
