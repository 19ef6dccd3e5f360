/*
 * Lists scanned systems, one row each with a formatted name and a status icon. A name containing
 * "(" is split: the part before the bracket is bold and the rest, bracket included, is italic.
 * Rows whose isNew value is not 255 get the normal colour and the completed icon. Rows whose value
 * equals 255 get the unsupported colour and the uncompleted icon.
 */
package diag.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import java.util.ArrayList;

public class SystemStatusAdapter2 extends BaseAdapter {
	private ArrayList<BasicSystemStatusBean> statusList;
	private LayoutInflater inflater;
	private Context context;
	private SystemStatusHolder holder = null;
	public SystemStatusAdapter2(ArrayList<BasicSystemStatusBean> mList,
								Context context) {
		inflater = LayoutInflater.from(context);
		this.context=context;
		this.statusList = mList;
	}

	@Override
	public int getCount() {
		// A null list shows as empty.
		return statusList !=null ? statusList.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position, not the bean.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View contentView, ViewGroup arg2) {
		if (contentView == null) {
			holder = new SystemStatusHolder();
			contentView = inflater.inflate(R.layout.item_list_systemscan, null);
			holder.titleView = (TextView) contentView.findViewById(R.id.system_result_title);
			holder.statusIcon = (ImageView) contentView.findViewById(R.id.img_show_status);
			contentView.setTag(holder);
		} else {
			holder = (SystemStatusHolder) contentView.getTag();
		}
		BasicSystemStatusBean node = statusList.get(position);
		String sysName = node.getSystemName();
		if (sysName != null && sysName.contains("(")) {
			// Splits at the first "(". For example, "ABS(Anti-lock Brake)" gives a bold "ABS" and
			// an italic "(Anti-lock Brake)". A name that starts with "(" has an empty bold part.
			String systemShortTitle = sysName.substring(0, sysName.indexOf("("));
			String systemAllTitle = sysName.substring(sysName.indexOf("("), sysName.length());
			MLog.e("ykw", "系统缩写:" + systemShortTitle + ",系统全称:" + systemAllTitle);
			// Html.fromHtml parses the whole name as markup, so any tags or entities inside it are
			// interpreted too. The single-argument form is deprecated, hence the suppression on
			// getView.
			holder.titleView.setText(Html
					.fromHtml("<b>" + systemShortTitle + "</b><i>" + systemAllTitle + "</i>"));
		} else {
			holder.titleView.setText(sysName);
		}
		// Both branches set the colour and the icon, so a recycled row never keeps the previous
		// row's look.
		if(node.getIsNew() != 255) {///>支持
			holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.crp_text_color_normal));
			holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.system_completed));
		}else {
			holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.unsupport_color_normal));
			holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.system_uncompleted));
		}
		return contentView;
	}

	public class SystemStatusHolder {
		public TextView titleView;
		public ImageView statusIcon;
	}

}
