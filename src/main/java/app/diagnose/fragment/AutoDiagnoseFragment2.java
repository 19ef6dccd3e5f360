/*
 * Shows a three-step automatic diagnosis page (connect, read VIN, check) as the only page of a
 * ViewPager, and updates each step's spinner, arrow and text when the base class reports a result
 * through updateProgress, setVinKnown or setCheckEnabled. The step outcomes are kept in boolean
 * fields so that refreshViewStatus can redraw the steps already reached whenever initView rebuilds
 * the views. createContentView must run before initView, because initView puts its adapter on the
 * pager found there. Both finishDiagnose and onNextStep reset DiagnoseManager and detach the
 * activity callback and message view before the activity is closed.
 */
package app.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.x431.diag.R;

import app.diag.ui.DrawerManager;
import app.diagnose.manager.DiagnoseManager;
import app.diagnose.util.ScannerUtils;
import app.dialog.MessageDialog;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;

import java.util.ArrayList;

public class AutoDiagnoseFragment2 extends BaseDiagnoseFragment {

    private ViewPager pager = null;
    private ViewPagerAdapter pagerAdapter;
    private View pageView;
    private ImageView connecterImage;
    private ImageView carImage;
    private ImageView allowStep1Image,allowStep2Image;
    private TextView tvStep1,tvStep2,tvStepReadVin;
    private ImageView vinImage;
    private ProgressBar progressStep1,progressVin,progressStep2;
    private TextView tvMessage;
    /** Steps of the page: VIN read finished / succeeded, check finished / succeeded. */
    private boolean vinStepFinished, vinReadSuccess, checkFinished, checkSuccess;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the pager container is inflated here, and the pager reference is kept for initView
        // to use.
        View view = inflater.inflate(R.layout.layout_viewpager, container, false);
        pager = (ViewPager) view.findViewById(R.id.pager);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DrawerManager.getInstance().initDrawer(getActivity(), false);
    }

    @Override
    public void initView() {
        // The step page is inflated with no parent and becomes the single page of the adapter, so
        // every step view is looked up on pageView rather than on the fragment root.
        pageView = getActivity().getLayoutInflater().inflate(R.layout.fragment_auto_diagnose, null);
        connecterImage = (ImageView) pageView.findViewById(R.id.image_connecter);
        carImage = (ImageView) pageView.findViewById(R.id.image_auto_car);
        allowStep1Image = (ImageView) pageView.findViewById(R.id.image_allow_step1);
        allowStep2Image = (ImageView) pageView.findViewById(R.id.image_allow_step2);
        vinImage = (ImageView) pageView.findViewById(R.id.image_read_vin);
        progressStep1 = (ProgressBar) pageView.findViewById(R.id.progressbar_step1);
        progressVin = (ProgressBar) pageView.findViewById(R.id.progressbar_step_vin);
        progressStep2 = (ProgressBar) pageView.findViewById(R.id.progressbar_step2);
        tvStep1 = (TextView) pageView.findViewById(R.id.tv_step1);
        tvStep2 = (TextView) pageView.findViewById(R.id.tv_step2);
        tvStepReadVin = (TextView) pageView.findViewById(R.id.tv_step_read_vin);
        tvMessage = (TextView) pageView.findViewById(R.id.tv_message_tip);
        ArrayList<View> list = new ArrayList<View>();
        list.add(pageView);

        pagerAdapter = new ViewPagerAdapter(list);
        pager.setAdapter(pagerAdapter);
        // Calling this after the views are rebuilt redraws any steps that already finished,
        // because the flags outlive the views.
        refreshViewStatus();

    }

    // Restores the step indicators from the steps already finished.
    private void refreshViewStatus() {
        // vinConfirmed is not declared in this class. Example: connected but the VIN not yet read
        // draws only step 1; VIN read but no check draws steps 1 and 2 from vinReadSuccess; a
        // finished check draws all three and replays checkSuccess. The replayed setters store the
        // same flag values again.
        if (vinConfirmed && !vinStepFinished) {
            updateProgress(vinConfirmed);
        } else if (vinConfirmed && vinStepFinished && !checkFinished) {
            this.updateProgress(true);
            setVinKnown(vinReadSuccess);
        } else if (checkFinished) {
            this.updateProgress(true);
            this.setVinKnown(true);
            setCheckEnabled(checkSuccess);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setMultitaskingEnabled(true);
    }

    @Override
    public void finishDiagnose(boolean isNeedDelay) {
        // Clearing the manager state and unhooking the callback and message view first keeps later
        // results from reaching this fragment while it closes.
        DiagnoseManager.getInstance().resetDiagState();
        DiagnoseManager.getInstance().setExtraBundle(null);
        activityCallback.addCallback(null);
        activityCallback.setMessageView(null);
        if (isNeedDelay) {
            // The activity is captured now because getActivity() returns null once the fragment is
            // detached, and that can happen during the 1000 ms delay.
            final Activity activity = getActivity();
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    activity.finish();
                }
            }, 1000);
        } else {
            getActivity().finish();
        }

    }

    @Override
    public void showMessage(String message) {
        // The tip stays visible until updateProgress hides it again.
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(message);
    }

    @Override
    public void onNextStep() {
        // This is the same teardown as in finishDiagnose. After it, a dialog is shown whose
        // confirm button dismisses the dialog and closes the activity.
        DiagnoseManager.getInstance().resetDiagState();
        DiagnoseManager.getInstance().setExtraBundle(null);
        activityCallback.addCallback(null);
        activityCallback.setMessageView(null);
        MessageDialog dialog = new MessageDialog(getActivity(), R.string.dialog_title_default, R.string.not_support_auto_diagnose, false);
        dialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.show();
    }

    @Override
    public void setCheckEnabled(boolean isSuccessfully) {
        // The flag and checkSuccess are stored so that refreshViewStatus can replay this result
        // later.
        checkFinished = true;
        if (!isSuccessfully) {
            progressStep2.setVisibility(View.INVISIBLE);
            tvStep2.setText(R.string.failed);
            tvStep2.setTextColor(context.getResources().getColor(R.color.red_500));
            checkSuccess = false;
        } else {
            progressStep2.setVisibility(View.INVISIBLE);
            tvStep2.setVisibility(View.VISIBLE);
            tvStep2.setText(R.string.success);
            checkSuccess = true;
        }
    }

    @Override
    public void updateProgress(boolean isConnect) {
        // On success, step 1 reads as success, the first arrow image is picked by orientation, and
        // the VIN spinner and label are shown. On failure, step 1 turns red and the VIN step is
        // never started.
        if (isConnect) {
            progressStep1.setVisibility(View.INVISIBLE);
            tvStep1.setText(R.string.success);
            tvMessage.setVisibility(View.INVISIBLE);
            boolean isLandscape = ScannerUtils.isLandscape(context);
            if (isLandscape) {

                allowStep1Image.setImageResource(R.drawable.vin_scan_allow_normal_h);
            } else {
                allowStep1Image.setImageResource(R.drawable.vin_scan_allow_normal_v);
            }
            progressVin.setVisibility(View.VISIBLE);
            vinImage.setImageResource(R.drawable.vin_scan_step2_normal);
            tvStepReadVin.setVisibility(View.VISIBLE);
        } else {
            progressStep1.setVisibility(View.INVISIBLE);
            tvStep1.setText(R.string.failed);
            tvStep1.setTextColor(context.getResources().getColor(R.color.red_500));
            tvMessage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setVinKnown(boolean isSuccessfully) {
        // On success the spinner moves from the VIN step to step 2 and the second arrow and car
        // image are set. On failure only the VIN step changes, to a red "failed", so step 2 stays
        // idle.
        vinStepFinished = true;
        if (isSuccessfully) {
            tvStepReadVin.setTextColor(R.drawable.select_text_black_russet);
            tvStepReadVin.setText(R.string.success);
            progressVin.setVisibility(View.INVISIBLE);
            progressStep2.setVisibility(View.VISIBLE);
            boolean mIsLandscape = ScannerUtils.isLandscape(context);
            if (mIsLandscape) {
                allowStep2Image.setImageResource(R.drawable.vin_scan_allow_normal_h);
            } else {
                allowStep2Image.setImageResource(R.drawable.vin_scan_allow_normal_v);
            }
            carImage.setImageResource(R.drawable.vin_scan_step3_normal);
            tvStep2.setVisibility(View.VISIBLE);
            vinReadSuccess = true;
        } else {
            progressVin.setVisibility(View.INVISIBLE);
            tvStepReadVin.setVisibility(View.VISIBLE);
            tvStepReadVin.setText(R.string.failed);
            tvStepReadVin.setTextColor(context.getResources().getColor(R.color.red_500));
            vinReadSuccess = false;
        }
    }

}
