/*
 * Abstract dialog that turns a list of BasicInputBean entries into stacked labeled rows. Each row
 * is either a text field or a tap-to-choose field backed by a popup list. The constructor inflates
 * the container and builds the rows, keeping one view per bean in inputViews in bean order.
 * showDialog wires the confirm button to read every row into inputValues and pass them to
 * onConfirmInput, and the cancel button to pass the same list to onCancelInput. The static
 * accessors give SpinnerClickListener access to the popup map and context.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicInputBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class MultiInputDialog extends BaseDialog {
	private Context context;
	private ArrayList<BasicInputBean> inputBeans;
	
	private View contentView = null;
	private LinearLayout inputContainer;
	/**
	 * Holds at most one popup per choice field, keyed by its TextView, so opening one popup can
	 * close all the others.
	 */
	private Map<TextView, SpinnerPopup> popupMap = new HashMap<TextView, SpinnerPopup>();
	
	/**
	 * One view per bean in bean order, so inputValues index i belongs to inputBeans index i.
	 */
	private ArrayList<TextView> inputViews = new ArrayList<TextView>();
	private ArrayList<String> inputValues = new ArrayList<String>();;
	
	public MultiInputDialog(Context context,
			String title,
			ArrayList<BasicInputBean> Lstdata) {
		super(context);
		this.setCancelable(false);
		inputBeans = Lstdata;
		this.setTitle(title);
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.layout_mulit_input_dialog, null);
		inputContainer = (LinearLayout) contentView.findViewById(R.id.group_input);
		buildInputViews();
	}

	public static Map<TextView, SpinnerPopup> getPopupMap(MultiInputDialog dialog) {
		return dialog.popupMap;
	}

	public static Context getDialogContext(MultiInputDialog dialog) {
		return dialog.context;
	}

	public static void collectInputValues(MultiInputDialog dialog) {
		dialog.collectValues();
	}

	public static ArrayList<String> getInputValues(MultiInputDialog dialog) {
		return dialog.inputValues;
	}
	
	/**
	 * Clears all three collections first, so a rebuild cannot leave stale rows or popups.
	 */
	private void buildInputViews() {
		inputViews.clear();
		inputContainer.removeAllViews();
		popupMap.clear();
		for(int x = 0 ; x < inputBeans.size(); x ++){  
			LayoutInflater inflaters = LayoutInflater.from(this.context);
			View itemView = inflaters.inflate(R.layout.item_edit_text_mulit_input, null); 
			TextView lable = (TextView)itemView.findViewById(R.id.tv_show);
			EditText editText = ((EditText)itemView.findViewById(R.id.edit_mulit));
			TextView spinner = ((TextView)itemView.findViewById(R.id.edit_mulit_spinner));
			lable.setText(inputBeans.get(x).getTitle());
			// Input type "0" selects a free-text field; any other value selects a choice field,
			// and a null type throws NullPointerException.
			if(inputBeans.get(x).getInputType().equals("0")){
				editText.setVisibility(View.VISIBLE);
				editText.setHint(inputBeans.get(x).getPrefix());
			    if(!inputBeans.get(x).getCanEdit()) //编辑框是否可以填写
			    	editText.setKeyListener(null); 
			    spinner.setVisibility(View.GONE);
			    inputViews.add(editText);
			}else {
				editText.setVisibility(View.GONE);
				spinner.setVisibility(View.VISIBLE);
				// For choice fields the prefix is the initial text, and only editable ones get a
				// click listener that opens the choices.
				spinner.setText(inputBeans.get(x).getPrefix());
				if(inputBeans.get(x).getCanEdit()){
					final ArrayList<String> mLstTmp = inputBeans.get(x).getChoiceData();
					spinner.setOnClickListener(new SpinnerClickListener(this,spinner, mLstTmp));
				}
				inputViews.add(spinner);
			}
			inputContainer.addView(itemView); 
		}
		
	}
	
	private void collectValues() {
		inputValues.clear();
		for (int i = 0; i < inputViews.size(); i++) {
			TextView edt = (TextView) inputViews.get(i);
			String value = edt.getText().toString();
			// Empty text falls back to the hint. Example: a text field with prefix "km" left blank
			// yields "km", while a choice field starts with its prefix as its text.
			if (TextUtils.isEmpty(value)) {
				value = (String) edt.getHint();
			}
			inputValues.add(value);
		}
	}

	@Override
	public View createContentView() {
		return contentView;
	}
	
    public void showDialog(Context mContext, String readOnlyText, String realOnlyTextPlaceholder, boolean doNotPrompt) {
		setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				collectInputValues(MultiInputDialog.this);
				onConfirmInput(getInputValues(MultiInputDialog.this));
			}
		});
		setBetaOnClickListener(R.string.btn_canlce, true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list is not re-read here, so it holds the values from the last confirm, or
				// is empty if confirm never ran.
				onCancelInput(getInputValues(MultiInputDialog.this));
			}
		});
		show();
	}
    
	/**
	 * called when the input is confirmed
	 * 
	 * @param inputValues collected data
	 */
	public abstract void onConfirmInput(ArrayList<String> inputValues);
	
	/**
	 * called when the prompt is cancelled
	 * 
	 * @param inputValues collected data
	 */
	public abstract void onCancelInput(ArrayList<String> inputValues);
	
}
