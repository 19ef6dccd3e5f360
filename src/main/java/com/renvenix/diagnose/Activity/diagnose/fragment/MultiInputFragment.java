/*
 * Shows one input row per BasicInputBean, either a text field or a choice field with a popup list,
 * and sends the entered values to the diagnose controller as a byte frame. onAttach reads the
 * inputs, title and type from the arguments, and onActivityCreated builds the rows through
 * setupViews and rebuildInputViews, which fill inputViews in row order. Before any send,
 * collectInputValues copies each row's text, or its hint when the text is empty, into inputValues.
 * Type "2920" sends indexed frames with command "93" from the dynamic button group and from each
 * choice pick. Any other type sends a plain frame with command "84" from button1.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Common.EncodingUtils;
import com.renvenix.diagnose.widget.dialog.SpinnerPopup;
import com.renvenix.diagnose.widget.view.DynamicButtonGroup;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicInputBean;
import com.renvenix.x431.diag.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Multiple Text Input Fragment
 */

public class MultiInputFragment extends BaseDiagnoseFragment {

    /**
     * Set in onActivityCreated, before the rows and popups that are created from it.
     */
    private Context hostContext;
    // input Data
    private ArrayList<BasicInputBean> inputs;
    // input Title
    private String title;
    /**
     * "2920" switches to the button group, prefilled text and indexed frames; any other value uses
     * the two fixed buttons.
     */
    private String type;
    // Button Data
    private ArrayList<BasicButtonBean> buttons;

    /**
     * One popup per choice field, kept so every open popup can be dismissed before another opens,
     * on rebuild and on configuration change.
     */
    private Map<TextView, SpinnerPopup> choiceDialogs = new HashMap<TextView, SpinnerPopup>();

    /**
     * Never assigned, so it stays 0; sendIndexedValues maps it to flag byte 0x00.
     */
    private static int MODE_DEFAULT;
    /**
     * Flag used by choice-field sends; since it differs from MODE_DEFAULT it yields flag byte
     * 0x01.
     */
    private static int mode = 0x01;
    private LinearLayout inputContainer;
    /**
     * Value views in the order of inputs, text and choice fields alike; collectInputValues reads
     * them in this order.
     */
    private ArrayList<TextView> inputViews = new ArrayList<TextView>();

