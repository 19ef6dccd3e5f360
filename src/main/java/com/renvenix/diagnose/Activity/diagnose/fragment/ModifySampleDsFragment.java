/*
 * Lets the user edit the minimum and maximum value of every item in a sample data stream record,
 * then save the record under a new file name. onAttach takes the record and file name from the
 * arguments and sorts the items by title. SampleAdapter shows one row per item, with two
 * ClearEditText fields. A touch on a field records the row and side in selectedIndex and
 * editedField, and focus gain attaches the shared ValueWatcher, which writes each parsed edit into
 * that item through its conversion setters. The confirm button checks every item, then asks for a
 * name and writes the record through SampleDSUtils.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.SampleDSUtils;
import com.renvenix.diagnose.widget.dialog.TextInputDialog;
import com.renvenix.diagnose.widget.view.ClearEditText;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * A Fragment displaying a list containing sample record of Data Stream.
 */
public class ModifySampleDsFragment extends BaseDiagnoseFragment implements ClearEditText.OnClearListener {
    private ListView listView;
    /** the encapsulated information for the sample Data Stream file */
    private SampleDSUtils.SampleDSFileInfo fileInfo;
    /**
     * Kept so onDestroy can dismiss a rename dialog that is still showing.
     */
    private TextInputDialog renameDialog;

    /** the name of the sample Data Stream file without suffix */
    private String fileName;
    /**A List object which contain of sample data stream data.*/
    private ArrayList<BasicSampleDataStreamBean> sampleStreams;
    /**
     * One watcher shared by every value field. FocusListener creates it on first focus and
     * attaches it only to the focused field, so edits reach only the item at selectedIndex.
     */
    ValueWatcher valueWatcher;
    /**
     * Saved in createContentView and reused by the adapter to inflate each row.
     */
    private LayoutInflater inflater;
    /** the data adapter of sample Data Stream list */
    private SampleAdapter adapter = null;
    /** the value handling type of conversion or database */
    private int conversionMode = -1;
    /** the index of the currently selected item */
    private int selectedIndex = -1;
    /** the flag indicating which text field of the item (minimal value or
     *  maximal value)is selected*/
    private int editedField = -1;

