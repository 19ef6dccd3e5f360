/*
 * Presenter for the diagnose report list. requestReportData fetches a page of reports through the
 * injected BaseDynamicRepository, copies each id into maxId, and keeps only reports with no device
 * number or a matching one before passing them to the view. delReport and saveReportData each send
 * one request and report success back to the view. Every subscription's Disposable is handed to
 * addSubscrebe. listLocalReports and appendLocalReports build report entries from files in the
 * local report directory rather than from the server.
 */
package app.diagnose.report;

import android.text.TextUtils;
import android.util.Log;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.report.DiagnoseReportBean;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.home.diagnose.report.DiagnoseReportContract;

import app.config2.PathUtils;
import app.diag.datastream.ReportDateComparator;
import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@FragmentScoped
public class DiagnoseReportPresenter extends BasePresenter2<DiagnoseReportContract.View> implements DiagnoseReportContract.Presenter {
    /**
     * Filled by field injection after the constructor returns, so it is null inside the
     * constructor and may only be used from the request methods.
     */
    @Inject
    public BaseDynamicRepository repository;

    @Inject
    public DiagnoseReportPresenter(DiagnoseReportContract.View rootView) {
        super(rootView);
    }

    /**
     * Always tells the view there is no cached data, whatever maxId is.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {

        ((DiagnoseReportContract.View) mRootView).onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public void getToken() {

    }

    /**
     * Appends the local file reports to datas and returns that same list, so the caller's list is
     * modified; datas must not be null, and lastMaxid becomes the id of every added entry.
     */
    private List<DiagnoseReportBean> appendLocalReports(List<DiagnoseReportBean> datas, int lastMaxid, String userId) {
        List<DiagnoseReportBean> list = listLocalReports(PathUtils.getReportDirectory(), lastMaxid);
        if (list != null && list.size() > 0) {
            datas.addAll(list);
        }
        return datas;
    }

