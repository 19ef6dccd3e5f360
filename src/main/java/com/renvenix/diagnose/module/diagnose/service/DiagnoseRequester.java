package com.renvenix.diagnose.module.diagnose.service;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.base.BaseService;
import com.renvenix.diagnose.module.diagnose.model.GetHelpDocResponse;
import com.renvenix.diagnose.module.diagnose.model.GetQueryWebResponse;
import com.renvenix.diagnose.module.diagnose.model.OnLineArithResponse;
import com.renvenix.diagnose.module.diagnose.model.OnLineFaultCodeQueryResponse;
import com.renvenix.diagnose.module.diagnose.model.OnLineFaultCodesWithSysQueryResponse;
import com.renvenix.diagnose.module.diagnose.model.OnlineFaultCodeHelpInfo;
import com.renvenix.diagnosemodule.bean.BasicDiagDownloadFileBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineArithBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib;
import com.renvenix.diagnosemodule.bean.BasicQueryArgToWebSiteBean;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The diagnosis cloud's calls of a running diagnosis (DiagnoseOnlineDataHandler): help documents, the texts and
 * help of online fault codes, fault-code algorithms, web-site data queries and the engine's file exchange.
 * Each address is a setting (getConfigValue); without it the call gives null, which the handler takes as failed.
 */
public class DiagnoseRequester extends BaseService {

    public DiagnoseRequester(Context context) {
        super(context);
    }

    /** The address of the help document of a fault code of the vehicle's soft package. */
    public GetHelpDocResponse requestDtcHelp(String model, String softPackageId, String language, String areaCode) throws HttpException {
        return post("dtc_help_url", helpParams(model, softPackageId, language, areaCode), GetHelpDocResponse.class);
    }

    /** The address of the help document of a function of the vehicle's soft package. */
    public GetHelpDocResponse requestFunctionHelp(String model, String softPackageId, String language, String areaCode) throws HttpException {
        return post("function_help_url", helpParams(model, softPackageId, language, areaCode), GetHelpDocResponse.class);
    }

    private static RequestParams helpParams(String model, String softPackageId, String language, String areaCode) {
        RequestParams params = new RequestParams("vehicleModel", model);
        params.put("softPackageId", softPackageId);
        params.put("lanName", language);
        params.put("areaCode", areaCode);
        return params;
    }

    /** The text of one fault code. */
    public OnLineFaultCodeQueryResponse requestFaultCode(String serialNo, BasicOnlineCodeLib codeLib) throws HttpException {
        return post("online_fault_code_url", codeParams(serialNo, codeLib), OnLineFaultCodeQueryResponse.class);
    }

    /** The help of one fault code. */
    public OnlineFaultCodeHelpInfo requestFaultCodeStatus(String serialNo, BasicOnlineCodeLib codeLib) throws HttpException {
        return post("online_fault_code_help_url", codeParams(serialNo, codeLib), OnlineFaultCodeHelpInfo.class);
    }

    private static RequestParams codeParams(String serialNo, BasicOnlineCodeLib codeLib) {
        RequestParams params = new RequestParams("serialNo", serialNo);
        params.put("codeId", codeLib.getCodeID());
        params.put("smallCode", codeLib.getSmallCode());
        params.put("helpId", codeLib.getHelpID());
        return params;
    }

    /** The texts of the fault codes of a system, one a code in their order. */
    public OnLineFaultCodesWithSysQueryResponse requestFaultCodesWithSys(String serialNo, String softPackageId,
                                                                         ArrayList<BasicOnlineCodeLib> codeLibs) throws HttpException {
        RequestParams params = new RequestParams("serialNo", serialNo);
        params.put("softPackageId", softPackageId);
        params.put("dtcs", new Gson().toJson(codeLibs));
        return post("online_fault_codes_with_sys_url", params, OnLineFaultCodesWithSysQueryResponse.class);
    }

