/*
 * Shows a form for a report's VIN, make, model and year. Each field is prefilled from the
 * constructor arguments or, where those are empty, from the shared DiagnoseInfo singleton. Every
 * field that ends up non-empty is locked so it can only be read, and the rest stay open for
 * typing. Save writes all four fields back to DiagnoseInfo and stores the VIN under the "car_vin"
 * preference, then asks the attached ImReadinessFragment3 to refresh and closes; skip closes
 * without saving.
 */
package com.renvenix.diagnose.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renvenix.diagnose.Activity.diagnose.fragment.ImReadinessFragment3;
import com.renvenix.diagnose.Common.CommonUtils2;
import app.config2.StringUtils2;
import com.renvenix.diagnose.widget.view.ClearEditText;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.framework.cache.PreferenceHelper;

/**
 * 创建报告信息类
 */
public class ReportInfoDialog extends BaseDialog {
    /**
     * VIN码编辑框控件
     */
    private ClearEditText vinEdit;

    /**
     * 车辆品牌
     */
    private ClearEditText makeEdit;

    /**
     * 车辆型号
     */
    private ClearEditText modelEdit;

    /**
     * 生产年份
     */
    private ClearEditText yearEdit;

    /**
     * 系统各项属性持久化存储器
     */
    private PreferenceHelper preferences;

    /**
     * An extra spacer, shown only on short landscape screens; see the constructor.
     */
    public LinearLayout spaceLayout;
    private View contentView = null;
    /**
     * Receives refreshFromDiagnoseInfo(true) after a save; set through setListener.
     */
    private ImReadinessFragment3 listener = null;
    private String vin;
    private String make = "";
    private String model = "";
    private String year = "";
    private Button saveButton;
    private Button skipButton;
    public int screenHeight;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public ReportInfoDialog(Context context, String vin, String make, String model, String year) {
        super(context);
        this.context = context;
        this.vin = vin;
        this.make = make;
        this.model = model;
        this.year = year;
        setTitle(com.renvenix.x431.diag.R.string.diagnose_report_add_information);
        preferences = PreferenceHelper.getInstance( context);

        contentView = LayoutInflater.from(context).inflate(com.renvenix.x431.diag.R.layout.layout_im_report_info, null);
        saveButton = (Button) contentView.findViewById(com.renvenix.x431.diag.R.id.btn_info_save);
        // The dialog itself handles both buttons in onClick by comparing view ids.
        saveButton.setOnClickListener(this);
        skipButton = (Button) contentView.findViewById(com.renvenix.x431.diag.R.id.btn_info_skip);
        skipButton.setOnClickListener(this);
        spaceLayout = (LinearLayout) contentView.findViewById(com.renvenix.x431.diag.R.id.linespace);
        int ori = this.context.getResources().getConfiguration().orientation;
        // In landscape the spacer is shown only when CommonUtils2 reports a height below 650;
        // otherwise it keeps the layout's own visibility. In portrait it is always removed.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            screenHeight = CommonUtils2.getScreenHeight(this.context);
            if (screenHeight < 650) {
                spaceLayout.setVisibility(View.VISIBLE);
            }
        } else {
            spaceLayout.setVisibility(View.GONE);
        }

        vinEdit = (ClearEditText) contentView.findViewById(com.renvenix.x431.diag.R.id.edit_car_vin_name);
        makeEdit = (ClearEditText) contentView.findViewById(com.renvenix.x431.diag.R.id.edit_car_make);
        modelEdit = (ClearEditText) contentView.findViewById(com.renvenix.x431.diag.R.id.edit_car_model);
        yearEdit = (ClearEditText) contentView.findViewById(com.renvenix.x431.diag.R.id.edit_car_year);

        // Constructor arguments win; DiagnoseInfo only fills values that were passed in empty.
        if (StringUtils2.isEmpty(this.vin)) {
            this.vin = DiagnoseInfo.getInstance().getVin();
        }

        if (StringUtils2.isEmpty(this.make)) {
            this.make = DiagnoseInfo.getInstance().getMake();
        }

        if (StringUtils2.isEmpty(this.model)) {
            this.model = DiagnoseInfo.getInstance().getModel();
        }