    /**
     * Lists files directly inside path and turns each one whose name ends in 431 or .TC, ignoring
     * case, into an entry, newest first; a.431, b.tc and c.txt yield two entries. A name shorter
     * than three characters makes substring throw StringIndexOutOfBoundsException.
     */
    private List<DiagnoseReportBean> listLocalReports(String path, int lastMaxid) {
        List<DiagnoseReportBean> list = new ArrayList<DiagnoseReportBean>();
        File dir = new File(path);
        File[] files = dir.listFiles();
        // listFiles returns null when path is not a readable directory, and the method then
        // returns an empty list.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String filename = file.getName();
                String suffix = filename.substring(filename.length() - 3, filename.length());
                // The calendar only carries the file's last-modified time; created_at receives it
                // as a millisecond string, so 5000 ms becomes "5000".
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(file.lastModified());

                if (suffix.equalsIgnoreCase("431") || suffix.equalsIgnoreCase(".TC")) { // 按后缀筛选本地报告文件
                    DiagnoseReportBean DiagnoseReportBean = new DiagnoseReportBean();
                    // The file name is stored in the vin field, and all entries share lastMaxid as
                    // both id and maxId.
                    DiagnoseReportBean.setVin(file.getName());
                    DiagnoseReportBean.setCreated_at("" + cal.getTime().getTime());
                    DiagnoseReportBean.setCreateDate(cal.getTime());
                    DiagnoseReportBean.setReport_type(5);
                    DiagnoseReportBean.setMaxId((long) lastMaxid);
                    DiagnoseReportBean.setId(lastMaxid);
                    list.add(DiagnoseReportBean);
                }
            }
            // Newest first: the comparator returns 1 when the first report is older, which moves
            // it after the newer one.
            Collections.sort(list,
                    new Comparator<DiagnoseReportBean>() {
                        @Override
                        public int compare(DiagnoseReportBean Report1, DiagnoseReportBean Report2) {
                            if (Report1.getCreateDate().before(Report2.getCreateDate()))
                                return 1;
                            else
                                return -1;
                        }
                    });

        }
        return list;
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<DiagnoseReportBean> data, boolean isLoadMore) {
        return false;
    }

    // 删除报告
    @Override
    public void delReport(String report_id) {
        // Only a success updates the view; a failure shows the server message, and an exception is
        // left to BaseSubscriber's default handling.
        repository.delReport(report_id)
                .subscribe(new BaseSubscriber<ReportResultBean>() {
                    @Override
                    public void onSuccess(ReportResultBean data) {
                        mRootView.delReportSucc();
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }
                });
    }


    /**
     * A null maxId becomes 0, and the fetched page is filtered before it reaches the view.
     */
    @Override
    public void requestReportData(Long maxId, boolean isLoadMore, int page, String platno) {
        // 获取报告数据
        final String myPlatno = platno;


        Long mxid = 0L;
        if (maxId == null) mxid = 0L;
        else {
            mxid = maxId;
        }
        // DEFAULT_PAGE_SIZE is compared to null, so it is a boxed value; when it is null the page
        // size falls back to DEFAULT_PAGE_DB_SIZE.
        int pageSize = (TSListFragment.DEFAULT_PAGE_SIZE == null) ? TSListFragment.DEFAULT_PAGE_DB_SIZE : TSListFragment.DEFAULT_PAGE_SIZE;
        repository.getDiagnoseReportList(mxid, pageSize)
                .subscribe(new BaseSubscriber<List<DiagnoseReportBean>>() {

                    @Override
                    public void onSuccess(List<DiagnoseReportBean> data) {
                        Collections.sort(data, new ReportDateComparator());

                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                DiagnoseReportBean temp = data.get(i);
                                if (temp != null) {
                                    // Sets maxId from the report's own id; adding 0L makes the
                                    // value a long.
                                    temp.setMaxId(temp.getId() + 0L);
                                }
                            }
                        }
                        Collections.sort(data, new ReportDateComparator());
                        List<DiagnoseReportBean> lists = new ArrayList<DiagnoseReportBean>();
                        if (data != null && data.size() > 0) {
                            for (DiagnoseReportBean report : data) {
                                // Keeps reports with no device_sn and those whose device_sn equals
                                // platno. With platno "A1", reports tagged "A1" and "" stay and
                                // one tagged "B2" is dropped; a null platno keeps only untagged
                                // reports.
                                if (TextUtils.isEmpty(report.getDevice_sn()) || report.getDevice_sn().equals(myPlatno)) {
                                    lists.add(report);
                                }
                            }
                        }

                        ((DiagnoseReportContract.View) mRootView).onNetResponseSuccess(lists, isLoadMore);
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Both failure paths notify the view the same way; an exception passes its
                        // throwable, while onFailure below passes null.
                        super.onException(e);
                        mRootView.onResponseError(e, isLoadMore);
                        mRootView.loadAllError();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.onResponseError(null, isLoadMore);
                        mRootView.loadAllError();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }
                });
    }
    //上传检测报告数据到网络
    @Override
    public void saveReportData(String report_id, String device_sn, String vin, String car_brand, String car_style, String car_year, String fault_codes, String fault_count, String create_time, String  url, String  report_type, String support_system, String  un_support_system, int  diag_time, int dataStremNum, int sysytemNum) {
        Log.e("qdd", "saveReportData: 调用保存  检测报告");
        // Forwards every argument unchanged and adds the fixed string "3" after diag_time. Only a
        // success reaches the view, through uploadReportSucc; failures end in BaseSubscriber.
        repository.saveDiagnoseReportInfo( report_id, device_sn, vin, car_brand, car_style, car_year, fault_codes, fault_count,create_time,url,report_type,support_system,un_support_system,diag_time, "3", dataStremNum, sysytemNum)
                .subscribe(new BaseSubscriber<ReportResultBean>() {
                    @Override
                    public void onSuccess(ReportResultBean data) {
                        mRootView.uploadReportSucc();
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }
                });
    }

}
