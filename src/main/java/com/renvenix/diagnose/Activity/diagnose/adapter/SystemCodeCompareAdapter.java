/*
 * Shows fault-code comparison results in an expandable list: each group is a system from the
 * supplied status list, and its children are that system's fault codes. getChildView fills a child
 * row with the code's title and context text. It then calls setCompareBackground with the code's
 * compare status, which picks the left and right labels and the row background. That helper works
 * through the childHolder and preText/postText fields, so it relies on getChildView having just
 * bound the holder for the same row. Labels for statuses 0 to 2 are loaded into compareLabels at
 * construction.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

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

public class SystemCodeCompareAdapter  extends BaseExpandableListAdapter {
    /**
     * Both holders are shared fields reassigned on each getGroupView or getChildView call, and
     * they refer to the row currently being bound.
     */
    private CompareGroupHolder groupHolder = null;
    private CompareChildHolder childHolder = null;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<BasicSystemStatusBean> systemStatusList;
    private ArrayList<BasicFaultCodeBean> faultCodeList;
    private String preText;//左边显示
    private String postText;//右边显示

    // 0: 增新故障码, 1: 消失故障码, 2: 本次故障码
    private Map<Integer,String> compareLabels = new LinkedHashMap<Integer ,String>();

    public SystemCodeCompareAdapter(Context context,ArrayList<BasicSystemStatusBean> systemStatusList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.systemStatusList = systemStatusList;
        initCompareLabels();
    }
    /**
     * Keys 0, 1 and 2 are the label indices that setCompareBackground reads, and clear() drops any
     * earlier entries first.
     */
    private void initCompareLabels(){
        compareLabels.clear();
        compareLabels.put(0, context.getResources().getString(R.string.system_code_compare_null));
        compareLabels.put(1, context.getResources().getString(R.string.system_code_compare_cleared));
        compareLabels.put(2, context.getResources().getString(R.string.system_code_compare_found));
    }


    /**
     * Status 1 shows label 2 on the left, label 1 on the right and the green background. Status 0
     * shows label 0 then label 2 on orange, and status 2 shows label 2 on both sides on orange.
     * Any other status leaves preText, postText and the backgrounds as the previous bind set them.
     */
    private void setCompareBackground(int status){
        int resource;
        switch (status){
            case 1:
                preText = compareLabels.get(2);
                postText = compareLabels.get(1);
                resource = R.drawable.item_background_compare_green;
                childHolder.titleText.setBackgroundResource(resource);
                childHolder.preText.setBackgroundResource(resource);
                childHolder.postText.setBackgroundResource(resource);
                break;
            case 0:
                preText = compareLabels.get(0);
                postText = compareLabels.get(2);
                resource = R.drawable.item_background_compare_orange;
                childHolder.titleText.setBackgroundResource(resource);
                childHolder.preText.setBackgroundResource(resource);
                childHolder.postText.setBackgroundResource(resource);
                break;
            case 2:
                preText = compareLabels.get(2);
                postText = compareLabels.get(2);
                resource = R.drawable.item_background_compare_orange;
                childHolder.titleText.setBackgroundResource(resource);
                childHolder.preText.setBackgroundResource(resource);
                childHolder.postText.setBackgroundResource(resource);
                break;
        }
    }

    @Override
    public int getGroupCount() {
        return systemStatusList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list and an empty list both give zero children, so a system without codes shows
        // no child rows.
        return systemStatusList.get(groupPosition).getSystemFaultCodeBean() != null
                && systemStatusList.get(groupPosition).getSystemFaultCodeBean().size() > 0 ?
                systemStatusList.get(groupPosition).getSystemFaultCodeBean().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return systemStatusList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This assumes the position came from getChildrenCount, so the list exists and the index
        // is in range.
        return systemStatusList.get(groupPosition).getSystemFaultCodeBean().get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids are positions within the group, so children of different groups share ids.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            groupHolder = new CompareGroupHolder();
            convertView = inflater.inflate(R.layout.item_system_main_status, null);
            groupHolder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.ll_sys_code_compare_main_item);
            groupHolder.nameText = (TextView)convertView.findViewById(R.id.tv_sys_code_compare_main_item_name);
            groupHolder.indicatorIcon = (ImageView)convertView.findViewById(R.id.iv_sys_code_compare_main_group_indicator);
            convertView.setTag(groupHolder);
        }
        else {
            groupHolder = (CompareGroupHolder) convertView.getTag();
        }

        String systemName = systemStatusList.get(groupPosition).getSystemName();
        groupHolder.nameText.setText(systemName);
        if(getChildrenCount(groupPosition) < 1){//若组内无子项,则不显示展开按钮
            groupHolder.indicatorIcon.setVisibility(View.INVISIBLE);
        }else{//若组内有子项,则设置展开状态
            groupHolder.indicatorIcon.setVisibility(View.VISIBLE);
            // The indicator points up for an expanded group and down for a collapsed one. It is
            // updated on every bind because rows are recycled.
            if(isExpanded){
                groupHolder.indicatorIcon.setImageResource(R.drawable.arrow_top);
            }else{
                groupHolder.indicatorIcon.setImageResource(R.drawable.arrow_bottom);
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        // A new child row is inflated and its three text views are made italic once, when first
        // created; recycled rows keep that style.
        if (convertView == null) {
            childHolder = new CompareChildHolder();
            convertView = inflater.inflate(R.layout.item_system_sub_status, null);
            childHolder.titleText = (TextView) convertView.findViewById(R.id.tv_sys_code_compare_sub_item_title);
            childHolder.titleText.setTypeface(childHolder.titleText.getTypeface(), Typeface.ITALIC);//字体变为斜体
            childHolder.postText = (TextView) convertView.findViewById(R.id.tv_sys_code_compare_sub_item_post);
            childHolder.postText.setTypeface(childHolder.postText.getTypeface(), Typeface.ITALIC);//字体变为斜体
            childHolder.preText = (TextView) convertView.findViewById(R.id.tv_sys_code_compare_sub_item_pre);
            childHolder.preText.setTypeface(childHolder.preText.getTypeface(), Typeface.ITALIC);//字体变为斜体
            convertView.setTag(childHolder);
        }
        else {
            childHolder = (CompareChildHolder) convertView.getTag();
        }

        faultCodeList = systemStatusList.get(groupPosition).getSystemFaultCodeBean();
        // With a null or empty list the row is returned without new text.
        if(faultCodeList != null && systemStatusList.get(groupPosition).getSystemFaultCodeBean().size() > 0){
            String title = faultCodeList.get(childPosition).getTitle();
            // This local String shadows the context field inside this block.
            String context = faultCodeList.get(childPosition).getContext();
            String childData = title +" "+ context;
            // This must run before the setText calls below, since it sets the preText and postText
            // fields they read.
            setCompareBackground(faultCodeList.get(childPosition).getstaus_forCompare());
            childHolder.titleText.setText(childData);
            childHolder.postText.setText(postText);
            childHolder.preText.setText(preText);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
    class CompareGroupHolder
    {
        RelativeLayout itemLayout;
        TextView nameText;
        ImageView indicatorIcon;
    }

    /**
     * Holds the title text and the left (pre) and right (post) comparison labels of one child row.
     */
    class CompareChildHolder
    {
        TextView titleText;
        TextView preText;
        TextView postText;
    }

}
