package diag.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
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

import androidx.annotation.RequiresApi;

import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.x431.diag.R;

import diagnose.ui.callback.IndexListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Car Model Adapter
 */
public class CarVersionAdapter extends BaseAdapter {
    /**
     * CSS prepended to HTML pages so that headings, lists, quotes and tables render in white on
     * the transparent WebView background.
     */
    public static final String HTML_STYLE =
            "<style>h2{color:white} ul{color:white} blockquote{color:white} "
                    + "h3{color:white} table{color:white} td{color:white}</style>";
    /**
     * Car series list
     */
    private ArrayList<CarVersionInfo> carList = null;
    /**
     * Current selected item
     */
    private int selectedIndex = 0;
    /**
     * Select series name
     */
    private String softName = "";
    /**
     * Delete version listener
     */
    public IndexListener delListener = null;
    /**
     * Display the simulation data
     **/
    private boolean showSummary = false;
    /**
     * Indicates which Html page to display by default
     **/
    private int pendingOption = -1;
    /**
     * Tab index last chosen in the HTML panel: 1 is introduction, 2 is disclaimer.
     */
    private int selectedOption = -1;
    /**
     * Holder of the row most recently bound in getView, or of the row whose tab was last tapped;
     * highlightTab styles this holder.
     */
    private CarVersionViewHolder holder = null;
    private Context context;
    private LayoutInflater inflater;
    private ListView listView;

