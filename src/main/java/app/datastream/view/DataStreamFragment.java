/*
 * Abstract base for data-stream fragments that takes the host activity as a DiagnoseView and
 * listens to the shared DataStreamManager2 singleton from activity creation until its view is
 * destroyed. The same singleton, held as a ZoomListener, receives page changes.
 */
package app.datastream.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import app.diagnose.ui.BaseFragment2;
import app.diag.datastream.AppUtils;
import chart.datastream.DataStreamListener;
import chart.datastream.DataStreamManager2;
import chart.datastream.ZoomListener;
import diagnose.ui.callback.DiagnoseView;

import java.util.List;

public abstract class DataStreamFragment extends BaseFragment2 implements DataStreamListener {
    public static final String COUNT_KEY = "DataStreamCount";
    public static final String SHOW_TYPE_KEY = "DataStreamShow_Type";
    public static final String CUR_PAGE_KEY = "DataStreamCurPage";
    public static final String MASK_KEY = "DataStreamMask";

    public DiagnoseView callback = null;
    public ZoomListener dataStream;
    public boolean isStreamEnabled = false;

    /**
     * Empty default, so subclasses override only if they consume stream samples.
     */
    @Override
    public void onStreamData(long times, List<BasicDataStreamBean> datas) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DataStreamManager2.getInstance().addListener(this);
        // Until this runs, and again after onDestroyView, dataStream is null and setCurrentPage
        // does nothing.
        dataStream = DataStreamManager2.getInstance();
        setNavIconsVisibility(View.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host is not a DiagnoseView, callback stays null, isStreamEnabled keeps its
        // previous value, and showMessage becomes a no-op.
        try {
            callback = (DiagnoseView) activity;
            // Enabled when no diagnosis is running or the global flag is set
            isStreamEnabled = callback.getRunningInfoLocal().getDiagnoseStatue() == 0 || AppUtils.isStreamAllowed();
        } catch (ClassCastException e) {
            callback = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the field first stops late page changes from reaching the manager once the view
        // is gone.
        dataStream = null;
        DataStreamManager2.getInstance().removeListener(this);
        super.onDestroyView();
    }

    public void showMessage(String title, String msg) {
        if (callback != null)
            callback.sendRequest("100", "90", title, msg, 12);
    }

    public void setCurrentPage(int page) {
        if (dataStream != null) {
            dataStream.onScroll(page);
        }
    }
}
