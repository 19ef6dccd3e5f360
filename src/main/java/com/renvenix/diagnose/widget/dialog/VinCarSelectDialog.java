/*
 * Presents a vertical list of CarIcon entries inside a BaseDialog and hands the tapped entry to a
 * CarIconSelectListener. The constructor picks the title from DiagnoseConstants.isCloudDiagnose,
 * hides the bottom buttons, inflates the list layout and fills a RecyclerView through the inner
 * CarIconAdapter. Tapping a row only calls the listener; the dialog stays open until it is
 * dismissed.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

public class VinCarSelectDialog extends BaseDialog {
	private View contentView = null;
	private RecyclerView recyclerView;
	private CarIconSelectListener listener;
	Context context = null;
	
	public VinCarSelectDialog(Context context, List<CarIcon> list, CarIconSelectListener carIconSelectListener) {
		super(context);
		this.context = context;
		
		setTitle(DiagnoseConstants.isCloudDiagnose ? R.string.cloud_vin_select : R.string.vin_select);
		this.listener = carIconSelectListener;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.vinscan_car_select, null);
		hideBottomButtons();
		recyclerView = (RecyclerView) contentView.findViewById(R.id.gridview);
		CarIconAdapter adapter = new CarIconAdapter(this.context);
		recyclerView.setAdapter(adapter);
		adapter.setNewData(list);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemViewCacheSize(10);
		recyclerView.setDrawingCacheEnabled(true);
		recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
	}
	
	public interface CarIconSelectListener {
		void onCarIconSelected(CarIcon icon);
	}

	@Override
	public View getContentView() {
		return contentView;
	}
	
	@Override 
	public void dismiss() {
		super.dismiss();
	}
	
	class CarIconAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder>{

		@Override
		protected void convert(BaseViewHolder helper, CarIcon item) {
			bindItem(helper, (CarIcon) item);
		}

		public CarIconAdapter(Context context) {
			super(R.layout.soft_select_mian_list_item, new ArrayList());
			// Overwrites the outer dialog's context with the same value the constructor already
			// stored.
			VinCarSelectDialog.this.context = context;
		}

		private int[] iconColors = {R.drawable.shape_car_icon_red, R.drawable.shape_car_icon_org, R.drawable.shape_car_icon_blue};

		protected void bindItem(BaseViewHolder builder,final CarIcon icon) {
			builder.setText(R.id.name, icon.getName());
			// The badge shows the first character of the name, so each CarIcon needs a non-empty
			// name or substring throws.
			builder.setText(R.id.icon_name, icon.getName().substring(0, 1));
			// Badge backgrounds cycle through iconColors by position after header rows are
			// subtracted: with no headers, position 4 gives 4 % 3 = 1, which is
			// shape_car_icon_org.
			builder.setBackgroundRes(R.id.icon_name, iconColors[(builder.getLayoutPosition() - getHeaderLayoutCount()) % 3]);
			// The click listener is reset on every bind, so a recycled row always reports the icon
			// it currently shows.
			builder.getConvertView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (null != listener) {
						listener.onCarIconSelected(icon);
					}
				}
			});
		}
	}

}
