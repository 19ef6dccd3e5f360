package diag.ui.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

import app.diagnose.fragment.FaultCodeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class SystemStatusAdapter3.
 */

public class SystemStatusAdapter3 extends BaseExpandableListAdapter {
	/**
	 * The mode MODE_NORMAL.
	 */
	public static int MODE_NORMAL = 2;
	
	/**
	 * The mode MODE_ABNORMAL.
	 */
	public static int MODE_ABNORMAL = 1;
	

	/** The display mode. */
	private int displayMode = 0;

	/** The context. */
	private Context context;
	
	/** The activity. */
	private BaseActivity activity;
	
	/** The beans. */
	private List<BasicSystemStatusBean> beans = null;
	
	/** The selected group and child. */
	private int selectedGroup = -1, selectedChild = -1;
	
	/** The current fault codes. */
	private List<BasicFaultCodeBean> currentFaultCodes = null;
	
	/** The click. */
	private boolean click = false;
	
	/** The selected position. */
	private int[] selectedPosition = {-1,-1};
	
	/** The fault count. */
	public static int faultCount;
	
	/** The group holder. */
	private GroupViewHolder groupHolder = null;
	
	/** The child holder. */
	private ChildViewHolder childHolder = null;
	
	/** The fragment. */
	private FaultCodeFragment fragment;
	
	/** The inflater. */
	private LayoutInflater inflater;
	
	/** The translation map. */
	private SerializableMap translationMap;
	
	/** The group translation map. */
	private SerializableMap groupTranslationMap;

	/**
	 * Instantiates a new system status adapter3.
	 * 
	 * @param context
	 *            the context
	 * @param datas
	 *            the datas
	 * @param mode
	 *            the mode
	 * @param needFilter
	 *            the need filter
	 * @param activity
	 *            the activity
	 */
	public SystemStatusAdapter3(Context context,
			ArrayList<BasicSystemStatusBean> datas, int mode,
			boolean needFilter, BaseActivity activity) {
		// The constructor first stores the unfiltered list, so with needFilter false the adapter
		// shows the caller's list itself and edits to it appear on the next refresh.
		this.context = context;
		beans = datas;
		inflater = LayoutInflater.from(context);
		this.activity = activity;
		if (needFilter) {
			setFilter(datas, mode);
		}
		// The display mode is set only after filtering, so during construction getGroupView still
		// reads the default 0, which matches neither named mode.
		displayMode = mode;
	}

	/**
	 * Gets the fragment.
	 * 
	 * @param adapter
	 *            the adapter
	 * @return the fragment
	 */
	public static FaultCodeFragment getFragment(SystemStatusAdapter3 adapter) {
		return adapter.fragment;
	}
	
	/**
	 * Filter beans.
	 * 
	 * @param datas
	 *            the datas
	 * @param mode
	 *            the mode
	 * @return the array list
	 */
	public static ArrayList<BasicSystemStatusBean> filterBeans(ArrayList<BasicSystemStatusBean> datas, int mode) {
		// In abnormal mode a bean is kept only when its fault list is non-null and non-empty; the
		// null check inside the parentheses can never be true once the outer check has passed.
		if (MODE_ABNORMAL == mode) {
			ArrayList<BasicSystemStatusBean> filterDatas = new ArrayList<BasicSystemStatusBean>();
			for (int i = 0; i < datas.size(); i++) {
				if (null != datas.get(i).getSystemFaultCodeBean()
						&& (null == datas.get(i).getSystemFaultCodeBean() || 0 != datas
								.get(i).getSystemFaultCodeBean().size())) {
					filterDatas.add(datas.get(i));
				}
			}
			return filterDatas;
		} else if (MODE_NORMAL == mode) {
			ArrayList<BasicSystemStatusBean> filterDatas = new ArrayList<BasicSystemStatusBean>();
			// Normal mode keeps the exact complement of abnormal mode: beans with a null or empty
			// fault list. Any other mode returns the input list itself, not a copy.
			for (int i = 0; i < datas.size(); i++) {
				if (!(null != datas.get(i).getSystemFaultCodeBean() && datas
						.get(i).getSystemFaultCodeBean().size() > 0)) {
					filterDatas.add(datas.get(i));
				}
			}
			return filterDatas;
		} else {
			return datas;
		}
	}
	