    FocusListener focusListener = new FocusListener();
    /** define decimal pattern */
    private String valuePattern = "^([0-9]\\d{0,6}|(-|-[1-9]\\d{0,6})|-?0)(\\.|\\.\\d{0,2})?$";
    /** define filter to display the input value */
    private InputFilter[] inputFilters = new InputFilter[]{new DecimalInputFilter()};

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Arguments are optional. Without them sampleStreams stays null and the adapter reports
        // zero rows, while conversionMode is still read.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fileInfo = (SampleDSUtils.SampleDSFileInfo) bundle.getSerializable("SampleDSFileInfo");
            fileName = bundle.getString("FileNameNoSuffix");
            // Sorting happens here, before the adapter exists, so list positions, selectedIndex
            // and the indices from findInvalidIndices all refer to the title order.
            sampleStreams = fileInfo.getArSampleDataStream();
            // defines the list sorting
            Collections.sort(sampleStreams, new TitleComparator());
        }
        // read the conversion mode
        conversionMode = FormatUtils.getConversionType(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DiagnoseConstants.DATASTREAM_REFRESH_CONTROL = false;
        initList();
    }

    /**
     * Called by ClearEditText when a field's clear control is used. It relies on a touch having
     * set selectedIndex first, because with -1 the list lookup throws. The cleared side becomes
     * NaN, which findInvalidIndices also rejects, and the row shows red on its next redraw.
     */
    @Override
    public void clearCurrentValue() {
        // clears the value of selected minimal or maximal value
        if (editedField == 2) {
            sampleStreams.get(selectedIndex).setConversionMaximalValue(Double.NaN, conversionMode);
        } else {
            sampleStreams.get(selectedIndex).setConversionLeastValue(Double.NaN, conversionMode);
        }
        // set the illegal value flag
        sampleStreams.get(selectedIndex).setHadBadValue(true);
    }

    @Override
    public String getConfirmText() {
        return getString(R.string.title_sample_ds_sure);
    }

    private void initList() {
        // The only bottom button; its index 0 is the one onConfirmAction reacts to.
        setBottomButtons(new String[]{}, new int[]{R.string.print_save_txt});
        listView = (ListView) getActivity().findViewById(R.id.lv_sample_ds);
        adapter = new SampleAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public String exportSampleText() {
        // With no items the base class text is returned. Otherwise each item gives one line of
        // title, minimum, maximum and unit separated by two spaces, e.g. title RPM with 600.0,
        // 900.0 and unit U gives "RPM  600.0  900.0  U".
        if (sampleStreams == null || sampleStreams.size() == 0)
            return super.exportSampleText();
        StringBuffer sampleText = new StringBuffer();
        // composes the exported string information that includes the
        // information of item including title, minimum value, maximum value, and unit
        for (BasicSampleDataStreamBean bean : sampleStreams) {
            sampleText.append(bean.getTitle() + "  " + bean.getDbLeastValue() + "  " + bean.getDbMaximalValue() + "  " + bean.getUnit() + "\n");
        }
        return sampleText.toString();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.fragment_modify_sample_ds, container, false);
    }

    @Override
    public void onConfirmAction(int index, View view) {
        super.onConfirmAction(index, view);
        // Only the first bottom button leads to saving; other indices stop after the base
        // handling.
        if (index != 0)
            return;
        // If any item is invalid the save is refused and the list scrolls to the first bad row,
        // which is the lowest index because indices are gathered in order.
        ArrayList<Integer> indexList = findInvalidIndices();
        if (indexList.size() == 0) {
            showRenameDialog();//rename when data is not a invalid data
        } else {
            ToastUtils2.show(getActivity(), R.string.toast_sample_datastream_data_error, Gravity.CENTER);
            listView.setSelection(indexList.get(0));
        }
    }

    /**
     * Collects, in ascending order, the positions of items with a missing bound or a minimum above
     * the maximum, and marks each one bad on the way. It only sets the flag and never clears it.
     * Example: least 5.0 with maximal 3.0 is reported, while equal bounds such as 3.0 and 3.0
     * pass.
     */
    private ArrayList<Integer> findInvalidIndices() {
        ArrayList<Integer> indices = new ArrayList<Integer>();
        for (int i = 0; i < sampleStreams.size(); i++) {
            BasicSampleDataStreamBean bean = sampleStreams.get(i);
            // Determine whether the minimum and maximum values exist
            if (bean.getDbMaximalValue().isNaN() || bean.getDbLeastValue().isNaN()) {
                // Set the illegal value flag
                bean.setHadBadValue(true);
                indices.add(i);
            } else if (bean.getDbLeastValue() > bean.getDbMaximalValue()) {
                // Determine if the minimum value is greater than the maximum value
                bean.setHadBadValue(true);
                indices.add(i);
            }
        }
        return indices;
    }

    @Override
    public boolean onKeyAction(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a rename dialog that is still open and empties the item list once the fragment
        // is destroyed.
        if (renameDialog != null)
            renameDialog.dismiss();
        if (sampleStreams != null)
            sampleStreams.clear();
    }

    /**
     * Runs only after findInvalidIndices found nothing and a new name was accepted. It copies each
     * item's edited db values into its stored least and maximal fields, stamps the record with the
     * current time and writes it under fileName. The toast shown depends on the boolean from
     * SampleDSUtils.saveFileInfo.
     */
    private void saveSampleFile() {
        // encapsulate the sample data stream informations
        for (BasicSampleDataStreamBean bean : sampleStreams) {
            bean.setLeast_value(bean.getDbLeastValue());
            bean.setMaximal_value(bean.getDbMaximalValue());
            bean.setUnit(bean.getUnit());
        }
        fileInfo.setCreateDate(System.currentTimeMillis());
        // store the sample data stream infortmations
        if (SampleDSUtils.saveFileInfo(fileInfo, fileName)) {
            ToastUtils2.show(getActivity(), R.string.toast_sample_datastream_save_success, Gravity.CENTER);
        } else {
            ToastUtils2.show(getActivity(), R.string.toast_sample_datastream_save_failure, Gravity.CENTER);
        }
    }

    private void showRenameDialog() {
        // The dialog opens with the current file name filled in. A confirmed name must pass
        // LaunchUtils.isValidFileName and must not match an existing file in the sample directory.
        // Only then is fileName replaced and the record saved; otherwise a toast explains the
        // refusal and nothing is written.
        renameDialog = new TextInputDialog(context, getString(R.string.input_ds_record_file_name), fileName) {
            @Override
            public void onConfirm(String fileName) {
                // Determine whether the string for the file name is included in the prohibited
                if (LaunchUtils.isValidFileName(fileName)) {
                    String baseFolder = SampleDSUtils.sampleDirectory;
                    if (!FileUtils.isFileExists(baseFolder + fileName + SampleDSUtils.fileExtension)) {
                        ModifySampleDsFragment.this.fileName = fileName;
                        ModifySampleDsFragment.this.saveSampleFile();
                    } else {
                        ToastUtils2.show(getActivity(), R.string.duplicate_rename, Gravity.CENTER);
                    }
                } else {
                    ToastUtils2.show(getActivity(), R.string.invalid_rename, Gravity.CENTER);
                }
            }

            @Override
            public void onCancel(String fileName) {
            }
        };
        renameDialog.showInputDialog(context, getString(R.string.input_ds_record_file_name), "Input", false);
    }

    /**
     * The maximum and minimum values editing data handler
     */
    private class ValueWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        /**
         * Each edit is parsed as a whole and written into the edited side of the selected item
         * (editedField 2 is the maximum, anything else the minimum). The bad flag is then set when
         * the new value is on the wrong side of the other bound. Example: with the maximum stored
         * at 10.0, a typed minimum of 12 flags the item, and deleting back to 1 clears the flag.
         * Text that is not a number, such as "" or a lone "-", stores NaN for that side.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // text modified when not selected maximum or minimum value
                if (selectedIndex == -1)
                    return;
                // get checked value
                double changedValue = Double.valueOf(editable.toString());
                if (editedField == 2) {//maximum value
                    // sets the maximum value modified
                    sampleStreams.get(selectedIndex).setConversionMaximalValue(changedValue, conversionMode);
                    // flags the maximum value being less than the minimum value
                    if (changedValue < sampleStreams.get(selectedIndex).getDbLeastValue())
                        sampleStreams.get(selectedIndex).setHadBadValue(true);
                    else
                        sampleStreams.get(selectedIndex).setHadBadValue(false);
                } else {//minimum value
                    // sets the minimum value modified
                    sampleStreams.get(selectedIndex).setConversionLeastValue(changedValue, conversionMode);
                    // flags the minimum value being greater than the maximum value
                    if (changedValue > sampleStreams.get(selectedIndex).getDbMaximalValue())
                        sampleStreams.get(selectedIndex).setHadBadValue(true);
                    else
                        sampleStreams.get(selectedIndex).setHadBadValue(false);
                }
            } catch (NumberFormatException e) {//number set is not a legal value
                if (editedField == 2) {
                    sampleStreams.get(selectedIndex).setConversionMaximalValue(Double.NaN, conversionMode);
                } else {
                    sampleStreams.get(selectedIndex).setConversionLeastValue(Double.NaN, conversionMode);
                }
                sampleStreams.get(selectedIndex).setHadBadValue(false);
            }
        }
    }

    /**
     * focus change handler
     */
    private class FocusListener implements View.OnFocusChangeListener {
        /**
         * Attaching the watcher only on focus gain and removing it on focus loss keeps the setText
         * calls in getView from writing into items, because getView clears focus before it sets
         * text.
         */
        @Override
        public void onFocusChange(View view, boolean b) {
            EditText editText = (EditText) view;
            if (valueWatcher == null)
                valueWatcher = new ValueWatcher();
            if (b) {
                editText.addTextChangedListener(valueWatcher);
            } else {
                editText.removeTextChangedListener(valueWatcher);
            }
        }
    }

    private class SampleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return null != sampleStreams ? sampleStreams.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            // A position past the end yields null rather than throwing.
            return sampleStreams.size() > i ? sampleStreams.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Rows are recycled through ViewHolder2, and the input filters are set once when a row is
         * inflated. Listeners are set again on every bind because they capture the current
         * position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder2 holder = null;
            if (convertView == null) {
                holder = new ViewHolder2();
                convertView = inflater.inflate(R.layout.item_list_modify_sample_ds, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.title);
                holder.unitView = (TextView) convertView.findViewById(R.id.unit);
                holder.maxValueView = (ClearEditText) convertView.findViewById(R.id.max_value);
                holder.minValueView = (ClearEditText) convertView.findViewById(R.id.min_value);
                holder.maxValueView.setFilters(inputFilters);
                holder.minValueView.setFilters(inputFilters);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            final BasicSampleDataStreamBean bean = sampleStreams.get(position);
            holder.maxValueView.setOnFocusChangeListener(focusListener);
            holder.minValueView.setOnFocusChangeListener(focusListener);
            // The touch listeners return false, so the field still takes focus and places its
            // cursor. On finger lift they record this row and the side (1 for minimum, 2 for
            // maximum) that ValueWatcher and clearCurrentValue use.
            holder.minValueView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        selectedIndex = position;
                        editedField = 1;
                    }
                    return false;
                }
            });
            holder.maxValueView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        selectedIndex = position;
                        editedField = 2;
                    }
                    return false;
                }
            });
            // Clearing focus before the text is replaced detaches the watcher from a recycled
            // field, so binding this row does not overwrite the item the field showed before.
            holder.maxValueView.clearFocus();
            holder.minValueView.clearFocus();
            // Determine whether the minimum and maximum values are legitimate values
            int textColor = Color.BLACK;
            if (bean.getHadBadValue()) {
                textColor = Color.RED;
            }
            holder.minValueView.setTextColor(textColor);
            holder.maxValueView.setTextColor(textColor);
            holder.minValueView.setOnClearLister(ModifySampleDsFragment.this);
            holder.maxValueView.setOnClearLister(ModifySampleDsFragment.this);
            holder.titleView.setText(bean.getTitle());
            holder.unitView.setText(bean.getUnit());
            String maxValue = "" + bean.getDbMaximalValue();
            String minValue = "" + bean.getDbLeastValue();
            // setText passes through DecimalInputFilter, so a printed value the pattern rejects,
            // such as "NaN", leaves the field empty.
            holder.maxValueView.setText(maxValue);
            holder.minValueView.setText(minValue);
            // A printed value that valuePattern rejects marks the item bad, e.g. "NaN", "1.0E7" or
            // "0.125" with three decimals, while "12.5" and "-3.0" pass. The pattern allows up to
            // seven integer digits, an optional leading minus and at most two decimals.
            if (!maxValue.matches(valuePattern) || !minValue.matches(valuePattern)) {
                bean.setHadBadValue(true);
            }
            // Focus goes back to the field being edited when its row is bound again, with the
            // cursor at the end. Focus gain re-attaches the watcher, so typing continues after the
            // list refreshes.
            if (selectedIndex == position) {
                if (editedField == 1) {
                    holder.minValueView.requestFocus();
                    holder.minValueView.setSelection(holder.minValueView.getText().length());
                } else if (editedField == 2) {
                    holder.maxValueView.requestFocus();
                    holder.maxValueView.setSelection(holder.maxValueView.getText().length());
                }
            }
            // The colour is set again because the pattern check above may have just flagged the
            // item; red marks a bad item.
            textColor = Color.BLACK;
            if (bean.getHadBadValue()) {
                textColor = Color.RED;
            }
            holder.minValueView.setTextColor(textColor);
            holder.maxValueView.setTextColor(textColor);
            return convertView;
        }

        class ViewHolder2 {
            TextView titleView;
            TextView unitView;
            ClearEditText maxValueView;
            ClearEditText minValueView;
        }

    }

    /**
     * used for data collation of display ordered jobs
     */
    class TitleComparator implements Comparator {
        RuleBasedCollator collator = null;

        /**
         * Both elements are cast to BasicDataStreamBean and ordered by title only. Equal titles
         * keep their relative order because Collections.sort is stable.
         */
        @Override
        public int compare(Object o1, Object o2) {
            BasicDataStreamBean left = (BasicDataStreamBean) o1;
            BasicDataStreamBean right = (BasicDataStreamBean) o2;
            return compareTitles(left, right);
        }

        /**
         * A device whose country is CN uses the Locale.CHINA collator; any other country uses the
         * default locale's collator, cast to RuleBasedCollator.
         */
        public TitleComparator() {
            Locale locale = Locale.getDefault();
            String country = locale.getCountry();
            if (country.equalsIgnoreCase("CN"))
                collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
            else {
                collator = (RuleBasedCollator) Collator.getInstance(locale);
            }
        }

        /**
         * Compares two beans by their titles using the locale collator.
         */
        public int compareTitles(BasicDataStreamBean left, BasicDataStreamBean right) {
            String leftTitle = left.getTitle();
            String rightTitle = right.getTitle();
            return collator.compare(leftTitle, rightTitle);
        }
    }

    /**
     * define the number of qualified input filter
     */
    private class DecimalInputFilter implements InputFilter {
        /**
         * Example: for text "12.3" with the cursor at the end, typing 4 gives "12.34" and is kept,
         * and a further 5 would give "12.345" and is dropped. A lone "-" or a trailing "." is
         * accepted, so a number can be typed one character at a time. A deletion passes an empty
         * source, so returning "" still lets it through; only inserted characters can be refused.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
            // Checks the text as it would look after this edit. Returning "" rejects the
            // keystroke, and returning source keeps it. A replaced selection is removed first.
            StringBuilder stringBuilder = new StringBuilder(spanned);
            stringBuilder.replace(dstart, dend, source.subSequence(start, end).toString());
            if (!stringBuilder.toString().matches(valuePattern)) {
                return "";
            }
            return source;
        }
    }

}
