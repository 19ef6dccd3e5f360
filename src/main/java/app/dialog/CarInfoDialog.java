/*
 * Collects a vehicle's VIN, make, model and year before a readiness report is finished, and writes
 * them to the shared DiagnoseInfo singleton. The constructor builds the whole view: each value
 * passed in that is empty is filled from DiagnoseInfo, and any field that ends up with a value is
 * shown read-only. Save copies the four fields back through saveInfo, tells the back fragment the
 * report is ready and closes the dialog. Skip only closes it. setBackFragment has to be called
 * before Save for the save path to reach dismiss.
 */
package app.dialog;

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

import com.renvenix.framework.cache.PreferenceHelper;
import app.diagnose.fragment.ReadinessInfoFragment2;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.evratix.common.utils.StringUtils;

import com.renvenix.diagnose.widget.view.ClearEditText;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.x431.diag.R;

public class CarInfoDialog extends BaseDialog {
    /**
     * Set only in landscape, from CommonUtils2, so it stays 0 in portrait.
     */
    public int screenHeight;
    private View reportView = null;
    /**
     * Receives setReadyState(true) on Save; stays null until setBackFragment is called.
     */
    private ReadinessInfoFragment2 backFragment = null;
    private ClearEditText vinEdit;
    private ClearEditText makeEdit;
    private ClearEditText modelEdit;
    private ClearEditText yearEdit;

    private PreferenceHelper prefs;
    private Context context;
    private Button saveButton;
    private Button skipButton;
    public LinearLayout lineSpace;
    /**
     * These hold the caller's values, and the constructor replaces any empty one with the session
     * value from DiagnoseInfo.
     */
    private String carBrand = "";
    private String carModel = "";
    private String carYear = "";
    private String carVin;

    public CarInfoDialog(Context context, String carVin, String carBrand, String carModel,
                         String carYear) {
        super(context);
        this.context = context;
        this.carVin = carVin;
        this.carBrand = carBrand;
        this.carModel = carModel;
        this.carYear = carYear;
        setTitle(R.string.diagnose_report_add_information);
        prefs = PreferenceHelper.getInstance(context);
        LayoutInflater inflate = LayoutInflater.from(context);
        // Inflated once with no parent. createContentView hands this same view to the base dialog,
        // so every findViewById below runs before it is attached.
        reportView = inflate.inflate(R.layout.layout_im_report_info, null);
        saveButton = (Button) reportView.findViewById(R.id.btn_info_save);
        saveButton.setOnClickListener(this);
        skipButton = (Button) reportView.findViewById(R.id.btn_info_skip);
        skipButton.setOnClickListener(this);

        // The spacer row is shown only in landscape when the screen height is below 650, for
        // example 600, and is hidden in portrait. In landscape at 650 or more it keeps the
        // layout's own visibility.
        lineSpace = (LinearLayout) reportView.findViewById(R.id.linespace);
        if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenHeight = CommonUtils2.getScreenHeight(this.context);
            if (screenHeight < 650) {
                lineSpace.setVisibility(View.VISIBLE);

            }
        } else {
            //竖屏
            lineSpace.setVisibility(View.GONE);
        }

        vinEdit = (ClearEditText) reportView.findViewById(R.id.edit_car_vin_name);
        makeEdit = (ClearEditText) reportView.findViewById(R.id.edit_car_make);
        modelEdit = (ClearEditText) reportView.findViewById(R.id.edit_car_model);
        yearEdit = (ClearEditText) reportView.findViewById(R.id.edit_car_year);

        // Values from the caller take precedence, and only the empty ones fall back to the current
        // diagnosis session. A field that is empty in both places stays editable.
        if (StringUtils.isEmpty(this.carVin)) {
            this.carVin = DiagnoseInfo.getInstance().getVin();
        }
        if (StringUtils.isEmpty(this.carBrand)) {
            this.carBrand = DiagnoseInfo.getInstance().getMake();
        }
        if (StringUtils.isEmpty(this.carModel)) {
            this.carModel = DiagnoseInfo.getInstance().getModel();
        }
        if (StringUtils.isEmpty(this.carYear)) {
            this.carYear = DiagnoseInfo.getInstance().getYear();
        }
        // A known VIN is locked by removing the key listener instead of disabling the field, so it
        // can still be selected and copied. The focus listener and clear icon are removed so the
        // VIN cannot be wiped.
        if(!TextUtils.isEmpty(this.carVin)) {
            vinEdit.setText(this.carVin);
            vinEdit.setKeyListener(null);
            vinEdit.setTextIsSelectable(true);
            vinEdit.setOnFocusChangeListener(null);
            vinEdit.setClearIconVisible(false);
        }
        // Make, model and year are locked by disabling the field.
        if(!TextUtils.isEmpty(this.carBrand)) {
            makeEdit.setText(this.carBrand);
            makeEdit.setEnabled(false);
            makeEdit.setClearIconVisible(false);
        }
        if(!TextUtils.isEmpty(this.carModel)) {
            modelEdit.setText(this.carModel);
            modelEdit.setEnabled(false);
            modelEdit.setClearIconVisible(false);
        }
        if(!TextUtils.isEmpty(this.carYear)) {
            yearEdit.setText(this.carYear);
            yearEdit.setEnabled(false);
            yearEdit.setClearIconVisible(false);
        }
    }






    /**
     * Copies the fields into DiagnoseInfo and stores an empty field as "" so it replaces any
     * earlier value. Locked fields still hold their prefilled text, so they are written back
     * unchanged. It returns true in every path.
     */
    private boolean saveInfo() {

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
        // The VIN is written even when it is empty, both to the "car_vin" preference and to
        // DiagnoseInfo.
        String carVin = vinEdit.getText().toString();
        prefs.putString("car_vin", carVin);
        DiagnoseInfo.getInstance().setVin(carVin);

        return true;
    }

    /**
     * Sizes the window from the display and removes the background dim. In landscape the window is
     * 2/3 of the width and 5/6 of the height, otherwise 90% of the width and half the height. For
     * example 1920x1080 gives 1280x900, and 1080x1920 gives 972x960. Equal width and height takes
     * the second branch.
     */
    private void resizeDialog(Dialog dialog) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setGravity(Gravity.CENTER);
        int width = screenWidth > screenHeight ? (int) (2 / 3.0 * screenWidth) : (int) (0.9 * screenWidth);
        int height = screenWidth > screenHeight ? (int) (5 / 6.0 * screenHeight) : (int) (0.5 * screenHeight);
        lp.width = width;
        lp.height = height;
        dialogWindow.setAttributes(lp);
    }






    @Override
    public View createContentView() {
        return reportView;
    }

    public ReadinessInfoFragment2 getBackFragment() {
        return backFragment;
    }

    public void setBackFragment(ReadinessInfoFragment2 backFragment) {
        this.backFragment = backFragment;
    }

    /**
     * With no back fragment set, Save returns after storing the data, so the dialog stays open and
     * super.onClick is not called. Skip dismisses without writing anything. In both cases the
     * click then goes on to super.onClick.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_info_save) {
//          save car information
            if (!saveInfo()) {
                return;
            }
            if (backFragment == null) {
                return;
            }
            backFragment.setReadyState(true);
            dismiss();

        }
        if (i == R.id.btn_info_skip) {
            dismiss();
        }
        super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


}
