/*
 * Feeds a GridView of share targets, one cell per ResolveInfo, showing that app's label and icon.
 * mReportTag picks the layout. With 1, cells map one-to-one onto mList. With any other value, an
 * extra first cell shows this app's own icon and name, and every list entry moves down by one.
 * getCount, getItem and getView all apply the same offset, so in that mode position 0 is the app
 * cell and position n is mList entry n-1.
 */
package com.evratix.baseproject.share.activity;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.R;

import java.util.ArrayList;

public class ShareAdapter extends BaseAdapter {

    public ArrayList<ResolveInfo> mList = null;
    private Context mContext;

    private LayoutInflater inflater;

    /**
     * 1 selects the plain list; any other value adds the leading app cell.
     */
    private int mReportTag;


    /**
     * Shared across getView calls; it only holds the holder of the row being bound at that moment.
     */
    private ViewHolder viewHolder = null;

    /**
     * Cached in each row's tag, so findViewById runs once per inflated row rather than on every
     * rebind.
     */
    public class ViewHolder {
        public Drawable mDrawable;
        public TextView name;
        public ImageView iview;
    }

    public ShareAdapter(ArrayList<ResolveInfo> shareinfoList, int mReportTag, Context context) {
        super();
        this.mList = shareinfoList;
        this.mContext = context;
        this.mReportTag = mReportTag;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Example: with 3 targets, tag 1 gives 3 cells and other tags give 4. A null list in the
        // second mode still yields the single app cell.
        if (mReportTag == 1) {
            return mList.size();
        } else {
            if (mList == null) {
                return 1;
            } else {
                return mList.size() + 1;
            }
        }
    }

    @Override
    public Object getItem(int position) {
        // Applies the same offset as getView; the leading app entry has no list item, so it is null.
        if (mReportTag == 1) {
            return mList.get(position);
        }
        return position == 0 ? null : mList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is attached.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            // 将Item的布局文件解析成View
            convertView = inflater.inflate(R.layout.item_share, null);
            //获取名字控件
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_share);
            //获取图
            viewHolder.iview = (ImageView) convertView.findViewById(R.id.im_icon);
            // 设置Tag,绑定
            convertView.setTag(viewHolder);
        } else {
            //convertView不为空时直接重用
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (mReportTag == 1) {//tag=1 源生
            //获取数据，即当前图标的名称
            viewHolder.name.setText(mList.get(position).loadLabel(mContext.getPackageManager()));
            //获取数据，即当前图标
            viewHolder.mDrawable = mList.get(position).loadIcon(mContext.getPackageManager());
            //设置图标
            viewHolder.iview.setImageDrawable(viewHolder.mDrawable);

        } else {//其他 自定义，第一项为本应用
            // The app cell uses local resources rather than a ResolveInfo, which is why getItem
            // returns null for it.
            if (position == 0) {
                viewHolder.iview.setImageResource(R.mipmap.icon);
                viewHolder.name.setText(R.string.app_name);
            } else {
                viewHolder.name.setText(mList.get(position - 1).loadLabel(mContext.getPackageManager()));
                viewHolder.mDrawable = mList.get(position - 1).loadIcon(mContext.getPackageManager());
                viewHolder.iview.setImageDrawable(viewHolder.mDrawable);
            }
        }
        return convertView;
    }

}
