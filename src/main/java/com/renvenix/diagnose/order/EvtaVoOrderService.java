/*
 * Declares order operations for a vehicle identified by VIN and driver number: fetching an
 * AutoCode, creating orders, polling order status, downloading a report and submitting a renewal.
 * It extends ARouter's IProvider, so an implementation can be obtained through ARouter. Results
 * come back both as return values and through the small callback interfaces declared here.
 */
package com.renvenix.diagnose.order;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.renvenix.diagnose.module.cloud.model.AutoCode;

public interface EvtaVoOrderService extends IProvider {

    void getDriverVINList(String vin);

    /**
     * AutoCode
     */
    AutoCode fetchAutoCode(String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue, String sixthValue, String seventhValue, int number, final AutoCodeCallback autoCodeCallbac);

    interface AutoCodeCallback {

        void onAutoCode(AutoCode autoCode);
    }


    /**
     * 创建订单
     */
    String createOrder(String vin, String driverNo, String countryCode, String packageId, final StatusCallback callback);

    /**
     * 创建订单
     */
    public String createOrderWithDetails(String vin, String driverNo, String countryCode, String packageId, String phone, String content, String uuid, final StatusCallback callback);

    /**
     * Shared by createOrder, createOrderWithDetails and submitRenewal; it reports only failure, as
     * a numeric code and a message.
     */
    public interface StatusCallback {
        void onFailure(int code, String msg);
    }


    /**
     * 获取订单状态
     */
    String requestOrderResult(String orderId, String vin, String driverNo, final ResultCallback callback);

    interface ResultCallback {
        void onResult(int status, String date, int operatingPlateform, String uuid);
    }


    /**
     * 下载报告文件
     */
    String downloadReport(String uuid, String url, final ProgressCallback callback);

    /**
     * Reports download progress as the current size and the total size, both ints.
     */
    interface ProgressCallback {
        void onProgress(int currentSize, int totalSize);
    }

    public String submitRenewal(String vin, String driverNo, String countryCode, String packageId, String carYear, String appcomment, final StatusCallback callback);


}
