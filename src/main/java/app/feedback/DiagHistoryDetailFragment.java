/*
 * Shows one feedback history record. onActivityCreated takes the DiagLogHistoryInfo from the
 * arguments or from saved state. initView looks up the views and calls bindHistoryInfo, which
 * fills the state badge, serial, remark and vehicle icon and then starts the detail request.
 * doInBackground is keyed by request codes: the detail reply arrives through a callback posted to
 * the UI thread and goes to bindResultBean, while the continue-feedback reply reaches onSuccess or
 * onFailure. The continue dialog writes feedbackContent, which the background step sends with
 * logId, and the dialog's open text survives recreation through onSaveInstanceState.
 */
package app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.feedback.action.SettingAction;
import com.renvenix.feedback.model.DiagLogHistoryDetailInfo;
import com.renvenix.feedback.model.DiagLogHistoryInfo;
import com.renvenix.feedback.model.DiagnosticLogCategoryInfo;
import com.renvenix.feedback.model.DiagnosticLogCategoryResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431.diag.R;
import com.lzy.okgo.utils.HttpUtils;
import com.evratix.common.bean.DiagHisBean;
import com.evratix.common.bean.DiagHisDetailBean;

import app.printer2.ToastUtils2;
import app.vin.store.ProDbManager;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.diag.datastream.AppInitializer;
import app.diagnose.ui.BaseFragment2;
import diag.ui.adapter.SelectableListAdapter;
import app.config2.AppHelper;
import app.config2.DateUtils;
import app.config2.DiagnoseUtils;
import app.config2.FeedbackConstants;
import app.config2.StringUtils2;
import app.dialog.LoadingDialog3;
import app.feedback.sync.HistorySyncManager;
import app.ui.dialog2.BaseInputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键反馈历史详情
 */
