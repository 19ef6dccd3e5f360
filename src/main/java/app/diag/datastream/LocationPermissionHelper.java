/*
 * Gates a caller's next step on runtime permissions and, on Android M and later, on the device's
 * location service being switched on. Each constructor starts the flow at once: it builds a
 * PermissionRequester on the fragment or activity, checks needsPermissions, and either shows an
 * explanatory PermissionDialog that leads to the system request or goes straight to the
 * location-service check. When everything is in place the caller's PermissionCallback.onGranted
 * runs. If location is off, a non-cancelable MessageDialog offers the system location settings
 * instead. The optional CancelCallback is read only when a dialog button or permission result
 * arrives.
 */
package app.diag.datastream;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renvenix.diagnose.Activity.WebViewActivity;
import com.renvenix.x431.diag.R;

import app.config2.DiagnoseUtils;
import app.dialog.MessageDialog;
import app.dialog.PermissionDialog;
import app.dialog.TipDialog;
import app.permissions.PermissionRequester;
import app.permissions.PermissionResult;
import io.reactivex.rxjava3.functions.Consumer;

//权限工具类
public class LocationPermissionHelper {

    /**
     * Created lazily by the request methods. needsPermissions reads it, so it must be set before
     * that call.
     */
    private  PermissionRequester permissionRequester;

    private  TipDialog helper;
    /**
     * Built once on first need and reused, so later calls only show it again if it is not already
     * showing.
     */
    private  MessageDialog locationDialog;

    /**
     * Message shown in the location dialog, with a clickable span from the link text to the end of
     * the message. Stays null if the activity was gone when the dialog was built.
     */
    private  SpannableString tipText;

    public  interface CancelCallback{
        void onCancel();
    }

    /**
     * Null until setCancelListener is called. The constructors already start the request, so it
     * only affects callbacks that arrive after it is set, from dialog buttons or the permission
     * result.
     */
    private  CancelCallback cancelListener;

    public  interface PermissionCallback {
        void onGranted();
    }

    public LocationPermissionHelper(Fragment fragment, PermissionCallback onBackListener ){
        requestFromFragment(fragment,true, onBackListener);
    }
    public LocationPermissionHelper(Fragment fragment, boolean isBle, PermissionCallback onBackListener ){
        requestFromFragment(fragment,true, onBackListener);
    }
    public LocationPermissionHelper(FragmentActivity activity, PermissionCallback onBackListener ){
        requestFromActivity(activity,true, onBackListener);
    }
    public LocationPermissionHelper(FragmentActivity activity,boolean isBle, PermissionCallback onBackListener ){
        requestFromActivity(activity,true, onBackListener);
    }

    /**
     * Returns at once below Android M or when location services are on. Otherwise it shows the
     * dialog whose confirm button opens the system location settings and whose cancel button
     * reports to cancelListener.
     */
    private void showLocationDialog(Activity activity) {
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M) {
            //没开启定位权限和没开启定位服务不能进行下一步
            if (DiagnoseUtils.isLocationEnabled(activity)) {
                return;
            }

            if(locationDialog == null) {
                locationDialog = new MessageDialog(activity);

                locationDialog.setCancelable(false);
                locationDialog.setCanceledOnTouchOutside(false);
                locationDialog.setAlphaOnClickListener(R.string.confirm, true,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(intent);
                        locationDialog.dismiss();
                    }
                });

                locationDialog.setBetaOnClickListener(R.string.cancel, true,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }

