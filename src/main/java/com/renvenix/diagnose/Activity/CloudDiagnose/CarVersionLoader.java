/*
 * Loads the version list for one car through CarIconManager and attaches to each version the text
 * of a language file found on that version's path. It then hands the first version's title and
 * text to a ResultListener. loadVersionInfo stores the car id, listener and serial number in
 * fields and then issues the request, and doInBackground reads those same fields to build the
 * list. onSuccess turns the first entry into a Bundle, while onFailure only forwards the error
 * type.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.os.Bundle;

import app.config2.PathUtils;
import com.renvenix.diagnose.module.base.NetworkCallback;
import com.renvenix.diagnose.module.base.ResultListener;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.diagnose.utils.LanguageIniLoader;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;
import app.printer2.lang.LanguageUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CarVersionLoader extends NetworkCallback{
    /**
     * Request code that doInBackground, onSuccess and onFailure each match on; for any other code
     * doInBackground returns null and both callbacks do nothing.
     */
    private final int REQUEST_TYPE_CAR_VERSION_LIST_INFO = 10021;
    private Context context;
    private String serialNo ;
    private String carId ;

    public CarVersionLoader(Context context) {
        super(context);
        this.context = context ;
    }

    /**
     * Each call overwrites carId, listener and serialNo, which are the values the request reads
     * later, so they belong to whichever call came last.
     */
    public void loadVersionInfo(String carId,ResultListener listener){
        this.carId = carId ;
        super.listener =listener ;
        // The serial number from preferences is used together with carId both for the version
        // lookup and for building each version's file path.
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        request(REQUEST_TYPE_CAR_VERSION_LIST_INFO,false);
    }

    @Override
    public Object doInBackground(int what) throws HttpException {
        switch (what){
            case REQUEST_TYPE_CAR_VERSION_LIST_INFO:
                List<CarVersion> mVersions = CarIconManager.getInstance(context).getCarVersions(serialNo, carId);
                ArrayList<CarVersionInfo> mCarVersionInfoList = CarIconManager.getInstance(context).toCarVersionInfoList(mVersions);
                // A null or empty list is replaced by an empty list, so for this request code the
                // result is never null and onSuccess reports -1 instead of data.
                if(mCarVersionInfoList!=null&& mCarVersionInfoList.size()!=0){
                    // The current language code, upper-cased with the default locale, is passed
                    // with each version path to pick the text to load.
                    String english=  LanguageUtils2.getLanguage().toUpperCase(Locale.getDefault());
                    for(int i=0;i<mCarVersionInfoList.size();i++){
                        String ini =  LanguageIniLoader.loadLanguageIni(english,new PathUtils(context).getVersionPath(context, serialNo, carId, mCarVersionInfoList.get(i).getVersion()));
                        // When no language text is loaded, the version keeps whatever title and
                        // text toCarVersionInfoList gave it.
                        if(ini!=null){
                            String[] data=ini.split("\n");
                            // With two or more lines, the first line becomes the title. Every
                            // occurrence of it, when not empty, in the text is then replaced by four
                            // spaces. For example, "T\nbody" gives the title "T" and the text "    \nbody".
                            if(data.length>1){
                                mCarVersionInfoList.get(i).setIniTitle(data[0]);
                                ini=data[0].isEmpty() ? ini : ini.replace(data[0],"    ");
                                mCarVersionInfoList.get(i).setIniText(ini);
                            }else{
                                // A one-line file gets a single space as its title and the whole
                                // line as its text, so "body" gives title " " and text "body".
                                mCarVersionInfoList.get(i).setIniTitle(" ");
                                mCarVersionInfoList.get(i).setIniText(ini);
                            }
                        }
                    }
                }else{
                    mCarVersionInfoList=new ArrayList<CarVersionInfo>();
                }
                return mCarVersionInfoList;
        }
        return null;
    }

    @Override
    public void onSuccess(int what, Object result) {
        switch (what){
            case REQUEST_TYPE_CAR_VERSION_LIST_INFO:
                // Only the first version's title and text are reported, whatever the list's
                // length.
                ArrayList<CarVersionInfo> mCarVersionInfoList =(ArrayList<CarVersionInfo>)result;
                if(mCarVersionInfoList!=null&& mCarVersionInfoList.size()>0){
                    if(listener!=null){
                        Bundle mBundle =new Bundle();
                        mBundle.putString("ini_title", mCarVersionInfoList.get(0).getIniTitle());
                        mBundle.putString("ini_text", mCarVersionInfoList.get(0).getIniText());
                        listener.onDataReceived(mBundle);
                    }
                }else {
                    if(listener!=null){
                        // An empty list, whether from no versions or from a null list, is reported
                        // as error code -1.
                        listener.onErrorCode(-1);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int what, int errorType, Object message) {
        switch (what) {
            case REQUEST_TYPE_CAR_VERSION_LIST_INFO:
                 // The failure message is dropped; only the error type reaches onError.
                 onError(errorType,null);
                break;
        }
    }

}
