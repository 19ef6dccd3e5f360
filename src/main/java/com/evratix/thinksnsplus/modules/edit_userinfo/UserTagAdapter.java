/*
 * Adapts a list of UserTagBean items to a FlowLayout, showing each tag's name in its own TextView.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.us.evtavo.R;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class UserTagAdapter extends TagAdapter<UserTagBean> {
    protected final LayoutInflater inflater;
    /**
     * 是否可以点击
     */
    protected boolean checkable = false;
    protected Context context;

    /**
     * Leaves checkable at its default of false; the inflater is taken from the given context once
     * and reused for every tag.
     */
    public UserTagAdapter(List<UserTagBean> datas, Context context) {
        super(datas);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 支持设置是否可点击
     */
    public UserTagAdapter(List<UserTagBean> datas, Context context, boolean checkable) {
        super(datas);
        inflater = LayoutInflater.from(context);
        this.checkable = checkable;
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, UserTagBean s) {
        return getTagView(parent, position, s);
    }

    /**
     * Inflates a new view on each call with attachToRoot false, so parent only supplies layout
     * parameters; the layout's root must be a TextView or the cast fails.
     */
    public View getTagView(FlowLayout parent, int position, UserTagBean s) {
        TextView tv = (TextView) inflater.inflate(R.layout.item_userinfo_tags,
                parent, false);
        tv.setText(s.getTagName());
        return tv;
    }
}
