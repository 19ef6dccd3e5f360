/*
 * Adapts feedback history records to rows showing a shortened log name, the feedback time and a
 * state label. The name is the part of the stored log name between the record's serial number and
 * a dot, trimmed by extractLogName when that part is long enough. State 0 gives the in-process
 * look, 2 the done look, and any other value the pending look.
 */
package app.feedback.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.feedback.model.DiagLogHistoryInfo;
import com.renvenix.x431.diag.R;

import app.config2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ViewHolder holder;
    /**
     * Starts empty, but setLogs may replace it with null, in which case getCount returns 0.
     */
    private List<DiagLogHistoryInfo> logs = new ArrayList<DiagLogHistoryInfo>();

    public List<DiagLogHistoryInfo> getLogs() {
        return logs;
    }

    public void setLogs(List<DiagLogHistoryInfo> mList) {
        this.logs = mList;
    }

    /**
     * Returns the text from index serialNo.length() up to 14 characters before the end. It does
     * not check that the name really starts with serialNo. It needs a length of at least
     * serialNo.length() + 14, or substring throws. Example: a 20-character name with serialNo ""
     * gives its first 6 characters.
     */
    public String extractLogName(String longlogname, String serialNo) {
        String extractResult = "";
        int beginIndex = serialNo.length();

        // strip the trailing 14 characters of the log file name
        int endIndex = longlogname.length() - 10 - 4;
        extractResult = longlogname.substring(beginIndex, endIndex);
        return extractResult;
    }

    public HistoryAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (logs != null) {
            return logs.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (logs != null && logs.size() > position) {
            return logs.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh holder is made on each call but is replaced by the tagged one when a view is
        // recycled.
        holder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_diagnose_feedback_history_item, null);
            holder.logNameView = (TextView) convertView.findViewById(R.id.tv_log_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_log_time);
            holder.stateView = (TextView) convertView.findViewById(R.id.iv_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (logs != null && logs.size() > 0) {
            // Name and time are written only for records that have a non-empty serial number.
            if (!TextUtils.isEmpty(logs.get(position).getSerialNo())) {

                String sTime = logs.get(position).getFeedbackTime();

                String sName = logs.get(position).getLogName();

                String sBetween = StringUtils2.substringBetween(sName, logs.get(position).getSerialNo(), ".");
                // Only a middle part of 14 or more characters is trimmed; otherwise the full
                // stored name is shown. Example: a 16-character part becomes its first 2
                // characters.
                sName = (sBetween != null && sBetween.length() >= 14) ? extractLogName(sBetween, "") : sName;

                if ("EOBD2".equals(sName)) {
                    sName = "OBDII";
                }
                holder.logNameView.setText(sName);
                holder.timeView.setText(sTime);
            }

        }
        if (logs.get(position).getCurrentState() == 0) {
            holder.stateView.setBackground(context.getResources().getDrawable(R.drawable.common_btn_bg_press_tcar));
            holder.stateView.setText(R.string.diagloghistory_inprocess);
        } else if (logs.get(position).getCurrentState() == 2) {
            holder.stateView.setBackground(context.getResources().getDrawable(R.drawable.common_btn_bg_disable_tcar));
            holder.stateView.setText(R.string.diagloghistory_done);
        } else {
            holder.stateView.setBackground(context.getResources().getDrawable(R.drawable.common_btn_bg_progress_tcar));
            holder.stateView.setText(R.string.diagloghistory_pending);

        }

        return convertView;
    }


    public class ViewHolder {

        /**
         * car name
         */
        public TextView logNameView;

        /**
         * feedback time
         */
        public TextView timeView;

        /**
         * feedback state
         */
        public TextView stateView;

    }

}
