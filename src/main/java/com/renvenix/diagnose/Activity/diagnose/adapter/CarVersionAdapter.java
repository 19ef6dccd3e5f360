/*
 * Shows one row per version entry with the car name, the version string, an activated state for
 * the selected index, and a delete button that passes the row position to an IndexListener. The
 * constructor sorts the list highest version first, and -1 as the selected index means nothing is
 * selected. With setShowIni on, rows show intro text instead of delete, and a row marked open
 * expands an embedded WebView area with two tabs. The tab choice lives in one adapter-wide
 * pendingClick value, and the holder field tells applyHighlight which row to style.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.listener.IndexListener;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class CarVersionAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * 车型版本集合
     */
    private ArrayList<CarVersionInfo> mCarVersionList = null;
    /**
     * 当前选中车型位置
     */
    private int mCurrentSelectPosition = 0;
    /**
     * 用于显示车型名称
     */
    private String mCarName = "";
    /**
     * Called with a row's position when that row's delete button is pressed; the adapter itself
     * removes nothing.
     */
    IndexListener mIndexListener = null;


    /**
     * When true, getView shows each entry's intro text and expandable HTML area, and hides the
     * delete button.
     */
    private boolean mShowIni = false;

    /**
     * Read by the WebView touch handler, so setListView must be called before any row is shown
     * open.
     */
    private ListView mListView;

    public void setListView(ListView listView) {
        mListView = listView;
    }

    public void setShowIni(boolean showDetail) {
        mShowIni = showDetail;
    }


    public CarVersionAdapter(Context context, ArrayList<CarVersionInfo> carVersionList, String carName, IndexListener listener) {
        this.mContext = context;
        this.mCarVersionList = carVersionList;

        if (carVersionList != null) {
            // Sorts the caller's list in place, highest version first; setCarVersions does not
            // sort.
            Collections.sort(mCarVersionList, new VersionComparator());
            if (mCarVersionList.size() == 0) {
                // -1 marks no selection for a null or empty list; otherwise the first row starts
                // selected.
                mCurrentSelectPosition = -1;
            }

        } else
            mCurrentSelectPosition = -1;
        mCarName = carName;
        mIndexListener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    class VersionComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            CarVersionInfo p1 = (CarVersionInfo) o1;
            CarVersionInfo p2 = (CarVersionInfo) o2;
            return compareVersions(p1, p2);
        }

        //大,排前面，即倒序
        public int compareVersions(CarVersionInfo p1, CarVersionInfo p2) {
            String versionStr1 = p1.getVersion();
            String versionStr2 = p2.getVersion();
            // Only the letter V is removed before parsing, so the rest must be a plain number:
            // V12.05 gives 12.05, while V1.2.3 throws NumberFormatException out of the sort.
            double version1 = Double.parseDouble(versionStr1.replace("V", ""));
            double version2 = Double.parseDouble(versionStr2.replace("V", ""));
            // Returns 1 when the second version is larger, so larger versions come first: V9.5
            // against V10.0 puts V10.0 ahead.
            return version2 > version1 ? 1 : -1;
        }
    }

    @Override
    public int getCount() {
        return mCarVersionList == null ? 0 : mCarVersionList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the CarVersionInfo.
        return position;
    }

    class CarViewHolder {
        /**
         * 车型名称
         */
        TextView carNameView;
        /**
         * 车型版本
         */
        TextView carVersionView;
        /**
         * 删除版本
         */
        ImageView deleteView;

        TextView summaryView;

        TextView ivIndicator;
        LinearLayout layout_indicator;

        LinearLayout layout_summary;
        RelativeLayout layout_html;

        WebView webView;

        TextView tvIntroduction;
        TextView tvDisclaimer;
        TextView tvCoverage;


    }

    /**
     * Holds the holder of the most recently bound row, or of the row whose tab was last clicked;
     * applyHighlight styles that row.
     */
    private CarViewHolder holder = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // All child views are looked up once on inflate and cached in the tag; recycled rows reuse
        // them.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(
                    R.layout.item_list_carver, null);

            holder = new CarViewHolder();
            holder.carNameView = (TextView) convertView.findViewById(R.id.tv_carname);
            holder.carVersionView = (TextView) convertView.findViewById(R.id.tv_carver);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.btn_del);
            holder.summaryView = (TextView) convertView.findViewById(R.id.tv_summary);
            holder.ivIndicator = (TextView) convertView.findViewById(R.id.ivIndicator);
            holder.layout_indicator = convertView.findViewById(R.id.ll_ivIndicator);
            holder.layout_summary = convertView.findViewById(R.id.ll_summary);
            holder.layout_html = (RelativeLayout) convertView.findViewById(R.id.rl_html);

            holder.webView = convertView.findViewById(R.id.webView);

            holder.tvIntroduction = convertView.findViewById(R.id.introduction);
            holder.tvDisclaimer = convertView.findViewById(R.id.disclaimer);
            holder.tvCoverage = convertView.findViewById(R.id.coverage);

            convertView.setTag(holder);
        } else {
            holder = (CarViewHolder) convertView.getTag();
        }

        // Every row shows the same car name, upper-cased with the default locale.
        holder.carNameView.setText(this.mCarName.toUpperCase(Locale.getDefault()));
        holder.carVersionView.setText(mCarVersionList.get(position).getVersion());

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                mIndexListener.onIndexChanged(position);
            }
        });
        // The first row never offers delete; INVISIBLE keeps its space so rows line up.
        holder.deleteView.setVisibility(0 != position ? View.VISIBLE : View.INVISIBLE);


        if (mShowIni) {
            // show introduction
            holder.layout_summary.setVisibility(View.VISIBLE);
            holder.summaryView.setText(mCarVersionList.get(position).getIniText().trim());
            // In intro mode the delete button is removed entirely, overriding the visibility set
            // above.
            holder.deleteView.setVisibility(View.GONE);

            // isOpen decides whether this row's HTML area is expanded; the adapter only reads it.
            boolean isOpened = mCarVersionList.get(position).getIsOpen();

            boolean hasHtmlFile = mCarVersionList.get(position).getHasHtmlFile();
            if (!hasHtmlFile) {
                holder.layout_indicator.setVisibility(View.GONE);
                // Cleared because a recycled row may still carry the listener from a row that had
                // an HTML file.
                holder.layout_indicator.setOnClickListener(null);
            } else {
                holder.layout_indicator.setVisibility(View.VISIBLE);
                holder.layout_indicator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            if (isOpened) {
                holder.layout_html.setVisibility(View.VISIBLE);

                // Each bind of an open row installs a fresh touch listener on its WebView.
                bindTouchHandler(holder.webView);

                holder.webView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                // A transparent color with alpha 0 lets the list's own background show behind the
                // page.
                holder.webView.getBackground().setAlpha(0);//设置填充透明度 范围：0-255

                // The holder field is overwritten by every getView call, so the tab listeners
                // capture this row's holder and restore it before applyHighlight styles it.
                final CarViewHolder rowHolder = holder;
                holder.tvIntroduction.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick(View v) {
                        holder = rowHolder;
                        applyHighlight(1);
                        // Trace on first open: pendingClick is -1, the default click sets it to 1
                        // and redraws once, and the rebind clicks tab 1 again, finds it unchanged,
                        // and stops.
                        if (pendingClick != 1) {
                            pendingClick = 1;
                            CarVersionAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
                holder.tvDisclaimer.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick(View v) {
                        holder = rowHolder;
                        applyHighlight(2);
                        if (pendingClick != 2) {
                            pendingClick = 2;
                            CarVersionAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
                holder.tvCoverage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // pendingClick holds the last tab tapped; until a tab is tapped the default branch
                // is the one that runs.
                if (pendingClick != -1) {
                    if (pendingClick == 1) {
                        // performClick calls the listener set just above, which calls
                        // notifyDataSetChanged only when the selected tab changes.
                        holder.tvIntroduction.performClick();
                    } else if (pendingClick == 2) {
                        holder.tvDisclaimer.performClick();
                    }
                } else {
                    //default
                    holder.tvIntroduction.performClick();
                }

                // The arrow points up for an open row and down for a closed one.
                holder.ivIndicator.setBackground(mContext.getResources().getDrawable(R.drawable.arrow_top));
            } else {
                holder.ivIndicator.setBackground(mContext.getResources().getDrawable(R.drawable.arrow_bottom));
                holder.layout_html.setVisibility(View.GONE);

                // Closed rows drop the tab listeners, so a recycled row cannot restyle through an
                // old holder.
                holder.tvIntroduction.setOnClickListener(null);
                holder.tvDisclaimer.setOnClickListener(null);
                holder.tvCoverage.setOnClickListener(null);
            }
        }

        // The row at mCurrentSelectPosition is drawn activated; -1 matches no row.
        if (this.mCurrentSelectPosition == position) {
            convertView.setActivated(true);
        } else {
            convertView.setActivated(false);
        }

        return convertView;
    }

    /**
     * CSS that turns headings, lists, quotes and table text white for display on the transparent
     * WebView.
     */
    public static final String STYLE_SHEET = "<style>h2{color:white} ul{color:white} blockquote{color:white} h3{color:white} table{color:white} td{color:white}</style>";

    private void loadHtml(String htmlData, WebView webView, int position) {
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
        webView.clearFormData();
        // A null encoding means the data is not treated as base64.
        webView.loadData(htmlData, "text/html; charset=UTF-8", null);
    }

    private void bindTouchHandler(WebView webView) {
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the finger is down or moving, the list is told not to intercept, so the
                // WebView can scroll inside its row; on release the list may intercept again.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mListView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mListView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event for the WebView to handle itself.
                return false;
            }
        });
    }

    /**
     * Styles the tabs of the row in the holder field: 1 selects Introduction and 2 selects
     * Disclaimer; any other value changes only the Coverage text color.
     */
    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void applyHighlight(int clicked) {
        switch (clicked) {
        case 1:
            // The backgrounds are set from color values; the chosen tab is black on white.
            holder.tvIntroduction.setBackgroundColor(mContext.getColor(R.color.white));
            holder.tvIntroduction.setTextColor(mContext.getColor(R.color.black));
            // A background color of 0 is fully transparent.
            holder.tvDisclaimer.setBackgroundColor(0);
            holder.tvDisclaimer.setTextColor(mContext.getColor(R.color.white));
            break;
        case 2:
            holder.tvIntroduction.setBackgroundColor(0);
            holder.tvIntroduction.setTextColor(mContext.getColor(R.color.white));
            holder.tvDisclaimer.setBackgroundColor(mContext.getColor(R.color.white));
            holder.tvDisclaimer.setTextColor(mContext.getColor(R.color.black));
            break;
        }

        // Coverage text is set black in every case.
        holder.tvCoverage.setTextColor(mContext.getColor(R.color.black));
    }

    /**
     * 改变选中状态时调用
     */
    public void setSelectedPosition(int position) {
        this.mCurrentSelectPosition = position;
        // Redraws so the previously and newly selected rows update their activated state.
        this.notifyDataSetChanged();
    }

    /**
     * 返回当前选中车型版本
     */
    public int getSelectedPosition() {
        return this.mCurrentSelectPosition;
    }

    /**
     * 更新车型版本集合
     */
    public void setCarVersions(ArrayList<CarVersionInfo> carVersionList) {
        this.mCarVersionList = carVersionList;
        // A null or empty list clears the selection; a non-empty list after -1 selects the first
        // row, and otherwise the old index is kept unchanged.
        if (carVersionList == null || this.mCarVersionList.size() == 0) {
            this.mCurrentSelectPosition = -1;
        } else if (this.mCurrentSelectPosition == -1) {
            this.mCurrentSelectPosition = 0;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One value for the whole adapter, so every open row shows the tab last chosen in any row.
     */
    private int pendingClick = -1;
    private int lastClicked = -1;
}
