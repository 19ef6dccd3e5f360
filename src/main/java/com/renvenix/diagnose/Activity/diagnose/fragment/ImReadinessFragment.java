/*
 * Shows the IM readiness check as a two-step progress page inside a ViewPager that holds one page.
 * createView inflates the pager, and initViews, which needs that pager, inflates the step layout
 * and hands it to a ViewPagerAdapter. initViews then replays any state already recorded in the
 * inherited flags deviceConnected, vinReady and softReady. After that, setDeviceStatus marks step
 * one and starts step two's spinner, updateCheckStatus finishes step two, and onError shows the
 * tip text. exitDiagnose stops the shared DiagnoseSession, clears the controller's listeners and
 * finishes the host activity, either at once or after one second.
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
import com.renvenix.diagnose.Activity.diagnose.view.DrawerController;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

public class ImReadinessFragment extends DiagnoseBaseFragment {

    /**
     * 视图容器
     */
    private ViewPager pager = null;
    /**
     * 自动检测界面
     */
    private View contentView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.layout_viewpager, container, false);
        pager = (ViewPager) layout.findViewById(R.id.pager);
        return layout;
    }

    // 接头图片
    private ImageView connecterImage;

    // obd图片
    private ImageView obdImage;

    // 步骤1中成功返回后对应的进行时图片
    private ImageView allowStep1Image;

    // 步骤1过程动画
    private ProgressBar progressStep1;

    // 步骤2过程动画
    private ProgressBar progressStep2;

    // 步骤1的文字说明
    private TextView stepOneText;

    // 步骤2的文字说明
    private TextView stepTwoText;

    private TextView tipText;

    /**
     * 布局视图填充适配器
     */
    private ViewPagerAdapter viewAdapter;

    @Override
    public void initViews() {
        // Inflated with a null root, so the layout's root layout params are not applied here; the
        // page is attached to the pager by the adapter.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_auto_im_diagnose, null);
        connecterImage = (ImageView) contentView.findViewById(R.id.image_connecter);
        obdImage = (ImageView) contentView.findViewById(R.id.image_obd);
        allowStep1Image = (ImageView) contentView
                .findViewById(R.id.image_allow_step1);

        progressStep1 = (ProgressBar) contentView
                .findViewById(R.id.progressbar_step1);
        progressStep2 = (ProgressBar) contentView
                .findViewById(R.id.progressbar_step2);

        stepOneText = (TextView) contentView.findViewById(R.id.tv_step1);
        stepTwoText = (TextView) contentView.findViewById(R.id.tv_step2);

        tipText = (TextView) contentView.findViewById(R.id.tv_message_tip);
        ArrayList<View> vs = new ArrayList<View>();
        vs.add(contentView);
        viewAdapter = new ViewPagerAdapter(vs);
        pager.setAdapter(viewAdapter);
        // Replays earlier progress. If connected with no VIN yet, step one shows success. If
        // vinReady is true, step one shows success even when deviceConnected is false, and
        // updateVinReadStatus is called with softReady. If neither flag is set, the layout keeps
        // its initial state, and the failed branch of setDeviceStatus is never reached from here.
        if (deviceConnected && !vinReady) {
            setDeviceStatus(deviceConnected);
        } else if (vinReady) {
            this.setDeviceStatus(true);
            updateVinReadStatus(softReady);
        }
        setTitle2(R.string.im_readiness_main_title);

    }

    @Override
    public void updateVinReadStatus(boolean stepFlag) {
    }

    @Override
    public void setDeviceStatus(boolean passed) {
        // On success, step one's spinner is hidden, its text reads success, and the step-two
        // spinner and text become visible.
        if (passed) {
            progressStep1.setVisibility(View.INVISIBLE);
            stepOneText.setText(R.string.success);
            tipText.setVisibility(View.INVISIBLE);
            // The arrow image is picked by orientation: the _h drawable in landscape, the _v
            // drawable otherwise.
            if (LaunchUtils.isLandscape(context)) {
                allowStep1Image
                        .setImageResource(R.drawable.vin_scan_allow_normal_h);
            } else {
                allowStep1Image
                        .setImageResource(R.drawable.vin_scan_allow_normal_v);
            }
            progressStep2.setVisibility(View.VISIBLE);
            stepTwoText.setVisibility(View.VISIBLE);
            obdImage.setImageResource(R.drawable.vin_scan_step3_normal);
        } else {
            // On failure, only step one changes, to red failed text. Step two's views keep
            // whatever visibility the layout gave them.
            progressStep1.setVisibility(View.INVISIBLE);
            stepOneText.setText(R.string.failed);
            stepOneText.setTextColor(context.getResources().getColor(
                    R.color.red_500));
            tipText.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onError(String error) {
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(error);
    }

    @Override
    public void updateCheckStatus(boolean passed) {
        // Set to true for both outcomes, so it records that the check finished, not that it
        // passed.
        checkPassed = true;
        if (!passed) {
            // Both branches hide the step-two spinner; only the success branch also forces the
            // step-two text visible.
            progressStep2.setVisibility(View.INVISIBLE);

            stepTwoText.setText(R.string.failed);
            stepTwoText.setTextColor(context.getResources().getColor(
                    R.color.red_500));
        } else {
            progressStep2.setVisibility(View.INVISIBLE);
            stepTwoText.setVisibility(View.VISIBLE);
            stepTwoText.setText(R.string.success);
        }
    }

    /**
     * 关闭诊断会话并结束界面
     * @param isCloseAll 为true时延迟1秒结束界面
     */
    @Override
    public void exitDiagnose(boolean isCloseAll){
        // The session is stopped and the listeners are cleared before finishing, whether the
        // finish happens now or one second later.
        DiagnoseSession.getInstance().stopDiagnose();
        controller.setKeyListener(null);
        controller.setStatusListener(null);
        if (isCloseAll) {
            // The Runnable runs one second later; if the fragment is detached by then,
            // getActivity() returns null and nothing is finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishActivity4();
                }
            }, 1000);
        } else {
            finishActivity4();
        }
    }
    private void finishActivity4() {
        // getActivity() is null once the fragment is detached, which matters mainly for the
        // delayed call from exitDiagnose.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void onCancel() {
        // Cancelling finishes the activity at once instead of after the one-second delay.
        exitDiagnose(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Called after super.onAttach, so getActivity() already returns the attaching activity
        // when the drawer is set up.
        DrawerController.getInstance().initDrawerLayout(getActivity(), false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



}
