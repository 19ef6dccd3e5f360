/*
 * Feeds an expandable list where each group is one scanned system and each child is one of that
 * system's fault codes. getGroupView shows the system name and an arrow whose image follows the
 * expanded state. The arrow is hidden when the system has no codes. getChildView binds the code's
 * title and description, then passes its comparison status to applyCompareStatus. That method sets
 * the shared preText and postText fields and paints the three cells through the childHolder field,
 * so it must run only after getChildView has assigned childHolder. The status labels are read from
 * string resources once, in the constructor.
 */
package diag.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CodeCompareAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private ArrayList<BasicSystemStatusBean> systemList;
    private ArrayList<BasicFaultCodeBean> faultCodes;
    private GroupHolder groupHolder = null;
    private ChildHolder childHolder = null;
    private Context context;
    /**
     * Keys 0, 1 and 2 map to the null, cleared and found strings. Any other key yields null.
     */
    private Map<Integer, String> statusLabels = new LinkedHashMap<Integer, String>();
    /**
     * preText and postText are written by applyCompareStatus and read right after it in
     * getChildView. They are fields shared across all rows, so a status that matches no case
     * leaves the previous row's texts in place.
     */
    private String preText;
    private String postText;

    public CodeCompareAdapter(Context context, ArrayList<BasicSystemStatusBean> comparedList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.systemList = comparedList;

        // Must follow the context assignment above, because the labels are read through context.
        loadStatusLabels();
    }

    /**
     * 设置 状态值
     *
     * @param status 当条 故障码状态
     */
    private void applyCompareStatus(int status) {
        // Status 2 shows the found label in both columns on orange. Status 1 shows found before
        // and cleared after, on green. Status 0 shows null before and found after, on orange. Any
        // other value changes neither the texts nor the backgrounds, so a recycled row keeps its
        // old colours.
        switch (status) {
            case 2:
                preText = statusLabels.get(2);
                postText = statusLabels.get(2);
                childHolder.titleView.setBackgroundResource(R.drawable.item_background_compare_orange);
                childHolder.preView.setBackgroundResource(R.drawable.item_background_compare_orange);
                childHolder.postView.setBackgroundResource(R.drawable.item_background_compare_orange);
                break;
            case 1:
                postText = statusLabels.get(1);
                preText = statusLabels.get(2);
                childHolder.titleView.setBackgroundResource(R.drawable.item_background_compare_green);
                childHolder.preView.setBackgroundResource(R.drawable.item_background_compare_green);
                childHolder.postView.setBackgroundResource(R.drawable.item_background_compare_green);
                break;
            case 0:
                postText = statusLabels.get(2);
                preText = statusLabels.get(0);
                childHolder.titleView.setBackgroundResource(R.drawable.item_background_compare_orange);
                childHolder.preView.setBackgroundResource(R.drawable.item_background_compare_orange);
                childHolder.postView.setBackgroundResource(R.drawable.item_background_compare_orange);
                break;
            default:
                break;
        }
    }

    private void loadStatusLabels() {
        statusLabels.clear();
        statusLabels.put(0, context.getResources().getString(R.string.system_code_compare_null));
        statusLabels.put(1, context.getResources().getString(R.string.system_code_compare_cleared));
        statusLabels.put(2, context.getResources().getString(R.string.system_code_compare_found));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws if this system's fault-code list is null or the index is out of range; unlike
        // getChildrenCount, there is no null guard here.
        return systemList.get(groupPosition).getSystemFaultCodeBean().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the positions themselves, which hasStableIds declares stable.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // The first use of a row builds the holder, italicises all three text views once and
        // stores the holder in the view's tag. Recycled rows fetch the holder back, so the
        // typeface is not applied again.
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = inflater.inflate(R.layout.item_system_sub_status, null);
            childHolder.titleView = (TextView) convertView.findViewById(R.id.tv_sys_code_compare_sub_item_title);
            childHolder.titleView.setTypeface(childHolder.titleView.getTypeface(), Typeface.ITALIC);
            childHolder.postView = (TextView) convertView.findViewById(R.id.tv_sys_code_compare_sub_item_post);
            childHolder.postView.setTypeface(childHolder.postView.getTypeface(), Typeface.ITALIC);
            childHolder.preView = (TextView) convertView.findViewById(R.id.tv_sys_code_compare_sub_item_pre);
            childHolder.preView.setTypeface(childHolder.preView.getTypeface(), Typeface.ITALIC);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // When the system has no codes, nothing is bound and the row keeps whatever a recycled
        // view showed. getChildrenCount reports 0 in that case.
        faultCodes = systemList.get(groupPosition).getSystemFaultCodeBean();
        if (faultCodes != null && systemList.get(groupPosition).getSystemFaultCodeBean().size() > 0) {
            // For example, title "P0300" and context "Misfire" give "P0300 Misfire". A null part
            // appears as the text "null".
            String s = faultCodes.get(childPosition).getTitle() + " " + faultCodes.get(childPosition).getContext();
            int status = faultCodes.get(childPosition).getstaus_forCompare();
            // Must run before the setText calls below, since it is what sets preText and postText.
            applyCompareStatus(status);
            childHolder.titleView.setText(s);
            childHolder.postView.setText(postText);
            childHolder.preView.setText(preText);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (systemList.get(groupPosition).getSystemFaultCodeBean() != null && systemList.get(groupPosition).getSystemFaultCodeBean().size() > 0) {
            return systemList.get(groupPosition).getSystemFaultCodeBean().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return systemList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return systemList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = inflater.inflate(R.layout.item_system_main_status, null);
            groupHolder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.ll_sys_code_compare_main_item);
            groupHolder.nameView = (TextView) convertView.findViewById(R.id.tv_sys_code_compare_main_item_name);
            groupHolder.indicatorView = (ImageView) convertView.findViewById(R.id.iv_sys_code_compare_main_group_indicator);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        String name = systemList.get(groupPosition).getSystemName();
        groupHolder.nameView.setText(name);

        // Relies on getChildrenCount, so a system with a null or empty code list shows no arrow.
        // INVISIBLE keeps the arrow's space in the layout.
        if (getChildrenCount(groupPosition) < 1) {
            groupHolder.indicatorView.setVisibility(View.INVISIBLE);
        } else {
            // a recycled row may have had its indicator hidden
            groupHolder.indicatorView.setVisibility(View.VISIBLE);
            // arrow_top when expanded, arrow_bottom when collapsed.
            if (isExpanded) {
                groupHolder.indicatorView.setImageResource(R.drawable.arrow_top);
            } else {
                groupHolder.indicatorView.setImageResource(R.drawable.arrow_bottom);
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so child clicks reach the list's listeners.
        return true;
    }

    public class GroupHolder {
        public TextView nameView;
        public ImageView indicatorView;
        public RelativeLayout rowLayout;
    }

    public class ChildHolder {
        public TextView postView;
        public TextView preView;
        public TextView titleView;
    }

}
