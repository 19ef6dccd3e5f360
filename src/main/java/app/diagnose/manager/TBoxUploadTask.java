/*
 * Uploads T-Box registration data through TBoxAccountService, or with no network saves it to a
 * timestamped text file and sends a broadcast. upload() stores the raw string and its parsed
 * TBoxInfo in fields, then either shows a loader and calls request(UPLOAD_REQUEST_CODE) or writes
 * the file. doInBackground handles that code by posting the stored fields, and onSuccess or
 * onFailure dismiss the loader and report the outcome in a message dialog. Because the data lives
 * in fields, upload must set them before the request runs, and a later upload overwrites them.
 */
package app.diagnose.manager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renvenix.diagnose.module.diagnose.model.TBoxBaseResponse;
import com.renvenix.diagnose.module.diagnose.model.TBoxInfo;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431.diag.R;

import app.config2.BaseRequestTask;
import app.config2.FileUtils2;
import app.config2.NetworkUtils2;
import app.config2.PathUtils;
import app.config2.StringUtils2;
import app.dialog.BaseDialog;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import app.diagnose.registration.TBoxAccountService;
import com.renvenix.framework.cache.PreferenceHelper;
import app.storage.json.JsonParser;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description 车联网相关请求
 */
public class TBoxUploadTask extends BaseRequestTask {

    private TBoxAccountService tBoxRequester;

    private Context context;

    /**
     * Parsed from tBoxData in upload, and null when the data is empty or does not parse.
     */
    private TBoxInfo tBoxInfo;

    /**
     * Supplies serialNo, which names the offline save folder.
     */
    private PreferenceHelper prefs;

    /**
     * Request code checked in doInBackground, onSuccess and onFailure. Other codes pass through to
     * the base class or are ignored.
     */
    public static final int UPLOAD_REQUEST_CODE = 500;

    /**
     * Raw JSON, posted unchanged together with fields read from its parsed copy.
     */
    private String tBoxData;

    public TBoxUploadTask(Context context) {
        super(context);
        this.context = context;
        tBoxRequester = new TBoxAccountService(context);
        prefs = PreferenceHelper.getInstance(context);
    }

    /**
     * Any exception from the post is caught and printed, and a null result is returned so the
     * failure message is shown.
     */
    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        if (requestCode == UPLOAD_REQUEST_CODE) {
            try {
                // The raw JSON is sent along with the VIN, serial number and ICCID taken from
                // tBoxInfo.
                return tBoxRequester.postTBoxAccount(tBoxData,
                        tBoxInfo.getVin(),
                        tBoxInfo.getSerialNumber(), tBoxInfo.getIccid());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        // Request codes other than the upload are left to the base task.
        return super.doInBackground(requestCode);
    }

    public void upload(String tBoxData) {
        try {
            // Empty data or a parse failure leaves tBoxInfo null; the background call then throws
            // on tBoxInfo and is caught.
            this.tBoxData = tBoxData;
            tBoxInfo = StringUtils2.isEmpty(tBoxData) ? null : JsonParser.getInstance().fromJson(tBoxData , TBoxInfo.class);
        } catch (Exception e) {
            tBoxInfo = null;
            e.printStackTrace();
        }
        if (NetworkUtils2.isNetworkConnected(context)) {
            // The loader shown here is dismissed in onSuccess or onFailure.
            LoadingDialog3.showLoading(context, context.getString(R.string.tbox_uploading));
            request(UPLOAD_REQUEST_CODE);
        } else {
            // offline: keep the data in a local file and notify listeners
            saveToLocalFile(tBoxData);
            // No loader is shown on this path. The broadcast is sent even when saveToLocalFile
            // skipped empty data.
            Intent intent = new Intent(
                    "uploadTBoxEport");
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // The loader is dismissed before the request code is checked, so it closes for any failed
        // request.
        LoadingDialog3.dismissLoading(context);
        //请求失败

        if (requestCode == UPLOAD_REQUEST_CODE) {
            showMessageDialog(context.getString(R.string.tbox_upload_fail));
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // A null result closes the loader and shows the failure text. Status "0" means success; any other
        // status goes to the error code mapping.
        if (requestCode == UPLOAD_REQUEST_CODE) {
            LoadingDialog3.dismissLoading(context);
            if (result != null) {
                // For the upload code, a non-null result must be a TBoxBaseResponse, or this cast
                // throws.
                TBoxBaseResponse response = (TBoxBaseResponse) result;

                // Status is compared as an exact string, so "00" or " 0" counts as failure and
                // goes to showUploadError.
                if (response.getStatus().equals("0")) {
                    showMessageDialog(context.getString(R.string.tbox_upload_success));
                } else {
                    showUploadError(response);
                }
            } else {
                showMessageDialog(context.getString(R.string.tbox_upload_fail));
            }
        }
    }

    private void showUploadError(TBoxBaseResponse result) {
        // Codes 000 and 002 to 005 map to fixed strings, and 001 shows the server's own msg text.
        // Any other code, such as "006", falls back to the generic failure text.
        switch (result.getErrorCode()) {
            case "000":
                showMessageDialog(context.getString(R.string.tbox_upload_fail000));
                break;
            case "001":
                showMessageDialog(result.getMsg());
                break;
            case "002":
                showMessageDialog(context.getString(R.string.tbox_upload_fail002));
                break;
            case "003":
                showMessageDialog(context.getString(R.string.tbox_upload_fail003));
                break;
            case "004":
                showMessageDialog(context.getString(R.string.tbox_upload_fail004));
                break;
            case "005":
                showMessageDialog(context.getString(R.string.tbox_upload_fail005));
                break;
            default:
                showMessageDialog(context.getString(R.string.tbox_upload_fail));
                break;
        }
    }

    private void saveToLocalFile(String result) {
        if (StringUtils2.isEmpty(result)) {
            return;
        }
        // The root path and serialNo are joined with no separator in between, so any separator
        // must come from getRootPath(). A missing serialNo leaves just the root path.
        String folder = PathUtils.getRootPath() + prefs.getString("serialNo", "");
        File tmpFolder = new File(folder);
        if (!tmpFolder.exists()) {
            FileUtils2.makeDirs(tmpFolder);
        }
        // The name is 14 digits from year to second in the default locale and time zone, so two
        // saves within the same second share one file name.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date(System.currentTimeMillis())) + ".txt";
        try {
            String path = folder + File.separator + fileName;
            new File(path).createNewFile();
            FileUtils2.writeStringToFile(result, path);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMessageDialog(String message) {
        // Every outcome message uses this tips-titled dialog with a single confirm button whose
        // handler adds no action of its own.
        BaseDialog dialog = new MessageDialog(context, context.getString(R.string.common_title_tips), message, false);
        dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }
}