    /**
     * Sorts the given list in place, so the caller's list is reordered too. selectedIndex becomes
     * -1 for a null or empty list and otherwise stays 0, the newest version.
     */
    public CarVersionAdapter(Context context, ArrayList<CarVersionInfo> carList, String name, IndexListener listener) {
        this.context = context;
        this.carList = carList;
        if (carList != null) {
            // Sorts versions in descending order, so position 0 is the newest version.
            Collections.sort(this.carList, new VersionComparator());// 把版本按降序排列。
            if (this.carList.size() == 0) {
                selectedIndex = -1;
            }
        } else {
            selectedIndex = -1;
        }
        softName = name;
        delListener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the ListView from stealing drags while a finger is down on the WebView, so the page
     * can scroll. Requires setListView to have been called first, or the touch listener
     * dereferences null.
     */
    private void bindWebViewTouch(WebView htmlView) {
        htmlView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns interception to the ListView once the gesture ends. Every other action,
                // including DOWN and MOVE, blocks it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Setting false prevents the listView from intercepting its onTouchEvent
                    listView.requestDisallowInterceptTouchEvent(false);
                } else {
                    // Setting true can cause the listView to give up interception of its onTouchEvent
                    listView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the WebView still handle the event itself.
                return false;
            }
        });
    }

    /**
     * btnIndex is not used here. The data is loaded with an explicit UTF-8 charset in the MIME
     * type.
     */
    private void loadHtml(String html, WebView htmlView, int btnIndex) {
        htmlView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
        htmlView.clearFormData();
        htmlView.loadData(html, "text/html; charset=UTF-8", null);
    }

    /**
     * Context.getColor needs API 23 (M). The backgrounds are set from color values.
     */
    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void highlightTab(int index) {
        holder.coverageText.setTextColor(context.getColor(R.color.black));
        switch (index) {
            case 1:
                holder.introductionText.setBackgroundColor(context.getColor(R.color.white));
                holder.introductionText.setTextColor(context.getColor(R.color.black));
                holder.disclaimerText.setBackgroundColor(0);
                holder.disclaimerText.setTextColor(context.getColor(R.color.white));
                break;
            case 2:
                holder.introductionText.setBackgroundColor(0);
                holder.introductionText.setTextColor(context.getColor(R.color.white));
                holder.disclaimerText.setBackgroundColor(context.getColor(R.color.white));
                holder.disclaimerText.setTextColor(context.getColor(R.color.black));
                break;
            default:
                break;
        }
    }

    /**
     * Get the index of the selected model
     *
     * @return Returns an int. Idx of the selected model
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Triggers a rebind so the activated state moves to the new row.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setListView(ListView mListView) {
        this.listView = mListView;
    }

    @Override
    public int getCount() {
        if (carList == null) {
            return 0;
        } else {
            return carList.size();
        }
    }

    /**
     * Returns the position itself, not the CarVersionInfo.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are reused through the ViewHolder tag, so every branch below must set each visibility
     * and listener explicitly, or a recycled row keeps stale state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {// If the convertView is null, use LayoutInflater to
            // create a convertView using the layout file
            convertView = inflater.inflate(R.layout.item_list_carver, null);
            holder = new CarVersionViewHolder();
            holder.carName = (TextView) convertView.findViewById(R.id.tv_carname);
            holder.carVersion = (TextView) convertView.findViewById(R.id.tv_carver);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.btn_del);
            holder.summaryText = (TextView) convertView.findViewById(R.id.tv_summary);
            holder.indicatorIcon = (TextView) convertView.findViewById(R.id.ivIndicator);
            holder.indicatorLayout = (LinearLayout) convertView.findViewById(R.id.ll_ivIndicator);
            holder.summaryLayout = (LinearLayout) convertView.findViewById(R.id.ll_summary);
            holder.htmlLayout = (RelativeLayout) convertView.findViewById(R.id.rl_html);
            holder.htmlView = (WebView) convertView.findViewById(R.id.webView);
            holder.introductionText = (TextView) convertView.findViewById(R.id.introduction);
            holder.disclaimerText = (TextView) convertView.findViewById(R.id.disclaimer);
            holder.coverageText = (TextView) convertView.findViewById(R.id.coverage);
            convertView.setTag(holder);
        } else {// Otherwise reuse the convertView and invoke the convertView.getTag() method
            // to get the ViewHolder for the current item
            holder = (CarVersionViewHolder) convertView.getTag();
        }
        // Fills in the appropriate data based on the position
        holder.carName.setText(softName.toUpperCase(Locale.getDefault()));
        // carList is not null-checked here; getCount returns 0 for a null list, so this is only
        // reached with a non-null list.
        holder.carVersion.setText(carList.get(position).getVersion());
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the sorted position, which may differ from the index the caller passed
                // in before the constructor sorted the list.
                delListener.onIndexSelected(position);
            }
        });
        // Position 0 is the newest version after the descending sort.
        if (position == 0) {// The latest version cannot be deleted
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        // Summary mode hides the delete button entirely (GONE), overriding the visibility set
        // above.
        if (showSummary) {
            holder.summaryLayout.setVisibility(View.VISIBLE);
            holder.summaryText.setText(carList.get(position).getIniText().trim());
            holder.deleteButton.setVisibility(View.GONE);

            boolean isOpen;
            isOpen = carList.get(position).getIsOpen();
            // If the selected version does not have an html file, do not display the arrow.
            if (!carList.get(position).getHasHtmlFile()) {
                holder.indicatorLayout.setVisibility(View.GONE);
                holder.indicatorLayout.setOnClickListener(null);
            } else {
                holder.indicatorLayout.setVisibility(View.VISIBLE);
                holder.indicatorLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            if (isOpen) {// show html
                holder.htmlLayout.setVisibility(View.VISIBLE);
                bindWebViewTouch(holder.htmlView);
                // Zero is fully transparent ARGB. The background alpha is also set to 0 so the
                // WebView shows no background drawable.
                holder.htmlView.setBackgroundColor(0);// Make the background transparent
                holder.htmlView.getBackground().setAlpha(0);
                final CarVersionViewHolder rowHolder = holder;
                holder.introductionText.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick(View v) {
                        holder = rowHolder;
                        highlightTab(1);
                        if (pendingOption != 1) {
                            pendingOption = 1;
                            notifyDataSetChanged();
                        }
                    }
                });
                holder.disclaimerText.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick(View v) {
                        holder = rowHolder;
                        highlightTab(2);
                        if (pendingOption != 2) {
                            pendingOption = 2;
                            notifyDataSetChanged();
                        }
                    }
                });
                holder.coverageText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Runs after the tab listeners are attached, because performClick needs them.
                // Those listeners call notifyDataSetChanged only when the selected tab changes.
                switch (pendingOption) {
                    case -1:// If the previous selected page was not specified,introduction Default page
                    case 1:// introduction
                        holder.introductionText.performClick();
                        break;
                    case 2:// disclaimer
                        holder.disclaimerText.performClick();
                        break;
                    default:
                        break;
                }

                holder.indicatorIcon.setBackground(context.getResources().getDrawable(R.drawable.arrow_top));

            } else {
                // Collapsed rows drop their tab listeners so recycled views cannot fire them.
                holder.indicatorIcon.setBackground(context.getResources().getDrawable(R.drawable.arrow_bottom));
                holder.htmlLayout.setVisibility(View.GONE);
                holder.introductionText.setOnClickListener(null);
                holder.disclaimerText.setOnClickListener(null);
                holder.coverageText.setOnClickListener(null);
            }
        }
        // If the selected model is currently selected,
        // change its activated state to true.
        if (selectedIndex == position) {
            convertView.setActivated(true);
        } else {
            convertView.setActivated(false);
        }
        return convertView;
    }

    public void setShowSummary(boolean showSummary) {
        this.showSummary = showSummary;
    }

    /**
     * A null or empty list gives selectedIndex -1. A non-empty list turns -1 back into 0 and
     * otherwise keeps the old index. Unlike the constructor, this method does not sort.
     */
    public void setCarList(ArrayList<CarVersionInfo> carList) {
        this.carList = carList;
        if (carList == null || carList.size() == 0) {
            selectedIndex = -1;
        } else if (selectedIndex == -1) {
            selectedIndex = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Orders versions in descending numeric order after removing "V". For example, "V10.5" and
     * "V9.2" compare as 10.5 and 9.2, so V10.5 comes first. Versions that are not numeric throw
     * NumberFormatException.
     */
    public class VersionComparator implements Comparator<CarVersionInfo> {

        @Override
        public int compare(CarVersionInfo lhs, CarVersionInfo rhs) {
            double v0 = Double.parseDouble(lhs.getVersion().replace("V", ""));
            double v1 = Double.parseDouble(rhs.getVersion().replace("V", ""));
            // Equal versions never return 0.
            return v1 > v0 ? 1 : -1;
        }
    }

    /**
     * The ViewHolder pattern simply stores the View that needs to be
     * acquired into a ViewHolder object, and then stores the ViewHolder in
     * the Tag of the View, which can be retrieved for us to use.
     */
    public class CarVersionViewHolder {
        public TextView carName; // Select model text
        public TextView carVersion; // Select model version
        public ImageView deleteButton; // Deleted version button
        public TextView summaryText; // Simulated data text
        public TextView indicatorIcon; // The icon used to indicate whether the HTML page is open
        public LinearLayout indicatorLayout; // Container for indicatorIcon
        public LinearLayout summaryLayout; // Container for the simulation data
        public RelativeLayout htmlLayout; // Container for web pages
        public WebView htmlView; // Simulate a page in the data
        public TextView introductionText; // The introduction text in the simulation data
        public TextView disclaimerText; // The disclaimer text in the simulation data
        public TextView coverageText; // The coverage text in the simulation data
    }
}