                        locationDialog.dismiss();
                    }
                });

                locationDialog.setMessage(activity.getString(R.string.location_open_tips));

                if (!isActivityGone(activity)) {
                    String tips = activity.getString(R.string.location_open_tips);
                    String policyStr = activity.getString(R.string.location_open_link);
                    String url = policyStr;
                    tipText = new SpannableString(tips);
                    ClickableSpan clickableSpan = new PolicyLinkSpan(url,activity);
                    // The span starts where the link text appears inside the tips and runs to the
                    // end of the message, so the link text is expected to close the tips string.
                    int startIndex = tips.indexOf(policyStr);
                    if(startIndex<tipText.length())
                        tipText.setSpan(clickableSpan, startIndex, tipText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                }
            }

            if (locationDialog!=null&&!locationDialog.isShowing()) {
                locationDialog.showLinkMessage(activity.getString(R.string.permission_setting),tipText);
            }
        }
    }

    public void setCancelListener(CancelCallback listener) {
        cancelListener = listener;
    }
    /**
     * Android S and later need the Bluetooth connect and scan permissions; older releases need
     * coarse and fine location instead, the same pairs that needsPermissions checks.
     */
    private String[] getRequiredPermissions() {
        String[] permission = null;
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.S) {
            permission = new String[]{android.Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_SCAN};
        } else {
            permission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        }
        return permission;
    }
    /**
     * True if either permission of the current release's pair is missing, so a single denied
     * permission is enough to bring up the request dialog.
     */
    public boolean needsPermissions(){
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.S) {
            return !permissionRequester.isGranted(Manifest.permission.BLUETOOTH_CONNECT)
                    || !permissionRequester.isGranted(Manifest.permission.BLUETOOTH_SCAN);
        }
        return !permissionRequester.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                || !permissionRequester.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }
    /**
     * Fragment variant: the dialog's cancel does nothing, and a permanent denial opens app
     * settings without notifying cancelListener, unlike requestFromActivity.
     */
    private void requestFromFragment(Fragment fragment,boolean isLocation, PermissionCallback onBackListener ){
        if (permissionRequester == null) {
            permissionRequester = new PermissionRequester(fragment);
        }
        if (needsPermissions()) {
            // The system permission request only starts once the user confirms this dialog.
            new PermissionDialog(fragment.getActivity(), 2, new PermissionDialog.PermissionCallback() {
                @Override
                public void onConfirm() {
                    // The consumer runs once, with the request's one result. A grant only reaches
                    // onGranted when location services are also on.
                    permissionRequester.requestEach(getRequiredPermissions()).subscribe(new Consumer<PermissionResult>() {
                        @Override
                        public void accept(PermissionResult result) throws Throwable {
                            if (result.granted) {
                                // On M and later, when isLocation is set, the permissions alone
                                // are not enough: location services must also be on. Otherwise the
                                // location dialog is shown and onGranted is not called here.
                                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M&&isLocation && !DiagnoseUtils.isLocationEnabled(fragment.getActivity())) {
                                    showLocationDialog(fragment.getActivity());
                                } else {
                                    onBackListener.onGranted();
                                }
                            } else {
                                // When the system will no longer show its own prompt, as after
                                // "don't ask again", the app's details settings page is the only
                                // way left to grant the permission. A denial that still allows a
                                // rationale just ends here with no callback.
                                if (!result.shouldShowRationale) {
                                    // Navigate the user to App Settings page to enable permission.
                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                    // A failure to open the settings page is only logged, so the
                                    // flow ends without any callback.
                                    try {
                                        fragment.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void cancel() {

                }
            }).show();
        } else {
            // Permissions already held: the same location-service check as after a fresh grant.
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M&&isLocation && !DiagnoseUtils.isLocationEnabled(fragment.getActivity())) {
                showLocationDialog(fragment.getActivity());
            } else {
                onBackListener.onGranted();
            }
        }
    }


    /**
     * Activity variant: unlike the fragment path, both the dialog's cancel and a permanent denial
     * report to cancelListener. In the denial case the listener runs before the settings page is
     * launched.
     */
    private void requestFromActivity(FragmentActivity activity,boolean isLocation, PermissionCallback onBackListener ){
        if (permissionRequester == null) {
            permissionRequester = new PermissionRequester(activity);
        }
        if (needsPermissions()) {
            new PermissionDialog(activity, 2, new PermissionDialog.PermissionCallback() {
                @Override
                public void onConfirm() {
                    permissionRequester.requestEach(getRequiredPermissions()).subscribe(new Consumer<PermissionResult>() {
                        @Override
                        public void accept(PermissionResult result) throws Throwable {
                            if (result.granted) {
                                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M &&isLocation && !DiagnoseUtils.isLocationEnabled(activity)) {
                                    showLocationDialog(activity);
                                } else {
                                    onBackListener.onGranted();
                                }
                            } else {
                                if (!result.shouldShowRationale) {

                                    if (cancelListener != null) {
                                        cancelListener.onCancel();
                                    }

                                    // Navigate the user to App Settings page to enable permission.
                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                    try {
                                        activity.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void cancel() {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            }).show();
        } else {
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M&&isLocation && !DiagnoseUtils.isLocationEnabled(activity)) {
                showLocationDialog(activity);
            } else {
                onBackListener.onGranted();
            }
        }
    }

    /**
     * A null context counts as gone. Any non-null context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public static  boolean isActivityGone(Context mContext) {
        return  (mContext == null ||((Activity) mContext).isFinishing());
    }

    /**
     * Opens its URL in WebViewActivity with the google_policy title and sharing turned off, using
     * the context it was given. It draws in the theme colour without an underline.
     */
    public static  class PolicyLinkSpan extends ClickableSpan {
        private String mUrl;
        private Context context;
        public PolicyLinkSpan(String url,Context context) {
            mUrl = url;
            this.context=context;
        }
        @Override
        public void onClick(View widget) {
            Intent webVIew = new Intent(context, WebViewActivity.class);
            webVIew.putExtra("title", context.getString(R.string.google_policy));
            webVIew.putExtra("url",mUrl);
            webVIew.putExtra("share", false);
            context.startActivity(webVIew);
        }
        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setUnderlineText(false);
            paint.setColor(context.getResources().getColor(R.color.themeColor));
        }
    }
}
