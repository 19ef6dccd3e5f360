/*
 * Lets the user edit the lower and upper bound of each item in a loaded sample data stream file,
 * then save the file under a new name. onAttach takes the file info and name from the fragment
 * arguments, sorts the items by title and reads the conversion type. initView binds them to a list
 * once the activity exists. In every row, both edit fields share one text watcher, which is
 * attached only while a field has focus. A touch records the row and the column so the watcher
 * knows which bound to write. Rows with a NaN bound or min above max are shown in red, and the
 * save option checks them before asking for a file name.
 */
package app.diagnose.fragment;

import android.app.Activity;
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

import com.renvenix.diagnose.Common.SampleDSUtils;
import com.renvenix.diagnose.widget.view.ClearEditText;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

import app.config2.DiagnoseUtils;
import app.config2.FileUtils2;
import app.diagnose.util.ScannerUtils;
import app.dialog.InputDialog2;
import app.printer2.ToastUtils2;

import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class SampleDsFragment extends BaseDiagnoseFragment2 implements
		ClearEditText.OnClearListener {
	private ListView listView;
	private SampleAdapter sampleAdapter = null;
	private SampleDSUtils.SampleDSFileInfo fileInfo;
	private ArrayList<BasicSampleDataStreamBean> samples;
	private String fileName;
	/**
	 * Conversion type read in onAttach; it is passed along with every bound written back.
	 */
	private int fileIndex = -1;
	/**
	 * Row of the last touched field; -1 until a field is touched.
	 */
	private int selectedRow = -1;
	/**
	 * Column of the last touched field: 1 is the minimum, 2 is the maximum.
	 */
	private int editingColumn = -1;
	private LayoutInflater inflater;
	public ValueTextWatcher valueWatcher;
	public ValueFocusListener focusListener = new ValueFocusListener();
	/**
	 * Allows up to seven integer digits, an optional leading minus and at most two decimals. A
	 * lone "-" or a trailing "." also match, so partial input can be typed. Examples: "12.34" and
	 * "-5." match; "12.345" and "0012" do not.
	 */
	private String numberPattern= "^([0-9]\\d{0,6}|(-|-[1-9]\\d{0,6})|-?0)(\\.|\\.\\d{0,2})?$";
	private InputDialog2 renameDialog;
	/**
	 * One filter instance is shared by every edit field in the list.
	 */
	private InputFilter[] inputFilters = new InputFilter[] { new NumberInputFilter() };


	public class NumberInputFilter implements InputFilter{

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                Spanned dest, int dstart, int dend) {
            // The text is rebuilt as it would look after the edit. Returning source accepts the
            // edit, and "" drops it. Example: "12.3" plus "4" gives "12.34", which is kept; adding
            // "5" would give "12.345", which is rejected.
            StringBuilder sb = new StringBuilder(dest);
            sb.replace(dstart, dend, source.subSequence(start, end).toString());
            if(sb.toString().matches(numberPattern)){
                return source;
            }else{
                return "";
            }
            
        }
        
	}

	public class NameComparator implements Comparator<BasicDataStreamBean> {
		public RuleBasedCollator collator = null;

		public NameComparator() {
			Locale local = Locale.getDefault();
			// Any default locale whose country matches that of Locale.CHINA gets the CHINA
			// collator; every other locale gets its own.
			if (local.getCountry().equalsIgnoreCase(Locale.CHINA.getCountry())) {
				collator = (RuleBasedCollator) RuleBasedCollator
						.getInstance(Locale.CHINA);
			} else {
				collator = (RuleBasedCollator) RuleBasedCollator
						.getInstance(local);
			}
		}

		@Override
		public int compare(BasicDataStreamBean a, BasicDataStreamBean b) {
			String nameA = a.getTitle();
			String nameB = b.getTitle();
			// The collator orders titles by the locale's rules rather than by raw character codes.
			return collator.compare(nameA, nameB);
		}

	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		return inflater.inflate(R.layout.fragment_modify_sample_ds, container,
				false);
	}

	@Override
	public String getConfirmTitle() {

		return getString(R.string.title_sample_ds_sure);
	}

	@Override
	public String getShareText() {
		// An empty or absent list falls back to the base class text.
		if (samples == null || samples.size() == 0) {
			return super.getShareText();
		}

		StringBuffer sb = new StringBuffer();
		for (BasicSampleDataStreamBean bean : samples) {

			String title = bean.getTitle();
			String leastValue = bean.getDbLeastValue() + "";
			String maximalValue = bean.getDbMaximalValue() + "";
			String unit = bean.getUnit();
			// Writes one line per item, e.g. title, min, max and unit separated by two spaces:
			// "Speed  0.0  120.0  km/h".
			sb.append(title + "  " + leastValue + "  " + maximalValue + "  "
					+ unit + "\n");
		}
		return sb.toString();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DiagnoseConstants.DATASTREAM_REFRESH_CONTROL = false;
		// initView finds the list through getActivity().findViewById, so it must wait until the
		// activity's views exist.
		initView();
	}

	public class ValueTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable source) {
			try {

				// Text changes that happen before any field was touched are ignored.
				if (selectedRow == -1) {
					return;

				}
				// Column 2 writes the maximum and flags the row when it falls below the stored
				// minimum; any other column writes the minimum, checked against the maximum.
				// Example: min 10, then typing max 5, marks the row bad.
				double value = Double.valueOf(source.toString());
				if (editingColumn == 2) {
					samples.get(selectedRow).setConversionMaximalValue(value,
							fileIndex);

					if (value < samples.get(selectedRow).getDbLeastValue()) {
						samples.get(selectedRow).setHadBadValue(true);

					} else {
						samples.get(selectedRow).setHadBadValue(false);

					}
				} else {
					samples.get(selectedRow).setConversionLeastValue(value,
							fileIndex);

					if (value > samples.get(selectedRow).getDbMaximalValue()) {
						samples.get(selectedRow).setHadBadValue(true);
					} else {
						samples.get(selectedRow).setHadBadValue(false);

					}
				}
			} catch (NumberFormatException e) {
				// Text that cannot be parsed, such as "" or "-", stores NaN and clears the red
				// flag. findBadValueRows catches the NaN when saving.
				if (editingColumn == 2) {
					samples.get(selectedRow).setConversionMaximalValue(
							Double.NaN, fileIndex);

				} else {
					samples.get(selectedRow).setConversionLeastValue(
							Double.NaN, fileIndex);
				}
				samples.get(selectedRow).setHadBadValue(false);
			}

		}

		@Override
		public void beforeTextChanged(CharSequence source, int start,
				int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence source, int start,
				int before, int count) {
			
		}
	}

	public class SampleAdapter extends BaseAdapter {

		public class ViewHolder2 {
			public TextView titleView;
			public TextView unitView;
			public ClearEditText maxValueView;
			public ClearEditText minValueView;
		}

		@Override
		public int getCount() {
			if (samples != null)
				return samples.size();
			return 0;
		}

		@Override
		public Object getItem(int position) {
			if (samples.size() > position) {
				return samples.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			ViewHolder2 holder = null;
			// The filters are set only when a row view is first inflated; recycled views keep them
			// through the holder.
			if (view == null) {
				holder = new ViewHolder2();
				view = inflater.inflate(R.layout.item_list_modify_sample_ds,
						null);
				holder.titleView = (TextView) view.findViewById(R.id.title);
				holder.unitView = (TextView) view.findViewById(R.id.unit);
				holder.maxValueView = (ClearEditText) view
						.findViewById(R.id.max_value);
				holder.minValueView = (ClearEditText) view
						.findViewById(R.id.min_value);
				holder.maxValueView.setFilters(inputFilters);
				holder.minValueView.setFilters(inputFilters);
				view.setTag(holder);
			} else {
				holder = (ViewHolder2) view.getTag();
			}

			BasicSampleDataStreamBean sample = samples.get(position);
			// Listeners are set again on every bind because a recycled row now stands for a
			// different position.
			holder.maxValueView.setOnFocusChangeListener(focusListener);
			holder.minValueView.setOnFocusChangeListener(focusListener);
			// ACTION_UP records which row and column the user is editing. Returning false lets the
			// EditText still handle the touch and take focus.
			holder.minValueView.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					if (arg1.getAction() == MotionEvent.ACTION_UP) {
						selectedRow = position;

						editingColumn = 1;
					}

					return false;
				}

				
			});
			holder.maxValueView.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					if (arg1.getAction() == MotionEvent.ACTION_UP) {
						selectedRow = position;
						editingColumn = 2;

					}
					return false;
				}
			});
			// Clearing focus makes ValueFocusListener remove the watcher, so the setText calls
			// below do not write back into the samples.
			holder.maxValueView.clearFocus();
			holder.minValueView.clearFocus();
			
				if(sample.getHadBadValue()){
					holder.minValueView.setTextColor(0XFFFF0000);
					holder.maxValueView.setTextColor(0XFFFF0000);
				}else{
					holder.minValueView.setTextColor(0XFF000000);
					holder.maxValueView.setTextColor(0XFF000000);
				}
			holder.minValueView.setOnClearLister(SampleDsFragment.this);
			holder.maxValueView.setOnClearLister(SampleDsFragment.this);

			holder.titleView.setText(sample.getTitle());
			holder.unitView.setText(sample.getUnit());
			String max = sample.getDbMaximalValue() + "";
			String min = sample.getDbLeastValue() + "";
			holder.maxValueView.setText(max);
			holder.minValueView.setText(min);
			
			// A bound whose text falls outside the pattern, e.g. "NaN", "1.0E7" or "0.125", marks
			// the row bad.
			if(!max.matches(numberPattern) || !min.matches(numberPattern)){
				sample.setHadBadValue(true);
			}

			// Focus and the cursor, placed at the end, go back to the field being edited, so a
			// rebind does not interrupt typing.
			if (selectedRow == position) {
				if (editingColumn == 1) {
					holder.minValueView.requestFocus();
					holder.minValueView.setSelection(holder.minValueView
							.getText().length());
				} else if (editingColumn == 2) {
					holder.maxValueView.requestFocus();

					holder.maxValueView.setSelection(holder.maxValueView
							.getText().length());
				}
			}

			// The colouring is applied again because the pattern check above may have just set the
			// flag.
			if(sample.getHadBadValue()){
				holder.minValueView.setTextColor(0XFFFF0000);
				holder.maxValueView.setTextColor(0XFFFF0000);
			}else{
				holder.minValueView.setTextColor(0XFF000000);
				holder.maxValueView.setTextColor(0XFF000000);
			}
			return view;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Without arguments samples stays null, and getCount then reports 0 rows.
		Bundle bundle = getArguments();
		if (bundle != null) {
			fileInfo = (SampleDSUtils.SampleDSFileInfo) bundle
					.getSerializable("SampleDSFileInfo");
			fileName = bundle.getString("FileNameNoSuffix");
			samples = fileInfo.getArSampleDataStream();
			// The list returned by the file info is sorted in place by title.
			Collections.sort(samples, new NameComparator());

		}
		fileIndex = DiagnoseUtils.getConversionType(context);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(renameDialog != null){
			renameDialog.dismiss();
		}
		if (samples != null) {
			// Empties the list obtained from the file info.
			samples.clear();
		}
	}

	@Override
	public void onClear() {
		// The clear button stores NaN in the column last touched and marks the row bad.
		if (editingColumn == 2) {
			samples.get(selectedRow).setConversionMaximalValue(Double.NaN,
					fileIndex);

		} else
			samples.get(selectedRow).setConversionLeastValue(Double.NaN,
					fileIndex);
		samples.get(selectedRow).setHadBadValue(true);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onOptionClick(int idx, View view) {
		super.onOptionClick(idx, view);
		// Option 0 starts the save flow: when no row is bad the name dialog opens; otherwise a
		// toast is shown and the list scrolls to the first bad row.
		if (idx == 0) {

			ArrayList<Integer> rows = findBadValueRows();
			if (rows.size() == 0) {
				showRenameDialog();
			} else {
				ToastUtils2.show(getActivity(),
						R.string.toast_sample_datastream_data_error, Gravity.CENTER);
				listView.setSelection(rows.get(0));
			}
		}
	}

	private ArrayList<Integer> findBadValueRows() {
		ArrayList<Integer> badValueRows = new ArrayList<Integer>();
		// Flags rows with a NaN bound or with min greater than max. A flag that is already set is
		// never cleared here.
		for (int i = 0; i < samples.size(); i++) {
			BasicSampleDataStreamBean sample = samples.get(i);
			if (sample.getDbMaximalValue().isNaN()
					|| sample.getDbLeastValue().isNaN()) {
				sample.setHadBadValue(true);
				badValueRows.add(i);
			}
			else if (sample.getDbLeastValue() > sample.getDbMaximalValue()) {
				sample.setHadBadValue(true);
				badValueRows.add(i);
			}
		}

		return badValueRows;

	}

	private void saveSampleFile() {
		// Copies the edited values into the fields that are written to the file.
		for (BasicSampleDataStreamBean sample : samples) {
			sample.setLeast_value(sample.getDbLeastValue());
			sample.setMaximal_value(sample.getDbMaximalValue());
			sample.setUnit(sample.getUnit());
		}

		// The file's date is set to the current time in milliseconds just before writing.
		fileInfo.setCreateDate(System.currentTimeMillis());
		if (SampleDSUtils.saveSampleFile(fileInfo, fileName)) {
			ToastUtils2.show(getActivity(),
					R.string.toast_sample_datastream_save_success, Gravity.CENTER);
		} else {
			ToastUtils2.show(getActivity(),
					R.string.toast_sample_datastream_save_failure, Gravity.CENTER);
		}
	}

	private void showRenameDialog() {
		String title = getString(R.string.input_ds_record_file_name);
		renameDialog = new InputDialog2(context, title, fileName) {

			@Override
			public void yesOnClick(String s) {
				// Save file.
				if (ScannerUtils.isValidFileName(s)) {
					if (FileUtils2.isFileExists(SampleDSUtils.sampleDirPath + s
							+ SampleDSUtils.fileExtension)) {
						ToastUtils2.show(getActivity(),
								R.string.duplicate_rename, Gravity.CENTER);
					} else {
						fileName = s;
						saveSampleFile();

					}
				} else {
					ToastUtils2.show(getActivity(),
							R.string.invalid_rename, Gravity.CENTER);
				}
			}

			@Override
			public void noOnClick(String s) {

			}
		};
		renameDialog.showDialog(context, getString(R.string.input_ds_record_file_name),
				"Input", false);
	}

	private void initView() {
		String[] items = {};
		setRightMenu(items, R.string.print_save_txt);
		listView = (ListView) getActivity().findViewById(R.id.lv_sample_ds);
		sampleAdapter = new SampleAdapter();
		listView.setAdapter(sampleAdapter);

	}

	public class ValueFocusListener implements android.view.View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			EditText editText = (EditText) view;

			// One watcher is created lazily and shared. It is added when a field gains focus and
			// removed when the field loses it, so only the focused field feeds it.
			if (valueWatcher == null) {
				valueWatcher = new ValueTextWatcher();
			}
			if (hasFocus) {
				editText.addTextChangedListener(valueWatcher);
			} else {
				editText.removeTextChangedListener(valueWatcher);
			}
		}
	};

}
