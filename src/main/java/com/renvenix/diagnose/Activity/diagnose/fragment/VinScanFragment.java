/*
 * Shows a three-step auto-diagnose progress screen (device connection, VIN read, check) as the
 * single page of a ViewPager, and swaps each step's images, spinners and labels as results arrive.
 * createView inflates the pager, then initViews inflates the step layout, hands it to the adapter
 * and replays the inherited flags deviceConnected, vinReady, checkPassed, softReady and
 * orderPlaced, so a recreated view returns to the same stage. The update methods both redraw
 * widgets and set those flags, so they need initViews to have bound the views first. exitDiagnose
 * and showNotSupportDialog stop the diagnose session, clear the controller's listeners and finish
 * the host activity.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.listener.KeyEventListener;
import com.renvenix.diagnose.Activity.diagnose.listener.StatusListener;
import com.renvenix.diagnose.Activity.diagnose.view.DrawerController;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class VinScanFragment extends DiagnoseBaseFragment {
    /**
     * Stays null until createView runs, and initViews calls setAdapter on it, so createView must
     * come first.
     */
    private ViewPager viewPager = null;
    private View autoDiagnoseView;
    private ImageView imageConnecter, imageAutoCar, imageAllowStep1, imageAllowStep2, imageReadVin;
    private ProgressBar progressStep1, progressStepVin, progressStep2;
    private TextView tvStep1, tvStep2, tvStepReadVin, tvMessageTip;
    private ViewPagerAdapter pagerAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_viewpager, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        return view;
    }

    @Override
    public void initViews() {
        // Inflated without a parent, so the root's layout params are not resolved here; the pager
        // adapter places the view instead.
        autoDiagnoseView = getActivity().getLayoutInflater().inflate(R.layout.fragment_auto_diagnose, null);
        imageConnecter = (ImageView) autoDiagnoseView.findViewById(R.id.image_connecter);
        imageAutoCar = (ImageView) autoDiagnoseView.findViewById(R.id.image_auto_car);
        imageAllowStep1 = (ImageView) autoDiagnoseView.findViewById(R.id.image_allow_step1);
        imageAllowStep2 = (ImageView) autoDiagnoseView.findViewById(R.id.image_allow_step2);
        imageReadVin = (ImageView) autoDiagnoseView.findViewById(R.id.image_read_vin);
        progressStep1 = (ProgressBar) autoDiagnoseView.findViewById(R.id.progressbar_step1);
        progressStepVin = (ProgressBar) autoDiagnoseView.findViewById(R.id.progressbar_step_vin);
        progressStep2 = (ProgressBar) autoDiagnoseView.findViewById(R.id.progressbar_step2);
        tvStep1 = (TextView) autoDiagnoseView.findViewById(R.id.tv_step1);
        tvStep2 = (TextView) autoDiagnoseView.findViewById(R.id.tv_step2);
        tvStepReadVin = (TextView) autoDiagnoseView.findViewById(R.id.tv_step_read_vin);
        tvMessageTip = (TextView) autoDiagnoseView.findViewById(R.id.tv_message_tip);
        // The list holds exactly one page, so the pager never has anything to swipe to.
        ArrayList<View> dataList = new ArrayList<>();
        dataList.add(autoDiagnoseView);
        pagerAdapter = new ViewPagerAdapter(dataList);
        viewPager.setAdapter(pagerAdapter);

        // Restore the step states reached before the view was (re)created
        if (deviceConnected && !vinReady) {
            setDeviceStatus(deviceConnected);
        } else if (deviceConnected && vinReady && !checkPassed) {
            // The VIN step was attempted but no check result exists yet; softReady replays its
            // outcome, so a stored false redraws that step as failed.
            setDeviceStatus(true);
            updateVinReadStatus(softReady);
        } else if (checkPassed) {
            // Once a check result is recorded, the first two steps are redrawn as successes
            // without consulting softReady, and orderPlaced decides how step three looks. If
            // deviceConnected and checkPassed are both false, nothing is replayed and the layout
            // keeps its inflated look.
            setDeviceStatus(true);
            updateVinReadStatus(true);
            updateCheckStatus(orderPlaced);
        }
    }

    @Override
    public void setDeviceStatus(boolean isSuccess) {
        // On success, step one's spinner hides and the VIN step starts: its progress bar and label
        // appear, and the arrow drawable is picked by orientation. On failure, step one's label
        // turns red and the VIN step is never started.
        if (isSuccess) {
            progressStep1.setVisibility(View.INVISIBLE);
            tvStep1.setText(R.string.success);
            tvMessageTip.setVisibility(View.INVISIBLE);
            if (LaunchUtils.isLandscape(context)) {
                imageAllowStep1.setImageResource(R.drawable.vin_scan_allow_normal_h);
            } else {
                imageAllowStep1.setImageResource(R.drawable.vin_scan_allow_normal_v);
            }
            progressStepVin.setVisibility(View.VISIBLE);
            imageReadVin.setImageResource(R.drawable.vin_scan_step2_normal);
            tvStepReadVin.setVisibility(View.VISIBLE);
        } else {
            progressStep1.setVisibility(View.INVISIBLE);
            tvStep1.setText(R.string.failed);
            tvStep1.setTextColor(context.getResources().getColor(R.color.red_500));
            tvMessageTip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(String message) {
        // Any later setDeviceStatus call hides this tip again, whichever way the connection went.
        tvMessageTip.setVisibility(View.VISIBLE);
        tvMessageTip.setText(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleLogoVisible(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Sets up the shared DrawerController for the host activity each time the fragment
        // attaches.
        DrawerController.getInstance().initDrawerLayout(getActivity(), false);
    }

    @Override
    public void updateVinReadStatus(boolean isSuccess) {
        // Set before the branch, so it records that the VIN step finished whatever the outcome.
        // softReady carries the outcome that initViews replays.
        vinReady = true;
        if (isSuccess) {
            tvStepReadVin.setTextColor(R.drawable.select_text_black_russet);
            tvStepReadVin.setText(R.string.success);
            progressStepVin.setVisibility(View.INVISIBLE);
            progressStep2.setVisibility(View.VISIBLE);
            if (LaunchUtils.isLandscape(context)) {
                imageAllowStep2.setImageResource(R.drawable.vin_scan_allow_normal_h);
            } else {
                imageAllowStep2.setImageResource(R.drawable.vin_scan_allow_normal_v);
            }
            imageAutoCar.setImageResource(R.drawable.vin_scan_step3_normal);
            tvStep2.setVisibility(View.VISIBLE);
            softReady = true;
        } else {
            progressStepVin.setVisibility(View.INVISIBLE);
            tvStepReadVin.setVisibility(View.VISIBLE);
            tvStepReadVin.setText(R.string.failed);
            tvStepReadVin.setTextColor(context.getResources().getColor(R.color.red_500));
            softReady = false;
        }
    }

    @Override
    public void updateCheckStatus(boolean isSuccess) {
        // Marks the check step as finished on both paths. orderPlaced holds the result, which
        // initViews later uses to redraw step three.
        checkPassed = true;
        if (!isSuccess) {
            progressStep2.setVisibility(View.INVISIBLE);
            tvStep2.setText(R.string.failed);
            tvStep2.setTextColor(context.getResources().getColor(R.color.red_500));
            orderPlaced = false;
        } else {
            progressStep2.setVisibility(View.INVISIBLE);
            tvStep2.setVisibility(View.VISIBLE);
            tvStep2.setText(R.string.success);
            orderPlaced = true;
        }
    }

    @Override
    public void exitDiagnose(boolean isDelay) {
        // Teardown runs in this order: stop the session, drop the pending bundle, then clear the
        // key and status listeners on the controller. Only then is the activity finished.
        DiagnoseSession.getInstance().stopDiagnose();
        DiagnoseSession.getInstance().setPendingBundle((Bundle) null);
        controller.setKeyListener((KeyEventListener) null);
        controller.setStatusListener((StatusListener) null);
        if (isDelay) {
            // Captured now so the delayed runnable finishes this activity after 1000 ms, without
            // calling getActivity once the fragment may be detached.
            final Activity activity = getActivity();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 1000L);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Performs the same teardown as exitDiagnose, but the activity only finishes after the user
     * confirms the dialog.
     */
    public void showNotSupportDialog() {
        DiagnoseSession.getInstance().stopDiagnose();
        DiagnoseSession.getInstance().setPendingBundle((Bundle) null);
        controller.setKeyListener((KeyEventListener) null);
        controller.setStatusListener((StatusListener) null);
        final MessageDialog dialog = new MessageDialog(getActivity(),
                R.string.dialog_title_default, R.string.not_support_auto_diagnose, false);
        dialog.setFirstButton(R.string.btn_confirm, false, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses the dialog before finishing, so it is closed while its activity still
                // exists.
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.show();
    }
}
