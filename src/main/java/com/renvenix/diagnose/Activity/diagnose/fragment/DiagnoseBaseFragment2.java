/*
 * Base for the data-stream pages of a diagnosis. On attach it takes the host as
 * DiagnoseController, notes whether the host is DiagnoseActivity and whether the diagnosis is
 * idle. From onActivityCreated until onDestroyView it is registered with the DataStreamManager
 * singleton, which also serves as presenter for page and selection-range requests. A static
 * running flag is shared by every page in the process.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.renvenix.diagnose.Activity.BaseFragment2;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamManager;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamPresenter;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamView;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.wiget.LoadDialog;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.List;

public abstract class DiagnoseBaseFragment2 extends BaseFragment2 implements DataStreamView {
    public static final String KEY_MASK = "DataStreamMask";
    public static final String KEY_SHOW_TYPE = "DataStreamShow_Type";
    public static final String KEY_COUNT = "DataStreamCount";
    public static final String KEY_CUR_PAGE = "DataStreamCurPage";
    public static final String KEY_HAVE_VALUE_STATUS = "DataStreamShow_HaveValueStatus";

    public static int dataStreamMode;
    public static int defaultSelectType = 1;
    protected DataStreamPresenter presenter;
    protected DiagnoseController controller = null;
    /** The host, when it is the DiagnoseActivity. */
    protected DiagnoseActivity diagnoseActivity = null;
    public boolean combinedGrapNoSelect = false;
    public String maskText = "";
    private static Boolean running = false;
    protected boolean diagnoseIdle = false;
    /** The page's streams are chosen in the side drawer (DrawerController) instead of on the page: no page of this version opens it so. */
    protected boolean drawerMode = false;
    /** "1": the streams come with a value status, so their standard values show (arguments, KEY_HAVE_VALUE_STATUS). */
    protected String haveValueStatus = "0";

    /**
     * The flag is static, so one page's setting is seen by every page and by other callers.
     */
    public static void setRunning(boolean running) {
        synchronized (DiagnoseBaseFragment2.running) {
            DiagnoseBaseFragment2.running = running;
        }
    }

    public static boolean isRunning() {
        synchronized (DiagnoseBaseFragment2.running) {
            return DiagnoseBaseFragment2.running;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page registers only if the manager exists, but presenter is assigned either way, and
        // every presenter call checks for null.
        if (DataStreamManager.getInstance() != null) {
            DataStreamManager.getInstance().register(this);
        }

        presenter = DataStreamManager.getInstance();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            controller = (DiagnoseController) activity;
            diagnoseActivity = activity instanceof DiagnoseActivity ? (DiagnoseActivity) activity : null;
            // The diagnosis counts as idle when the controller's running status is 0 or feedback
            // is enabled.
            diagnoseIdle = controller.getRunningInfoLocal().getDiagnoseStatue() == 0
                    || SpecialLogUploader.isFeedbackEnabled();
        } catch (ClassCastException e) {
            // 获取不到对应的Controller则不需要对其进行操作
            controller = null;
        }
        // 组合图联动、高亮开关（默认是关闭）
        combinedGrapNoSelect = PreferenceHelper.getInstance(getActivity()).getBoolean("is_combined_grap_no_select", false);
    }

    @Override
    public void onDataUpdated(long streamId, List<BasicDataStreamBean> dataStreams) {
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    protected void updateRange(int start, int cout) {
        // The range is passed as start and start plus count; for example start 10 and count 5
        // become 10 and 15.
        if (presenter != null) presenter.setSelectionRange(start, start + cout);
    }

    protected void showPage(int page) {
        if (presenter != null) presenter.selectPage(page);
    }

    /** The diagnosis screens' one please-wait dialog (closed with the diagnosis' dialogs or by the user). */
    protected void showWaitDialog(String title, String message) {
        LoadDialog.showWithMessage(getActivity(), message, true);
    }

    protected void reportSessionError(String source, String error) {
        // Reports the error through the controller with fixed codes; without a controller nothing
        // is sent.
        if (controller != null) controller.sendRequest("100", "90", source, error, 12);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden maps to not visible, so subclasses get a single callback for both directions.
        handleVisibilityChange(!hidden);
    }

    /** The page is shown again or hidden behind another page of the diagnosis. */
    public void handleVisibilityChange(boolean visible) {
    }

    @Override
    public void onDestroyView() {
        // presenter is cleared before unregistering, so no page or range requests reach the
        // manager after the view is gone.
        presenter = null;
        if (DataStreamManager.getInstance() != null) {
            DataStreamManager.getInstance().unregister(this);
        }
        super.onDestroyView();
    }
}
