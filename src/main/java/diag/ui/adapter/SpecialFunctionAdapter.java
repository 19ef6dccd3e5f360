/*
 * Renders rows of special function results in which each row is a group of beans laid out side by
 * side in one LinearLayout, whose children are rebuilt on every bind. The first bean of each group
 * holds the row's check flag, which toggleItem, setAllChecked, hasAnyChecked and getCheckString
 * read or write; when type is "1110", getView adds a checkbox wired to toggleItem. Header text
 * from titleList can be prefixed to cells, an optional translation map replaces cell text, and
 * keyword matches on that text choose colors and VIN styling. getView reads scale[i] for every
 * cell, so scale needs at least as many entries as the longest group.
 */
package diag.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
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
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.utils.CollectionUtils;
import com.evratix.common.utils.MLog;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class SpecialFunctionAdapter extends BaseAdapter {
    private String type = "";
    private ArrayList<BasicSpeciaFunctionBean> titleList;
    /**
     * Each inner list is one row; element 0 is both the first cell and the holder of the row's
     * check state.
     */
    private ArrayList<ArrayList<BasicSpeciaFunctionBean>> groups;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Indexed by cell position within a row; getView reads one entry per cell.
     */
    public int[] scale;
    private int selectedPosition = -1;// 选中的项
    private SerializableMap translationMap;
    public ViewHolder2 holder = null;

    public SpecialFunctionAdapter(
            ArrayList<BasicSpeciaFunctionBean> titleList,
            ArrayList<ArrayList<BasicSpeciaFunctionBean>> groups, Context context,
            int[] scale) {
        inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.context = context;
        this.scale = scale;
        this.titleList = titleList;

    }

    /**
     * Every group needs at least one bean; returns false when groups is null or empty.
     */
    private boolean isGroupChecked(int groupPosition) {
        if (groups != null) {
            if (groups.size() > 0)
                return groups.get(groupPosition).get(0).isCheck();
        }
        return false;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * One character per row in order, e.g. rows checked [false,true] give "01".
     */
    public String getCheckString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < groups.size(); i++) {
            sb.append(isGroupChecked(i) ? "1" : "0");
        }
        return sb.toString();
    }

    public SerializableMap getTranslationMap() {
        return translationMap;
    }

    /**
     * Stops at the first row whose first bean is checked.
     */
    public boolean hasAnyChecked() {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).get(0).isCheck())
                return true;
        }
        return false;
    }

    /**
     * Redraws only when there is at least one row.
     */
    public void setAllChecked(boolean check) {
        if (groups != null) {
            if (groups.size() > 0) {
                for (int i = 0; i < groups.size(); i++) {
                    groups.get(i).get(0).setCheck(check);
                }
                notifyDataSetChanged();
            }
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        if (groups != null)
            return groups.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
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
            // Inflated against the parent without attaching it, so the parent's layout params
            // apply.
            convertView = inflater.inflate(R.layout.item_listview_speciafunction, parent, false);
            holder.container = (LinearLayout) convertView.findViewById(R.id.item_specia_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // A recycled row keeps the children of its previous binding; clearing them first stops
        // cells piling up.
        holder.container.removeAllViews();
        final ArrayList<BasicSpeciaFunctionBean> list = groups.get(position);

        if (list.size() > 1) {
            if (null != list.get(1)) {
                String str = list.get(1).getTitle();
                if (null != str) {
                    str.contains("|");
                }
            }
        }

        // Padding in pixels; it sets the checkbox width to two paddings plus 50 px and its side
        // margins.
        int dp10 = (int) context.getResources().getDimension(R.dimen.item_text_padding);
        // Only type "1110" gets a checkbox, and both the box and the whole row toggle the same
        // group.
        if (type.equals("1110")) {
            CheckBox textView = new CheckBox(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp10 * 2 + 50, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(dp10, 0, dp10, 0);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // A transparent button drawable hides the default check mark, leaving the red selector
            // background to show the state.
            textView.setButtonDrawable(context.getResources().getDrawable(
                    android.R.color.transparent));
            holder.container.addView(textView);
            textView.setBackgroundResource(R.drawable.select_checkbox_red);

            textView.setChecked(list.get(0).isCheck());
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toggleItem(position);
                }
            });
            holder.container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toggleItem(position);
                }
            });
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int realPosition;
        String title = "";
        for (int i = 0; i < list.size(); i++) {
            title = "";
            realPosition = i + 0;

            // A header applies only when titleList has more than two entries and covers this cell
            // index, and cell 0 never gets one. Example: a titleList of 4 with a 3-cell row gives
            // headers to cells 1 and 2.
            if (CollectionUtils.isEmpty(titleList)) {
                title = "";
            } else if (realPosition < titleList.size() && titleList.size() > 2) {
                if (i == 0) {
                    title = "";
                } else {
                    title = titleList.get(realPosition).getTitle();
                }
            }
            TextView textView = new TextView(context);
            String name = list.get(i).getTitle();
            if (!TextUtils.isEmpty(title)) {
                // The header is joined with a colon and tab, so header "Status" and cell "OK"
                // become "Status:\tOK".
                name = title.concat(":\t").concat(name);
            }
            // A title with a newline replaces the whole name with the stripped title, dropping any
            // header prefix added above.
            if (list.get(i).getTitle().contains("\n")) {
                name = list.get(i).getTitle().replace("\n", "");
            }
            // The lookup key is the composed name, header included; on a hit, the translated text
            // also drives the color checks below.
            if (translationMap != null && translationMap.getMap() != null) {
                String tran = (String) translationMap.getMap().get(name);
                if (!TextUtils.isEmpty(tran)) {
                    textView.setText(tran);
                    name = tran;
                } else {
                    textView.setText(name);
                }
            } else {
                textView.setText(name);
            }

            int widthScale = scale[i];


            type.equals("1110");
            textView.setTextAppearance(context, R.style.ListViewStyle_Item_TextView_speciafunction);
            textView.setPadding(10, 1, 10, 2);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // Later cells get side margins, 19sp text and a case-insensitive keyword color:
            // "normal" or "no fault" is green and bold; text containing both "not" and "equip" is
            // gray and normal; anything else is bold in the default color.
            if (i != 0) {
                lp.setMargins(10, 0, 10, 0);
                if (name.toLowerCase().contains("normal") || name.toLowerCase().contains("no fault")) {
                    textView.setTextColor(ContextCompat.getColor(context,
                            R.color.green_classic));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    if ((name.toLowerCase().contains("not") && name
                            .toLowerCase().contains("equip"))) {
                        textView.setTextColor(ContextCompat.getColor(context,
                                R.color.crp_text_color_gray));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context,
                                R.color.crp_text_color_normal));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
            }
            // The first cell always uses the default color. With the quick-test flag on and a "("
            // in the name, the part before it is bold and the rest italic, so "ABS(Anti-lock)"
            // shows ABS bold and (Anti-lock) italic.
            if (i == 0) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.crp_text_color_normal));
                if (DiagnoseConstants.IS_SYS_QUICKTEST_SHOW_PROCESS && name != null && name.contains("(")) {
                    String shortname = name.substring(0, name.indexOf("("));
                    String longname = name.substring(name.indexOf("("), name.length());
                    MLog.e("ykw", "系统缩写:" + shortname + ",系统全称:" + longname);
                    textView.setText(Html.fromHtml("<b>" + shortname + "</b>" + "<i>" + longname + "</i>"));
                }
            }

            // A cell whose own text contains "VIN" gets a badge background and new wrap-content
            // params in place of lp. Otherwise, if the row's first title contains "VIN", an icon
            // is added before this cell and the text is centered, spaced and kept on one line.
            if (name.contains("VIN")) {
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_scan_time_vin_bg));
                textView.setPadding(20, 0, 20, 0);
                textView.setTextColor(context.getResources().getColor(R.color.white));
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(20, 10, 20, 10);
            } else if (list.get(0).getTitle().contains("VIN")) {
                ImageView vinTagImg = new ImageView(context);
                vinTagImg.setImageResource(R.drawable.obd_vin_code);
                vinTagImg.setPadding(20, 10, 20, 10);
                holder.container.addView(vinTagImg);
                textView.setLetterSpacing(0.3f);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine(true);
            }
            textView.setLayoutParams(lp);
            holder.container.addView(textView);
            // Recomputed on every bind so a recycled row does not keep an earlier highlight.
            if (selectedPosition == position) {
                convertView.setActivated(true);
            } else {
                convertView.setActivated(false);
            }
        }

        return convertView;
    }

    /**
     * Flips the row's first-bean flag, redraws and returns the new state.
     */
    public boolean toggleItem(int which) {
        boolean checkState = !groups.get(which).get(0).isCheck();
        groups.get(which).get(0).setCheck(checkState);
        notifyDataSetChanged();
        return checkState;
    }

    /**
     * -1, or any position not on screen, leaves no row highlighted.
     */
    public void setSelectedPosition(int isActive) {
        this.selectedPosition = isActive;
        notifyDataSetChanged();
    }

    public void setTranslationMap(SerializableMap translationMap) {
        this.translationMap = translationMap;
    }

    /**
     * Groups and scale are replaced together; titleList and the translation map stay as they were.
     */
    public void setData(ArrayList<ArrayList<BasicSpeciaFunctionBean>> groups,
                        int[] scale) {
        this.groups = groups;
        this.scale = scale;
        notifyDataSetChanged();
    }


    public class ViewHolder2 {
        public LinearLayout container;
        public String text;
    }

}
