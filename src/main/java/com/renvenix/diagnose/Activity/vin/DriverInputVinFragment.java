/*
 * Lets the driver enter a 17-character VIN, either typed through a custom keyboard popup, picked
 * from a dropdown of earlier VINs, or prefilled from a scan result stored in preferences. Every
 * path ends in submitVin, which uppercases and validates the text. It then moves the VIN to the
 * front of a history list that is serialized into PreferenceHelper under vinListKey. Finally it
 * shows a confirm dialog whose OK button returns the VIN to the calling activity as the
 * "input_vin" extra. onResume reloads the history from preferences, so the stored list and the
 * in-memory list stay in step across screens.
 */
package com.renvenix.diagnose.activity.vin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.renvenix.diagnose.widget.view.VinDropdownEditText;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.vin.InputVinPopupWindow;

import app.diagnose.util.ScannerUtils;
import app.config2.NetworkUtils2;
import app.config2.StringUtils2;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import com.renvenix.framework.cache.PreferenceHelper;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

public class DriverInputVinFragment extends TSFragment implements InputVinPopupWindow.KeyboardInputVinLinstener {
    @BindView(R.id.tv_input_vin)
    public VinDropdownEditText tvInputVin;

    public String vinListKey = "vin_list";
    public ArrayList<String> vinHistory = new ArrayList<>();
    private PreferenceHelper cacheManager;
    private InputVinPopupWindow popupWindow;
    private String serialNo;

    /**
     * Shared submit path for the dropdown selection and the keyboard's ACTION_UP code; each check
     * that fails returns before anything is stored.
     */
    private void submitVin() {
        // Uppercasing before validation and storage makes "abc…" and "ABC…" the same history
        // entry.
        String vin = tvInputVin.getText().toString().toUpperCase();

        if (!isVinValid(vin))
            return;

        // When NetworkUtils2.isBlocked() reports true, submission stops without any message.
        if (NetworkUtils2.isBlocked())
            return;

        // keep the most recent VIN at the top of the history
        if (!vinHistory.contains(vin)) {
            vinHistory.add(0, vin);

            try{
                cacheManager.putString(vinListKey, StringUtils2.serialize(vinHistory));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Removing and re-inserting moves an existing VIN to the front without duplicating it,
            // e.g. history [A, B, C] with C submitted becomes [C, A, B].
            vinHistory.remove(vin);
            vinHistory.add(0, vin);

            try{
                cacheManager.putString(vinListKey, StringUtils2.serialize(vinHistory));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The latest submitted VIN is also stored on its own under "last_vin_in", separate from
        // the history list.
        cacheManager.putString("last_vin_in", vin);

        showVinConfirm(vin);
    }


    public static DriverInputVinFragment newInstance(Bundle bundle) {
        DriverInputVinFragment inputFragment = new DriverInputVinFragment();
        inputFragment.setArguments(bundle);
        return inputFragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_input_vin;
    }

    /**
     * Checks run in order and the first failure decides the snackbar message. Empty or null input
     * gets the length message. A string that fails isVinFormat gets the format message whatever
     * its length. Only a string that passes the format check but is not exactly 17 characters
     * reaches the length message.
     */
    public boolean isVinValid(String vin) {
        if (ScannerUtils.isEmptyOrNull(vin)) {
            showSnackErrorMessage(getString(com.fenrerix.video.R.string.vin_length_fail));
            return false;
        } else if (!StringUtils2.isVinFormat(vin)){
            // input invalid vin
            showSnackErrorMessage(getString(com.fenrerix.video.R.string.vin_format_fail));
            return false;

        } else if (vin.length() != 17) {
            showSnackErrorMessage(getString(com.fenrerix.video.R.string.vin_length_fail));
            return false;
        }

        return true;
    }

    /**
     * The keyboard popup is dismissed before the dialog opens. Only the OK button sets a result;
     * Cancel gets a null listener, so it leaves the screen open.
     */
    public void showVinConfirm(String vin) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        BaseDialog dialog = new MessageDialog( getContext(), vin,
                getString(com.fenrerix.video.R.string.vin_correct_tips), false, true);

        dialog.setAlphaOnClickListener(com.fenrerix.video.R.string.ok, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("input_vin", vin);
                // The caller reads the VIN from the "input_vin" extra together with RESULT_OK, and
                // finishing the activity hands that result back.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        dialog.setBetaOnClickListener(com.fenrerix.video.R.string.cancel, true, null);
        dialog.show();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setCenterText(getString(com.fenrerix.video.R.string.vin_input));
        tvInputVin.setView(tvInputVin);

        tvInputVin.setCursorVisible(false);

        // cacheManager must be set here before onResume, submitVin or onDestroy paths use it.
        cacheManager = PreferenceHelper.getInstance(getActivity());
        serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        // The popup and the edit text are wired both ways: the fragment receives keyboard events
        // through onVinInputLinstener, and the edit text gets the popup to show.
        DriverInputVinFragment.this.popupWindow = new InputVinPopupWindow(getActivity());
        DriverInputVinFragment.this.popupWindow.setKeyboardInputVinLinstener(DriverInputVinFragment.this);
        DriverInputVinFragment.this.tvInputVin.setInputVinPopupWindow(popupWindow);

        // Picking an entry from the dropdown submits straight away, reading the VIN from the edit
        // text rather than from the callback's vin argument.
        tvInputVin.setVinEditTextSelectLinstener(new VinDropdownEditText.OnVinSelectListener() {
            @Override
            public void onVinSelected(int pos, String vin) {
                submitVin();
            }
        });

        tvInputVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = tvInputVin.getInputType();
                // Setting TYPE_NULL and then restoring the saved type resets the field's input
                // type on every touch.
                tvInputVin.setInputType(InputType.TYPE_NULL);
                tvInputVin.setInputType(inType);

                tvInputVin.setSelection(tvInputVin.getText().length());
                // Returning false lets the edit text still handle the touch normally after the
                // caret moves to the end.
                return false;
            }
        });
    }

    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.title_input_vin);
    }

    @Override
    public boolean showToolBarDivider() {
        return true;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The popup is asked to clear its buffer when the fragment is destroyed.
        if (popupWindow != null) popupWindow.cleanBuffer();

    }

    @Override
    public void onResume() {
        super.onResume();

        // The history is re-read on every resume and replaces the in-memory list. If
        // deserialization fails, the previous list is kept and the error is only printed.
        String toParse = cacheManager.getString(vinListKey);

        if (toParse != null && !toParse.equals("")) {
            try {
                vinHistory = (ArrayList<String>) StringUtils2.deserialize(toParse);
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        tvInputVin.setList(vinHistory);

        // A scanned VIN left under "vin_scan" is uppercased and shown in the field. Writing ""
        // back afterwards means it is applied only once.
        String vin = cacheManager.getString("vin_scan");
        if (vin != null && ""!=vin) {
            vin = vin.toUpperCase();
            tvInputVin.setText(vin);
            cacheManager.putString("vin_scan", "");
        }

        tvInputVin.clearFocus();
    }

    @Override
    public void onVinInputLinstener(int code, String value) {
        // An ACTION_UP code means the keyboard asked to submit. Any other code carries the full
        // current text, which replaces the field, and the caret is moved to its end.
        if (code == KeyEvent.ACTION_UP) {
            submitVin();
        } else {
            tvInputVin.setText(value);

            tvInputVin.setSelection(tvInputVin.getText().toString().length());
        }
    }
}
