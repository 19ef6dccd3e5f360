/*
 * An edit text that, when touched while it has a right-hand drawable, hides the soft keyboard and
 * opens a popup list of stored strings under the anchor view given to setView. The strings are
 * VINs, or plates when setData flags them so. Picking a row copies it into the field and tells the
 * OnVinSelectListener. A row's delete area removes the string from the shared list, resets the
 * field text if it was showing that string, and saves the remaining list to PreferenceHelper under
 * one of two keys. The popup is closed through dismissHandler, and also closes on configuration
 * changes.
 */
package com.renvenix.diagnose.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvenix.diagnose.widget.view.lcview.LcEditText;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.widget.vin.InputVinPopupWindow;

import app.config2.StringUtils2;
import com.renvenix.framework.cache.PreferenceHelper;

import java.io.IOException;
import java.util.ArrayList;

public class VinDropdownEditText extends LcEditText {
	private Drawable clearIcon;
	private OnVinSelectListener selectListener;
	public Context context;
	public View anchorView;
	public PopupWindow popupWindow;
	/**
	 * Backing list for the dropdown. showDropdown builds the adapter on this same list object, so
	 * deleting rows in the popup changes it, and with it the list passed to setData or setList.
	 */
	public ArrayList<String> vinList = new ArrayList<String>();
	public ListView listView;
	private InputVinPopupWindow inputVinPopup;
	/**
	 * A value of -1 keeps the row layout's own text size. Any other value is applied through
	 * TextView.setTextSize, which reads it in sp.
	 */
	private int listTextSize = -1;
	public VinListAdapter adapter;
	public TextView noVinView;// 没有定Vin
	private int dropdownMaxHeight = 400;
	public PreferenceHelper configStore;
	/**
	 * The remaining list is saved under one of these two preference keys after a delete, and the
	 * plateList flag chooses which.
	 */
	private final String plateListKey = "plate_list";
	private final String vinListKey = "vin_list";

	public VinDropdownEditText(Context ctx) {
		this(ctx, null);
		this.context = ctx;
	}

