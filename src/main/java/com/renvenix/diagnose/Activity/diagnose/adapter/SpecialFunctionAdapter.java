/*
 * Builds the rows of a multi-column function list in which each row is an inner list of
 * BasicSpeciaFunctionBean cells, and element 0 also carries the row's check state. getView clears
 * the cached LinearLayout and adds one styled TextView per cell. It prefixes header titles,
 * applies translations from serializableMap and colors result text by keyword, and in mode "1110"
 * it also adds a check box. Check state lives only in the beans: toggleCheck, selectAll,
 * hasChecked and getCheckState read or write element 0 of each row, and each change calls
 * notifyDataSetChanged so getView redraws the boxes from the beans.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.utils.CollectionUtils;

import java.util.ArrayList;

public class SpecialFunctionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Each inner list must be non-empty, since getView and the check methods read element 0.
     */
    private ArrayList<ArrayList<BasicSpeciaFunctionBean>> groups; // list集合
    /**
     * Column titles are matched to cells by index and are used as prefixes only when there are
     * more than two of them.
     */
    private ArrayList<BasicSpeciaFunctionBean> headers;
    //上下文对象
    private Context context;
    //当前选中项，用于Activated
    private int selectedPosition = -1;
    /**
     * getView indexes this array by cell position, so it needs at least as many entries as the
     * longest row.
     */
    int[] itemStyles;
    /**
     * getView compares this with "1110" to decide whether rows get a check box; any other value,
     * including the default empty string, shows text only.
     */
    private String mode = "";
    ViewHolder2 holder = null;
    private SerializableMap serializableMap;



    /**
     *
     * @param headers 标题头
     */
    public SpecialFunctionAdapter(ArrayList<BasicSpeciaFunctionBean> headers,ArrayList<ArrayList<BasicSpeciaFunctionBean>> groups, Context context, int[] itemStyles) {
        inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.context = context;
        this.itemStyles = itemStyles;
        this.headers = headers;
    }
    public void setMode(String mode){
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // 如果传入的数据不为null，则返回groups的大小，否则返回0
        return groups != null ? groups.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.item_listview_speciafunction, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.item_specia_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // Recycled rows still hold the previous row's views, so they must be cleared or cells
        // would pile up on each bind.
        holder.container.removeAllViews();
        //获取当前子list对象
        ArrayList<BasicSpeciaFunctionBean> dataList = groups.get(position);


        String systemKey = "";
        if (dataList.size() > 1 && dataList.get(1) != null) {
            String systemCompressKey = dataList.get(1).getTitle();
            if (systemCompressKey != null) {
                if (systemCompressKey.contains("|")) {
                    systemKey = systemCompressKey;
                }
            }
        }

        int checkBoxWidth = 50;
        int padding = (int) context.getResources().getDimension(R.dimen.item_text_padding);
        if (mode.equals("1110")){
            final CheckBox ckBox = new CheckBox(context);
            // The box is 50 px plus the item padding on each side, and it uses the same padding as
            // its left and right margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(checkBoxWidth + padding * 2, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(padding, 0, padding, 0);
            ckBox.setLayoutParams(layoutParams);
            ckBox.setGravity(Gravity.CENTER_VERTICAL);
            // A transparent button drawable hides the default check mark, so only the red selector
            // background shows the state.
            ckBox.setButtonDrawable(context.getResources().getDrawable(android.R.color.transparent));
            holder.container.addView(ckBox);
            ckBox.setBackgroundResource(R.drawable.select_checkbox_red);
            ckBox.setChecked(dataList.get(0).isCheck());
            //check框的点击事件
            ckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCheck(position);
                }
            });
            //布局点击事件
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCheck(position);
                }
            });
        }

        //获取屏幕宽度
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        for (int i = 0; i < dataList.size(); i++) {
            String title = "";
            // A header prefix applies only to cells after the first, only when headers has more
            // than two entries, and only when a header exists at this index.
            if(!CollectionUtils.isEmpty(headers)&&i<headers.size()&&headers.size()>2) {
               if(i!=0){
                   title = headers.get(i).getTitle();
               }

            }

            TextView titleTextView = new TextView(context);
            String itemtitle = dataList.get(i).getTitle();
            if(!TextUtils.isEmpty(title)){
                // Example: the header "Result" and the cell "Pass" give "Result:\tPass".
                itemtitle = title.concat(":\t").concat(itemtitle);
            }

            // A title containing a line break replaces the prefixed text with the raw title minus
            // its line breaks, so a two-line title "A" and "B" shows as "AB" with no header
            // prefix.
            if(dataList.get(i).getTitle().contains("\n")) {
                itemtitle = dataList.get(i).getTitle().replace("\n","");
            }
            if (serializableMap != null && serializableMap.getMap() != null) {
                // The lookup key is the text after prefixing and line-break removal. A translation
                // that is found replaces itemtitle, so the keyword coloring and VIN checks below
                // see the translated text.
                String tranTitle = serializableMap.getMap().get(itemtitle);

                    if(!TextUtils.isEmpty(tranTitle)){
                        titleTextView.setText(tranTitle);
                        itemtitle = tranTitle;
                    }else{
                        titleTextView.setText(itemtitle);
                    }


            }else{
                titleTextView.setText(itemtitle);
            }
            int itemStyle = itemStyles[i];
            LinearLayout.LayoutParams params;
            if (mode.equals("1110")){
                titleTextView.setTextAppearance(context, R.style.ListViewStyle_Item_TextView_speciafunction);
                titleTextView.setPadding(10, 1, 10, 2);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                titleTextView.setGravity(Gravity.CENTER_VERTICAL);
                titleTextView.setMinHeight((int)context.getResources().getDimension(R.dimen.dp10));
            }else{
                titleTextView.setTextAppearance(context, R.style.ListViewStyle_Item_TextView_speciafunction);
                titleTextView.setPadding(10, 1, 10, 2);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                titleTextView.setGravity(Gravity.CENTER_VERTICAL);
                titleTextView.setMinHeight((int)context.getResources().getDimension(R.dimen.dp10));
            }
            //标题处理
            if (i == 0) {//标题第一行
                titleTextView.setTextColor(ContextCompat.getColor(context, R.color.crp_text_color_normal));
                // When the flag is on and the first cell contains a parenthesis, the text is split
                // at the first "(": "ABS(Anti-lock Brakes)" shows a bold "ABS" followed by an
                // italic "(Anti-lock Brakes)".
                if (DiagnoseConstants.IS_SYS_QUICKTEST_SHOW_PROCESS&&itemtitle!=null&&itemtitle.contains("(")) {
                    String systemNameCompress = itemtitle.substring(0, itemtitle.indexOf("("));
                    String systemNameFull = itemtitle.substring(itemtitle.indexOf("("), itemtitle.length());
                    LogUtils.log("tester","系统缩写:"+systemNameCompress+",系统全称:"+systemNameFull);
                    String titleStr = "<b>"+systemNameCompress+"</b>"+"<i>"+systemNameFull+"</i>";
                    titleTextView.setText(Html.fromHtml(titleStr));
                }
            } else {
                // Cells after the first get horizontal margins, a bold or normal typeface chosen
                // with the color, and a fixed size of 19sp. The first cell keeps the size from its
                // text appearance.
                params.setMargins(10, 0, 10, 0);
                Typeface typeface;
                // The color comes from English keywords: "normal" (but not "abnormal" or "not
                // normal") or "no fault" is green, text containing both "not" and "equip" is gray,
                // and anything else uses the normal color.
                if ( (itemtitle.toLowerCase().contains("normal") && !itemtitle.toLowerCase().contains("abnormal") && !itemtitle.toLowerCase().contains("not normal")) || itemtitle.toLowerCase().contains("no fault")) {
                    titleTextView.setTextColor(ContextCompat.getColor(context, R.color.green_classic));
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                } else if(itemtitle.toLowerCase().contains("not")&& itemtitle.toLowerCase().contains("equip")){
                    titleTextView.setTextColor(ContextCompat.getColor(context, R.color.crp_text_color_gray));
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                }
                else{
                    titleTextView.setTextColor(ContextCompat.getColor(context, R.color.crp_text_color_normal));
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                }
                titleTextView.setTypeface(typeface);
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);//设置未选择的按钮文字大小
            }



            //特殊标题设置
            if(itemtitle.contains("VIN")){
                titleTextView.setBackground(context.getResources().getDrawable(R.drawable.shape_scan_time_bg));
                titleTextView.setPadding(20,0,20,0);
                titleTextView.setTextColor(context.getResources().getColor(R.color.white));
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 10, 20, 10);
            }else if (dataList.get(0).getTitle().contains("VIN")){
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.obd_vin_code);
                imageView.setPadding(20, 10, 20, 10);
                holder.container.addView(imageView);
                titleTextView.setLetterSpacing(0.3f);
                titleTextView.setGravity(Gravity.CENTER);
                titleTextView.setSingleLine(true);
            }
            titleTextView.setLayoutParams(params);
            holder.container.addView(titleTextView);
            // The activated flag is set on every bind, so a recycled view never keeps the
            // highlight of a different row.
            if (selectedPosition == position) {
                convertView.setActivated(true);
            } else {
                convertView.setActivated(false);
            }
        }
        return convertView;
    }

    // 切换按钮
    public boolean toggleCheck(int groupPosition) {
        // 设置相反状态
        boolean check = !groups.get(groupPosition).get(0).isCheck();
        groups.get(groupPosition).get(0).setCheck(check);
        notifyDataSetChanged();
        return check;
    }

    /**
     * Headers and mode stay as they are; only the rows and styles are replaced.
     */
    public void setData(ArrayList<ArrayList<BasicSpeciaFunctionBean>> groups, int[] itemStyles) {
        this.groups = groups;
        this.itemStyles = itemStyles;
        notifyDataSetChanged();
    }

    class ViewHolder2 {
        LinearLayout container;
        String title;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when groups is null or empty; otherwise it sets every row's flag and redraws
     * once.
     */
    public void selectAll(boolean isCheck) {
        if (groups != null) {
            if(groups.size()<=0){
                return;
            }
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).get(0).setCheck(isCheck);
            }
            notifyDataSetChanged();
        }


    }

    /**
     * Returns true as soon as any row's first cell is checked; groups must be non-null here.
     */
    public boolean hasChecked(){
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).get(0).isCheck()){
                return true;
            }
        }
        return false;
    }

    private boolean isChecked(int position) {
        if(groups == null ||  groups != null && groups.size() <= 0){
            return false;
        }
        return groups.get(position).get(0).isCheck();
    }

    /**
     * Gives one character per row in row order, "1" for checked and "0" otherwise; three rows with
     * only the middle one checked give "010".
     */
    public String getCheckState() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < groups.size(); i++) {
            if (isChecked(i)) {
                sb.append("1");
            } else {
                sb.append("0");
            }
        }
        return sb.toString();
    }

    /**
     * -1, the initial value, means that no row is selected.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public SerializableMap getSerializableMap() {
        return serializableMap;
    }

    /**
     * No notifyDataSetChanged is called, so the new translations appear on the next redraw.
     */
    public void setSerializableMap(SerializableMap serializableMap) {
        this.serializableMap = serializableMap;
    }

}
