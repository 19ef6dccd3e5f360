/*
 * Builds a form of text fields and drop-down lists from the BasicInputBean rows in the arguments
 * and sends the entered values to the diagnose host as a byte packet. buildInputViews fills
 * inputViews in row order, collectInputValues turns them into resultValues, and sendDataPacket or
 * sendStringList encodes that list. The type argument picks the mode: for "2920", a dynamic button
 * group and spinner selections send "93" packets at once; otherwise, confirm and quit buttons send
 * "84" packets. Static helpers give the nested listener classes access to private state.
 */
package app.diagnose.fragment;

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

import com.renvenix.diagnose.widget.view.DynamicButtonGroup;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicInputBean;
import com.renvenix.x431.diag.R;

import com.renvenix.diagnose.Common.EncodingUtils;
import app.dialog.SpinnerPopup;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Multi Input
 */
public class MultiInputFragment extends BaseDiagnoseFragment2 {

    /**
     * Input Data
     */
    private ArrayList<BasicInputBean> inputData;

    /**
     * Button data,only for dynamic button
     */
    private ArrayList<BasicButtonBean> buttonData;

    /**
     * Title
     */
    private String title;

    /**
     * The Group of input elements
     */
    private LinearLayout inputContainer;

    /**
     * Buttons
     */
    private DynamicButtonGroup buttonGroup;

    /**
     * The popup list for spinner
     */
    private Map<TextView, SpinnerPopup> popupMap = new HashMap<>();

    /**
     * Activity context, set in onActivityCreated before any row is inflated or popup created.
     */
    private Context context;

    /**
     * One view per input row, in the same order as inputData; each is an EditText or a spinner
     * TextView.
     */
    private ArrayList<TextView> inputViews = new ArrayList<>();
    /**
     * Rebuilt from inputViews before every send; its entries line up with inputViews by index.
     */
    private ArrayList<String> resultValues = new ArrayList<>();

    private String type;
    /**
     * Values for the save-type argument of sendDataPacket: defaultType gives flag byte 0x00, and
     * any other value gives 0x01.
     */
    private static final int dataType = 0x01;
    private static final int defaultType = 0x00;

    /**
     * Opens the choice list of one spinner row. position is that row's index among spinner rows
     * only, so rows edit, spinner, edit, spinner get positions 0 and 1.
     */
    public static class SpinnerClickListener implements View.OnClickListener {
        private final TextView spinnerView;
        private final List items;
        private final int position;
        private final MultiInputFragment owner;

        public SpinnerClickListener(final MultiInputFragment owner, final TextView spinnerView, final List items,

                                    final int position) {

            this.owner = owner;
            this.spinnerView = spinnerView;
            this.items = items;
            this.position = position;
        }

        /**
         * Every open popup is closed first, so only one list shows at a time. This spinner's entry
         * in popupMap is then replaced by a new popup as wide as the spinner.
         */
        @Override
        public void onClick(View v) {

            // Dismiss all spinner popups
            for (TextView key : (Set<TextView>) MultiInputFragment.getPopupMap(owner).keySet()) {
                ((SpinnerPopup) MultiInputFragment.getPopupMap(owner).get(key)).dismissPopup();
            }

            if (MultiInputFragment.getPopupMap(owner).containsKey(spinnerView)) {
                MultiInputFragment.getPopupMap(owner).remove(spinnerView);
            }

            final SpinnerPopup popup = new SpinnerPopup(MultiInputFragment.getContext(owner));
            MultiInputFragment.getPopupMap(owner).put(spinnerView, popup);

            popup.setPopupWidth(spinnerView.getWidth());
            popup.setItemClickListener(new SpinnerItemClickListener(this));
            popup.showAnchored(spinnerView, items, 0);

        }

        /**
         * Writes the picked item into the spinner; in "2920" mode it also sends the values at
         * once, with the spinner index as the selected item.
         */
        public static class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
            private final SpinnerClickListener parent;

