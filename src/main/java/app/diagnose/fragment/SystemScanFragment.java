/*
 * Shows the progress of a system scan: a percentage bar, the list of scanned systems, an
 * elapsed-time text and a stop button. initView reads the fault system list and the current scan
 * bean from the DiagnoseManager singleton. With list entries, it sets the progress and fills the
 * list scrolled to its last row; with an empty or null list, it starts a loading animation
 * instead. onActivityCreated then starts DiagnoseTimer on the time text. Both the stop button and
 * the back key broadcast "ExitDiagnoseWithHomeBtn" rather than closing the fragment themselves.
 */
package app.diagnose.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.diag.datastream.DiagnoseTimer;
import app.diag.datastream.FullScanManager;
import diag.ui.adapter.SystemStatusAdapter2;
import app.diagnose.manager.DiagnoseManager;

import java.util.ArrayList;

/**
 * 扫描进度界面
 */
public class SystemScanFragment extends BaseDiagnoseFragment2 {
    private TCarProgressBar progressBar;
    private ListView listView;
    private Button stopButton;
    private ArrayList<BasicSystemStatusBean> statusList;
    private SystemStatusAdapter2 statusAdapter;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    private TextView statusText;
    private RelativeLayout timeLayout;
    private BasicSystemStatusBean currentStatus;

    /**
     * The drawable is re-read on every call and must be an AnimationDrawable, or this throws.
     * Start and stop are called only when the running state actually changes.
     */
    private void setLoadingAnimation(boolean starts) {
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        if (loadingAnimation == null)
            throw new IllegalArgumentException("load animation not be null");
        if (starts) {
            if (!loadingAnimation.isRunning()) {
                loadingAnimation.start();
            }
        } else {
            if (loadingAnimation.isRunning())
                loadingAnimation.stop();
        }
    }

    private void initView() {
        // Hides the title bar's back control while progress is shown.
        setBackVisible(View.GONE);//进度界面 标题返回键无效
        setTitleRes(R.string.auto_inspection_title);
        progressBar = (TCarProgressBar) getActivity().findViewById(
                R.id.system_Progressbar);
        listView = (ListView) getActivity().findViewById(R.id.system_value);
        stopButton = (Button) getActivity().findViewById(
                R.id.btn_systemscan_stop);
        // Clicks go to this fragment's onClick, which checks the view id.
        stopButton.setOnClickListener(this);

        loadingImage = (ImageView) getActivity().findViewById(
                R.id.img_system_load);

        statusText = (TextView) getActivity().findViewById(
                R.id.diagnose_time);

        timeLayout = (RelativeLayout) getActivity().findViewById(
                R.id.diagnose_time_layout);

        // Both the list and the scan bean come from the shared DiagnoseManager instance, not from
        // fragment arguments.
        statusList = DiagnoseManager.getInstance().getFaultSystemList();


        if (statusList != null && statusList.size() > 0) {
            currentStatus = DiagnoseManager.getInstance().getSystemScanBean();
            if (currentStatus != null) {
                // An offset of 1 when the current number is 0 makes the first system count as
                // started, e.g. 0 of 20 shows (0+1)*100/20 = 5%.
                int offset = currentStatus.getCurrentNum() == 0 ? 1 : 0;
                float ratio = 0.0F;
                // A current number of -1 means no system index. If the full scan is not running,
                // initView returns here without setting progress or a list adapter. If it is
                // running, progress shows 0.
                if (-1 == currentStatus.getCurrentNum()) {
                    if (!FullScanManager.getInstance().isRunning()) {
                        return;
                    } else {
                        ratio = 0f;
                    }
                } else {
                    MLog.e("scanlog", "process:" + (currentStatus.getCurrentNum() + offset) + " /"
                            + currentStatus.getTotleCount());
                    // Float division, e.g. current 5 of 20 gives 25.0.
                    ratio = (currentStatus.getCurrentNum() + offset) * 100.0F
                            / currentStatus.getTotleCount();
                    MLog.e("scanlog", "百分比进度条radio:" + (int) ratio);
                }
                // The cast truncates, so 1 of 3 shows 33 rather than 33.3.
                progressBar.setProgress((int) ratio);
            }

            statusAdapter = new SystemStatusAdapter2(statusList, context);
            listView.setAdapter(statusAdapter);
            // Selects the last row so the most recently added system is in view.
            if (statusAdapter.getCount() > 0)
                listView.setSelection(statusAdapter.getCount() - 1);
        } else {
            // With no systems yet, the centered loading frames are shown and started.
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.setImageResource(R.drawable.frame_loading_center);
            setLoadingAnimation(true);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_systemname_show, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Runs after initView, which assigns statusText before any early return, so the timer
        // always gets the view. The current time text is shown at once.
        DiagnoseTimer.getInstance(getActivity()).start(statusText);
        statusText.setText(DiagnoseTimer.getInstance(getActivity()).getTimeText());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_systemscan_stop) {
            Intent intent = new Intent("ExitDiagnoseWithHomeBtn");
            context.sendBroadcast(intent);
        }
        // super.onClick runs for every click, including after the stop broadcast.
        super.onClick(v);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and acts like the stop button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent("ExitDiagnoseWithHomeBtn");
            context.sendBroadcast(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
