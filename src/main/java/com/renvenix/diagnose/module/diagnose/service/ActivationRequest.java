package com.renvenix.diagnose.module.diagnose.service;

import android.content.Context;

import com.renvenix.diagnose.module.base.BaseService;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.model.RegisteredProductsResponse;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;

/**
 * Device activation on the diagnosis cloud: the products registered to the signed-in user, and binding a product
 * to the user by its serial number and PIN. The service addresses come from the settings (keys below).
 */
public class ActivationRequest extends BaseService {
    public static final String REGISTERED_PRODUCTS_URL = "registered_products_url";
    public static final String BIND_PRODUCT_URL = "bind_product_url";

    public ActivationRequest(Context context) {
        super(context);
    }

    public RegisteredProductsResponse getRegisteredProducts() throws HttpException {
        return parseJson(httpClient.post(getConfigValue(REGISTERED_PRODUCTS_URL), userParams()), RegisteredProductsResponse.class);
    }

    public CommonResponse bindProduct(String serialNo, String pin, String productName) throws HttpException {
        RequestParams params = userParams();
        params.put("serialNo", serialNo);
        params.put("password", pin);
        params.put("productName", productName);
        return parseJson(httpClient.post(getConfigValue(BIND_PRODUCT_URL), params), CommonResponse.class);
    }

    private RequestParams userParams() {
        RequestParams params = new RequestParams();
        params.put("cc", PreferenceHelper.getInstance(context).getString("user_id", ""));
        params.put("token", PreferenceHelper.getInstance(context).getString("token", ""));
        return params;
    }
}
