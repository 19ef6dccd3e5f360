/*
 * Loads, saves and deletes diagnosis reports for one screen and reports every outcome back to the
 * view it was constructed with. requestReportData fetches a page of reports through the injected
 * BaseDynamicRepository, merges in report files found in the local report directory when page is
 * 1, and sorts the result. It then keeps only entries that have no device serial number or whose
 * serial number equals the requested one. saveReportData and delReport forward to the same
 * repository. Because repository is filled in after the constructor returns, every request method
 * relies on injection having finished.
 */
package com.evratix.thinksnsplus.modules.home.diagnose.report;

import android.text.TextUtils;
import android.util.Log;

import app.config2.PathUtils;
import com.renvenix.diagnose.utils.DiagnoseReportComparator;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.report.DiagnoseReportBean;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@FragmentScoped
public class DiagnoseReportPresenter extends BasePresenter2<DiagnoseReportContract.View>
        implements DiagnoseReportContract.Presenter {

    @Inject
    public DiagnoseReportPresenter(DiagnoseReportContract.View rootView) {
        super(rootView);
    }

    /**
     * Set by DiagnoseReportPresenter_MembersInjector after construction; every network call in
     * this class goes through it.
     */
    @Inject
    BaseDynamicRepository repository;


    @Override
    public void requestCacheData(Long maxId, final boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null,isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
    }
    

    @Override
    public void getToken() {

    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<DiagnoseReportBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void requestReportData(Long maxId, boolean isLoadMore,  final int page, final String device_sn) {
        maxId = maxId==null?0L:maxId;
        // DEFAULT_PAGE_SIZE is used unless it is null, in which case DEFAULT_PAGE_DB_SIZE is used.
        int page_size = TSListFragment.DEFAULT_PAGE_SIZE == null ? TSListFragment.DEFAULT_PAGE_DB_SIZE : TSListFragment.DEFAULT_PAGE_SIZE;

        // Final copy of the parameter, so the anonymous subscriber can read it.
        final boolean isLoadMore2 = isLoadMore;
        addSubscrebe(repository.getDiagnoseReportList(maxId, page_size)
                .subscribe(new ResponseSubscriber<List<DiagnoseReportBean>>() {
                    @Override
                    protected void onSuccess(List<DiagnoseReportBean> data) {
                        // The server list is sorted first, so the element read at its last
                        // position for the local-entry id is the one the comparator places last.
                        Collections.sort(data, new DiagnoseReportComparator());
                        if (data != null && data.size() > 0) {
                            if (page == 1) {
                                // Example: if the sorted server page ends with id 42, every local
                                // report file becomes an entry whose id and maxId are 42; the loop
                                // below then leaves those at 42.
                                data = appendLocalReports(data, data.get(data.size() - 1).getId(), String.valueOf(AppApplication.getMyUserId()));
                            }
                            for (int i = 0; i < data.size(); i++) {
                                DiagnoseReportBean sub = data.get(i);
                                if (sub != null) {
                                    // Copies each id into maxId. This also runs over the local
                                    // entries just appended, whose maxId already equals their id.
                                    sub.setMaxId((long) sub.getId());
                                }
                            }
                        } else {
                            if (page == 1) {
                                // With an empty server page on page 1, local entries get the fixed
                                // id 1000 instead of a server id.
                                data = appendLocalReports(data, 1000, String.valueOf(AppApplication.getMyUserId()));
                            }
                        }
                        //排序
                        Collections.sort(data, new DiagnoseReportComparator());
                        // The second sort above places the appended local entries among the server
                        // entries; the filtered copy keeps that order.
                        List<DiagnoseReportBean> tempData = new ArrayList<DiagnoseReportBean>();
                        if (data != null && data.size() > 0){
                            //只保留属于当前设备序列号或没有设备序列号的报告
                            Iterator<DiagnoseReportBean> sub = data.iterator();
                            for(;sub.hasNext();) {
                                DiagnoseReportBean item = sub.next();
                                // An empty or null serial number passes for any device; any other
                                // must equal device_sn exactly, case included. Example: with
                                // device_sn "A1", items with "" and "A1" are kept and one with
                                // "a1" is dropped.
                                if(TextUtils.isEmpty(item.getDevice_sn()) || item.getDevice_sn().equals(device_sn)) {
                                    tempData.add(item);
                                }
                            }
                        }
                        // Sent even when the filtered list is empty, so the view always learns
                        // that the page finished.
                        mRootView.onNetResponseSuccess(tempData, isLoadMore2);

                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // Null is passed as the throwable because only a message and a code are
                        // available on this path.
                        mRootView.onResponseError(null, isLoadMore2);
                        mRootView.loadAllError();

                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.onResponseError(throwable, isLoadMore2);
                        mRootView.loadAllError();
                    }
                }));
    }

    @Override
    public void saveReportData(String vin, String title, String vehicle_name, String vehicle_name_data, String ecu_data, String user_id_data, String software_version, String hardware_version, String machine_sn_data,
                               String path, String device_id, String device_name, String user_id, int vehicle_id, int power_voltage, int hrMin) {

        Log.e("DiagnoseReport","saveReportData: 调用保存  检测报告");
        String report_type = "3";
        addSubscrebe(repository.saveDiagnoseReportInfo(vin, title, vehicle_name, vehicle_name_data, ecu_data, user_id_data, software_version, hardware_version,
                machine_sn_data,  path,  device_id,  device_name, user_id,  vehicle_id,  report_type,  power_voltage,  hrMin)
                .subscribe(new ResponseSubscriber<ReportResultBean>() {
                    @Override
                    protected void onSuccess(ReportResultBean data) {
                        mRootView.uploadReportSucc();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                    }
                }));
    }

    @Override
    public void delReport(String uid) {
        addSubscrebe(repository.delReport(uid)
                .subscribe(new ResponseSubscriber<ReportResultBean>() {
                    @Override
                    protected void onSuccess(ReportResultBean data) {
                        mRootView.delReportSucc();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                    }
                }));
    }

    /**
     * Appends the local entries to allList in place and returns that same list. Each appended
     * entry carries max_id as both its id and its maxId.
     */
    private List<DiagnoseReportBean> appendLocalReports(List<DiagnoseReportBean> allList, int max_id, String user_id) {
        List<DiagnoseReportBean> localFiles = loadLocalReports(PathUtils.getReportDirectory(), max_id);
        if (localFiles != null && localFiles.size() > 0) {
            allList.addAll(localFiles);
        }
        return allList;
    }

    /**
     * Examines only the directory's direct entries, newest first. A path that is missing or not a
     * directory makes listFiles return null, which yields an empty list.
     */
    private List<DiagnoseReportBean> loadLocalReports(String path, int max_id) {
        List<DiagnoseReportBean> allList = new ArrayList<DiagnoseReportBean>();
        File fs = new File(path);
        File[] tempList = fs.listFiles();
        //遍历诊断的结果文件
        if (tempList != null) {
            for (int i = 0; i < tempList.length; i++) {
                //文件对象名字
                File file = tempList[i];
                String fileName = file.getName();
                //取出文件名的后三位
                String len = fileName.substring(fileName.length() - 3, fileName.length());
                // Used only to turn the file's last-modified time into a Date.
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(file.lastModified());

                if (len.equalsIgnoreCase("431") || len.equalsIgnoreCase(".TC")) {
                    DiagnoseReportBean diagnoseReportBean = new DiagnoseReportBean();
                    // The file name, not a vehicle number, goes into the vin field, and created_at
                    // holds the modification time in milliseconds as text.
                    diagnoseReportBean.setVin(file.getName());
                    diagnoseReportBean.setCreated_at("" + cal.getTime().getTime());
                    diagnoseReportBean.setCreateDate(cal.getTime());
                    diagnoseReportBean.setReport_type(5);
                    diagnoseReportBean.setMaxId((long) max_id);
                    // All entries from one call share this id.
                    diagnoseReportBean.setId(max_id);

                    allList.add(diagnoseReportBean);
                }
            }
            //按时间排序  离现在越近的越靠前
            Collections.sort(allList, new Comparator<DiagnoseReportBean>() {
                @Override
                public int compare(DiagnoseReportBean o1, DiagnoseReportBean o2) {
                    // Newest first: o1 is placed after o2 when o1 is older.
                    return o1.getCreateDate().before(o2.getCreateDate())?1:-1;
                }
            });
        }

        return allList;
    }

}
