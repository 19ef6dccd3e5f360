/*
 * Adapter for a list of fault codes. Each row shows the code's title and a description, which is
 * replaced by a translation from faultCodeTextMap or by a localised string for "CONSULT HANDBOOK",
 * with an optional 1-based index prefix. The freeze and search buttons forward clicks with the row
 * position to FaultCodeFragment, and their enabled state depends on fragment flags, on the code
 * itself and on SpecialLogUploader modes. setFaultCodes and setSelectedIndex redraw the list.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class FaultCodeListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private com.renvenix.diagnose.Activity.diagnose.fragment.FaultCodeFragment actionListener;
    /**
     * -1 means nothing is selected; the value is only stored and returned here.
     */
    private int selectedIndex = -1;
    private SerializableMap faultCodeTextMap;
    private Context context;
    private boolean helpEnabled = false;

    /**
     * Empty by default; isHelpAvailable compares it against fixed model codes.
     */
    private String modelCode = "";

    public void setFaultCodeTextMap(SerializableMap faultCodeTextMap) {
        this.faultCodeTextMap = faultCodeTextMap;
    }

    public FaultCodeListAdapter(ArrayList<BasicFaultCodeBean> faultCodes, Context context) {
        inflater = LayoutInflater.from(context);
        this.faultCodes = faultCodes;
        this.context = context;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    /**
     * May be null, in which case getCount reports 0 rows.
     */
    ArrayList<BasicFaultCodeBean> faultCodes;

    public SerializableMap getFaultCodeTextMap() {
        return faultCodeTextMap;
    }

    public void setActionListener(com.renvenix.diagnose.Activity.diagnose.fragment.FaultCodeFragment listener) {
        this.actionListener = listener;
    }

    /**
     * 是否启用故障码Search
     */
    private boolean searchEnabled = false;

    public void setSearchEnabled(boolean enabled) {
        searchEnabled = enabled;
    }

    /**
     * 更新故障码的广播接受者
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("lx", "FaultCodeShowListAdapter---BroadcastReceiver");
            notifyDataSetChanged();
        }
    };

    @Override
    public int getCount() {
        return faultCodes != null ? faultCodes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns false whenever help is disabled in settings. Otherwise model codes 730, 740 and 760
     * always return true. Any other model needs a valid position and help text that is non-empty
     * after removing spaces, so help of "  " counts as missing.
     */
    public boolean isHelpAvailable(final int position) {
        if (!com.renvenix.diagnose.Common.FormatUtils.isHelpDisabled(context)) {
            if (modelCode.equals("730") || modelCode.equals("740")) {
                return true;
            } else if (modelCode.equals("760")) {
                return true;
            } else if (faultCodes != null && position <= faultCodes.size() - 1 && !TextUtils.isEmpty(faultCodes.get(position).getHelp().replace(" ", ""))) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FaultCodeViewHolder holder = null;
        final BasicFaultCodeBean basicFaultCodeBean = faultCodes.get(position);
        if (convertView == null) {
            // Rows are inflated without a parent, and the holder is stored in the tag for reuse.
            convertView = inflater.inflate(R.layout.item_list_faultcode_new, null);
            holder = new FaultCodeViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.valueView = (TextView) convertView.findViewById(R.id.value);
            holder.freezeButton = (TextView) convertView.findViewById(R.id.btn_freeze);
            holder.searchButton = (ImageView) convertView.findViewById(R.id.about_search);
            holder.topLayout = (RelativeLayout) convertView.findViewById(R.id.rl_faultcode_top);
            holder.bottomImage = (ImageView) convertView.findViewById(R.id.img_faultcode_bottom);
            convertView.setTag(holder);
        }
        holder = (FaultCodeViewHolder) convertView.getTag();

        if (searchEnabled) {
            holder.searchButton.setEnabled(true);
            // The listener is attached again on every bind so that it captures this row's
            // position; a recycled row keeps its old listener, but the button is disabled.
            holder.searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceHelper.getInstance(context).getString("serialNo");
                    if (actionListener != null) {
                        actionListener.onFaultCodeButtonClick(v, position);
                    }
                }
            });
        } else {
            holder.searchButton.setEnabled(false);
        }

        // Freeze is enabled when the fragment has freeze enabled and holds a freeze frame, or when
        // this code has its own freeze data.
        if ((actionListener != null && actionListener.isFreezeEnabled() && actionListener.hasFreezeFrame()) || (basicFaultCodeBean.hasFreeze())) {
            holder.freezeButton.setEnabled(true);
            holder.freezeButton.setClickable(true);
            holder.freezeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceHelper.getInstance(context).getString("serialNo");
                    if (actionListener != null) {
                        actionListener.onFaultCodeButtonClick(v, position);
                    }
                }
            });
        } else {
            holder.freezeButton.setEnabled(false);
            holder.freezeButton.setClickable(false);
        }
        holder.id = (basicFaultCodeBean.getId());
        holder.titleView.setText(basicFaultCodeBean.getTitle().trim());
        String contentStringValue = basicFaultCodeBean.getContext();
        // Position 0 is shown as "[1]" when index display is turned on in settings.
        String indexPrefix = com.renvenix.diagnose.Common.FormatUtils.isShowFaultCodeIndex(context) ? "[" + (position + 1) + "]" : "";
        if (contentStringValue.equals("CONSULT HANDBOOK")) {
            contentStringValue = context.getString(R.string.diagnose_consult_handbook);
            holder.valueView.setText(indexPrefix + contentStringValue);
        } else {

            if (faultCodeTextMap == null || faultCodeTextMap.getMap() == null) {
                holder.valueView.setText(indexPrefix + contentStringValue);
            } else {
                // An entry that is missing or empty falls back to the raw description.
                String translatedText = faultCodeTextMap.getMap().get(contentStringValue);

                if (!TextUtils.isEmpty(translatedText)) {
                    holder.valueView.setText(indexPrefix + translatedText);
                } else {
                    holder.valueView.setText(indexPrefix + contentStringValue);
                }
            }
        }
        // Disable the freeze and search buttons while auto upload or feedback mode is on
        if ((SpecialLogUploader.isAutoUploadEnabled() || SpecialLogUploader.isFeedbackEnabled())) {
            // Runs after the enabling above, so it overrides it, unless freeze is enabled on the
            // fragment.
            if (!actionListener.isFreezeEnabled()) {
                holder.freezeButton.setEnabled(false);
                holder.searchButton.setEnabled(false);
            }
        }
        return convertView;
    }

    /**
     * Replaces the list reference itself, so later changes the caller makes to newFaultCodes show
     * up after the next redraw.
     */
    public void setFaultCodes(ArrayList<BasicFaultCodeBean> newFaultCodes) {
        faultCodes = newFaultCodes;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }


    class FaultCodeViewHolder {
        TextView titleView;
        TextView valueView;
        String id;
        TextView freezeButton;
        ImageView searchButton;
        RelativeLayout topLayout;
        ImageView bottomImage;
    }
}
