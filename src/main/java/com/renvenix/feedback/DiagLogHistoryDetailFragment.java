/*
 * Shows the detail page for one diagnostic log feedback record and lets the user append a
 * follow-up message to it. The record arrives as a serialized DiagLogHistoryInfo, from the
 * fragment arguments or the saved state. fillDetail draws its local fields and then starts a chain
 * of requests keyed by logId: the log detail first, then its category. The loading dialog opened
 * before the detail request is closed only by the category handlers, so the category request must
 * follow the detail one whether it succeeded or failed. A follow-up typed into InputDialog is
 * stored in feedbackContent and sent by the REQUEST_FEEDBACK task; on success the record is
 * updated in the local database and a preference flag is set.
 */
package com.renvenix.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.BaseFragment2;
import app.feedback.adapter.CarIconAdapter;
import app.config2.AppConfig;
import com.renvenix.diagnose.Common.AppInfoUtils;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.dao.DaoManager;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.feedback.prefs.FeedbackPrefs;
import com.renvenix.feedback.api.DiagnosticLogUploader;
import com.renvenix.feedback.model.DiagLogHistoryDetailInfo;
import com.renvenix.feedback.model.DiagLogHistoryDetailResponse;
import com.renvenix.feedback.model.DiagLogHistoryInfo;
import com.renvenix.feedback.model.DiagnosticLogCategoryInfo;
import com.renvenix.feedback.model.DiagnosticLogCategoryResponse;
import com.renvenix.feedback.widget.dialog.InputDialog;
import com.renvenix.framework.network.http.HttpException;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The three request ids below tie each requestData call to its matching branch in doInBackground,
 * onSuccess and onFailure.
 */
