/*
 * Lists the diagnostic log files of the current device, grouped by car icon, so the user can open
 * the logs for one vehicle software package. refreshCarList reads the serial number from
 * preferences, loadCarIcons filters the logs by that serial and turns each into a CarIcon, and the
 * adapter then gets the new list and is notified. initView must run first, from onActivityCreated,
 * because loadCarIcons touches the layouts and refreshCarList uses the adapter. The list reloads
 * on resume, when the page becomes visible once its view exists, and on a configuration change,
 * which also rebinds the views.
 */
package app.feedback;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;
import com.renvenix.x431.diag.R;

import app.config2.DiagnoseUtils;
import app.diag.datastream.AppInitializer;
import app.diagnose.ui.BaseFragment2;
import app.feedback.adapter.CarIconAdapter;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CarFeedbackFragment extends BaseFragment2 {

    private ListView carListView;
    private CarIconAdapter carIconAdapter;

    /**
     * 设备序列号
     */
    private String serialNo;

    private CarIconManager carIconRepository;

    /**
     * Every log file that DiagnoseLogInfoSearchUtil returns for the argument 0, for all devices;
     * it is replaced on each load.
     */
    private Vector<DiagnoseLogFileInfo> diagLogFiles;

    /**
     * The logs that belong to the current serial number, each reset to unchecked when it is added.
     */
    private Vector<DiagnoseLogFileInfo> selectedLogFiles;

    /**
     * One entry per distinct icon; duplicates are dropped with contains, so this depends on how
     * CarIcon defines equality.
     */
    private List<CarIcon> carIcons;

    /**
     * Shown when there is no car icon
     */
    private LinearLayout emptyLayout;
    /**
     * Shown when there are car icons
     */
    private LinearLayout contentLayout;

    /**
     * 获取诊断日志及对应的车标，一个车标对应一个或多个日志文件。
     * 先获取诊断日志，再根据拥有诊断日志的车型获取对应的车标，
     * 找不到车标时用软件包名构造一个未下载的车标
     */
    private void loadCarIcons() {
        // Fresh collections on every call, so a refresh never piles onto earlier results.
        diagLogFiles = DiagnoseLogInfoSearchUtil.getDiagnoseLogFiles(0);
        selectedLogFiles = new Vector<>();
        carIcons = new ArrayList<>();
        // With an empty or missing serial number no icons are built, and the empty layout is shown
        // below.
        if (!TextUtils.isEmpty(serialNo)) {
            // 只取当前设备的诊断日志
            for (int i = 0; i < diagLogFiles.size(); i++) {

                if (serialNo.equals(diagLogFiles.get(i).getDeviceSN())) {
                    diagLogFiles.get(i).setChecked(false);
                    selectedLogFiles.add(diagLogFiles.get(i));

                    // The log's vehicle soft name is the package id used to look up the icon.
                    String softPackageId = diagLogFiles.get(i).getVehicleSoftname();

                    // A null result means no icon is known for this serial and package, and a
                    // placeholder is built instead.
                    CarIcon carIcon = carIconRepository.getCarIcon(serialNo, softPackageId);
                    if (carIcon != null) {
                        carIcon.initZHShowName(context);
                        if (!carIcons.contains(carIcon)) {
                            carIcons.add(carIcon);
                        }
                    } else {
                        // Placeholder: every name field holds the package id and it is marked as
                        // not downloaded, so a log with soft name X and no icon shows up as an
                        // entry named X.
                        CarIcon icon1 = new CarIcon();
                        icon1.setSoftPackageId(softPackageId);
                        icon1.setSerialNo(serialNo);
                        icon1.setName(softPackageId);
                        icon1.setName_zh(softPackageId);
                        icon1.setSname(softPackageId);
                        icon1.setSname_zh(softPackageId);
                        icon1.zhShowName = softPackageId;
                        icon1.setIsDownload(false);
                        if (!carIcons.contains(icon1)) {
                            carIcons.add(icon1);
                        }
                    }
                }
            }
        }

        // The list is assigned above, so the size alone decides between the content and the empty
        // layout.
        if (carIcons == null || carIcons.size() == 0) {
            // No car icon
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // There are car icons
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    private void refreshCarList() {
        // The serial is read again on each refresh, so a change of device is picked up without
        // recreating the fragment.
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        loadCarIcons();
        // The adapter gets the same list object that loadCarIcons just built.
        carIconAdapter.setCarIcons(carIcons);
        carIconAdapter.notifyDataSetChanged();
    }


    private void initView() {
        setTitleRes(R.string.setting_onekey_feedback_txt);
        carIconAdapter = new CarIconAdapter(context);
        // These lookups need rootView, so initView may only run after createContentView has
        // inflated the layout.
        carListView = (ListView) rootView.findViewById(R.id.ls_car);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_default);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);

        carListView.setAdapter(carIconAdapter);

        carListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Returns early when DiagnoseUtils.isFastClick(2000L) flags the tap, so quick
                // repeat taps don't open the log view several times.
                if (DiagnoseUtils.isFastClick(2000L)) {
                    return;
                }
                CarIcon carIcon = (CarIcon) adapterView.getItemAtPosition(position);
                String s_id = carIcon.getSoftPackageId();
                // The chosen package id and the current serial together pick which logs are shown.
                DiagnoseLogInfoSearchUtil.showDiagnoseLogs(context, null, false, serialNo, s_id);
            }
        });

        carListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Long press opens the same log view but skips the fast-click check.
                CarIcon carIcon = (CarIcon) adapterView.getItemAtPosition(position);
                String s_id = carIcon.getSoftPackageId();
                DiagnoseLogInfoSearchUtil.showDiagnoseLogs(context, null, false, serialNo, s_id);
                // Returning true consumes the long press, so no normal click follows.
                return true;
            }
        });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diagnose_feedback_diag, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repository comes from the application context and is set before initView and before
        // onResume first calls refreshCarList.
        carIconRepository = CarIconManager.getInstance(AppInitializer.getAppContext());
        initView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Builds a new adapter and rebinds the list and layouts before reloading the data into
        // them.
        initView();
        refreshCarList();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCarList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; refreshing then would reach null layouts and
        // a null adapter.
        if (isVisibleToUser && rootView != null) {
            refreshCarList();
        }
    }

    /**
     * 诊断反馈页隐藏状态栏
     */
    @Override
    public boolean isStatusBarVisible() {
        return false;
    }
}