    /** The algorithm the engine asks for, as the engine sent it. */
    public OnLineArithResponse requestOnlineArith(String serialNo, BasicOnlineArithBean arithBean) throws HttpException {
        RequestParams params = new RequestParams("serialNo", serialNo);
        params.put("data", new Gson().toJson(arithBean));
        return post("online_arith_url", params, OnLineArithResponse.class);
    }

    /** The rows of a table of a web-site database that meet the condition, as the server writes them. */
    public String queryWeb(String dbName, String tabName, String condition) throws HttpException {
        String url = getConfigValue("query_web_url");
        if (TextUtils.isEmpty(url)) return null;
        RequestParams params = new RequestParams("dbName", dbName);
        params.put("tabName", tabName);
        params.put("condition", condition);
        return CloudHttpClient.post(url, params);
    }

    /** Sends the engine's query arguments to the web site. */
    public BaseResponse sendQueryArg(String serialNo, BasicQueryArgToWebSiteBean queryArg) throws HttpException {
        RequestParams params = new RequestParams("serialNo", serialNo);
        params.put("data", new Gson().toJson(queryArg));
        return post("query_arg_url", params, BaseResponse.class);
    }

    /** Uploads the engine's zip file with its query arguments. */
    public BaseResponse uploadBwmFile(String serialNo, String zipPath, String fileName, BasicQueryArgToWebSiteBean queryArg,
                                      boolean isLast) throws HttpException, FileNotFoundException {
        return upload("upload_bwm_file_url", zipPath, fileName, "serialNo", serialNo, "data", new Gson().toJson(queryArg),
                "isLast", String.valueOf(isLast));
    }

    /** Uploads a file of the engine. */
    public BaseResponse uploadFile(String fileName, String localPath) throws HttpException, FileNotFoundException {
        return upload("upload_file_url", localPath, fileName);
    }

    /** A web-site database file of the key, whose data the engine gets as a file. */
    public GetQueryWebResponse requestDownloadFile(String dbKey, String filePath, String serialNo, String type) throws HttpException {
        return post("download_file_url", downloadParams(dbKey, filePath, serialNo, type), GetQueryWebResponse.class);
    }

    /** requestDownloadFile of the other web site. */
    public GetQueryWebResponse requestDownloadFileAlt(String dbKey, String filePath, String serialNo, String type) throws HttpException {
        return post("download_file_alt_url", downloadParams(dbKey, filePath, serialNo, type), GetQueryWebResponse.class);
    }

    private static RequestParams downloadParams(String dbKey, String filePath, String serialNo, String type) {
        RequestParams params = new RequestParams("dbKey", dbKey);
        params.put("filePath", filePath);
        params.put("serialNo", serialNo);
        params.put("type", type);
        return params;
    }

    /** Downloads one file the engine asked for (code 200: done). */
    public BaseResponse sendDownloadItem(String serialNo, BasicDiagDownloadFileBean file) throws HttpException {
        RequestParams params = new RequestParams("serialNo", serialNo);
        params.put("data", new Gson().toJson(file));
        return post("download_item_url", params, BaseResponse.class);
    }

    private <T> T post(String key, RequestParams params, Class<T> type) throws HttpException {
        String url = getConfigValue(key);
        if (TextUtils.isEmpty(url)) return null;
        String json = CloudHttpClient.post(url, params);
        return TextUtils.isEmpty(json) ? null : parseJson(json, type);
    }

    private BaseResponse upload(String key, String path, String fileName, String... fields) throws HttpException, FileNotFoundException {
        File file = new File(path);
        if (!file.exists()) throw new FileNotFoundException(path);
        String url = getConfigValue(key);
        if (TextUtils.isEmpty(url)) return null;
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", TextUtils.isEmpty(fileName) ? file.getName() : fileName, RequestBody.create(null, file));
        for (int i = 0; i + 1 < fields.length; i += 2) body.addFormDataPart(fields[i], fields[i + 1]);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            if (!response.isSuccessful()) throw new HttpException("HTTP " + response.code() + " " + url);
            return response.body() == null ? null : parseJson(response.body().string(), BaseResponse.class);
        } catch (IOException e) {
            throw new HttpException(e);
        }
    }
}
