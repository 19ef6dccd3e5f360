/*
 * Reads the display title and text of a vehicle package's ini file for the serial number stored in
 * preferences, and reports them to a ResultListener. loadIniInfo stores the package id and
 * listener, reads serialNo, and starts request 10021. The same code selects the branch in
 * doInBackground, onSuccess and onFailure. The background step lists the package's versions,
 * resolves each version's ini text for the current language, and splits off a title. onSuccess
 * reports only the first version's values.
 */
package app.diagnose.cloud;

import android.content.Context;
import android.os.Bundle;

import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.framework.network.http.HttpException;

import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.icon.CarVersion;
import app.config2.PathUtils;
import app.diag.datastream.IniLanguageResolver;
import app.license.base.DefaultRequestCallback;
import app.license.base.ResultListener;
import app.printer2.lang.LanguageUtils2;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Function: 获取ini文件title和content等信息，用于展示
 */
public class IniInfoLoader extends DefaultRequestCallback {

    private String serialNo;
    private String packageId;
    /**
     * Request id shared by the request call and the three callback switches.
     */
    private final int iniRequestCode = 10021;
    private Context context;

    public IniInfoLoader(Context context) {
        super(context);
        this.context = context;
    }

    public void loadIniInfo(String packageId, ResultListener listener) {
        this.packageId = packageId;
        this.listener = listener;
        // Read again on every call, so a changed serial number takes effect on the next load.
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        request(iniRequestCode, false);
    }

    @Override
    public Object doInBackground(int id) throws HttpException {
        switch (id) {
            case iniRequestCode:
                List<CarVersion> carVersionList = CarIconManager.getInstance(context).getCarVersions(serialNo, packageId);
                ArrayList<CarVersionInfo> carVersionInfoList = CarIconManager.getInstance(context).toCarVersionInfoList(carVersionList);
                // An empty list is returned instead of null; onSuccess then reports onFailed(-1).
                if (carVersionInfoList == null || carVersionInfoList.size() == 0) {
                    return new ArrayList<>();
                } else {
                    String language = LanguageUtils2.getLanguage().toUpperCase(Locale.getDefault());
                    for (int i = 0; i < carVersionInfoList.size(); i++) {
                        String iniText = IniLanguageResolver.resolveLanguageFile(language, new PathUtils(context).getVersionPath(context, serialNo, packageId, carVersionInfoList.get(i).getVersion()));
                        // When no text is resolved, that version keeps no title or text, and
                        // onSuccess may then pass nulls.
                        if (iniText != null) {
                            // When the text has several lines, the first line becomes the title.
                            // Every occurrence of that line, when not empty, in the text is
                            // replaced with four spaces, not only the first one.
                            String[] cc = iniText.split("\n");
                            if (cc.length > 1) {
                                carVersionInfoList.get(i).setIniTitle(cc[0]);
                                // Example: "Brake\nBrake pads" gives title "Brake" and text "
                                // \n     pads".
                                carVersionInfoList.get(i).setIniText(cc[0].isEmpty() ? iniText : iniText.replace(cc[0], "    "));
                            } else {
                                // A single-line text gets a one-space title and keeps its full
                                // text.
                                carVersionInfoList.get(i).setIniTitle(" ");
                                carVersionInfoList.get(i).setIniText(iniText);
                            }
                        }
                    }
                    return carVersionInfoList;
                }
        }
        return null;
    }

    @Override
    public void onFailure(int id, int state, Object errorMsg) {
        switch (id) {
            case iniRequestCode:
                // The failure state is forwarded through notifyError; errorMsg is dropped.
                notifyError(state, null);
                break;
        }
    }

    @Override
    public void onSuccess(int id, Object result) {
        switch (id) {
            case iniRequestCode:
                // Only the first version is reported, even when several were found.
                ArrayList<CarVersionInfo> carVersionInfoList = (ArrayList<CarVersionInfo>) result;
                if (carVersionInfoList != null && carVersionInfoList.size() > 0) {
                    if(listener!=null){
                        Bundle bundle = new Bundle();
                        bundle.putString("ini_title", carVersionInfoList.get(0).getIniTitle());
                        bundle.putString("ini_text", carVersionInfoList.get(0).getIniText());
                        listener.onSuccess(bundle);
                    }
                } else {
                    if (listener != null) listener.onFailed(-1);
                }
                break;
        }
    }
}