	public VinDropdownEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
		this.context = context;
	}

	/**
	 * The other constructors chain to this one, so every instance gets the right-hand icon and
	 * configStore.
	 */
	public VinDropdownEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initClearIcon();
	}

	private void initClearIcon() {
		// Index 2 of getCompoundDrawables() is the right-hand drawable, so a drawable supplied in
		// the layout is used instead of the default mipmap.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.mipmap.input_bottom_icon);
		}
		// A drawable given to setCompoundDrawables needs explicit bounds, or it draws at zero
		// size.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		// Showing the icon matters for behaviour: onTouchEvent opens the dropdown only while a
		// right-hand drawable is present.
		setClearIconVisible(true);
		// The row delete handler needs configStore to save the list and to clear last_vin_in.
		configStore = PreferenceHelper.getInstance(context);
	}

	public static interface OnVinSelectListener {
		public void onVinSelected(int position, String listStr);
	}

	/**
	 * Popups are closed by sending what == 1 to this handler, which runs on the looper of the
	 * thread that built the view; other codes are ignored. Sending 1 expects showDropdown to have
	 * created popupWindow already.
	 */
	@SuppressLint("HandlerLeak")
	public Handler dismissHandler = new Handler() {
		@Override
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				popupWindow.dismiss();
			}
		}
	};

	/**
	 * 左右抖动动画
	 * @param counts 抖动次数
	 */
	public static Animation createShakeAnimation(int counts) {
		// Moves 10 pixels along x only. CycleInterpolator(counts) turns the move into counts
		// back-and-forth swings over 1000 ms, so 5 counts gives one swing every 200 ms.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

	private boolean plateList = false;

	public void setData(ArrayList<String> strings, boolean plateList) {
		this.vinList = strings;
		this.plateList = plateList;
	}

	public void shake() {
		this.setAnimation(createShakeAnimation(5));
	}

	/**
	 * Adapter for the popup rows. When showDropdown builds it, items is the very vinList object,
	 * not a copy.
	 */
	public class VinListAdapter extends BaseAdapter {
		public ArrayList<String> items;

		public class ViewHolder2 {
			public TextView nameView;
			public ImageView deleteIcon;
			public LinearLayout deleteLayout;
		}

		public VinListAdapter(ArrayList<String> items) {
			this.items = items;
		}

		public void updateItems(ArrayList<String> items) {
			this.items = items;
			notifyDataSetChanged();
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int item) {
			return items.get(item);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A row is inflated once and then reused through the ViewHolder2 kept in its tag, so
		 * listTextSize reaches only rows inflated after it was set.
		 */
		public View getView(final int position, View convertView, final ViewGroup parent) {
			LayoutInflater inflater = LayoutInflater.from(context);
			ViewHolder2 holder;
			View view = null;
			if (convertView == null) {
				holder = new ViewHolder2();
				view = inflater.inflate(R.layout.item_list_vin_dropdown, null);
				holder.nameView = (TextView) view.findViewById(R.id.username);
				// 自定义默认字体大小
				if (listTextSize != -1) {
					holder.nameView.setTextSize(listTextSize);
				}
				holder.deleteIcon = (ImageView) view.findViewById(R.id.delete);
				holder.deleteLayout = (LinearLayout) view.findViewById(R.id.view_delete);
				view.setTag(holder);
			} else {
				holder = (ViewHolder2) convertView.getTag();
				view = convertView;
			}
			holder.nameView.setText((CharSequence) items.get(position));
			final ViewHolder2 clickHolder = holder;
			holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The row's current text, not its position, chooses what to delete.
					// List.remove(Object) drops only the first equal entry, so with duplicates one
					// copy remains.
					String vinText = clickHolder.nameView.getText().toString();
					items.remove(vinText);
					// The same list is passed back in, so this call does no more than the
					// notifyDataSetChanged refresh.
					adapter.updateItems(items);
					// If the field was showing the deleted string, it falls back to the first
					// remaining entry, or to empty text when the list is now empty. The popup
					// closes in both cases, and for VIN lists last_vin_in is also cleared.
					if (getText().toString().equals(vinText)) {
						if (items.size() > 0) {
							setText(items.get(0));
							dismissHandler.sendEmptyMessage(1);
						} else {
							setText("");
							dismissHandler.sendEmptyMessage(1);
							if (!plateList) {
								configStore.putString("last_vin_in", "");
							}
						}
					}
					//同步到存储
					try {
						if (plateList) {
							configStore.putString(plateListKey, StringUtils2.serialize(items));
						} else {
							configStore.putString(vinListKey, StringUtils2.serialize(items));
						}
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
			});
			return view;
		}

	}

	/**
	 * Each call builds a new popup that is as wide as this field and as tall as its content.
	 * Nothing happens when the anchor is null.
	 */
	public void showDropdown(View v) {
		if (v != null) {
			View popView = LayoutInflater.from(context).inflate(R.layout.layout_lonin_dropdown_view, null, false);
			listView = (ListView) popView.findViewById(R.id.listView1);
			noVinView = (TextView) popView.findViewById(R.id.tv_no_vin);
			TextView vinLineView = (TextView) popView.findViewById(R.id.tv_vin_line);
			// The separator line is hidden when there are no stored entries.
			if (vinList.isEmpty()) {
				vinLineView.setVisibility(View.GONE);
			}
			adapter = new VinListAdapter(vinList);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// The cursor moves to the end of the chosen text before the popup closes and
					// the listener is called.
					setText(vinList.get(arg2));
					setSelection(vinList.get(arg2).length());
					dismissHandler.sendEmptyMessage(1);
					if (selectListener != null) {
						selectListener.onVinSelected(0, vinList.get(arg2));
					}
				}
			});
			// This entry does nothing until setInputVinPopupWindow has been called.
			noVinView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (inputVinPopup != null) {
						dismissHandler.sendEmptyMessage(1);
						setText("");
						inputVinPopup.cleanBuffer();
						inputVinPopup.show();
					}
				}
			});
			popupWindow = new PopupWindow(popView, getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAsDropDown(this);
			// Places the popup 20 pixels below the anchor's bottom edge in screen coordinates. For
			// example, an anchor at y 300 with height 60 puts it at y 380.
			int[] location = new int[2];
			v.getLocationOnScreen(location);
			popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + v.getHeight() + 20);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// popupWindow stays null until the first showDropdown call.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no right-hand drawable, the field behaves as a plain edit text.
		if (getCompoundDrawables()[2] == null) {
			return super.onTouchEvent(event);
		}
		if (context != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null && inputMethodManager.isActive()) {
				// Uses anchorView's window token, so setView must have been called before any
				// touch reaches this point.
				inputMethodManager.hideSoftInputFromWindow(anchorView.getWindowToken(), 0);
			}
		}
		if (vinList.size() >= 0) {
			// The base EditText never sees this touch, so it opens the dropdown instead of placing
			// the cursor; a disabled field shows nothing.
			if (this.isEnabled()) {
				showDropdown(anchorView);
			}
			return false;
		} else {
			return super.onTouchEvent(event);
		}
	}

	public void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		// Only the right-hand drawable is swapped; the left, top and bottom ones are kept.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	public void setList(ArrayList<String> vinList) {
		// plateList is left unchanged, and the new list is used from the next showDropdown call.
		this.vinList = vinList;
	}

	public void setListTextSize(int size) {
		listTextSize = size;
	}

	public void setVinEditTextSelectLinstener(OnVinSelectListener listener) {
		selectListener = listener;
	}

	public void setView(View view) {
		anchorView = view;
	}

	public void setInputVinPopupWindow(InputVinPopupWindow inputVinPopup) {
		this.inputVinPopup = inputVinPopup;

	}
}