            public SpinnerItemClickListener(final SpinnerClickListener parent) {

                this.parent = parent;
            }

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                parent.spinnerView.setText((CharSequence) parent.items.get(pos));
                if (MultiInputFragment.getType(parent.owner).equals("2920")) {
                    MultiInputFragment.sendSpinnerSelection(parent.owner, parent.position);
                }

            }
        }
    }


    /**
     * Rebuilds every row from inputData after clearing old views and closing and forgetting open
     * popups. Input type "0" makes an EditText; any other value makes a spinner TextView.
     */
    private void buildInputViews() {

        inputViews.clear();
        inputContainer.removeAllViews();

        if (popupMap.size() != 0) {
            for (TextView key : popupMap.keySet()) {
                popupMap.get(key).dismissPopup();
            }
        }
        popupMap.clear();
        View inputView;
        TextView show_tv;
        EditText mulit_editText;
        TextView mulit_spinner;
        // Counts spinner rows only; the count becomes each spinner's position for
        // sendButtonResult.
        int spinnerIndex = 0;
        for (int i = 0; i < inputData.size(); i++) {
            inputView = LayoutInflater.from(context).inflate(R.layout.item_edit_text_mulit_input, null);
            show_tv = (TextView) inputView.findViewById(R.id.tv_show);//title
            mulit_editText = (EditText) inputView.findViewById(R.id.edit_mulit);//edittext

            //set edit text color to black
            mulit_editText.setTextColor(Color.BLACK);
            show_tv.setTextColor(Color.BLACK);

            mulit_spinner = (TextView) inputView.findViewById(R.id.edit_mulit_spinner);//spinner

            show_tv.setText(inputData.get(i).getTitle());

            if (inputData.get(i).getInputType().equals("0")) {
                mulit_editText.setVisibility(View.VISIBLE);
                // In "2920" mode the prefix is real text; otherwise it is only a hint, which
                // collectInputValues still sends when the field is left empty.
                if (type.equals("2920")) {
                    mulit_editText.setText(inputData.get(i).getPrefix());
                } else {
                    mulit_editText.setHint(inputData.get(i).getPrefix());
                }

                if (!inputData.get(i).getCanEdit()) {
                    // A null key listener blocks typing into a non-editable field.
                    mulit_editText.setKeyListener(null);
                }
                mulit_spinner.setVisibility(View.GONE);
                inputViews.add(mulit_editText);
            } else {
                mulit_editText.setVisibility(View.GONE);
                mulit_spinner.setVisibility(View.VISIBLE);
                mulit_spinner.setText(inputData.get(i).getPrefix());

                // Spinners respond to clicks only when editable and not read-only; otherwise they
                // just keep showing the prefix.
                if (inputData.get(i).getCanEdit()) {
                    ArrayList<String> list = inputData.get(i).getChoiceData();
                    mulit_spinner.setOnClickListener(new SpinnerClickListener(this, mulit_spinner, list, spinnerIndex));
                    if (isReadOnly()) {
                        mulit_spinner.setOnClickListener(null);
                    }
                }

                inputViews.add(mulit_spinner);
                spinnerIndex++;

            }
            inputContainer.addView(inputView);
        }
    }

    private void collectInputValues() {
        resultValues.clear();
        for (int i = 0; i < inputViews.size(); i++) {
            TextView textView = inputViews.get(i);
            String value = textView.getText().toString();
            // Empty fields fall back to their hint, or to an empty string when there is none, so
            // every row contributes exactly one value.
            if (TextUtils.isEmpty(value)) {
                value = textView.getHint() != null ? (String) textView.getHint() : "";
            }
            resultValues.add(value);
        }
    }

    private void initButtonGroup() {

        int sw = getResources().getDisplayMetrics().widthPixels;

        // The group is looked up once and kept until releaseButtonGroup. The listener is attached
        // only when the form is not read-only, and in that case the group starts hidden until
        // initView shows it.
        if (buttonGroup == null) {
            buttonGroup = (DynamicButtonGroup) getActivity().findViewById(R.id.at_mulit_intput_btn);

            if (!isReadOnly()) {
                buttonGroup.setOnItemClickListener(buttonClickListener);
                buttonGroup.setVisibility(View.GONE);
            }
        }
        buttonGroup.reset();
        // Buttons are laid out against the full screen width in pixels.
        buttonGroup.setWidthLimit(sw);
    }

    private DynamicButtonGroup.OnItemClickListener buttonClickListener = new DynamicButtonGroup.OnItemClickListener() {

        @Override
        public void onItemClick(int selectItem) {
            // Clicks are ignored while the running diagnose status is 0.
            if (getDiagnoseHost().getRunningInfoLocal().getDiagnoseStatue() == 0) {
                return;
            }

            getDiagnoseHost().selectItem(dataType);

            // 点击按钮。
            prepareResults(MultiInputFragment.this);
            // Button clicks send flag 0x00 with the clicked index, whereas spinner picks send flag
            // 0x01.
            sendDataFromListener(MultiInputFragment.this, selectItem, getDefaultType(), resultValues);

        }
    };

    private void sendButtonResult(int selectItem) {
        // Used by spinner picks: values are refreshed, then sent with flag 0x01 and the spinner
        // index.
        collectInputValues();
        sendDataPacket(selectItem, dataType, resultValues);
    }

    private void releaseButtonGroup() {
        if (buttonGroup != null) {
            buttonGroup.release();
            // Cleared so that a rebuilt view looks the group up again.
            buttonGroup = null;
        }
    }

    /**
     * Encodes the values as byte 0 = 1, byte 1 = low byte of count, and bytes 2-3 = payload length
     * big-endian. Each string follows in the locale's encoding with a 0 terminator. For example,
     * ["ab", "c"] in a one-byte encoding gives payload 5 and the bytes 01 02 00 05 'a' 'b' 00 'c'
     * 00.
     */
    private void sendStringList(ArrayList<String> listRetdata) {
        int count;
        int dataLen = 0;
        count = listRetdata.size();

        String encode = EncodingUtils.getEncoding(Locale.getDefault().getCountry());

        for (int i = 0; i < count; i++) {
            try {
                dataLen += listRetdata.get(i).getBytes(encode).length;
                // add 1 byte
                dataLen++;
            } catch (UnsupportedEncodingException e) {
                // An entry whose encoding is unsupported still counts its terminator, and the
                // second loop writes it as a lone 0.
                e.printStackTrace();
                // add 1 byte
                dataLen++;
            }
        }
        // The header holds only the low 16 bits of dataLen and the low 8 bits of count, while the
        // buffer holds the full payload.
        byte[] datas = new byte[4 + dataLen];
        datas[0] = 1;
        datas[1] = (byte) (count & 0x00FF);
        datas[2] = (byte) ((dataLen >> 8) & (0x00FF));
        datas[3] = (byte) ((dataLen) & (0x00FF));
        int dataPos = 4;
        for (int i = 0; i < count; i++) {
            int len = 0;
            byte[] tmp = null;
            if (listRetdata.get(i) != null) {
                try {
                    tmp = listRetdata.get(i).getBytes(encode);
                    len = tmp.length;
                    System.arraycopy(tmp, 0, datas, dataPos, len);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    len = 0;
                }
            }
            datas[dataPos + len] = 0x00;
            dataPos += (len + 1);
        }
        getDiagnoseHost().writeData("84", datas);
    }

    private void initView() {
        inputContainer = (LinearLayout) getActivity().findViewById(R.id.group_input);
        buildInputViews();

        // "2920" mode swaps the bottom confirm/quit bar for the dynamic button group.
        if (type.equals("2920")) {
            getActivity().findViewById(R.id.at_btn_wrap).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.linearlayout_bottom_btn).setVisibility(View.GONE);
            initButtonGroup();
            buttonGroup.setVisibility(View.VISIBLE);
            if (buttonGroup != null) {
                buttonGroup.showButtons(0, buttonData, true);
            }
        } else {
            Button sure = (Button) getActivity().findViewById(R.id.button1);
            Button quit = (Button) getActivity().findViewById(R.id.button2);

            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 发送确认数据给小机。
                    prepareResults(MultiInputFragment.this);
                    sendInputValues(MultiInputFragment.this, resultValues);
                }
            });

            quit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击退出，退出软键盘输入模式
                    byte[] listener = new byte[1];
                    // Quit sends a single 0x00 byte under "84", the same packet Back sends outside
                    // "2920" mode.
                    listener[0] = 0x00;
                    getDiagnoseHost().writeData("84", listener);
                }
            });

            // Read-only forms show neither the confirm nor the quit button.
            if (isReadOnly()) {
                sure.setVisibility(View.GONE);
                quit.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Same layout as sendStringList but with a 6-byte header: 0, save flag, selected index as one
     * byte, count, then a 16-bit big-endian length; it is sent under "93". For example, index 2
     * with flag 1 and ["ab", "c"] gives 00 01 02 02 00 05 'a' 'b' 00 'c' 00.
     */
    private void sendDataPacket(int selectItem, int saveType, ArrayList<String> listRetdata) {
        int dataLen = 0;
        int count = listRetdata.size();
        String encode = EncodingUtils.getEncoding(Locale.getDefault().getCountry());
        for (int i = 0; i < count; i++) {
            try {
                dataLen += listRetdata.get(i).getBytes(encode).length;
                // add 1 byte
                dataLen++;
            } catch (Exception e) {
                // Any exception, including one from a null entry, still reserves the terminator
                // byte; the null check below then writes only the 0.
                e.printStackTrace();
                // add 1 byte
                dataLen++;
            }
        }
        byte[] dataSend = new byte[6 + dataLen];
        dataSend[0] = 0x00;
        dataSend[1] = (byte) ((saveType == defaultType) ? 0x00 : 0x01);
        dataSend[2] = (byte) selectItem;
        dataSend[3] = (byte) (count & 0x00FF);
        dataSend[4] = (byte) ((dataLen >> 8) & (0x00FF));
        dataSend[5] = (byte) ((dataLen) & (0x00FF));
        int dataPos = 6;
        for (int i = 0; i < count; i++) {
            int len = 0;
            byte[] tmp = null;
            if (listRetdata.get(i) != null) {
                try {
                    tmp = listRetdata.get(i).getBytes(encode);
                    len = tmp.length;
                    System.arraycopy(tmp, 0, dataSend, dataPos, len);
                } catch (Exception e) {
                    e.printStackTrace();
                    len = 0;
                }
            }
            dataSend[dataPos + len] = 0x00;
            dataPos += (len + 1);
        }
        getDiagnoseHost().writeData("93", dataSend);
    }

    // ///////////////////////////////////////////////////////////////////////////////////////

    public static void prepareResults(MultiInputFragment fragment) {
        // Static bridge the nested listeners use to reach private members; it collects values into
        // resultValues before a send.
        fragment.collectInputValues();
    }

    public static void sendDataFromListener(MultiInputFragment fragment, int selectItem, int saveType, ArrayList listRetdata) {
        fragment.sendDataPacket(selectItem, saveType, listRetdata);
    }

    public static void sendInputValues(MultiInputFragment fragment, ArrayList listRetdata) {
        fragment.sendStringList(listRetdata);
    }

    public static Map getPopupMap(MultiInputFragment fragment) {
        return fragment.popupMap;
    }

    public static Context getContext(MultiInputFragment fragment) {
        return fragment.context;
    }

    public static String getType(MultiInputFragment fragment) {
        return fragment.type;
    }

    public static void sendSpinnerSelection(MultiInputFragment fragment, int position) {
        fragment.sendButtonResult(position);
    }

    public static int getDefaultType() {
        return defaultType;
    }

    public static ArrayList getResultValues(MultiInputFragment fragment) {
        return fragment.resultValues;
    }
    // ///////////////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean isMenuEnabled() {
        return false;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mulit_input, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context must be set before initView, because row inflation and popups use it.
        context = getActivity();
        initView();
        setFragmentTitle(title);
        // An empty array leaves the fragment with no menu buttons.
        setMenuButtons(new String[0]);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Open popups are closed on a configuration change; a new click reopens them at the
        // spinner's current width.
        if (popupMap.size() != 0) {
            for (TextView key : popupMap.keySet()) {
                popupMap.get(key).dismissPopup();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle data = getArguments();
        if (data != null) {
            inputData = (ArrayList<BasicInputBean>) data.getSerializable("InputData");
            title = data.getString("Title");
            // type defaults to an empty string when the argument is missing, and button data is
            // read only in "2920" mode.
            type = data.getString("type", "");
            if (type.equals("2920")) {
                buttonData = (ArrayList<BasicButtonBean>) data.getSerializable("BtnData");
            }

        }
    }


    @Override
    public void onDestroyView() {

        // Only "2920" mode creates the button group, so only then is it released.
        if (type.equals("2920")) {
            releaseButtonGroup();
        }

        super.onDestroyView();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Read-only forms leave Back to the base class. Editable forms consume it and send a
            // single byte: 0xff under "93" in "2920" mode, or 0x00 under "84" otherwise.
            if (isReadOnly()) {
                return super.onKeyDown(keyCode, event);
            } else if (type.equals("2920")) {
                byte[] buffer = new byte[1];
                buffer[0] = (byte) 0xff;
                getDiagnoseHost().writeData("93", buffer);
                return true;
            } else {
                // 点击退出，退出软键盘输入模式
                byte[] buffer = new byte[1];
                buffer[0] = 0x00;
                getDiagnoseHost().writeData("84", buffer);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