public class DiagHistoryDetailFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * Request code for loading the detail by logId; doInBackground handles it through a callback,
     * not through onSuccess.
     */
    private final int requestCode = 2104;
    private RelativeLayout titleLayout;
    private TextView stateButton;
    private TextView dateView;
    public ViewGroup parentLayout;
    private TextView stateView;
    /**
     * 编号
     */
    private TextView numView;
    /**
     * 描述
     */
    private TextView remarkView;
    /**
     * 错误信息
     */
    private TextView wrongMessageView;
    /**
     * 答复
     */
    private TextView solutionView;
    /**
     * 决方法
     */
    private TextView wayView;
    /**
     * 序列号
     */
    private String serialNo;
    /**
     * Set in bindHistoryInfo from historyInfo; every request in doInBackground sends it, so no
     * request may start before the record is bound.
     */
    private String logId;
    /**
     * 车型
     */
    private TextView modelView;
    /**
     * 品牌
     */
    private TextView carNameView;
    /**
     * 年款
     */
    private TextView yearView;
    /**
     * 版本号
     */
    private TextView carVersionView;
    /**
     * 车辆标识号
     */
    private TextView vinView;
    /**
     * 车辆标识
     */
    private GridView carIconGrid;
    /**
     * 继续反馈
     */
    private TextView continueFeedbackView;
    /**
     * 继续反馈布局
     */
    private View continueLayout;
    /**
     * 反馈历史
     */
    private DiagLogHistoryInfo historyInfo;
    /**
     * 输入反馈内容弹出框
     */
    private BaseInputDialog feedbackDialog;
    /**
     * 反馈内容
     */
    private String feedbackContent = "";
    private DiagLogHistoryDetailInfo detailInfo;
    /**
     * Request code whose result onSuccess reads as a DiagnosticLogCategoryResponse and binds
     * through bindCategoryInfo.
     */
    private final int categoryRequestCode = 2105;
    /**
     * Request code for sending feedbackContent; onSuccess reads its result as a BaseResponse, and
     * onFailure shows the failure toast for it.
     */
    private final int continueFeedbackRequestCode = 2016;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.setting_onekey_feedback_history_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 标题
        setTitleRes(R.string.im_bottom_button_detail);
        // A fresh start reads the record from the fragment arguments; a recreation reads it from
        // the bundle that onSaveInstanceState wrote under the same key.
        if (savedInstanceState == null) {
            historyInfo = (DiagLogHistoryInfo) getFragmentArguments().getSerializable("diagLogHistoryInfo");
        } else {
            historyInfo = (DiagLogHistoryInfo) savedInstanceState.getSerializable("diagLogHistoryInfo");
            // A non-null message means the continue dialog was open when state was saved, so the
            // dialog is rebuilt and shown with the text typed so far.
            String feedbackMessage = savedInstanceState.getString("isContinueFeedbackMessage", null);
            if (feedbackMessage != null) {
                feedbackDialog = new BaseInputDialog(context, getString(R.string.feedback_info), "") {

                    @Override
                    public void yesOnClick(String message) {
                        if (!StringUtils2.isEmpty(message)) {
                            // Prefixes the entry with the current time in brackets and ends it
                            // with a space, so input "no start" becomes "[time] no start "; empty
                            // input keeps the dialog open and shows a hint instead.
                            feedbackContent = "[" + DateUtils.getCurrentTime(FeedbackConstants.TIME_FORMAT) + "] " + message + " ";
                            dismiss();
                            requestData(continueFeedbackRequestCode);
                        } else {
                            ToastUtils2.showToast(DiagHistoryDetailFragment.this.context, R.string.more_feedback_info);
                        }

                    }

                    @Override
                    public void noOnClick(String message) {

                    }
                };
                feedbackDialog.showDialog(context, getString(R.string.feedback_info), feedbackMessage, false);
                // Caps new input so that stored and new text together stay within 1000 characters;
                // 300 characters already stored leaves 700 for the new entry.
                feedbackDialog.setMaxLength(1000 - historyInfo.getInputContent().length());
            }
        }
        // initView binds the record, so historyInfo must be set before this call.
        initView();
    }

    /**
     * Fills the header from historyInfo, builds the car icon grid and starts the detail request;
     * when historyInfo is null, nothing is bound and no request is made.
     */
    private void bindHistoryInfo() {
        if (historyInfo != null) {
            serialNo = historyInfo.getSerialNo();
            // State 0 means in process, 2 means done, and any other value means pending; only the
            // done state can show the continue-feedback row.
            if (historyInfo.getCurrentState() == 0) {
                stateButton.setText(R.string.diagloghistory_inprocess);
                stateButton.setBackground(context.getResources().getDrawable(R.drawable.common_btn_bg_press_tcar));
                continueLayout.setVisibility(View.GONE);
            } else if (historyInfo.getCurrentState() == 2) {
                stateButton.setText(R.string.diagloghistory_done);
                stateButton.setBackground(context.getResources().getDrawable(R.drawable.common_btn_bg_disable_tcar));
                // Hides the continue row once stored content passes 950 characters, which leaves
                // at least 50 of the 1000-character budget for new input; 951 characters hides the
                // row and 950 shows it.
                if (historyInfo.getInputContent().length() > (1000 - 50)) {
                    continueLayout.setVisibility(View.GONE);
                } else {
                    continueLayout.setVisibility(View.VISIBLE);
                }
            } else {
                stateButton.setText(R.string.diagloghistory_pending);
                stateButton.setBackground(context.getResources().getDrawable(R.drawable.common_btn_bg_progress_tcar));
                continueLayout.setVisibility(View.GONE);
            }
            // The brand name is the log name with the serial number removed and its last 18
            // characters dropped; a 25-character remainder gives its first 7 characters.
            String carName = historyInfo.getLogName().replace(serialNo, "");
            String brandName = carName.substring(0, carName.length() - 18);
            logId = historyInfo.getLogId();
            numView.setText(serialNo);
            StringBuilder remark = new StringBuilder();
            // The remark is the formatted feedback time on its own line, followed by the stored
            // content with the English labels "Phone/email" and "Problem description" replaced by
            // localized strings.
            if (!StringUtils2.isEmpty(historyInfo.getFeedbackTime())) {
                remark.append(getString(R.string.feedback_time) + DateUtils.formatTime(historyInfo.getFeedbackTime()) + "\r\n");
            }
            if (!StringUtils2.isEmpty(historyInfo.getInputContent())) {
                remark.append(historyInfo.getInputContent().replace("Phone/email", getString(R.string.contact)).replace("Problem description", getString(R.string.problem_description)));
            }
            remarkView.setText(remark.toString());
            // When the icon manager has no entry for this serial and brand, a placeholder icon is
            // built with the brand name in every name field and the package id, and it is marked
            // as not downloaded.
            CarIcon carIcon = CarIconManager.getInstance(context).getCarIcon(serialNo, brandName);
            if (carIcon == null) {
                carIcon = new CarIcon();
                carIcon.setSerialNo(serialNo);
                carIcon.setName(brandName);
                carIcon.setName_zh(brandName);
                carIcon.setSname(brandName);
                carIcon.setSname_zh(brandName);
                carIcon.zhShowName = brandName;
                carIcon.setSoftPackageId(brandName);
                carIcon.setIsDownload(false);
            } else {
                carIcon.initZHShowName(context);
            }

            carNameView.setText(carIcon.getName());
            carVersionView.setText(carIcon.getVersionNo());
            // The grid always holds exactly one icon, the one for this record.
            List<CarIcon> carIconList = new ArrayList<>();
            carIconList.add(carIcon);
            SelectableListAdapter carIconAdapter = new SelectableListAdapter(context);
            carIconGrid.setAdapter(carIconAdapter);
            carIconAdapter.setItems(carIconList);
            carIconAdapter.notifyDataSetChanged();
            // The loading indicator is shown only when the request is made; its reply or failure
            // dismisses it.
            if (AppHelper.isNetworkAvailable(AppInitializer.getAppContext())) {
                LoadingDialog3.showLoading(context);
                requestData(requestCode);
            } else {
                ToastUtils2.showToast(context, R.string.common_network_unavailable);
            }
        }
    }

    /**
     * Views are looked up through the activity rather than rootView. All of them must be assigned
     * before bindHistoryInfo writes to them at the end.
     */
    private void initView() {
        setNavIconsVisibility(View.GONE);
        titleLayout = (RelativeLayout) getActivity().findViewById(R.id.ll_detail_title);
        dateView = (TextView) getActivity().findViewById(R.id.tv_history_detail_date);
        stateView = (TextView) getActivity().findViewById(R.id.tv_history_detail_currentState);
        numView = (TextView) getActivity().findViewById(R.id.tv_detail_num);
        remarkView = (TextView) getActivity().findViewById(R.id.tv_history_detail_remark);
        wrongMessageView = (TextView) getActivity().findViewById(R.id.tv_history_detail_wrongemssage);
        solutionView = (TextView) getActivity().findViewById(R.id.tv_history_detail_solution);
        wayView = (TextView) getActivity().findViewById(R.id.tv_history_detail_way);
        modelView = (TextView) getActivity().findViewById(R.id.tv_model);
        yearView = (TextView) getActivity().findViewById(R.id.tv_year);
        carNameView = (TextView) getActivity().findViewById(R.id.tv_car_name);
        carVersionView = (TextView) getActivity().findViewById(R.id.tv_car_version);
        vinView = (TextView) getActivity().findViewById(R.id.tv_vin);
        continueFeedbackView = (TextView) getActivity().findViewById(R.id.tv_continue_feedback);
        continueFeedbackView.setOnClickListener(this);
        continueLayout = getActivity().findViewById(R.id.layout_continue_feedback);
        carIconGrid = (GridView) getActivity().findViewById(R.id.gd_caricon);
        stateButton = (TextView) getActivity().findViewById(R.id.iv_state);
        bindHistoryInfo();
        // Model and year are hidden after binding, so any text set on them later stays invisible.
        if (DiagnoseUtils.shouldHideModelAndYear(context)) {
            modelView.setVisibility(View.GONE);
            yearView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_continue_feedback:
                // Same dialog as the one restored in onActivityCreated, except that it also shows
                // the loading indicator after starting the request; onSuccess or onFailure
                // dismisses that indicator.
                feedbackDialog = new BaseInputDialog(context, getString(R.string.feedback_info), "") {

                    @Override
                    public void yesOnClick(String message) {
                        if (!StringUtils2.isEmpty(message)) {
                            feedbackContent = "[" + DateUtils.getCurrentTime(FeedbackConstants.TIME_FORMAT) + "] " + message + " ";
                            dismiss();
                            requestData(continueFeedbackRequestCode);
                            LoadingDialog3.showLoading(DiagHistoryDetailFragment.this.context);
                        } else {
                            ToastUtils2.showToast(DiagHistoryDetailFragment.this.context, R.string.more_feedback_info);
                        }

                    }

                    @Override
                    public void noOnClick(String message) {

                    }
                };
                feedbackDialog.showDialog(context, getString(R.string.feedback_info), "", false);
                // Same 1000-character cap as in onActivityCreated, but here the dialog starts
                // empty.
                feedbackDialog.setMaxLength(1000 - historyInfo.getInputContent().length());
                break;
            default:
                break;
        }
    }

    @Override
    public Object doInBackground(int what) throws HttpException {
        // Dispatches on the request code. The detail request delivers through its own callback and
        // then returns an empty string. The continue case returns the server response that
        // onSuccess reads, and unknown codes go to the base class.
        switch (what) {
            case requestCode:
                SettingAction settingAction = new SettingAction(context);
                settingAction.getDiagHistoryDetail(logId, new SettingAction.ResultCallback<DiagHisDetailBean>() {
                    @Override
                    public void onResult(final int code, final DiagHisDetailBean detail) {
                        // The callback is moved to the UI thread before any view is touched. The
                        // loading indicator is dismissed for every reply, and the result is bound
                        // only for code 0, a non-null body and an attached fragment.
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog3.dismissLoading(context);
                                if (code == 0) {
                                    if (detail != null) {
                                        DiagHisBean.ResultBean resultBean = detail.getResult();
                                        if (resultBean != null && isAdded()) {
                                            bindResultBean(resultBean);
                                        }

                                    }
                                }

                            }
                        });
                    }
                });
                break;
            case categoryRequestCode:
                SettingAction settingAction1 = new SettingAction(context);
                return settingAction1.getDiagLogCategory(logId);
            case continueFeedbackRequestCode:
                // Tabs, line breaks and similar characters in the stamped text become spaces
                // before it is sent, so a multi-line entry goes out on one line.
                feedbackContent = stripLineBreaks(feedbackContent);
                return new SettingAction(context).continueFeedback(logId, feedbackContent);
            default:
                return super.doInBackground(what);
        }
        return "";
    }

    /**
     * Fills model, year and VIN, using "--" for empty values. It then maps subLogType to a
     * problem-type label and, for records below state 2 whose solution is still empty, a default
     * reply. Types 11 and 21 share a label, as do 12/22, 13/23 and 14/24, and 14/24 reuse the
     * reply of 12/22. An unknown type sets neither.
     */
    private void bindResultBean(DiagHisBean.ResultBean resultBean) {
        if (!isAdded()) {
            return;
        }
        modelView.setText(StringUtils2.isEmpty(resultBean.getModel()) ? "--" : resultBean.getModel());
        yearView.setText(StringUtils2.isEmpty(resultBean.getYear()) ? "--" : resultBean.getYear());
        vinView.setText(!StringUtils2.isEmpty(resultBean.getVin()) ? resultBean.getVin() : "--");
        if (!StringUtils2.isEmpty(resultBean.getSubLogType())) {
            switch (resultBean.getSubLogType()) {
                case "11":
                case "21":
                    if (historyInfo.getCurrentState() < 2 && StringUtils2.isEmpty(solutionView.getText().toString())) {
                        solutionView.setText(R.string.feedback_auto_reply_a);
                    }
                    dateView.setText(":" + getString(R.string.problem_type_consult_error));
                    break;
                case "12":
                case "22":
                    if (historyInfo.getCurrentState() < 2 && StringUtils2.isEmpty(solutionView.getText().toString())) {
                        solutionView.setText(R.string.feedback_auto_reply_b);
                    }
                    dateView.setText(":" + getString(R.string.problem_type_special_functions));
                    break;
                case "13":
                case "23":
                    if (historyInfo.getCurrentState() < 2 && StringUtils2.isEmpty(solutionView.getText().toString())) {
                        solutionView.setText(R.string.feedback_auto_reply_c);
                    }
                    dateView.setText(":" + getString(R.string.problem_type_system_function));
                    break;
                case "14":
                case "24":
                    if (historyInfo.getCurrentState() < 2 && StringUtils2.isEmpty(solutionView.getText().toString())) {
                        solutionView.setText(R.string.feedback_auto_reply_b);
                    }
                    dateView.setText(":" + getString(R.string.problem_type_others));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 反馈内容中的换行、制表等字符替换为空格
     */
    private String stripLineBreaks(String content) {
        // Null passes through unchanged; otherwise each listed sequence becomes one space, so "a",
        // carriage return, line feed, "b" becomes "a", two spaces, "b".
        if (content == null) {
            return null;
        }
        return content.replace("\n", " ")
                .replace("\r", " ")
                .replace("\t", " ")
                .replace("\f", " ")
                .replace("\\v", " ");
    }

    /**
     * Same mapping as bindResultBean, but read from a category record; it does not check isAdded
     * itself, and onSuccess checks that before calling it.
     */
    private void bindCategoryInfo(DiagnosticLogCategoryInfo diagnosticLogInfo) {
        modelView.setText(StringUtils2.isEmpty(diagnosticLogInfo.getModel()) ? "--" : diagnosticLogInfo.getModel());
        yearView.setText(StringUtils2.isEmpty(diagnosticLogInfo.getYear()) ? "--" : diagnosticLogInfo.getYear());
        vinView.setText(!StringUtils2.isEmpty(diagnosticLogInfo.getVin()) ? diagnosticLogInfo.getVin() : "--");
        if (!StringUtils2.isEmpty(diagnosticLogInfo.getSubLogType())) {
            switch (diagnosticLogInfo.getSubLogType()) {
                case "11":
                case "21":
                    if (historyInfo.getCurrentState() < 2 && StringUtils2.isEmpty(solutionView.getText().toString())) {
                        solutionView.setText(R.string.feedback_auto_reply_a);
                    }
                    dateView.setText(":" + getString(R.string.problem_type_consult_error));
                    break;
                case "12":
                case "22":
                    if (historyInfo.getCurrentState() < 2 && StringUtils2.isEmpty(solutionView.getText().toString())) {
                        solutionView.setText(R.string.feedback_auto_reply_b);
                    }
                    dateView.setText(":" + getString(R.string.problem_type_special_functions));
                    break;
                case "13":
                case "23":
                    if (historyInfo.getCurrentState() < 2 && StringUtils2.isEmpty(solutionView.getText().toString())) {
                        solutionView.setText(R.string.feedback_auto_reply_c);
                    }
                    dateView.setText(":" + getString(R.string.problem_type_system_function));
                    break;
                case "14":
                case "24":
                    if (historyInfo.getCurrentState() < 2 && StringUtils2.isEmpty(solutionView.getText().toString())) {
                        solutionView.setText(R.string.feedback_auto_reply_b);
                    }
                    dateView.setText(":" + getString(R.string.problem_type_others));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int what, Object result) {
        super.onSuccess(what, result);
        // Results that arrive after the fragment is detached are dropped before any view is
        // touched.
        if (!isAdded()) {
            return;
        }
        switch (what) {
            case categoryRequestCode:
                LoadingDialog3.dismissLoading(context);
                if (result != null) {
                    List<DiagnosticLogCategoryInfo> diagnosticLogInfoList = ((DiagnosticLogCategoryResponse) result).getDiagLogCategoryDTOList();
                    // Only the first category entry is shown; a null or empty list leaves the
                    // views as they are.
                    if (diagnosticLogInfoList != null && diagnosticLogInfoList.size() > 0) {
                        bindCategoryInfo(diagnosticLogInfoList.get(0));
                    }
                }
                break;
            case continueFeedbackRequestCode:
                LoadingDialog3.dismissLoading(context);
                if (result != null) {
                    BaseResponse response = (BaseResponse) result;
                    // Code 0 sets the record's read value to 4, saves it, asks the sync manager to
                    // refresh and hides the continue row. Code 616 has its own message, and every
                    // other code shows the generic failure.
                    if (response.getCode() == 0) {
                        ToastUtils2.showToast(context, R.string.continue_feedback_success);
                        historyInfo.setReaded(4);
                        ProDbManager.getInstance(context).getDaoSession().getDiagLogHistoryInfoDao().update(historyInfo);
                        HistorySyncManager.getInstance(context).setRefreshRequired(true);
                        continueLayout.setVisibility(View.GONE);
                    } else if (response.getCode() == 616) {
                        ToastUtils2.showToast(context, R.string.conyinue_feedback_failure_616);
                    } else {
                        ToastUtils2.showToast(context, R.string.continue_feedback_failure);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int what, int state, Object result) {
        super.onFailure(what, state, result);
        // The loading indicator is dismissed for every request code, but only a failed continue
        // request shows a toast.
        LoadingDialog3.dismissLoading(context);
        switch (what) {
            case continueFeedbackRequestCode:
                ToastUtils2.showToast(context, R.string.continue_feedback_failure);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("diagLogHistoryInfo", historyInfo);
        // The dialog's current text is saved only while the dialog is showing, and
        // onActivityCreated uses its presence to decide whether to reopen the dialog.
        if (feedbackDialog != null && feedbackDialog.isShowing()) {
            outState.putString("isContinueFeedbackMessage", feedbackDialog.getInput());
        }
    }

}