    /**
     * Reused buffer that collectInputValues refills before every send.
     */
    private ArrayList<String> inputValues = new ArrayList<String>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle data = getArguments();
        if (data != null) {
            inputs = (ArrayList<BasicInputBean>) data.getSerializable("InputData");
            title = data.getString("Title");
            // type defaults to "" when the bundle lacks it, so the later equals checks have a
            // non-null string.
            type = data.getString("type", "");
            if (type.equals("2920")) {
                buttons = (ArrayList<BasicButtonBean>) data.getSerializable("BtnData");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hostContext = getActivity();
        setupViews();
        setPageTitle(title);
        setBottomButtons(new String[]{}, new int[]{});
    }

    public boolean canGoBack() {
        return false;
    }

    private DynamicButtonGroup buttonGroup;
    private DynamicButtonGroup.ButtonClickListener buttonClickListener = new DynamicButtonGroup.ButtonClickListener() {
        @Override
        public void onButtonClick(int cid) {
            // A click is ignored while the diagnose status is 0. Otherwise the current values are
            // collected and sent in an indexed frame, with the clicked control id as control index
            // and flag 0x00.
            if (getDiagnoseController().getRunningInfoLocal().getDiagnoseStatue() == 0) {
                return;
            }
            int fid = 1;
            getDiagnoseController().setVisibility2(fid);
            collectInputValues();
            sendIndexedValues(cid, MODE_DEFAULT, inputValues);
        }
    };

    /**
     * Finds the group view once and caches it. The click listener is attached only when
     * isButtonClickEnabled, and in that case the group is hidden until setupViews shows it. Every
     * call resets the group and limits it to the screen width.
     */
    private void setupButtonGroup() {
        int width = getResources().getDisplayMetrics().widthPixels;
        if (buttonGroup == null) {
            buttonGroup = (DynamicButtonGroup) getActivity().findViewById(R.id.at_mulit_intput_btn);
            if (isButtonClickEnabled()) {
                buttonGroup.setOnItemClickListener(buttonClickListener);
                buttonGroup.setVisibility(View.GONE);
            }
        }
        buttonGroup.reset();
        buttonGroup.setWidthLimit(width);
    }

    private void releaseButtonGroup() {
        // Releasing the group and nulling the cache makes a later setupButtonGroup look the view
        // up again.
        if (buttonGroup != null) {
            buttonGroup.release();
            buttonGroup = null;
        }
    }

    /**
     * Used by choice fields under type "2920": a pick is sent at once, with the field's choice
     * index and flag 0x01.
     */
    private void sendIndexedInput(int controlIndex) {
        collectInputValues();
        sendIndexedValues(controlIndex, mode, inputValues);
    }

    private void setupViews() {
        inputContainer = (LinearLayout) getActivity().findViewById(R.id.group_input);
        rebuildInputViews();
        if (type.equals("2920")) {
            // For type "2920" the button wrap is shown and the fixed bottom bar is hidden.
            getActivity().findViewById(R.id.at_btn_wrap).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.linearlayout_bottom_btn).setVisibility(View.GONE);
            setupButtonGroup();
            buttonGroup.setVisibility(View.VISIBLE);
            if (buttonGroup != null) {
                buttonGroup.setButtons(0, buttons, true);
            }
        } else {
            // button1 sends every value as a plain "84" frame, and button2 sends "84" with the
            // single byte 0x00. Both are hidden when the return icon is shown.
            Button btn1 = (Button) getActivity().findViewById(R.id.button1);
            Button btn2 = (Button) getActivity().findViewById(R.id.button2);

            btn1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    collectInputValues();
                    sendValues(inputValues);
                }
            });

            btn2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    getDiagnoseController().writeData("84", new byte[]{0x00});
                }
            });
            if (isShowReturnIcon()) {
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (type.equals("2920")) {
            releaseButtonGroup();
        }
        super.onDestroyView();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mulit_input, container, false);
    }

    @Override
    public boolean onKeyDown(int action, KeyEvent event) {
        // Back is consumed here unless the return icon is shown. Type "2920" writes "93" with the
        // single byte 0xFF, and other types write "84" with 0x00, the same frame button2 sends.
        if (action == KeyEvent.KEYCODE_BACK) {
            if (isShowReturnIcon()) {
                return super.onKeyDown(action, event);
            }
            if (type.equals("2920")) {
                getDiagnoseController().writeData("93", new byte[]{-1,});
            } else {
                getDiagnoseController().writeData("84", new byte[]{0x00});
            }

            return true;
        } else {
            return super.onKeyDown(action, event);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Open choice popups are dismissed; each one's width was fixed from its field when it
        // opened.
        if (choiceDialogs.size() != 0) {
            for (TextView key : choiceDialogs.keySet()) {
                choiceDialogs.get(key).dismissPopup();
            }
        }
    }

    /**
     * Frame layout: byte 0 is 0, byte 1 is 0x00 for MODE_DEFAULT and 0x01 otherwise, byte 2 the
     * control index, byte 3 the value count, and bytes 4 and 5 the body length, high byte first.
     * Then come each value's bytes, each followed by a 0 terminator. Example, if each character
     * encodes to one byte: values "AB" and "" with index 2 and flag 1 give length 4 and the 10
     * bytes 00 01 02 02 00 04 'A' 'B' 00 00.
     */
    private void sendIndexedValues(int controlIndex, int mode, ArrayList<String> inputValues) {
        int count = inputValues.size();
        int valuelen = 0;
        // EncodingUtils picks the charset from the device country, so the same text can have
        // different byte lengths on different devices.
        String encoding = EncodingUtils.getEncoding(Locale.getDefault().getCountry());
        for (int i = 0; i < count; i++) {
            // A value whose encoding throws still reserves its terminator, and the copy loop then
            // writes zero bytes for it, so the length and the body stay in step.
            try {
                valuelen += inputValues.get(i).getBytes(encoding).length + 1;
            } catch (Exception e) {
                e.printStackTrace();
                valuelen++;
            }
        }

        byte[] bytes = new byte[valuelen + 6];
        bytes[0] = 0;
        bytes[1] = (byte) (mode == MODE_DEFAULT ? 0x00 : 0x01);
        bytes[2] = (byte) controlIndex;
        // The count keeps only its low byte and the length only its low 16 bits, so more than 255
        // values or 65535 body bytes do not fit the header.
        bytes[3] = (byte) (count & 0xFF);
        bytes[4] = (byte) (valuelen >> 8 & 0xFF);
        bytes[5] = (byte) (valuelen & 0xFF);
        int j = 6;
        for (int i = 0; i < count; i++) {
            int len = 0;
            if (inputValues.get(i) != null) {
                try {
                    byte[] tmp = inputValues.get(i).getBytes(encoding);
                    len = tmp.length;
                    System.arraycopy(tmp, 0, bytes, j, len);
                } catch (Exception e) {
                    e.printStackTrace();
                    len = 0;
                }
            }

            // Terminator after each value; j then moves past it to where the next value starts.
            bytes[j + len] = 0;
            j = j + len + 1;
        }
        getDiagnoseController().writeData("93", bytes);
    }

    /**
     * Lays out the value input areas according to the input data.
     */
    private void rebuildInputViews() {
        // Rebuilds every row from inputs after dropping the old views and popups. Input type "0"
        // becomes a text field, prefilled with its prefix for type "2920" and hinted with it
        // otherwise, and made read-only by removing its key listener when it cannot be edited. Any
        // other input type becomes a choice field showing the prefix. controlIndex counts only
        // choice fields, e.g. inputs text, choice, choice give choice indices 0 and 1.
        inputViews.clear();
        inputContainer.removeAllViews();
        if (choiceDialogs.size() != 0) {
            for (TextView key : choiceDialogs.keySet()) {
                choiceDialogs.get(key).dismissPopup();
            }
        }
        choiceDialogs.clear();
        int controlIndex = 0;
        for (int i = 0; i < inputs.size(); i++) {
            View view = LayoutInflater.from(hostContext).inflate(R.layout.item_edit_text_mulit_input, null);
            TextView show = (TextView) view.findViewById(R.id.tv_show);

            EditText editText = (EditText) view.findViewById(R.id.edit_mulit);
            editText.setTextColor(Color.BLACK);
            show.setTextColor(Color.BLACK);
            final TextView spinnerView = (TextView) view.findViewById(R.id.edit_mulit_spinner);
            show.setText(inputs.get(i).getTitle());
            if (inputs.get(i).getInputType().equals("0")) {
                editText.setVisibility(View.VISIBLE);
                if (type.equals("2920")) {
                    editText.setText(inputs.get(i).getPrefix());
                } else {
                    editText.setHint(inputs.get(i).getPrefix());
                }
                if (!inputs.get(i).getCanEdit()) {
                    editText.setKeyListener(null);
                }
                spinnerView.setVisibility(View.GONE);
                inputViews.add(editText);
            } else {
                editText.setVisibility(View.GONE);
                spinnerView.setVisibility(View.VISIBLE);
                spinnerView.setText(inputs.get(i).getPrefix());
                if (inputs.get(i).getCanEdit()) {
                    final List<String> choices = inputs.get(i).getChoiceData();
                    // Copied into a final local so each listener keeps its own index rather than
                    // the later value of the counter.
                    final int choiceIndex = controlIndex;
                    spinnerView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            //If spinner is showing ,cancel it.
                            for (TextView key : choiceDialogs.keySet()) {
                                choiceDialogs.get(key).dismissPopup();
                            }
                            if (choiceDialogs.containsKey(spinnerView)) {
                                choiceDialogs.remove(spinnerView);
                            }
                            SpinnerPopup popupWindow = new SpinnerPopup(hostContext);
                            choiceDialogs.put(spinnerView, popupWindow);
                            popupWindow.setWidth(spinnerView.getWidth());
                            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position,
                                                        long rowId) {
                                    spinnerView.setText(choices.get(position));
                                    if (type.equals("2920")) {
                                        sendIndexedInput(choiceIndex);
                                    }
                                }
                            });
                            popupWindow.showBelowView(spinnerView, choices, 0);
                        }
                    });
                    // With the return icon shown, the choice field keeps its prefix and cannot be
                    // opened.
                    if (isShowReturnIcon()) {
                        spinnerView.setOnClickListener(null);
                    }
                }
                inputViews.add(spinnerView);
                controlIndex++;
            }
            inputContainer.addView(view);
        }
    }

    private void collectInputValues() {
        // Empty text falls back to the hint, so a text field showing only its prefix as a hint
        // sends that prefix, and a view with neither sends "". The values added are never null.
        inputValues.clear();
        for (int j = 0; j < inputViews.size(); j++) {
            TextView tv = inputViews.get(j);
            String value = tv.getText().toString();
            if (TextUtils.isEmpty(value)) {
                value = tv.getHint() != null ? (String) tv.getHint() : "";
            }
            inputValues.add(value);
        }
    }

    /**
     * Plain frame for command "84": byte 0 is 1, byte 1 the count, and bytes 2 and 3 the body
     * length, high byte first. Then comes each value with a 0 terminator. Example, if each
     * character encodes to one byte: "AB" and "" give 01 02 00 04 'A' 'B' 00 00.
     */
    private void sendValues(ArrayList<String> inputValues) {
        int count = inputValues.size();
        int valuelen = 0;
        String encoding = EncodingUtils.getEncoding(Locale.getDefault().getCountry());
        for (int i = 0; i < count; i++) {
            try {
                valuelen += inputValues.get(i).getBytes(encoding).length + 1;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                valuelen++;
            }
        }
        int j = 4;
        byte[] bytes = new byte[valuelen + 4];
        bytes[0] = 1;
        bytes[1] = (byte) (count & 0xFF);
        bytes[2] = (byte) (valuelen >> 8 & 0xFF);
        bytes[3] = (byte) (valuelen & 0xFF);
        for (int i = 0; i < count; i++) {
            int len = 0;
            if (inputValues.get(i) != null) {
                try {
                    byte[] tmp = inputValues.get(i).getBytes(encoding);
                    len = tmp.length;
                    System.arraycopy(tmp, 0, bytes, j, len);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    len = 0;
                }
            }

            bytes[j + len] = 0;
            j = j + len + 1;
        }
        getDiagnoseController().writeData("84", bytes);
    }
}
