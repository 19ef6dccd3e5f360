/*
 * An abstract dialog for entering a VIN or free text, with its own on-screen keyboard, a scan icon
 * and a dropdown of earlier VINs. The titled constructors inflate the view, load the history saved
 * under "vin_list" and set up the edit field by input type. Subclasses handle the scan, the
 * confirmed value and closing. On confirm, showInput uppercases the text, checks it as a VIN
 * unless the type is TYPE_MESSAGE, reports it through yesOnClick and moves it to the front of the
 * saved history. dismiss and dismissDialog differ only in whether onDismissInput fires.
 */
package app.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.framework.cache.PreferenceHelper;
import app.config2.DiagnoseUtils;
import com.evratix.common.utils.StringUtils;
import com.renvenix.diagnose.Common.KeyboardHelper;

import com.renvenix.diagnose.widget.view.VinDropdownEditText;
import com.renvenix.x431.diag.R;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

public abstract class VinInputDialog extends BaseDialog {

    /**
     * Values for the type argument. TYPE_VIN keeps the clear icon. TYPE_MESSAGE allows up to 500
     * characters and skips the VIN check and the history.
     */
    public static int TYPE_VIN = 0;
    public static int TYPE_PLAIN = 1;
    public static int TYPE_MESSAGE = 2;
    private View dialogView =null;
    private VinDropdownEditText vinEdit;
    private TextView messageView;
    private ImageView scanImage;
    private LinearLayout keyboardLayout;
    /**
     * Ordered most recent first. It is replaced by the deserialized list when one is stored, and
     * it is the list given to the dropdown.
     */
    private ArrayList<String> vinHistory = new ArrayList<String>();
    private KeyboardHelper keyboard;
    private boolean showCancelButton =  true;
    private boolean showScanButton= true;
    private int inputType = TYPE_VIN;
    private Context hostContext;
    /**
     * This only inflates the view. vinEdit, messageView and keyboard are assigned in the titled
     * constructors, and showInput reads vinEdit.
     */
    public VinInputDialog(Context context) {
        super(context);
        hostContext = context;
        LayoutInflater inflate = LayoutInflater.from(context);
        dialogView = inflate.inflate(R.layout.layout_dialog_input_vin,null);
    }
    public void setShowCancelButton(boolean show) {
        showCancelButton = show;
    }
    public void setShowScanButton(boolean show){showScanButton = show;}
    public VinInputDialog(final Context context, String title) {
        // Defaults to no prompt and type 0, which is TYPE_VIN.
        this(context,title,"",0);
    }

    public VinInputDialog(final Context context, String title, String prompt, int type) {
        this(context);
        hostContext = context;
        inputType =  type;
        // The history is loaded before setList below, so the dropdown receives the stored entries.
        loadHistory();
        vinEdit = (VinDropdownEditText) dialogView
                .findViewById(R.id.edit_vin_input);
        if(type != TYPE_VIN){
            vinEdit.setClearIconVisible(false);
        }
        messageView= (TextView)dialogView.findViewById(R.id.tv_message);
        if(type == TYPE_MESSAGE){
            vinEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        }
        vinEdit.setListTextSize(26);
        scanImage= (ImageView)dialogView.findViewById(R.id.image_scan_vin);
        keyboardLayout= (LinearLayout)dialogView.findViewById(R.id.view_input_keyboard);
        keyboardLayout.setVisibility(View.VISIBLE);
        // The third argument is true only for TYPE_MESSAGE.
        keyboard = new KeyboardHelper(vinEdit,dialogView,type == TYPE_MESSAGE);
        //Assign scan VIN event
        scanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScanClick();
            }
        });

        vinEdit.setView(vinEdit);
        vinEdit.setList(vinHistory);
        // prompt must not be null. When it is empty, the message line keeps the layout's
        // visibility.
        if(!prompt.isEmpty()){
            messageView.setText(prompt);
            messageView.setVisibility(View.VISIBLE);
        }
        setTitle(title);
    }

    /**
     * Process scan VIN
     */
    public abstract void onScanClick();
    public abstract void yesOnClick(String str);
    public abstract void onDismissInput();

    /**
     * Deserializes the "vin_list" preference back into a list. A missing or empty value, or any
     * read error, leaves the current list, which is empty from the field initializer.
     */
    private void loadHistory() {
        PreferenceHelper sp = PreferenceHelper.getInstance(hostContext);
        String str = sp.getString("vin_list");
        if (null != str && !str.equals("")) {
            try {
                vinHistory = (ArrayList<String>) StringUtils.deserialize(str);
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View createContentView() {
        return dialogView;
    }

    /**
     * onDismissInput fires only while the dialog is showing, so closing a hidden dialog does not
     * notify the subclass.
     */
    @Override
    public void dismiss() {
        if(this.isShowing()){
            onDismissInput();
        }
        super.dismiss();
    }
    /**
     * Closes without onDismissInput. The confirm path uses it, and so does the cancel path after
     * calling onDismissInput itself, so the callback runs once per close.
     */
    public void dismissDialog() {
        super.dismiss();
    }
    public void showWithSkip(final boolean backDismiss) {
        showInput(backDismiss, R.string.skip);
    }
    /**
     * resID labels the second button, which is added only when showCancelButton is true.
     */
    public void showInput(final boolean backDismiss, int resID) {
        setAlphaOnClickListener(R.string.btn_confirm, backDismiss,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uppercasing first means the check, the callback and the history all see
                        // one spelling of a VIN.
                        String vin = vinEdit.getText().toString().toUpperCase();
                        // An entry that fails checkVin returns here, so the dialog stays open and
                        // yesOnClick is not called.
                        if(inputType != TYPE_MESSAGE) {
                            if (!DiagnoseUtils.checkVin(hostContext, vin)) {
                                return;
                            }
                        }
                        yesOnClick(vin);
                        // Message text is reported, but this listener neither stores it nor
                        // dismisses the dialog.
                        if (inputType == TYPE_MESSAGE)
                            return;
                        // Both branches leave the VIN at index 0 with no duplicate. For example,
                        // [A,B] plus B gives [B,A], and [A,B] plus C gives [C,A,B].
                        if (!vinHistory.contains(vin)) {
                            vinHistory.add(0, vin);
                            try {
                                PreferenceHelper.getInstance(hostContext).putString("vin_list", StringUtils.serialize(vinHistory));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            vinHistory.remove(vin);
                            vinHistory.add(0, vin);
                            try {
                                PreferenceHelper.getInstance(hostContext).putString("vin_list", StringUtils.serialize(vinHistory));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The last confirmed VIN is also kept on its own under "last_vin_in".
                        PreferenceHelper.getInstance(hostContext).putString("last_vin_in", vin);
                        dismissDialog();
                    }
                });
        if (showCancelButton) {
            setBetaOnClickListener(resID, backDismiss, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDismissInput();
                    dismissDialog();
                }
            });
        }
        showScanButton = false;
        setCanceledOnTouchOutside(false);
        show();
    }
}