        if (StringUtils2.isEmpty(this.year)) {
            this.year = DiagnoseInfo.getInstance().getYear();
        }

        if (!TextUtils.isEmpty(this.vin)) {
            vinEdit.setText(this.vin);
            // The VIN box takes no key input but stays selectable, so the VIN can still be copied.
            // Its focus listener and clear icon are removed as well.
            vinEdit.setKeyListener(null);
            vinEdit.setTextIsSelectable(true);
            vinEdit.setOnFocusChangeListener(null);
            vinEdit.setClearIconVisible(false);
        }

        if (!TextUtils.isEmpty(this.make)) {
            makeEdit.setText(this.make);
            // Make, model and year are locked by disabling the box, unlike the VIN.
            makeEdit.setEnabled(false);
            makeEdit.setClearIconVisible(false);
        }

        if (!TextUtils.isEmpty(this.model)) {
            modelEdit.setText(this.model);
            modelEdit.setEnabled(false);
            modelEdit.setClearIconVisible(false);
        }

        if (!TextUtils.isEmpty(this.year)) {
            yearEdit.setText(this.year);
            yearEdit.setEnabled(false);
            yearEdit.setClearIconVisible(false);
        }
    }

    /**
     * 设置窗口显示大小：横屏宽2/3、高5/6，竖屏宽9/10、高1/2
     *
     * @param dialog
     */
    private void adjustWindow(Dialog dialog) {
        // Landscape is decided by comparing pixel width and height, not by the configuration. A
        // 1920 by 1080 display gives 1280 by 900, and 1080 by 1920 gives 972 by 960. The dim
        // behind the window is cleared and the window is centered.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);

        if (widthPixels > heightPixels) {
            widthPixels = (int) (widthPixels * (2.0 / 3.0f));
            heightPixels = (int) (heightPixels * (5.0 / 6.0f));
        } else {
            widthPixels = (int) (widthPixels * (9.0 / 10.0));
            heightPixels = (int) (heightPixels * (1.0 / 2.0f));
        }
        params.width = widthPixels;
        params.height = heightPixels;

        window.setAttributes(params);
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public void onClick(View clickview) {
        int id = clickview.getId();
        if (id == com.renvenix.x431.diag.R.id.btn_info_save) {
            // With no listener set, saving still updates DiagnoseInfo, but the method returns
            // here, so the dialog stays open and super.onClick is not called.
            if (!saveInfo()) {
                return;
            } else if (listener == null) {
                return;
            }

            // The listener refreshes before dismiss, and the base handler still runs afterwards
            // for both buttons.
            listener.refreshFromDiagnoseInfo(true);
            dismiss();
        }
        if (id == com.renvenix.x431.diag.R.id.btn_info_skip) {
            dismiss();
        }

        super.onClick(clickview);
    }

    /**
     * 功能说明：保存车辆信息
     *
     * @return
     */
    private boolean saveInfo() {
        // Empty fields are stored as "", so values from an earlier vehicle are overwritten rather
        // than kept.
        if (!TextUtils.isEmpty(makeEdit.getText())) {
            DiagnoseInfo.getInstance().setMake(makeEdit.getText().toString());
        } else {
            DiagnoseInfo.getInstance().setMake("");
        }

        if (!TextUtils.isEmpty(modelEdit.getText())) {
            DiagnoseInfo.getInstance().setModel(modelEdit.getText().toString());
        } else {
            DiagnoseInfo.getInstance().setModel("");
        }
        if (!TextUtils.isEmpty(yearEdit.getText())) {
            DiagnoseInfo.getInstance().setYear(yearEdit.getText().toString());
        } else {
            DiagnoseInfo.getInstance().setYear("");
        }

        // The VIN is always saved, even when empty, to both the preference store and DiagnoseInfo.
        String data = vinEdit.getText().toString();
        preferences.putString("car_vin", data);
		DiagnoseInfo.getInstance().setVin(data);

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public ImReadinessFragment3 getListener() {
        return listener;
    }

    public void setListener(ImReadinessFragment3 listener) {
        this.listener = listener;
    }

}
