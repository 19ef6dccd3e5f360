/*
 * Turns a list of diagnostic beans into plain text, one line per entry, for export or sharing.
 * exportBeansWithSamples picks a layout from the runtime type of the first element and casts every
 * later element to that same type. Data-stream rows can take a min - max range from a matching
 * sample bean, formatted by one locale-fixed DecimalFormat. exportSpecialFunctionGroups is
 * separate: it prints one line per group.
 */
package app.diag.datastream;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnosemodule.bean.BasicCombineMenuBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicSelectDSWithClsBean;
import com.renvenix.x431.diag.R;

import diag.ui.adapter.DataStreamAdapter2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class BeanTextExporter {
    /**
     * Same output as exportBeansWithSamples with no samples passed, so each data-stream row keeps
     * its own standard value.
     */
    public static <T> String exportBeans(Context context, ArrayList<T> datas) {
        return exportBeansWithSamples(context, datas, null);
    }

    /**
     * The first branch whose instanceof test matches datas.get(0) decides the layout. An empty
     * list throws IndexOutOfBoundsException there, and a list that mixes types throws
     * ClassCastException at the first element of another type. If no branch matches, the result is
     * the empty string.
     */
    public static <T> String exportBeansWithSamples(Context context, ArrayList<T> datas, ArrayList sampleDatas) {
        StringBuffer sb = new StringBuffer();
        if (datas.get(0) instanceof BasicSelectMenuBean) {
            for (int j = 0; j < datas.size(); j++) {
                BasicSelectMenuBean basicSelectMenuBean = (BasicSelectMenuBean) datas.get(j);
                String itemTitle = basicSelectMenuBean.getTitle();
                sb.append(itemTitle + "\n");
            }
        } else if (datas.get(0) instanceof BasicSelectDSWithClsBean) {
            for (int j = 0; j < datas.size(); j++) {
                BasicSelectDSWithClsBean basicSelectDSWithClsBean = (BasicSelectDSWithClsBean) datas.get(j);
                String clsName = basicSelectDSWithClsBean.getClsName();
                sb.append(clsName + "\n");
                // Each class name is followed by its own select titles, so classes and their items
                // appear in order in one flat text.
                ArrayList arraySelect = basicSelectDSWithClsBean.getArrayListSelect();
                for (int k = 0; k < arraySelect.size(); k++) {
                    BasicSelectMenuBean basicSelectMenuBean = (BasicSelectMenuBean) arraySelect.get(k);
                    String itemTitle = basicSelectMenuBean.getTitle();
                    sb.append(itemTitle + "\n");
                }
            }
        } else if (datas.get(0) instanceof BasicFaultCodeBean) {
            for (int i = 0; i < datas.size(); i++) {
                BasicFaultCodeBean fb = (BasicFaultCodeBean) datas.get(i);
                // This normalises the context. Either the literal "CONSULT HANDBOOK" or the
                // already localised text is rewritten to the localised string, and the bean itself
                // is changed. A null context passes the first test and then throws
                // NullPointerException at fb.getContext().equals.
                if ("CONSULT HANDBOOK".equals(fb.getContext()) || fb.getContext().equals(context.getString(R.string.diagnose_consult_handbook))) {
                    fb.setContext(context.getString(R.string.diagnose_consult_handbook));
                }
                // Each field is separated by two spaces, for example "P0300  Misfire  Current".
                sb.append(fb.getTitle() + "  " + fb.getContext() + "  " + fb.getStatus() + "\n");
            }
        } else if (datas.get(0) instanceof BasicSystemStatusBean) {
            for (int i = 0; i < datas.size(); i++) {
                BasicSystemStatusBean sb0 = (BasicSystemStatusBean) datas.get(i);
                sb.append(sb0.getSystemName() + "\n");
                // Each system name line is followed by that system's fault codes, using the same
                // normalisation and layout as the single fault-code branch above.
                ArrayList<BasicFaultCodeBean> arrayFc = sb0.getSystemFaultCodeBean();
                for (int j = 0; j < arrayFc.size(); j++) {
                    BasicFaultCodeBean fb = arrayFc.get(j);
                    if ("CONSULT HANDBOOK".equals(fb.getContext()) || fb.getContext().equals(context.getString(R.string.diagnose_consult_handbook))) {
                        fb.setContext(context.getString(R.string.diagnose_consult_handbook));
                    }
                    sb.append(fb.getTitle() + "  " + fb.getContext() + "  " + fb.getStatus() + "\n");
                }
            }
        } else if (datas.get(0) instanceof BasicDataStreamBean) {
            // "0.##" with grouping off and an English '.' separator gives output that does not
            // depend on the device locale. For example 12.5 becomes "12.5", 3.0 becomes "3" and
            // 1234.567 becomes "1234.57", with no thousands comma.
            DecimalFormat df = new DecimalFormat("0.##");
            df.setGroupingUsed(false);
            DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.ENGLISH);
            dfs.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(dfs);
            for (int i = 0; i < datas.size(); i++) {
                BasicDataStreamBean ds0 = (BasicDataStreamBean) datas.get(i);
                // A grouped stream prints its group title first and then each sub-item on a line
                // with one leading space. Sample ranges are only looked up for plain rows.
                if (ds0 instanceof BasicDataStreamWithSubItemBean) {
                    // The translated title is preferred whenever it is non-empty; otherwise the
                    // raw title is used.
                    String groupName = TextUtils.isEmpty(ds0.getTranslation_title()) ? ds0.getTitle() : ds0.getTranslation_title();
                    sb.append(groupName + "\n");
                    ArrayList arraySub = ((BasicDataStreamWithSubItemBean) ds0).getArrSubItemDataStream();
                    for (int j = 0; j < arraySub.size(); j++) {
                        BasicDataStreamBean streamBean = (BasicDataStreamBean) arraySub.get(j);
                        String item = TextUtils.isEmpty(streamBean.getTranslation_title()) ? streamBean.getTitle() : streamBean.getTranslation_title();
                        String standardValue = streamBean.getStandardvalue();
                        sb.append(" " + item + "  " + streamBean.getValue() + "  " + standardValue + "  " + streamBean.getUnit() + "\n");
                    }

                } else {
                    String title = TextUtils.isEmpty(ds0.getTranslation_title()) ? ds0.getTitle() : ds0.getTranslation_title();
                    String standardValue = ds0.getStandardvalue();
                    // exportBeans passes null here as sampleDatas.
                    BasicSampleDataStreamBean sampleBean = DataStreamAdapter2.findSampleById(sampleDatas, ds0.getId());

                    // a matching sample replaces the standard value with its min - max range
                    if (sampleBean != null) {
                        standardValue = df.format(sampleBean.getDbLeastValue()) + " - " + df.format(sampleBean.getDbMaximalValue());
                    }
                    sb.append(title + "  " + ds0.getValue() + "  " + standardValue + "  " + ds0.getUnit() + "\n");
                }
            }
        } else if (datas.get(0) instanceof BasicCombineMenuBean) {
            for (int i = 0; i < datas.size(); i++) {
                BasicCombineMenuBean cm0 = (BasicCombineMenuBean) datas.get(i);
                sb.append(cm0.getTitle() + "  " + cm0.getValue() + "\n");
            }
        } else if (datas.get(0) instanceof BasicMenuBean) {
            for (int i = 0; i < datas.size(); i++) {
                BasicMenuBean bm0 = (BasicMenuBean) datas.get(i);
                sb.append(bm0.getTitle() + "\n");
            }
        } else if (datas.get(0) instanceof BasicSpeciaFunctionBean) {
            for (int i = 0; i < datas.size(); i++) {
                BasicSpeciaFunctionBean bb = (BasicSpeciaFunctionBean) datas.get(i);
                sb.append(bb.getTitle() + "\n");
            }
        }
        return sb.toString();
    }

    /**
     * Each inner list becomes one line of titles, each followed by two spaces, so a line ends with
     * two spaces before its newline. An empty group yields a bare newline.
     */
    public static String exportSpecialFunctionGroups(Context context, ArrayList<ArrayList<BasicSpeciaFunctionBean>> groups) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < groups.size(); i++) {
            ArrayList<BasicSpeciaFunctionBean> arr = groups.get(i);
            for (int j = 0; j < arr.size(); j++) {
                BasicSpeciaFunctionBean bean = arr.get(j);
                sb.append(bean.getTitle() + "  ");
            }
            sb.append("\n");
        }
        return sb.toString();
    }
}
