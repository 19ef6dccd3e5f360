/*
 * An abstract dialog that takes a VIN, or free text, through an on-screen keyboard helper and a
 * dropdown of VINs entered before and stored in preferences. Subclasses supply the confirm, cancel
 * and scan callbacks. showInput wires a confirm button that upper-cases and checks the input,
 * passes it to onVinConfirmed, moves it to the front of the stored history, records it as the last
 * input and closes. The mode chosen in the four-argument constructor decides validation, history
 * saving and the clear icon. dismiss reports a cancel when the dialog was showing, while
 * dismissDialog closes without that callback.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.KeyboardHelper;
import app.config2.StringUtils2;
import com.renvenix.diagnose.widget.view.VinDropdownEditText;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

public abstract class VinInputDialog extends BaseDialog {
    private VinDropdownEditText vinEditText;
    private ImageView scanImage;

    private LinearLayout keyboardLayout;

    private View rootView = null;

    /**
     * Replaced by the list deserialized from "vin_list" when one is stored. The newest entry is at
     * index 0.
     */
    private ArrayList<String> vinHistory = new ArrayList<>();

    private Context context;

    private KeyboardHelper keyboardHelper;

    private TextView messageView;

    /**
     * When false, showInput adds no second button.
     */
    private boolean showCancelButton = true;

    private boolean autoDismiss = true;

    /**
     * MODE_ONE differs from MODE_DEFAULT only by hiding the clear icon. MODE_FREE_TEXT also skips
     * VIN validation and history, and allows up to 500 characters.
     */
    public static int MODE_ONE = 1;
    public static int MODE_DEFAULT = 0;
    public static int MODE_FREE_TEXT = 2;
    private int mode = MODE_DEFAULT;

    public VinInputDialog(Context context) {
        super(context);
        this.context = context;
        // The root view is inflated without a parent. Only the four-argument constructor looks up
        // its child views, and getContentView hands it to the base dialog.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_input_vin, null);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setCancelButtonVisible(boolean visible) {
        showCancelButton = visible;
    }

    public VinInputDialog(Context context, String title) {
        // An empty message leaves the message view as the layout defines it.
        this(context, title, "", 0);
    }

    public VinInputDialog(Context context, String title, String message, int mode) {
        this(context);

        this.context = context;
        this.mode = mode;

        // History must load before setList below, because loadVinHistory replaces the field.
        // Loading it afterwards would leave the dropdown holding the old empty list.
        loadVinHistory();

        //init views
        vinEditText = (VinDropdownEditText) rootView.findViewById(R.id.edit_vin_input);

        if (mode != MODE_DEFAULT) {
            vinEditText.setClearIconVisible(false);
        }

        messageView = (TextView) rootView.findViewById(R.id.tv_message);

        if (mode == MODE_FREE_TEXT) {
            vinEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        }

        vinEditText.setListTextSize(26);

        scanImage = (ImageView) rootView.findViewById(R.id.image_scan_vin);

        keyboardLayout = (LinearLayout) rootView.findViewById(R.id.view_input_keyboard);
        keyboardLayout.setVisibility(View.VISIBLE);


        // The third argument is true only in free-text mode.
        keyboardHelper = new KeyboardHelper(vinEditText, rootView, (mode == MODE_FREE_TEXT));

        scanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onScanClicked();
            }
        });

        //set view for auto-completes
        vinEditText.setView(vinEditText);
        vinEditText.setList(vinHistory);

        // The message must be non-null here.
        if (!message.isEmpty()) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }

        //Set dialog content
        setTitleText(title);
    }

    /**
     * On a missing value or a deserialization failure, the empty list created at field
     * initialization stays.
     */
    private void loadVinHistory() {
        String listString = PreferenceHelper.getInstance(context).getString("vin_list");

        if (listString == null || listString.equals(""))
            return;

        try {
            vinHistory = (ArrayList<String>) StringUtils2.deserialize(listString);
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getContentView() {
        return rootView;
    }

    public void showWithSkip(boolean autoDismiss) {
        showInput(autoDismiss, R.string.skip);
    }

    /**
     * cancelButtonText is a string resource for the second button. autoDismiss is passed to both
     * buttons.
     */
    public void showInput(boolean autoDismiss, int cancelButtonText) {
        setFirstButton(R.string.btn_confirm, autoDismiss, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = vinEditText.getText().toString().toUpperCase();

                // An invalid VIN returns without closing, so the user can correct it.
                if (mode != MODE_FREE_TEXT && !FormatUtils.isValidVin(context, input))
                    return;

                onVinConfirmed(input);

                // Free text is neither stored in history nor dismissed here.
                if (mode == MODE_FREE_TEXT) {
                    return;
                }

                // For example, history [A, B] with input B becomes [B, A], and input C becomes [C,
                // A, B]. Either way the whole list is serialized back to "vin_list".
                if (!vinHistory.contains(input)) {
                    vinHistory.add(0, input);

                    try {
                        PreferenceHelper.getInstance(context).putString("vin_list", StringUtils2.serialize(vinHistory));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    vinHistory.remove(input);
                    vinHistory.add(0, input);

                    try {
                        PreferenceHelper.getInstance(context).putString("vin_list", StringUtils2.serialize(vinHistory));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                PreferenceHelper.getInstance(context).putString("last_vin_in", input);
                // dismissDialog is used so onCancelled does not fire after a confirmed VIN.
                dismissDialog();
            }
        });

        if (showCancelButton) {
            setSecondButton(cancelButtonText, autoDismiss, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onCancelled runs here, then dismissDialog skips the overriding dismiss, so
                    // the callback fires once rather than twice.
                    onCancelled();
                    dismissDialog();
                }
            });
        }

        this.autoDismiss = false;

        setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    public void dismiss() {
        // Any dismiss while visible, including back-press cancel if the base dialog routes through
        // dismiss, is reported to onCancelled.
        if (isShowing()){
            onCancelled();
        }
        super.dismiss();
    }

    public void dismissDialog() {
        super.dismiss();
    }

    public abstract void onVinConfirmed(String vin);

    public abstract void onCancelled();

    public abstract void onScanClicked();
}
