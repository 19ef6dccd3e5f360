/*
 * Lists saved diagnostic reports to pick one for comparison. Each row shows a display name and the
 * stored time string. The display name is the report's file name with its directory and extension
 * dropped and a prefix, chosen by repair type, added in front.
 */
package diag.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnose.module.diagnose.model.DiagReportOrHistoryInfo;
import com.renvenix.x431.diag.R;

import java.util.List;

public class CompareReportAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<DiagReportOrHistoryInfo> reports;
	public ReportHolder holder = null;
	private Context context;

	public CompareReportAdapter(Context context,
			List<DiagReportOrHistoryInfo> listReport) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.reports = listReport;
	}

	public int getCount() {
		return reports.size();
	}

	public Object getItem(int position) {

		return reports.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder is built and cached in the view's tag only for a new row; recycled rows reuse
		// it.
		if (convertView == null) {
			holder = new ReportHolder();
			convertView = inflater.inflate(
					R.layout.item_list_system_code_compare_select, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_pre_report_name);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_pre_report_time);
			convertView.setTag(holder);
		} else {
			holder = (ReportHolder) convertView.getTag();
		}
		if (reports != null) {
			String name = reports.get(position).getPdfFileName();
			String prefix = context.getResources().getString(
					R.string.compare_report_pre_prefix);
			int repairType = reports.get(position).getRepairType();
			// Types 0, 1 and 2 pick the pre, post and diagnostic prefixes. Any other type keeps
			// the pre prefix set above.
			switch (repairType) {
			case 0:
				prefix = context.getResources().getString(
						R.string.compare_report_pre_prefix);
				break;
			case 1:
				prefix = context.getResources().getString(
						R.string.compare_report_post_prefix);
				break;
			case 2:
				prefix = context.getResources().getString(
						R.string.compare_report_diagnostic_prefix);
				break;
			}
			String date = reports.get(position).getStrTime();
			
			// Only names ending in one of these three extensions are rewritten; other names are
			// shown as stored, with no prefix. For example, "/sdcard/r/car1.pdf" with type 1 cuts
			// from just after the last "/" up to the last ".", giving the post prefix followed by
			// "car1". With no "/", lastIndexOf gives -1, so the cut starts at 0. A null name
			// throws here.
			if(name.endsWith(".x431")||name.endsWith(".TC")||name.endsWith(".pdf")){
				name = prefix + name.substring(name.lastIndexOf("/") + 1, name.lastIndexOf("."));
			}
			holder.nameView.setText(name);
			holder.timeView.setText(date);
		}
		return convertView;

	}

	public class ReportHolder {
		public TextView nameView;
		public TextView timeView;
	}

}