public class DiagLogHistoryDetailFragment extends BaseFragment2 implements View.OnClickListener {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // The layout is inflated without attaching it. initViews later finds the views through the
        // activity, so this layout must be in the activity's view hierarchy by the time
        // onActivityCreated runs.
        return inflater.inflate(R.layout.setting_onekey_feedback_history_detail, container, false);
    }

    private LinearLayout titleLayout;
    private TextView dateView, currentStateView,numView,remarkView,wrongMessageView,solutionView,wayView,modelView,yearView,
        carNameView,carVersionView,vinView,continueFeedbackView;
    private GridView iconGrid;
    private TextView stateView;
    private View continueFeedbackLayout;

    private InputDialog feedbackDialog;
    /**
     * This is the record on screen. It is written to the saved state, and the length of its input
     * content caps how long a follow-up may be.
     */
    private DiagLogHistoryInfo historyInfo;
    /**
     * This holds the last payload from REQUEST_DETAIL. It stays null until that request returns a
     * detail object.
     */
    private DiagLogHistoryDetailInfo detailInfo;

    private final int REQUEST_DETAIL = 2104;
    private final int REQUEST_CATEGORY = 2105;
    private final int REQUEST_FEEDBACK = 2016;

    /**
     * serialNo is stripped out of the log name to get the car name, and logId is the key sent with
     * all three server requests.
     */
    private String serialNo;
    /**
     * onConfirm writes this field, and the REQUEST_FEEDBACK branch of doInBackground normalises
     * and sends it.
     */
    private String feedbackContent = "";
    private String logId;

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        setTitle2(R.string.im_bottom_button_detail);

        // On first creation the record comes from the arguments. After recreation it comes from
        // the saved bundle, and a follow-up dialog that was open is rebuilt with its unfinished
        // text.
        if (arg0 == null) {
            historyInfo = (DiagLogHistoryInfo)getArguments().getSerializable("diagLogHistoryInfo");
        } else {
            historyInfo = (DiagLogHistoryInfo)arg0.getSerializable("diagLogHistoryInfo");
            // The key is present only if the dialog was showing when the state was saved.
            // Otherwise message is null and no dialog is rebuilt.
            String message = arg0.getString("isContinueFeedbackMessage", null);
            if (message != null) {
                feedbackDialog = new InputDialog(context, getString(R.string.feedback_info),"") {

                    @Override
                    public void onConfirm(String title) {
                        // An empty entry keeps the dialog open and only shows an error, so no
                        // request is sent.
                        if (StringUtils2.isEmpty(title)) {
                            ToastUtils2.showError(DiagLogHistoryDetailFragment.this.getView(),
                                    DiagLogHistoryDetailFragment.this.context,
                                    DiagLogHistoryDetailFragment.this.context.getString(R.string.more_feedback_info));

                            return;
                        }

                        // The text sent is the app info in brackets, a space, the entry and a
                        // trailing space. For example, the entry "no data" becomes "[X] no data ",
                        // where X is whatever AppInfoUtils returns.
                        DiagLogHistoryDetailFragment.this.feedbackContent =
                                "["+ AppInfoUtils.getInfo(AppConfig.INFO_TYPE)+"]"+" "+ title+" ";

                        dismiss();
                        // The request is queued before the spinner is shown. The spinner is closed
                        // in the REQUEST_FEEDBACK branches of onSuccess and onFailure.
                        DiagLogHistoryDetailFragment.this.requestData(REQUEST_FEEDBACK);
                        LoadingDialog.showLoading(DiagLogHistoryDetailFragment.this.context);
                    }

                    @Override
                    public void onCancel(String title) {

                    }
                };

                feedbackDialog.showInput(context, getString(R.string.feedback_info),
                        message,false);
                // The follow-up may use only what is left of a 1000-character budget. For example,
                // 900 characters of earlier input leaves room for 100.
                feedbackDialog.setMaxLength(1000 - historyInfo.getInputContent().length());
            }
        }
        initViews();
    }

    private void initViews() {
        setExitVisibility(View.GONE);

        titleLayout=(LinearLayout)getActivity().findViewById(R.id.ll_detail_title);
        dateView=(TextView)getActivity().findViewById(R.id.tv_history_detail_date);
        currentStateView=(TextView)getActivity().findViewById(R.id.tv_history_detail_currentState);
        numView=(TextView)getActivity().findViewById(R.id.tv_detail_num);
        remarkView=(TextView)getActivity().findViewById(R.id.tv_history_detail_remark);
        wrongMessageView=(TextView)getActivity().findViewById(R.id.tv_history_detail_wrongemssage);
        solutionView=(TextView)getActivity().findViewById(R.id.tv_history_detail_solution);
        wayView=(TextView)getActivity().findViewById(R.id.tv_history_detail_way);
        modelView=(TextView)getActivity().findViewById(R.id.tv_model);
        yearView=(TextView)getActivity().findViewById(R.id.tv_year);
        carNameView=(TextView)getActivity().findViewById(R.id.tv_car_name);
        carVersionView=(TextView)getActivity().findViewById(R.id.tv_car_version);
        vinView=(TextView)getActivity().findViewById(R.id.tv_vin);
        continueFeedbackView=(TextView)getActivity().findViewById(R.id.tv_continue_feedback);
        // This is the only view given this fragment as its click listener. onClick still checks
        // the id.
        continueFeedbackView.setOnClickListener(this);
        continueFeedbackLayout=getActivity().findViewById(R.id.layout_continue_feedback);
        iconGrid=(GridView)getActivity().findViewById(R.id.gd_caricon);
        stateView=(TextView)getActivity().findViewById(R.id.iv_state);
        fillDetail();
        // Model and year are hidden after fillDetail. Any values that showCategory later writes
        // into them therefore stay hidden.
        if (FormatUtils.shouldHideModelAndYear(context)){
            modelView.setVisibility(View.GONE);
            yearView.setVisibility(View.GONE);
        }
    }

    private void fillDetail() {
        // With no record, every view keeps its layout default and no request is made, so the
        // loading dialog is never shown.
        if(historyInfo!=null){
            serialNo = historyInfo.getSerialNo();
            //连续反馈的布局处理
            if(historyInfo.getCurrentState()==0){//0-进行中
                stateView.setText(R.string.diagloghistory_inprocess);
                stateView.setBackground(context.getResources().getDrawable(R.drawable.common_btn_bg_press_tcar));
                continueFeedbackLayout.setVisibility(View.GONE);
            }else if(historyInfo.getCurrentState()==2){//2-已完成
                stateView.setText(R.string.diagloghistory_done);
                stateView.setBackground(context.getResources().getDrawable(R.drawable.common_btn_bg_disable_tcar));
                // Continuing is offered only on completed records whose input is at most 950
                // characters. With 900 characters the entry is shown and the dialog later allows
                // 100 more; with 951 it is hidden.
                if(historyInfo.getInputContent().length()<=950){
                    continueFeedbackLayout.setVisibility(View.VISIBLE);
                }else{
                    continueFeedbackLayout.setVisibility(View.GONE);
                }
            }else{
                stateView.setText(R.string.diagloghistory_pending);
                stateView.setBackground(context.getResources().getDrawable(R.drawable.common_btn_bg_progress_tcar));
                continueFeedbackLayout.setVisibility(View.GONE);
            }

            String logName = historyInfo.getLogName();
            // The car name is what remains of logName after every occurrence of the serial number
            // is removed and the last 18 characters are dropped. For example, serial "S1" and
            // logName "S1AUDI" plus 18 characters gives "AUDI". A remainder shorter than 18 makes
            // substring throw.
            logName = logName.replace(serialNo, "");
            String name = logName.substring(0, logName.length() - 18);
            logId = historyInfo.getLogId();

            numView.setText(serialNo);
            StringBuilder builder = new StringBuilder();
            // The remark shows the labelled feedback time ended by CRLF, followed by the original
            // input. Each part is skipped when empty.
            if (!StringUtils2.isEmpty(historyInfo.getFeedbackTime())) {
                builder.append(getString(R.string.feedback_time));
                builder.append(historyInfo.getFeedbackTime());
                builder.append("\r\n");
            }

            if (!StringUtils2.isEmpty(historyInfo.getInputContent())) {
                builder.append(historyInfo.getInputContent());
            }
            remarkView.setText(builder.toString());

            // 根据serialNo获取carIcon对象
            CarIcon carIcon = CarIconManager.getInstance(context).getCarIcon(serialNo, name);
            // When no stored icon matches, a placeholder is built that uses the derived name for
            // every name field and the package id, and is marked as not downloaded.
            if (carIcon == null) {
                carIcon = new CarIcon();
                carIcon.setSerialNo(serialNo);
                carIcon.setName(name);
                carIcon.setName_zh(name);
                carIcon.setSname(name);
                carIcon.setSname_zh(name);
                carIcon.zhShowName = name;
                carIcon.setSoftPackageId(name);
                carIcon.setIsDownload(false);
            } else {
                carIcon.initZHShowName(context);
            }
            carNameView.setText(carIcon.getName());
            carVersionView.setText(carIcon.getVersionNo());
            // The grid always shows exactly this one icon.
            List<CarIcon> carIconList = new ArrayList<CarIcon>();
            carIconList.add(carIcon);
            CarIconAdapter adapter = new CarIconAdapter(context);
            iconGrid.setAdapter(adapter);
            adapter.setCarIcons(carIconList);
            adapter.notifyDataSetChanged();

            carIcon.getVersionNo();
            // This spinner stays open through both the detail and category requests. Only the
            // category branches of onSuccess and onFailure close it.
            LoadingDialog.showLoading(context);
            requestData(REQUEST_DETAIL);
        }
    }

    @Override
    public Object doInBackground(int requestId) throws HttpException {
        // Each case builds a fresh uploader and returns its response object unchanged. onSuccess
        // casts that object according to the same request id.
        switch (requestId) {
            case REQUEST_DETAIL:
                DiagnosticLogUploader diagnosticLogUploader =
                    new DiagnosticLogUploader(context);
                return diagnosticLogUploader.getLogDetail(logId);
            case REQUEST_CATEGORY:
                DiagnosticLogUploader diagnosticLogUploader2 =
                    new DiagnosticLogUploader(context);
                return diagnosticLogUploader2.getLogCategory(logId);
            case REQUEST_FEEDBACK:
                // The cleaned text is written back into the field, so the value sent is the one
                // without control whitespace.
                feedbackContent = replaceLineBreaks(feedbackContent);
                DiagnosticLogUploader diagnosticLogUploader3 =
                    new DiagnosticLogUploader(context);
                return diagnosticLogUploader3.continueFeedback(logId, feedbackContent);
            default:
                break;
        }

        // Any id not listed here is left to the base class.
        return super.doInBackground(requestId);
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        super.onSuccess(requestId, result);
        // Once the fragment is detached, the result is dropped before any view or context is
        // touched.
        if (!isAdded()) {
            return;
        }
        switch (requestId) {
            case REQUEST_FEEDBACK:
                LoadingDialog.dismissLoading(context);
                if (result != null) {
                    BaseResponse response = (BaseResponse) result;
                    // Code 0 means the follow-up was accepted, 616 gets its own message, and any
                    // other code gets the generic failure message. A null result shows nothing.
                    if (response.getCode() == 0) {
                        ToastUtils2.showToast(
                            context, context.getString(R.string.continue_feedback_success));
                        historyInfo.setReaded(4);// 已读状态
                        // The changed read state is saved to the local database, and the
                        // preference flag is raised. Hiding the entry then stops a second
                        // follow-up from this screen.
                        DaoManager.getInstance(context).getDaoSession().getDiagLogHistoryInfoDao().update(historyInfo);
                        FeedbackPrefs.getInstance(context).setFeedbackUpdated(true);
                        continueFeedbackLayout.setVisibility(View.GONE);
                    } else if (response.getCode() == 616) {
                        ToastUtils2.showError(getView(),
                            context, context.getString(R.string.conyinue_feedback_failure_616));

                    } else {
                            ToastUtils2.showError(getView(),
                                context, context.getString(R.string.continue_feedback_failure));
                    }

                }

                break;
            case REQUEST_CATEGORY:
                LoadingDialog.dismissLoading(context);
                if (result != null) {
                    DiagnosticLogCategoryResponse response = (DiagnosticLogCategoryResponse) result;
                    List<DiagnosticLogCategoryInfo> diagnosticLogCategoryInfos = response.getDiagLogCategoryDTOList();
                    // Only the first category entry is used. A null or empty list leaves model,
                    // year and VIN at their layout defaults.
                    if (diagnosticLogCategoryInfos != null && diagnosticLogCategoryInfos.size() > 0) {
                        DiagnosticLogCategoryInfo info = diagnosticLogCategoryInfos.get(0);
                        showCategory(info);
                    }
                }

                break;
            case REQUEST_DETAIL:
                if (result != null) {
                    DiagLogHistoryDetailResponse response = (DiagLogHistoryDetailResponse)result;
                    detailInfo = response.getDiagLogDetailDTO();
                    if (detailInfo != null) {

                        wrongMessageView.setText(detailInfo.getErrorMessage());

                        // The solution is set only when non-empty. showCategory can then tell, by
                        // the view being empty, that the server gave none.
                        if(!TextUtils.isEmpty(detailInfo.getSolution())){
                            solutionView.setText(detailInfo.getSolution());
                        }

                        wayView.setText(detailInfo.getUserOperatePath());
                    }
                }

                // The category request is sent whether or not a detail object arrived. It is the
                // step that closes the loading dialog.
                requestData(REQUEST_CATEGORY);
                break;

            default:
                break;
        }
    }

    private void showCategory(DiagnosticLogCategoryInfo info) {

        // Empty model, year or VIN values are shown as "--".
        modelView.setText(StringUtils2.isEmpty(info.getModel()) ? "--"
                : info.getModel());
        yearView.setText(StringUtils2.isEmpty(info.getYear()) ? "--"
                : info.getYear());
        vinView.setText(StringUtils2.isEmpty(info.getVin()) ? "--"
                : info.getVin());

        String content;

        // Sub log types come in pairs that are handled alike: 11/21, 12/22, 13/23 and 14/24. Any
        // other value, or an empty one, changes nothing.
        if(!StringUtils2.isEmpty(info.getSubLogType())) {
            switch (info.getSubLogType()) {
                case "12":
                case "22":
                    // An automatic reply is filled in only for records whose state is below 2 that
                    // still show no solution. Because the category always follows the detail step,
                    // this check sees whatever solution the server returned.
                    if(historyInfo.getCurrentState()<2 && StringUtils2.isEmpty(solutionView.getText().toString())){
                        solutionView.setText(R.string.feedback_auto_reply_b);
                    }

                    content = getString(R.string.problem_type_special_functions);
                    // The category label is written into the date view after a colon, for example
                    // ":" followed by the special-functions text.
                    dateView.setText(":" + content);
                    break;
                case "11":
                case "21":
                    if(historyInfo.getCurrentState()<2 && StringUtils2.isEmpty(solutionView.getText().toString())){
                        solutionView.setText(R.string.feedback_auto_reply_a);
                    }

                    content = getString(R.string.problem_type_consult_error);
                    dateView.setText(":" + content);
                    break;
                case "13":
                case "23":
                    if(historyInfo.getCurrentState()<2 && StringUtils2.isEmpty(solutionView.getText().toString())){
                        solutionView.setText(R.string.feedback_auto_reply_c);
                    }

                    content = getString(R.string.problem_type_system_function);
                    dateView.setText(":" + content);
                    break;
                case "14":
                case "24":
                    // Types 14 and 24 reuse reply b, the same text as 12 and 22.
                    if(historyInfo.getCurrentState()<2 && StringUtils2.isEmpty(solutionView.getText().toString())){
                        solutionView.setText(R.string.feedback_auto_reply_b);
                    }

                    content = getString(R.string.problem_type_others);
                    dateView.setText(":" + content);
                    break;
            }
        }
    }

    @Override
    public void onFailure(int requestId, int code, Object result) {
        super.onFailure(requestId, code, result);

        switch (requestId) {

            // A failed follow-up shows the same generic message as a nonzero response code.
            case REQUEST_FEEDBACK:
                LoadingDialog.dismissLoading(context);
                ToastUtils2.showError(getView(), context,
                    context.getString(R.string.continue_feedback_failure));
                break;
            case REQUEST_DETAIL:
                // A failed detail request still moves on to the category request, so the spinner
                // from fillDetail gets closed.
                requestData(REQUEST_CATEGORY);
                break;

            // This is the end of the chain. Only the spinner is closed, and model, year and VIN
            // keep their defaults.
            case REQUEST_CATEGORY:
                LoadingDialog.dismissLoading(context);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_continue_feedback) {
            // Each click builds a new dialog and replaces the field. onSaveInstanceState reads
            // that field to decide whether to keep its text.
            feedbackDialog = new InputDialog(context, getString(R.string.feedback_info),"") {

                @Override
                public void onConfirm(String title) {
                    if(StringUtils2.isEmpty(title)){
                        ToastUtils2.showError(DiagLogHistoryDetailFragment.this.getView(),
                                DiagLogHistoryDetailFragment.this.context,
                                DiagLogHistoryDetailFragment.this.context.getString(R.string.more_feedback_info));

                        return;
                    }

                    DiagLogHistoryDetailFragment.this.feedbackContent =
                            "["+ AppInfoUtils.getInfo(AppConfig.INFO_TYPE)+"]"+" "+ title+" ";

                    dismiss();
                    DiagLogHistoryDetailFragment.this.requestData(REQUEST_FEEDBACK);
                    LoadingDialog.showLoading(DiagLogHistoryDetailFragment.this.context);
                }

                @Override
                public void onCancel(String title) {

                }
            };

            feedbackDialog.showInput(context, getString(R.string.feedback_info),
                    "",false);
            // This uses the same budget as the restored dialog: 1000 minus the length of the
            // existing input.
            feedbackDialog.setMaxLength(1000 - historyInfo.getInputContent().length());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The record is always saved, so recreation can rebuild the page without the arguments
        // bundle.
        outState.putSerializable("diagLogHistoryInfo", historyInfo);
        // The text is saved only while the dialog is showing. An empty string is still non-null,
        // so even an open empty dialog is reopened after recreation.
        if (feedbackDialog != null && feedbackDialog.isShowing()) {
            outState.putString("isContinueFeedbackMessage",
                    feedbackDialog.getInputText());
        }
    }

    /**
     * Null stays null. Newline, carriage return, tab and form feed each become one space, so
     * "a\r\nb" turns into "a  b" with two spaces.
     */
    private String replaceLineBreaks(String text){
        if (text == null) {
            return null;
        }

        return text.replace("\n", " ").replace("\r", " ")
            .replace("\t", " ")
            .replace("\f", " ")
            .replace("\\v", " ");
    }
}
