/*
 * Shows BasicAITHDIMData records two per row, or one per row in FormatUtils single-column mode,
 * and picks each icon and status text from the record's getUseValue string. The constructor and
 * setItems split the records by index parity into leftItems and rightItems. getCount returns the
 * left list's size as the row count, and getView binds the left half of each row and the right
 * half only where a right record exists. The mode is queried on each call, so the split and the
 * views it binds rely on it answering the same way every time.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class ImDataSplitAdapter extends BaseAdapter  {
	private LayoutInflater inflater;
	private String sourceKey = "133";
	ViewHolder2 holder = null;
	private Context context;
	/**
	 * Left-column records; in single-column mode this is the caller's list itself.
	 */
	private ArrayList<BasicAITHDIMData> leftItems = new ArrayList<BasicAITHDIMData>();// 用来存放左边显示内容
	/**
	 * Right-column records; stays empty in single-column mode.
	 */
	private ArrayList<BasicAITHDIMData> rightItems = new ArrayList<BasicAITHDIMData>();// 用来存放右边显示内容
	/**
	 * In two-column mode items must be non-null. Example: three records A, B, C give leftItems [A,
	 * C] and rightItems [B], so row 0 shows A|B and row 1 shows C with its right half hidden.
	 */
	public ImDataSplitAdapter(ArrayList<BasicAITHDIMData> items,
			Context ctx,String sourceKey) {
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
		this.sourceKey = sourceKey;
		leftItems.clear();
		rightItems.clear();

		if(FormatUtils.isSingleColumn(this.context)){
			// Shares the caller's list; setItems replaces the lists rather than clearing them.
			this.leftItems = items;//单列时将所有数据存入到左边列中
		}else{
			int len = items.size();
			for(int i=0;i<len;i++){
				if(i%2 == 0 ){//下标为0、2、4....存入左边列中
					leftItems.add(items.get(i));
				}else{//下标为1、3、5...添加到右边列
					rightItems.add(items.get(i));
				}
			}
		}

	}

	/**
	 * Allocating new lists first leaves earlier lists as they were, including a caller's list
	 * shared in single-column mode. The notify call at the end makes the list view ask again for
	 * count and rows. In two-column mode items must be non-null.
	 */
	public void setItems(ArrayList<BasicAITHDIMData> items) {
		leftItems = new ArrayList<BasicAITHDIMData>();
		rightItems = new ArrayList<BasicAITHDIMData>();

		if(FormatUtils.isSingleColumn(context)){
			this.leftItems = items;//单列时将所有数据存入到左边列中
		}else{
			//根据items中的数据进行分割，将新数据存入到左右两边
			int len = items.size();
			for(int i=0;i<len;i++){
				if(i%2 == 0 ){//下标为0、2、4....存入左边列中
					leftItems.add(items.get(i));
				}else{//下标为1、3、5...添加到右边列
					rightItems.add(items.get(i));
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
	    // Returns rows: the record count in single-column mode, and half of it rounded up in
	    // two-column mode, e.g. 7 records give 4 rows.
	    if(FormatUtils.isSingleColumn(context)){
	        return leftItems.size();
        }else{
            if(leftItems == null ){
                return 0;
            }else{
                return leftItems.size();
            }
        }

	}

	@Override
	public Object getItem(int position) {
		// Returns the position as a boxed Integer, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder2();
			convertView = inflater.inflate(R.layout.item_list_im_data_new,
					null);
			holder.leftTitle = (TextView) convertView.findViewById(R.id.tv_im_title_left);
			holder.leftImage = (ImageView) convertView.findViewById(R.id.iv_im_value_left);
			holder.leftValue = (TextView) convertView.findViewById(R.id.tv_im_value_left);
			holder.firstLayout = (LinearLayout) convertView.findViewById(R.id.ll_im_first);
			// Right-half views are looked up only in two-column mode; their holder fields stay
			// null otherwise, and every use below is behind the same check.
			if(!FormatUtils.isSingleColumn(context)){//双列
				holder.rightTitle = (TextView) convertView.findViewById(R.id.tv_im_title_right);
				holder.rightImage = (ImageView) convertView.findViewById(R.id.iv_im_value_right);
				holder.rightValue = (TextView) convertView.findViewById(R.id.tv_im_value_right);
				holder.secondLayout = (LinearLayout) convertView.findViewById(R.id.ll_im_second);
				// The second column is made visible when the view is first created; each row then
				// sets its visibility again below.
				holder.secondLayout.setVisibility(View.VISIBLE);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		// The left record always exists because getCount returns leftItems.size().
		String tv_title_left = leftItems.get(position).getTitle();
		holder.leftTitle.setText(tv_title_left);
		if(!FormatUtils.isSingleColumn(context)){//双列
			// An odd item count leaves the last row without a right item, and its second column
			// is hidden.
			if(position < rightItems.size()){
				holder.secondLayout.setVisibility(View.VISIBLE);
				String tv_title_right = rightItems.get(position).getTitle();
				holder.rightTitle.setText(tv_title_right);
			}else{
				holder.secondLayout.setVisibility(View.INVISIBLE);
			}
		}

		// Reads getUseValue, not getValue. The first switch maps "1" to "8" onto 0 to 7 and "255"
		// onto 8. Other strings keep -1 and fall to the default case, shown like 255. A null
		// string makes the switch throw NullPointerException.
		String tv_value_left = leftItems.get(position).getUseValue();
		int use_value_left = -1;
		switch (tv_value_left) {
			case "1":
				use_value_left = 0;
				break;
			case "2":
				use_value_left = 1;
				break;
			case "3":
				use_value_left = 2;
				break;
			case "4":
				use_value_left = 3;
				break;
			case "5":
				use_value_left = 4;
				break;
			case "6":
				use_value_left = 5;
				break;
			case "7":
				use_value_left = 6;
				break;
			case "8":
				use_value_left = 7;
				break;
			case "255":
				use_value_left = 8;
				break;
		}
		// Indices 0 to 3 show im_completed, 4, 5 and 7 im_enabled, and 6 im_disable. Index 8 or -1
		// shows im_unsupported with the status-255 text. Example: use value "5" gives 4 and
		// im_value_status_5.
		switch (use_value_left) {
			case 0:
				holder.leftImage.setBackgroundResource(R.drawable.im_completed);
				holder.leftValue.setText(R.string.im_value_status_1);
				break;
			case 1:
				holder.leftImage.setBackgroundResource(R.drawable.im_completed);
				holder.leftValue.setText(R.string.im_value_status_2);
				break;
			case 2:
				holder.leftImage.setBackgroundResource(R.drawable.im_completed);
				holder.leftValue.setText(R.string.im_value_status_3);
				break;
			case 3:
				holder.leftImage.setBackgroundResource(R.drawable.im_completed);
				holder.leftValue.setText(R.string.im_value_status_4);
				break;
			case 4:
				holder.leftImage.setBackgroundResource(R.drawable.im_enabled);
				holder.leftValue.setText(R.string.im_value_status_5);
				break;
			case 5:
				holder.leftImage.setBackgroundResource(R.drawable.im_enabled);
				holder.leftValue.setText(R.string.im_value_status_6);
				break;
			case 6:
				holder.leftImage.setBackgroundResource(R.drawable.im_disable);
				holder.leftValue.setText(R.string.im_value_status_7);
				break;
			case 7:
				holder.leftImage.setBackgroundResource(R.drawable.im_enabled);
				holder.leftValue.setText(R.string.im_value_status_8);
				break;
			case 8:
				holder.leftImage.setBackgroundResource(R.drawable.im_unsupported);
				holder.leftValue.setText(R.string.im_value_status_255);
				break;
			default:
				holder.leftImage.setBackgroundResource(R.drawable.im_unsupported);
				holder.leftValue.setText(R.string.im_value_status_255);
				break;
		}

		if(!FormatUtils.isSingleColumn(context)){//双列时，显示右边部分数据
			// 右边部分数据
			if(position < rightItems.size()){//当前position下标未超过右边数据的大小时，显示右边部分数据
				// The right record's use value goes through the same mapping. A right half whose
				// row has no record keeps its old text but stays invisible.
				String tv_value_right = rightItems.get(position).getUseValue();
				int use_value_right = -1;
				switch (tv_value_right) {
					case "1":
						use_value_right = 0;
						break;
					case "2":
						use_value_right = 1;
						break;
					case "3":
						use_value_right = 2;
						break;
					case "4":
						use_value_right = 3;
						break;
					case "5":
						use_value_right = 4;
						break;
					case "6":
						use_value_right = 5;
						break;
					case "7":
						use_value_right = 6;
						break;
					case "8":
						use_value_right = 7;
						break;
					case "255":
						use_value_right = 8;
						break;
				}
				switch (use_value_right) {
					case 0:
						holder.rightImage.setBackgroundResource(R.drawable.im_completed);
						holder.rightValue.setText(R.string.im_value_status_1);
						break;
					case 1:
						holder.rightImage.setBackgroundResource(R.drawable.im_completed);
						holder.rightValue.setText(R.string.im_value_status_2);
						break;
					case 2:
						holder.rightImage.setBackgroundResource(R.drawable.im_completed);
						holder.rightValue.setText(R.string.im_value_status_3);
						break;
					case 3:
						holder.rightImage.setBackgroundResource(R.drawable.im_completed);
						holder.rightValue.setText(R.string.im_value_status_4);
						break;
					case 4:
						holder.rightImage.setBackgroundResource(R.drawable.im_enabled);
						holder.rightValue.setText(R.string.im_value_status_5);
						break;
					case 5:
						holder.rightImage.setBackgroundResource(R.drawable.im_enabled);
						holder.rightValue.setText(R.string.im_value_status_6);
						break;
					case 6:
						holder.rightImage.setBackgroundResource(R.drawable.im_disable);
						holder.rightValue.setText(R.string.im_value_status_7);
						break;
					case 7:
						holder.rightImage.setBackgroundResource(R.drawable.im_enabled);
						holder.rightValue.setText(R.string.im_value_status_8);
						break;
					case 8:
						holder.rightImage.setBackgroundResource(R.drawable.im_unsupported);
						holder.rightValue.setText(R.string.im_value_status_255);
						break;
					default:
						holder.rightImage.setBackgroundResource(R.drawable.im_unsupported);
						holder.rightValue.setText(R.string.im_value_status_255);
						break;
				}
			}
			return convertView;
		}else{//单列时，不显示右边部分
			return convertView;
		}


	}

	/**
	 * Child views of one row, stored in the view's tag; the right fields and secondLayout are set
	 * only in two-column mode.
	 */
	class ViewHolder2 {
		TextView leftTitle;//表格中显示文本
		ImageView leftImage;
		TextView leftValue;
		TextView rightTitle;
		ImageView rightImage;
		TextView rightValue;
		LinearLayout firstLayout;// 第一部分
		LinearLayout secondLayout;// 第二部分
	}
}
