/*
 * Shows a grid of apps that accept a plain-text ACTION_SEND and shares a report link with the one
 * the user taps. onCreate reads the link and report details from the launching intent.
 * initShareInfo then queries the package manager and fills two index-aligned lists, intents and
 * ResolveInfos, which ShareAdapter renders. When report_tag is not 1, the first grid cell stands
 * for this app: every tap posts a CommonEvent carrying the report type, and a tap on that first
 * cell also posts a ShareReportBean built from the extras. A tap, or a touch event that reaches
 * the activity itself, ends the screen with finish().
 */
package com.evratix.baseproject.share.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.evratix.baseproject.R;
import com.evratix.baseproject.eventbus.CommonEvent;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SystemShareActivity extends Activity implements AdapterView.OnItemClickListener {

    private GridView gridShare = null;
    private Context mContext;

    /**
     * Holds the link sent as EXTRA_TEXT; a ".zip" suffix also widens the package filter in
     * initShareInfo.
     */
    private String mReportPath = "";
    private String mVerLocal;
    /**
     * Index-aligned with shareinfoList: entry i here is the intent for target i there.
     */
    private ArrayList<Intent> shareIntentList = new ArrayList<Intent>();
    private ArrayList<ResolveInfo> shareinfoList = new ArrayList<ResolveInfo>();


    /**
     * The int fields below default to -1 when the launching intent omits them.
     */
    private int report_type;
    private int fault_count;
    //添加自定义的分享按钮
    private int report_tag;
    private String car_brand;
    private String car_style;
    private String car_year;
    private String car_vin;
    public int report_id;

    /**
     * 进行分享时的一些应用配置
     */
    @SuppressLint("SimpleDateFormat")
    private void initShareInfo() {
        // Builds one activity-targeted intent per accepted target. It keeps shareIntentList and
        // shareinfoList at the same index, and the click handler depends on that.
        ArrayList<ResolveInfo> tempList = new ArrayList<ResolveInfo>();
        String packname = mContext.getPackageName();
        try {
            // Stored in mVerLocal; if the lookup fails, the value stays null.
            mVerLocal = mContext.getPackageManager().getPackageInfo(packname, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 获得包管理器
        PackageManager mPackageManager = getPackageManager();
        // 由于分享的内容是文本内容，所以这里的 Action 选择 AcTION_SEND
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // 设置分享内容的类型为文本
        shareIntent.setType("text/plain");
        // 得到所有可以进行分享的途径
        ArrayList<ResolveInfo> resolveInfoList = (ArrayList<ResolveInfo>) mPackageManager.queryIntentActivities(shareIntent, 0);
        // Skip rules by package-name substring: "reader" is always dropped, and "bluetooth" and
        // "brprint" are dropped only for ".zip" links. Example: for "r.zip", a package containing
        // "bluetooth" is skipped; for "r.pdf", it is kept.
        for (int i = 0; i < resolveInfoList.size(); i++) {
            ResolveInfo resolveInfo = resolveInfoList.get(i);
            //通过包名获取要分享的应用的Intent
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (mReportPath.endsWith(".zip")) {//对发送zip外链给蓝牙时做限制
                if (activityInfo.packageName.contains("bluetooth")) {//蓝牙
                    continue;
                }
            }
            if (activityInfo.packageName.contains("reader")) {
                continue;
            }
            if (mReportPath.endsWith(".zip")) {//对打印zip外链给打印机时做限制
                if (activityInfo.packageName.contains("brprint")) {//brprint
                    continue;
                }
            }

            // 分享形式
            intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.share));
            intent.putExtra(Intent.EXTRA_TEXT, mReportPath);

            // Pins the intent to one activity, so startActivity goes straight to that target with no
            // system chooser.
            intent.setClassName(activityInfo.packageName, activityInfo.name);
            shareIntentList.add(intent);
            shareinfoList.add(resolveInfo);
        }
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.system_share_view);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to content.
        getWindow().setLayout(-1, -2);

        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder localBuilder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(localBuilder.build());
            localBuilder.detectFileUriExposure();
        }

        mContext = this;

        Intent intent = getIntent();
        if (intent != null) {
            // Read before initShareInfo runs, since its filters test this value.
            mReportPath = intent.getStringExtra("url");

            car_brand = intent.getStringExtra("car_brand");
            car_style = intent.getStringExtra("car_style");
            car_year = intent.getStringExtra("car_year");
            car_vin = intent.getStringExtra("car_vin");

            fault_count = intent.getIntExtra("fault_count", -1);
            report_type = intent.getIntExtra("report_type", -1);
            report_id = intent.getIntExtra("report_id", -1);

            // Passed on to ShareAdapter and onItemClick; it decides whether the grid has the
            // leading app cell.
            report_tag = intent.getIntExtra("report_tag", -1);
        }

        initShareInfo();

        gridShare = (GridView) findViewById(R.id.gv_share);
        gridShare.setNumColumns(4);
        gridShare.setAdapter(new ShareAdapter(shareinfoList, report_tag, this));
        gridShare.setOnItemClickListener(this);


        TextView shareIsNull = (TextView) findViewById(R.id.tv_share_isnull);
        // Shows the empty-state text in place of the grid when no target passed the filters.
        if (shareinfoList == null || shareinfoList.size() == 0) {
            shareIsNull.setVisibility(View.VISIBLE);
            gridShare.setVisibility(View.GONE);
        } else {
            shareIsNull.setVisibility(View.GONE);
            gridShare.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // With tag 1 there is no app cell, so the grid position indexes shareIntentList directly.
        if (report_tag == 1) {
            try {
                startActivity(shareIntentList.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // 发送带报告类型的事件
            CommonEvent<Object> event = new CommonEvent<>();
            // Posted for every tap in this mode, whichever cell, before any target activity is
            // started.
            event.setEventType(135);
            event.setSuccessful(true);
            Bundle extra = new Bundle();
            extra.putInt("report_type", report_type);
            event.setData(extra);
            EventBus.getDefault().post(event);


            // The bean path runs only for the app cell; the other cells only launch their target.
            if (position == 0) {//第一项是本应用,发送报告信息
                ShareReportBean bean = new ShareReportBean();

                // An empty extra leaves the field null, and the getter later turns it into "".
                if (!TextUtils.isEmpty(car_brand)) {
                    bean.setCar_brand(car_brand);
                }
                if (!TextUtils.isEmpty(car_style)) {
                    bean.setCar_style(car_style);
                }
                if (!TextUtils.isEmpty(car_year)) {
                    bean.setCar_year(car_year);
                }
                if (!TextUtils.isEmpty(car_vin)) {
                    bean.setVin(car_vin);
                }

                bean.setUrl(mReportPath);
                bean.setReport_type(report_type);
                bean.setFault_count(fault_count);
                bean.setReport_id(report_id);
                bean.setReport_tag(report_tag);

                // Posted with the tag "event_share_report", so only subscribers registered for
                // that tag receive the bean.
                EventBus.getDefault().post(bean, "event_share_report");
            }

            //启动选中应用的分享
            try {
                // Grid position n maps to intent n-1 because the app cell has no intent; an
                // exception from the launch is caught and printed.
                startActivity(shareIntentList.get(position - 1));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        //关闭分享界面
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Closes the screen on any touch the activity receives itself, such as one not handled by
        // the grid.
        finish();
        return true;
    }
}