	/**
	 * Sets the fault count.
	 * 
	 * @param currNum
	 *            the new fault count
	 */
	public static void setFaultCount(int currNum) {
		faultCount = currNum;
	}
	
	/**
	 * Gets the selected position.
	 * 
	 * @return the selected position
	 */
	public int[] getSelectedPosition() {
		// The same two-element array is returned on every call, so a caller holding it sees later
		// selections overwrite it.
		selectedPosition[0] = selectedGroup;
		selectedPosition[1] = selectedChild;
		return selectedPosition;
	}
	
	/**
	 * Gets the translation map.
	 * 
	 * @return the translation map
	 */
	public SerializableMap getTranslationMap() {
		return translationMap;
	}

	/**
	 * Select position.
	 * 
	 * @param groupPosition
	 *            the group position
	 * @param childPosition
	 *            the child position
	 */
	public void selectPosition(int groupPosition, int childPosition) {
		selectedGroup = groupPosition;
		selectedChild = childPosition;

		// A refresh is needed because activation is only applied while views are bound in
		// getChildView.
		notifyDataSetChanged();
	}

	/**
	 * Sets the fragment.
	 * 
	 * @param fragment
	 *            the new fragment
	 */
	public void setFragment(FaultCodeFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Sets the translation map.
	 * 
	 * @param translationMap
	 *            the new translation map
	 */
	public void setTranslationMap(SerializableMap translationMap) {
		this.translationMap = translationMap;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.ExpandableListAdapter#getChild(int, int)
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// This throws when the group's fault list is null; getChildrenCount reports 0 for such
		// groups, so the list view does not ask for their children.
		return beans.get(groupPosition).getSystemFaultCodeBean()
				.get(childPosition);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.ExpandableListAdapter#getChildId(int,
	 * int)
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.ExpandableListAdapter#getChildView
	 * (int, int, boolean, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// Holders are reused through the view tag; the shared childHolder field is valid only for
		// the view being bound at that moment.
		if (convertView == null) {
			childHolder = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.item_system_status_sub,
					null);
			childHolder.contentText = (TextView) convertView
					.findViewById(R.id.tv_syscontent);
			childHolder.codeText = (TextView) convertView
					.findViewById(R.id.tv_faultcode);
			childHolder.statusText = (TextView) convertView
					.findViewById(R.id.tv_system_status);
			convertView.setTag(childHolder);
		} else {
			childHolder = (ChildViewHolder) convertView.getTag();
		}
		currentFaultCodes = beans.get(groupPosition)
				.getSystemFaultCodeBean();

		// For groups with no fault codes the recycled view keeps its earlier texts; only the
		// activated state below is reset.
		if (null != currentFaultCodes
				&& beans.get(groupPosition).getSystemFaultCodeBean()
						.size() > 0) {
			String string = currentFaultCodes.get(childPosition).getTitle();
			String context = currentFaultCodes.get(childPosition)
					.getContext();
			childHolder.codeText.setText(string);
			// This exact context string is replaced by a localized resource and skips the
			// translation map.
			if ("CONSULT HANDBOOK".equals(context)) {
				String str = this.context.getString(R.string.diagnose_consult_handbook);
				childHolder.contentText.setText(str);
			} else {
				if(this.translationMap!=null && this.translationMap.getMap()!=null){
					String contextStr = "";
					contextStr = (String) this.translationMap.getMap().get(context);
					// A translation that is missing or empty falls back to the raw context text.
					if(!TextUtils.isEmpty(contextStr)){
						childHolder.contentText.setText(contextStr);
					}else{
						childHolder.contentText.setText(context);
					}
				}else{
					childHolder.contentText.setText(context);
				}

			}

			String status = currentFaultCodes.get(childPosition)
					.getStatus();
			childHolder.statusText.setText(status);
		}
		// Activation is set in both branches because recycled views may still carry the state from
		// an earlier position.
		if (selectedGroup == groupPosition && selectedChild == childPosition) {
			convertView.setActivated(true);
		} else {
			convertView.setActivated(false);
		}
		return convertView;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.ExpandableListAdapter#getChildrenCount
	 * (int)
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// Null and empty fault lists both count as zero children, which is the rule the group view
		// uses to treat a system as normal.
		if (null != beans.get(groupPosition).getSystemFaultCodeBean()
				&& beans.get(groupPosition).getSystemFaultCodeBean()
						.size() > 0) {
			return beans.get(groupPosition).getSystemFaultCodeBean().size();
		} else {
			return 0;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.ExpandableListAdapter#getGroup(int)
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return beans.get(groupPosition);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.ExpandableListAdapter#getGroupCount()
	 */
	@Override
	public int getGroupCount() {
		return beans.size();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.ExpandableListAdapter#getGroupId(int)
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.ExpandableListAdapter#getGroupView(int,
	 * boolean, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			groupHolder = new GroupViewHolder();
			convertView = inflater
					.inflate(R.layout.item_system_status, null);
			groupHolder.systemNameText = (TextView) convertView
					.findViewById(R.id.tv_systemname);
			groupHolder.codeCountText = (TextView) convertView
					.findViewById(R.id.tv_codenumber);
			groupHolder.statusText = (TextView) convertView
					.findViewById(R.id.tv_systemstatus);
			groupHolder.arrowImage = (ImageView) convertView
					.findViewById(R.id.img_next_step);
			groupHolder.abnormalTitleText = (TextView) convertView
					.findViewById(R.id.item_system_status_title);
			groupHolder.hintText = (TextView) convertView
					.findViewById(R.id.abc);
			convertView.setTag(groupHolder);
		} else {
			groupHolder = (GroupViewHolder) convertView.getTag();
		}
		// Listeners are attached only while click is set and are never removed, so a recycled view
		// can keep listeners from an earlier bind after click is turned off.
		if (click) {
			groupHolder.arrowImage.setVisibility(View.VISIBLE);
			// The item click sends the bean's current number, but the arrow sends the group
			// position; the two may differ.
			final int currentNum = beans.get(groupPosition).getCurrentNum();
			groupHolder.arrowImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v){
					if (null != getFragment(SystemStatusAdapter3.this)) {
						getFragment(SystemStatusAdapter3.this).onNextStepClicked(groupPosition);
					}
				}
			});

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (null != getFragment(SystemStatusAdapter3.this)) {
						getFragment(SystemStatusAdapter3.this).onSystemItemClicked(currentNum);
					}
				}
			});
		}
		String system = beans.get(groupPosition).getSystemName();
		if(groupTranslationMap!=null && groupTranslationMap.getMap()!=null){
			String systemName = (String) this.groupTranslationMap.getMap().get(system);
			if(!TextUtils.isEmpty(systemName)){
				groupHolder.systemNameText.setText(systemName);
			}else{
				groupHolder.systemNameText.setText(system);
			}
		}else{
			groupHolder.systemNameText.setText(system);
		}
		int childCount = getChildrenCount(groupPosition);

		// A count of 3 shows as "( 3 )" when not clickable and as "3" when clickable.
		groupHolder.codeCountText.setText((click ? "" : "( ")
				+ String.valueOf(childCount)
				+ (click ? "" : " )"));
		if (childCount != 0 || !click) {
			groupHolder.codeCountText.setVisibility(View.VISIBLE);
		} else {
			groupHolder.codeCountText.setVisibility(View.GONE);
		}
		// A group with no children always takes the normal layout, whatever the display mode. The
		// normal header count is the group count minus the shared fault count; for example, 10
		// groups with 4 faults gives "(6)".
		if (MODE_NORMAL == displayMode || childCount == 0) {
			groupHolder.codeCountText.setVisibility(View.GONE);
			groupHolder.statusText.setVisibility(View.GONE);
			groupHolder.abnormalTitleText.setText(context
					.getString(R.string.tv_status_normal)
					+ "  ("
					+ (getGroupCount() - faultCount) + ")");
			groupHolder.hintText.setVisibility(View.VISIBLE);
			groupHolder.arrowImage.setVisibility(View.VISIBLE);
		} else if (MODE_ABNORMAL == displayMode) {
			groupHolder.codeCountText.setVisibility(View.GONE);
			groupHolder.statusText.setVisibility(View.VISIBLE);
			groupHolder.statusText.setText(context.getString(R.string.dtcs,
					String.valueOf(childCount)));
			groupHolder.abnormalTitleText
					.setText(context.getString(R.string.tv_status_abnormal)
							+ "  (" + faultCount + ")");
			groupHolder.hintText.setVisibility(View.GONE);
			groupHolder.arrowImage.setVisibility(View.VISIBLE);
		}

		// The section title shows on the first group and on the group whose index equals
		// faultCount. With abnormal groups first, that index is the first normal group; for
		// example, faultCount 4 puts the normal title on group 4.
		if (groupPosition == 0 || faultCount == groupPosition) {
			groupHolder.abnormalTitleText.setVisibility(View.VISIBLE);
		} else {
			groupHolder.abnormalTitleText.setVisibility(View.GONE);
		}
		if (isExpanded && MODE_ABNORMAL == displayMode) {
			if (fragment != null) {
				// Each bind of an expanded group adds its position again, so the fragment's list
				// can hold duplicates; collapsing removes only one entry per bind.
				fragment.expandedGroupList.add(Integer.valueOf(groupPosition));
			}
		} else if (MODE_ABNORMAL == displayMode) {
			if (fragment != null) {
				int index = fragment.expandedGroupList.indexOf(groupPosition);
				if (index != -1)
					fragment.expandedGroupList.remove(index);
			}
		}
		return convertView;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.ExpandableListAdapter#hasStableIds()
	 */
	@Override
	public boolean hasStableIds() {
		// The IDs are positions, so they stay the same only while the bean list keeps its order.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.ExpandableListAdapter#isChildSelectable
	 * (int, int)
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Sets the group translation map.
	 * 
	 * @param groupTranslationMap
	 *            the new group translation map
	 */
	public void setGroupTranslationMap(SerializableMap groupTranslationMap) {
		this.groupTranslationMap = groupTranslationMap;
	}

	/**
	 * Sets the clickable.
	 * 
	 * @param bhas
	 *            the new clickable
	 */
	public void setClickable(boolean bhas) {
		this.click = bhas;
	}

	/**
	 * Sets the filter.
	 * 
	 * @param datas
	 *            the datas
	 * @param mode
	 *            the mode
	 */
	public void setFilter(ArrayList<BasicSystemStatusBean> datas, int mode) {
		// The filtered result replaces beans, but when the mode matches neither filter it is the
		// caller's list itself.
		beans = filterBeans(datas, mode);
		notifyDataSetChanged();
	}

	/**
	 * Update beans.
	 * 
	 * @param list
	 *            the list
	 */
	public void updateBeans(List<BasicSystemStatusBean> list) {
		this.beans = list;
		notifyDataSetChanged();
	}

	public class GroupViewHolder {
		
		/** The system name text. */
		public TextView systemNameText;

		/** The code count text. */
		public TextView codeCountText;		
		
		/** The status text. */
		public TextView statusText;
		
		/** The arrow image. */
		public ImageView arrowImage;
		
		/** The abnormal title text. */
		public TextView abnormalTitleText;		
		
		/** The hint text. */
		public TextView hintText;		
	}
	
	/**
	 * Respective viewholder
	 */

	public class ChildViewHolder {
		
		/** The content text. */
		public TextView contentText;
		
		/** The code text. */
		public TextView codeText;
		
		/** The status text. */
		public TextView statusText;
	}
	
	/**
	 * The receiver only refreshes the views; nothing in this class registers it.
	 */
	private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {		

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.e("lx","SystemStatusCodeListAdapter---BroadcastReceiver");
			notifyDataSetChanged();
		}
	};
}
