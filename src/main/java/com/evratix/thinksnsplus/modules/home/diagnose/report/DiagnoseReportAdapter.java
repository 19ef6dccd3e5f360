/*
 * Binds diagnostic report rows for a list, choosing the vehicle text, time, optional month header,
 * counts, device tag, title and icon from each bean's report_type and color_type. Created_at holds
 * either a formatted string containing ':' or an epoch value in seconds or milliseconds, possibly
 * with a fractional part. convert trims the epoch form and writes it back into the bean, and
 * isNewMonth re-reads neighbouring rows' values to decide on headers. Row taps open a viewer
 * picked by report_type, and the delete button forwards the bean and its bind-time position to an
 * optional DeleteListener.
 */
package com.evratix.thinksnsplus.modules.home.diagnose.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.DataStreamPlaybackActivity;
import com.renvenix.diagnose.Activity.WebViewActivity;
import com.renvenix.diagnose.activity.blackbox.datastream.BlackBoxDatastreamSelectActivity;
import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.dao.BlackBoxDataBeanDao;
import com.renvenix.diagnose.pdf.PDF_Preview_Activity;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.data.beans.report.DiagnoseReportBean;
import com.fenrerix.video.R;

import app.config2.AppConfig;
import app.config2.DateUtils;
import app.config2.PathUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.dao.BlackBoxDataManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.jakewharton.rxbinding3.view.RxView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.QueryBuilder;

public class DiagnoseReportAdapter extends CommonAdapter<DiagnoseReportBean> {
    /**
     * Set through setDeleteListener; while it is null, delete taps do nothing.
     */
    public DeleteListener deleteListener;
    private int dp200Pixels;
    private int dp780Pixels;


    public DiagnoseReportAdapter(Context context, int layoutId, List<DiagnoseReportBean> datas) {
        super(context, layoutId, datas);
        dp200Pixels = context.getResources().getDimensionPixelOffset(R.dimen.dp_200);
        dp780Pixels = context.getResources().getDimensionPixelOffset(R.dimen.dp_780);

    }

    /**
     * These formatters are per adapter instance and SimpleDateFormat keeps mutable state, so they
     * must stay on the binding thread.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);

    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Trims a fractional part, pads a value of 10 characters or fewer from seconds to milliseconds
     * by appending "000", then compares the yyyy-MM of this row and the previous one. Example:
     * "1700000000.5" becomes "1700000000", then "1700000000000" milliseconds.
     */
    private boolean isNewMonth(int position){//本条信息是否是这个月的第一条数据
        if(mDatas.get(position)==null)
            return false;
        String time= mDatas.get(position).getCreated_at();
        if(time!=null && time.contains(".")){
            String[]strings=time.split("\\.");
            if(strings!=null && strings.length>0){
                time=strings[0];
            }
        }
        if (time.length() <= 10) {
            time=time+"000";
        }
        // The first row always gets a header, unless its bean is null, which returns false above.
        if(position==0){
            return true;
        }else{
            // The previous row's time is cut at a dot here as well, since that row may not be bound
            // yet; a formatted previous time cannot be compared, so a header is shown.
            String lastTime=mDatas.get(position-1).getCreated_at();
            if(lastTime.contains(":")){
                return true;
            }
            if(lastTime.contains(".")){
                String[]lastStrings=lastTime.split("\\.");
                if(lastStrings.length>0){
                    lastTime=lastStrings[0];
                }
            }
            if(lastTime.length()<=10){
                lastTime=lastTime+"000";
            }
            // A value that is still not numeric after trimming makes Long.parseLong throw
            // NumberFormatException.
            Date date = new Date(Long.parseLong(time));
            String date_this = dayFormat.format(date);
            // dayFormat yields yyyy-MM-dd, so the first 7 characters are yyyy-MM and equality
            // means the same calendar month.
            date_this=date_this.substring(0,7);

            Date date_last = new Date(Long.parseLong(lastTime));
            String date_last_= dayFormat.format(date_last);
            date_last_=date_last_.substring(0,7);
            return !date_this.equals(date_last_);
        }
    }

