/*
 * Lists diagnostic fault codes. Each row shows the title, an optional [n] index before the
 * description, and an optional status line. The description is replaced by a resource string for
 * "CONSULT HANDBOOK" and otherwise localised through the translations map. The freeze and search
 * buttons forward clicks with the row position to the attached DiagnoseFragment2. Their enabled
 * state follows showSearch, the fragment's edit and freeze-frame modes, the code's own freeze
 * data, and the limited-series checks in AppUtils. hasHelp reports whether a row has help to show,
 * and refreshReceiver redraws the list on any broadcast it receives.
 */
package diag.ui.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.x431.diag.R;

import app.config2.DiagnoseUtils;
import app.config2.StringUtils2;
import app.diag.datastream.AppUtils;
import app.diagnose.fragment.DiagnoseFragment2;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.ArrayList;

public class FaultCodeShowListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; getCount treats null as an empty list.
     */
    public ArrayList<BasicFaultCodeBean> faultCodes;
    /**
     * Index stored by setActiveIndex, which also refreshes the list.
     */
    private int activeIndex = -1;
    private DiagnoseFragment2 fragment;
    private SerializableMap translations;
    /**
     * When true, newly inflated rows get the large status text size.
     */
    private boolean largeFont = false;
    /**
     * Type code that makes hasHelp return true for "730", "740" and "760" regardless of a row's
     * help text.
     */
    private String type = "";
    private boolean showSearch = false;

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("lx", "FaultCodeShowListAdapter---BroadcastReceiver");
            FaultCodeShowListAdapter.this.notifyDataSetChanged();
        }
    };

    public FaultCodeShowListAdapter(ArrayList<BasicFaultCodeBean> faultCodes, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.faultCodes = faultCodes;
        this.context = context;
    }

    public void setFragment(DiagnoseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return faultCodes != null ? faultCodes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; callers needing the bean read faultCodes.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FaultCodeViewHolder holder = null;

        BasicFaultCodeBean code = faultCodes.get(position);

        // The holder and font size are set only for new views; recycled views keep what they were
        // inflated with.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_faultcode_new, null);
            holder = new FaultCodeViewHolder();
            holder.titleView = convertView.findViewById(R.id.title);
            holder.valueView = convertView.findViewById(R.id.value);
            holder.statusView = convertView.findViewById(R.id.statue);
            holder.freezeButton = convertView.findViewById(R.id.btn_freeze);
            holder.searchButton = convertView.findViewById(R.id.about_search);
            holder.topLayout = convertView.findViewById(R.id.rl_faultcode_top);
            holder.bottomImage = convertView.findViewById(R.id.img_faultcode_bottom);
            if (largeFont) {
                float textSize = context.getResources().getDimensionPixelSize(R.dimen.textsize_large_S);
                holder.statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            convertView.setTag(holder);
        }
        holder = (FaultCodeViewHolder) convertView.getTag();

        if (showSearch) {
            holder.searchButton.setEnabled(true);
            // The listener is reattached on every bind because it captures this row's position.
            holder.searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreferenceHelper.getInstance(context).getString("serialNo");
                    if (fragment != null) {
                        fragment.onItemButtonClick(view, position);
                    }
                }
            });
        } else {
            holder.searchButton.setEnabled(false);
        }
        // Freeze is enabled when the fragment is in edit mode with freeze frames enabled, or when
        // the code itself has freeze data.
        if ((fragment != null && fragment.isEditMode() && fragment.isFreezeFrameEnabled())
                || code.hasFreeze()) {
            holder.freezeButton.setEnabled(true);
            holder.freezeButton.setClickable(true);
            holder.freezeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreferenceHelper.getInstance(context).getString("serialNo");
                    if (fragment != null) {
                        fragment.onItemButtonClick(view, position);
                    }
                }
            });
        } else {
            holder.freezeButton.setEnabled(false);
            holder.freezeButton.setClickable(false);
        }

        holder.id = code.getId();
        holder.titleView.setText(code.getTitle().trim());

        // This local shadows the Context field, so the Context is reached through this.context
        // below.
        String context = code.getContext();

        String index = "";
        if (DiagnoseUtils.isShowFaultCodeIndex(this.context)) {
            index = "[" + (position + 1) + "]";
        }

        // A description of exactly "CONSULT HANDBOOK" is shown as the localised resource string
        // and is never looked up in translations.
        if (context.equals("CONSULT HANDBOOK")) {
            String tip = this.context.getString(R.string.diagnose_consult_handbook);
            holder.valueView.setText(index + tip);
        } else {
            // Translations are keyed by the raw description; a missing or empty entry keeps the
            // raw text.
            if (translations != null && translations.getMap() != null) {
                String temp = (String) translations.getMap().get(context);
                if (!TextUtils.isEmpty(temp)) {
                    context = temp;
                    holder.valueView.setText(index + context);
                } else {
                    holder.valueView.setText(index + context);
                }
            } else {
                holder.valueView.setText(index + context);
            }
        }
        //受限车系且不是可编辑模式时，禁用冻结帧和搜索按钮
        if (AppUtils.isLimitedSeries() || AppUtils.isLimitedSubSeries()) {
            // Runs after the enabling logic above and overrides it; this.fragment is read without
            // a null check, so setFragment must be called before limited-series rows are bound.
            if (!this.fragment.isEditMode()) {
                holder.freezeButton.setEnabled(false);
                holder.searchButton.setEnabled(false);
            }
        }

        //动态显示状态
        String stute = code.getStatus();
        // An empty status hides the view and clears its text, so a recycled row shows no leftover
        // status.
        if (!StringUtils2.isEmpty(stute)) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(stute);
        } else {
            holder.statusView.setVisibility(View.GONE);
            holder.statusView.setText("");
        }

        return convertView;
    }

    /**
     * Hidden help wins over everything, and the listed type codes always report help. Otherwise a
     * row has help when its help text contains anything besides spaces. A null list or a position
     * past the end reports none.
     */
    public boolean hasHelp(int position) {

        if (DiagnoseUtils.isHelpHidden(context)) {
            return false;
        }
        if (type.equals("730") || type.equals("740") || type.equals("760")) {
            return true;
        }
        if (faultCodes != null && position <= faultCodes.size() - 1) {
            String help = faultCodes.get(position).getHelp();
            if (TextUtils.isEmpty(help.replace(" ", ""))) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Views of one row, kept as its tag; id is refreshed on every bind.
     */
    public class FaultCodeViewHolder {
        public TextView titleView;
        public TextView valueView;
        public String id;
        public TextView statusView;
        public TextView freezeButton;
        public ImageView searchButton;
        public RelativeLayout topLayout;
        public ImageView bottomImage;
    }

    public int getActiveIndex() {
        return activeIndex;
    }

    public void setActiveIndex(int itemIsActive) {
        this.activeIndex = itemIsActive;
        notifyDataSetChanged();
    }

    public void setShowSearch(boolean bshow) {
        showSearch = bshow;
    }

    public SerializableMap getTranslations() {
        return translations;
    }

    public void setTranslations(SerializableMap translations) {
        this.translations = translations;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Swaps in the new list by reference and redraws.
     */
    public void setFaultCodes(ArrayList<BasicFaultCodeBean> faultCodes) {
        this.faultCodes = faultCodes;
        this.notifyDataSetChanged();
    }

}
