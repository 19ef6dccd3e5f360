/*
 * Provides shared plumbing for data stream fragments. On attach it binds the host activity as a
 * DiagnoseView message sink and reads the diagnose and preference flags. Once the activity is
 * created it registers with the DataStreamManager singleton as a stream listener and keeps it as
 * the ZoomListener presenter. Paging and range requests go through that presenter until
 * onDestroyView drops it and unregisters.
 */
package app.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import app.diagnose.ui.BaseFragment2;
import app.diag.datastream.AppUtils;
import diagnose.ui.callback.DiagnoseView;
import com.renvenix.framework.cache.PreferenceHelper;
import chart.datastream.DataStreamListener;
import chart.datastream.DataStreamManager;
import chart.datastream.ZoomListener;

import java.util.List;

public abstract class BaseDataStreamFragment extends BaseFragment2 implements DataStreamListener{
    public static final String KEY_SHOW_TYPE = "DataStreamShow_Type";
    public static final String KEY_DATA_STREAM_COUNT = "DataStreamCount";
    public static int streamCount = 0;
    public static final String KEY_CUR_PAGE = "DataStreamCurPage";
    public static int currentPage = 1;

    public static final String KEY_HAVE_VALUE_STATUS = "DataStreamShow_HaveValueStatus";
    public static final String KEY_MASK = "DataStreamMask";

    /**
     * Shared by all instances of this class and read or written here only through the two
     * synchronized accessors below.
     */
    private static Boolean changedFlag = false;

    public static boolean isChanged() {
        synchronized (changedFlag) {
            return changedFlag;
        }
    }

    public static void setChanged(boolean _changed) {
        synchronized (changedFlag) {
            changedFlag = _changed;
        }
    }
    public DiagnoseView messageCallback = null;
    public boolean combinedGrapNoSelect = false;
    public String lastMessage = "";
    public ZoomListener presenter;
    public boolean canDiagnose = false;

    public void showMessage(String title, String message) {
        // Messages are silently dropped when the host activity does not implement DiagnoseView.
        if (messageCallback != null) {
            messageCallback.sendRequest("100", "90", title, message, 12);
        }
    }

    public void loadRange(int offset, int count) {
        if (presenter != null) {
            // Turns a start and a length into start and end, so offset 20 with count 10 requests
            // 20 to 30.
            presenter.onRangeChanged(offset, offset + count);
        }
    }

    public void goToPage(int page) {
        if (presenter != null) {
            presenter.onScroll(page);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (DataStreamManager.getInstance() != null) {
            DataStreamManager.getInstance().addListener(this);
        }
        // Assigned even when the manager is null, which leaves presenter null so loadRange and
        // goToPage do nothing.
        presenter = DataStreamManager.getInstance();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            messageCallback = (DiagnoseView) activity;
            // If the cast above fails, this line is skipped and canDiagnose keeps its previous
            // value.
            canDiagnose = messageCallback.getRunningInfoLocal().getDiagnoseStatue() == 0||AppUtils.isDiagnoseEnabled();
        } catch (ClassCastException e) {
            messageCallback = null;
        }
        combinedGrapNoSelect = PreferenceHelper.getInstance(getActivity()).getBoolean("is_combined_grap_no_select", false);
    }

    @Override
    public void onDestroyView() {
        // Cleared first so paging calls after the view is gone no longer reach the manager.
        presenter = null;

        if (DataStreamManager.getInstance() != null) {
            DataStreamManager.getInstance().removeListener(this);
        }

        super.onDestroyView();
    }

    @Override
    public boolean needsTitleListener() {
        return false;
    }

    @Override
    public boolean isStatusBarVisible() {
        return false;
    }

    @Override
    public void onStreamData(long timestamp, List<BasicDataStreamBean> beans) {

    }
}