    @Override
    public void convert(ViewHolder holder, final DiagnoseReportBean data, int position) {

        // The label starts as the brand. Type 2 replaces it with "OBDII", and a style is appended
        // after a comma unless it is empty or the literal text "null".
        String car_model = data.getCar_brand();

        // The device name comes from preferences on every bind, so every row that has a serial
        // shows the same name.
        String device_name = PreferenceHelper.getInstance(ApplicationConfig.context).getString("device_name");
        if (data.getReport_type() == 2) {
            car_model = "OBDII";
        }
        if (!StringUtils2.isEmpty(data.getCar_style()) && !data.getCar_style().equalsIgnoreCase("null")) {
            car_model = car_model + "," + data.getCar_style();
        }

        TextView diagnose_report_month = holder.getView(com.us.evtavo.R.id.tv_report_date);

        String dateTime = data.getCreated_at();
        String dateTimestamp ="";
        if(!StringUtils2.isEmpty(dateTime)){
            // A time with ':' is treated as already formatted: it is shown as-is through
            // DateUtils, and this branch leaves the month header's visibility unchanged.
            if(dateTime.contains(":")){
                if (data.getReport_type() == 4) {
                    // Type 4 rows are labelled "B" followed by their time; in this branch the raw
                    // formatted string is used.
                    car_model = "B" + dateTime;
                }
                holder.setText(com.us.evtavo.R.id.diagnose_report_time, DateUtils.formatDate(dateTime, "MM/dd HH:mm"));
            }else{
                if(dateTime.contains(".")){
                    String[]strings=dateTime.split("\\.");
                    if(strings!=null && strings.length>0){
                        dateTime=strings[0];
                        // The trimmed value is written back into the bean, so later binds and
                        // isNewMonth for the next row read the value without the fraction.
                        data.setCreated_at(dateTime);
                    }
                }
                // More than 10 characters is taken as milliseconds. Otherwise it is seconds and is
                // padded, e.g. "1700000000" becomes "1700000000000".
                if(dateTime.length()>10){
                    dateTimestamp=dateTime;
                }else{
                    dateTimestamp=dateTime+"000";
                }
                Date date = new Date(Long.parseLong(dateTimestamp));
                String date_str = dateTimeFormat.format(date);
                // For type 4 the label becomes "B" plus the yyyy-MM-dd HH:mm:ss rendering of the
                // timestamp.
                if (data.getReport_type() == 4) {
                    car_model = "B" + date_str;
                }
                holder.setText(com.us.evtavo.R.id.diagnose_report_time, DateUtils.formatDate(dateTime, "MM/dd HH:mm"));
                if(isNewMonth(position)){
                    diagnose_report_month.setVisibility(View.VISIBLE);
                    // The header shows the month of the padded millisecond value, in MM/yyyy form.
                    diagnose_report_month.setText(DateUtils.formatDate(dateTimestamp, "MM/yyyy"));
                }else
                    diagnose_report_month.setVisibility(View.GONE);
            }
        }

        holder.setText(com.us.evtavo.R.id.diagnose_report_car_vin, data.getVin());

        // Rows without a serial hide the device tag. Type 6 rows with a serial skip the fault and
        // system count texts.
        if (!TextUtils.isEmpty(data.getDevice_sn())) {
            if (data.getReport_type() != 6) {
                holder.setText(com.us.evtavo.R.id.diagnose_report_car_faultcode, mContext.getString(R.string.diagnose_with_fault_code) + ":" + data.getFault_count());

                holder.setText(com.us.evtavo.R.id.diagnostic_system_quantity, mContext.getString(R.string.diagnostic_system_quantity) + ":" + data.getSupport_system_sum());
            }
            holder.setVisible(com.us.evtavo.R.id.tv_sn_type, View.VISIBLE);
            data.getDevice_sn();
            // 设置设备名与颜色
            holder.setText(com.us.evtavo.R.id.tv_sn_type, device_name);
            // color_type picks the tag's background shape and text colour; 1 and any value outside
            // 2–6 share the same style.
            switch (data.getColor_type()) {
                case 1:
                    holder.setBackgroundRes(com.us.evtavo.R.id.tv_sn_type, com.us.evtavo.R.drawable.shape_reports_diag);
                    holder.setTextColor(com.us.evtavo.R.id.tv_sn_type, Color.parseColor("#AD2B31"));
                    break;
                case 2:
                    holder.setBackgroundRes(com.us.evtavo.R.id.tv_sn_type, com.us.evtavo.R.drawable.shape_reports_mini);
                    holder.setTextColor(com.us.evtavo.R.id.tv_sn_type, Color.parseColor("#F38E0C"));
                    break;
                case 3:
                    holder.setBackgroundRes(com.us.evtavo.R.id.tv_sn_type, com.us.evtavo.R.drawable.shape_reports_driver);
                    holder.setTextColor(com.us.evtavo.R.id.tv_sn_type, Color.parseColor("#2817B0"));
                    break;
                case 4:
                    holder.setBackgroundRes(com.us.evtavo.R.id.tv_sn_type, com.us.evtavo.R.drawable.shape_reports_thinker_car2);
                    holder.setTextColor(com.us.evtavo.R.id.tv_sn_type, Color.parseColor("#27A584"));
                    break;
                case 5:
                    holder.setBackgroundRes(com.us.evtavo.R.id.tv_sn_type, com.us.evtavo.R.drawable.shape_reports_thinker_carpro);
                    holder.setTextColor(com.us.evtavo.R.id.tv_sn_type, Color.parseColor("#E8AF00"));
                    break;
                case 6:
                    holder.setBackgroundRes(com.us.evtavo.R.id.tv_sn_type, com.us.evtavo.R.drawable.shape_reports_hml);
                    holder.setTextColor(com.us.evtavo.R.id.tv_sn_type, Color.parseColor("#216ADD"));
                    break;
                default:
                    holder.setBackgroundRes(com.us.evtavo.R.id.tv_sn_type, com.us.evtavo.R.drawable.shape_reports_diag);
                    holder.setTextColor(com.us.evtavo.R.id.tv_sn_type, Color.parseColor("#AD2B31"));
                    break;
            }
        } else {
            holder.setVisible(com.us.evtavo.R.id.tv_sn_type, View.GONE);
        }
        // Types 1, 2, 5 and 6 set the title text, colour and a left drawable with 8dp padding,
        // plus the large type icon. Types 3 and 4 only clear the title and set the icon, and other
        // types leave these views as they were.
        if (data.getReport_type() == 1) {
            holder.setText(com.us.evtavo.R.id.title_type, mContext.getString(R.string.report_tip_all));
            holder.setTextColor(com.us.evtavo.R.id.title_type, Color.parseColor("#CC464C"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.report_title_full);
            holder.<TextView>getView(com.us.evtavo.R.id.title_type).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.<TextView>getView(com.us.evtavo.R.id.title_type).setCompoundDrawablePadding(ConvertUtils.dp2px(mContext, 8));
            holder.setImageResource(com.us.evtavo.R.id.diagnose_report_type_img, R.mipmap.report_full_icon);
        } else if (data.getReport_type() == 2) {
            holder.setText(com.us.evtavo.R.id.title_type, mContext.getString(R.string.report_tip_obd));
            holder.setTextColor(com.us.evtavo.R.id.title_type, Color.parseColor("#302F95"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.report_title_obd);
            holder.<TextView>getView(com.us.evtavo.R.id.title_type).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.<TextView>getView(com.us.evtavo.R.id.title_type).setCompoundDrawablePadding(ConvertUtils.dp2px(mContext, 8));
            holder.setImageResource(com.us.evtavo.R.id.diagnose_report_type_img, R.mipmap.report_obd_icon);
        } else if (data.getReport_type() == 3) {
            holder.setText(com.us.evtavo.R.id.title_type, "");
            holder.setImageResource(com.us.evtavo.R.id.diagnose_report_type_img, R.mipmap.report_remote_icon);
        } else if (data.getReport_type() == 4) {
            holder.setText(com.us.evtavo.R.id.title_type, "");
            holder.setImageResource(com.us.evtavo.R.id.diagnose_report_type_img, R.mipmap.report_obd_icon);
        } else if (data.getReport_type() == 5) {
            holder.setText(com.us.evtavo.R.id.title_type, mContext.getString(R.string.data_stream));
            holder.setTextColor(com.us.evtavo.R.id.title_type, Color.parseColor("#E7800E"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.report_title_datastream);
            holder.<TextView>getView(com.us.evtavo.R.id.title_type).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.<TextView>getView(com.us.evtavo.R.id.title_type).setCompoundDrawablePadding(ConvertUtils.dp2px(mContext, 8));
            holder.setImageResource(com.us.evtavo.R.id.diagnose_report_type_img, R.mipmap.report_record_icon);
        } else if(data.getReport_type() == 6){
            holder.setText(com.us.evtavo.R.id.title_type, "PDF");
            holder.setTextColor(com.us.evtavo.R.id.title_type, Color.parseColor("#E46444"));
            Drawable drawable = mContext.getResources().getDrawable(com.zenmeno.core.R.mipmap.ic_pdf_small);
            holder.<TextView>getView(com.us.evtavo.R.id.title_type).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.<TextView>getView(com.us.evtavo.R.id.title_type).setCompoundDrawablePadding(ConvertUtils.dp2px(mContext, 8));
            holder.setImageResource(com.us.evtavo.R.id.diagnose_report_type_img, com.zenmeno.core.R.mipmap.ic_pdf_big);
        }
        // An empty label falls back to the VIN.
        if (!StringUtils2.isEmpty(car_model)) {
            holder.setText(com.us.evtavo.R.id.diagnose_report_car_model, car_model);
            // With a year, the label is bold at 16dp in the report colour, and " year" is bold at
            // 12dp in grey. Example: label "A,B" with year "2015" gives text "A,B 2015", with
            // spans 0–3 and 3–8.
            if(!TextUtils.isEmpty(data.getCar_year())) {
                final String by_carbrand = car_model ;
                SpannableString spans = new SpannableString(by_carbrand + " " + data.getCar_year());
                spans.setSpan(new TypefaceSpan("default-bold"), 0, by_carbrand.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.setSpan(new AbsoluteSizeSpan(16, true), 0, by_carbrand.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                        R.color.diagnose_report_fault_code)), 0, by_carbrand.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.setSpan(new TypefaceSpan("default-bold"), by_carbrand.length(), spans.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.setSpan(new AbsoluteSizeSpan(12, true), by_carbrand.length(), spans.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_a4a4a4)), by_carbrand.length(), spans.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(com.us.evtavo.R.id.diagnose_report_car_model, spans);
            }
        } else {
            holder.setText(com.us.evtavo.R.id.diagnose_report_car_model, data.getVin());
        }

        // The fault badge appears only for a positive fault count.
        if (data.getFault_count() > 0) {
            holder.setVisible(com.us.evtavo.R.id.fl_faultcode_tips, View.VISIBLE);
        } else {
            holder.setVisible(com.us.evtavo.R.id.fl_faultcode_tips, View.GONE);
        }
        // Holds the trimmed time string for the click handler; the type 4 lookup matches black box
        // records on exactly this value.
        String finalDateTime = dateTime;
        // throttleFirst passes the first tap and drops further taps for one second.
        RxView.clicks(holder.getView(com.us.evtavo.R.id.ll_item)).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            MessageBean messageBean = new MessageBean();
            messageBean.setVin(data.getVin());
            messageBean.setStatus("");
            messageBean.setErrorMsg("");
            messageBean.setName("");
            // A statistics event carrying the VIN is logged on every tap, before any navigation.
            StatisticsUtils.click("key_me_reports_detail", messageBean);
            if (data.getReport_type() == 5) {
                Bundle bundle = new Bundle();
                // Type 5 opens playback of the data stream stored under the data-stream directory,
                // in a file named after the VIN.
                bundle.putString("report_name", PathUtils.getDataStreamDir() + "/" + data.getVin());
                Intent intent = new Intent(mContext, DataStreamPlaybackActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            } else if (data.getReport_type() == 4) {
                // Type 4 looks up black box records whose time equals the row's time string; with
                // no match, nothing opens.
                QueryBuilder<BlackBoxDataBean> qb = BlackBoxDataManager.getInstance(mContext).getDao().queryBuilder();
                List<BlackBoxDataBean> list = qb.where(BlackBoxDataBeanDao.Properties.time.eq(finalDateTime)).list();
                if (list != null && !list.isEmpty()) {
                    BlackBoxDataBean bean = list.get(0);
                    // The shared static list is created once and cleared on reuse, so entries from
                    // a previously opened record do not accumulate.
                    if (AppConfig.dsBeanLists == null) {
                        AppConfig.dsBeanLists = new ArrayList<>();
                    } else {
                        AppConfig.dsBeanLists.clear();
                    }
                    if (bean.getDsLists() != null && bean.getDsLists().size() > 0) {
                        AppConfig.dsBeanLists.addAll(bean.getDsLists());
                        AppConfig.cachedStringB = bean.getData();
                        // Integer.valueOf throws NumberFormatException for a time that is not
                        // numeric or exceeds the int range.
                        AppConfig.lastUpdateTime = Integer.valueOf(bean.getTime());
                    } else {
                        QueryBuilder queryBuilder = BlackBoxDataManager.getInstance(mContext).getDao().queryBuilder();
                        List<BlackBoxDataBean> blackBoxDataBeans = queryBuilder.where(BlackBoxDataBeanDao.Properties.time.eq(finalDateTime)).list();
                        if (blackBoxDataBeans != null) {
                            BlackBoxDataBean temp = list.get(0);
                            if (temp.getDsLists() != null && temp.getDsLists().size() > 0) {
                                AppConfig.dsBeanLists.addAll(temp.getDsLists());
                                AppConfig.cachedStringB = temp.getData();
                                AppConfig.lastUpdateTime = Integer.valueOf(temp.getTime());
                            }
                        }
                    }
                    // The selection screen opens whenever a match exists, even if no stream
                    // entries were added.
                    mContext.startActivity(new Intent(mContext,
                            BlackBoxDatastreamSelectActivity.class));
                }
            } else if (data.getReport_type() == 6) {
                // Type 6 opens the PDF preview for the report URL, titled "Report".
                PDF_Preview_Activity.newInstance(mContext, data.getUrl(), "Report");
            } else {
                // All remaining types, including 1, 2, 3 and unknown values, open the web view
                // with the report's URL and vehicle fields and the inspection report title.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", data.getUrl());
                intent.putExtra("report_type", data.getReport_type());
                intent.putExtra("car_brand", data.getCar_brand());
                intent.putExtra("car_style", data.getCar_style());
                intent.putExtra("car_year", data.getCar_year());
                intent.putExtra("car_vin", data.getVin());
                intent.putExtra("fault_count", data.getFault_count());
                intent.putExtra("report_id", data.getId());
                intent.putExtra("is_report", true);
                intent.putExtra("title", getContext().getString(R.string.car_diagnose_inspection_report));
                getContext().startActivity(intent);
            }

        });
        // The position is captured at bind time and passed unchanged. FastClickUtil filters rapid
        // repeat taps before the listener is called.
        holder.setOnClickListener(com.us.evtavo.R.id.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                if (deleteListener != null && !FastClickUtil.isFastClick()) {
                    deleteListener.delete(data, position);
                }
            }
        });
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeleteListener {
        void delete(DiagnoseReportBean dataBean, int position);
    }
}
