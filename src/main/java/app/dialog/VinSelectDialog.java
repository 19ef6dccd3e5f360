/*
 * Lists candidate cars as a vertical RecyclerView in a dialog without bottom buttons, titled for
 * cloud or local diagnosis depending on a global flag. Each row shows the car name and a badge
 * with its first character. Tapping a row passes that CarIcon to the OnCarSelectListener. Rows do
 * not dismiss the dialog themselves.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import common.recycler.ListItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class VinSelectDialog extends BaseDialog {

    private View contentView = null;
    private RecyclerView carList;
    private OnCarSelectListener listener;

    public VinSelectDialog(Context context, List<CarIcon> carIconList, OnCarSelectListener listenter) {
        super(context);
        this.context = context;
        if (DiagnoseConstants.isCloudDiagnose) {
            setTitle(R.string.cloud_vin_select);
        } else {
            setTitle(R.string.vin_select);
        }
        listener = listenter;
        // The content view must exist before the list is looked up inside it; createContentView
        // returns it.
        contentView = LayoutInflater.from(context).inflate(R.layout.vinscan_car_select, null);
        setBottomLayoutGone();
        carList = (RecyclerView) contentView.findViewById(R.id.gridview);
        CarIconAdapter carIconAdapter = new CarIconAdapter(this.context);
        carList.setAdapter(carIconAdapter);
        carIconAdapter.setNewData(carIconList);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        carList.setLayoutManager(manager);
        carList.setHasFixedSize(true);
        // Keeps up to ten off-screen rows cached.
        carList.setItemViewCacheSize(10);
        carList.setDrawingCacheEnabled(true);
        carList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        carList.setItemAnimator(new ListItemAnimator());
    }

    /**
     * Set by the constructor and again by the adapter's constructor, both times with the same
     * context.
     */
    public Context context = null;

    @Override
    public View createContentView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public class CarIconAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {
        /**
         * Badge backgrounds, used in rotation by row position.
         */
        private int[] iconBackgrounds = new int[]{
                R.drawable.shape_car_icon_red,
                R.drawable.shape_car_icon_org,
                R.drawable.shape_car_icon_blue,
        };

        public CarIconAdapter(Context context) {
            super(R.layout.soft_select_mian_list_item, new ArrayList());
            VinSelectDialog.this.context = context;
        }

        @Override
        public void convert(BaseViewHolder helper, final CarIcon carIcon) {
            helper.setText(R.id.name, carIcon.getName());
            helper.setText(R.id.icon_name, carIcon.getName().substring(0, 1));
            // Subtracting the header rows makes the first data row use the first drawable. With no
            // headers, row 4 gives 4 % 3 = 1, the second drawable.
            helper.setBackgroundResource(R.id.icon_name, iconBackgrounds[(helper.getLayoutPosition() - getHeaderLayoutCount()) % 3]);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null, in which case taps are ignored.
                    if (listener != null) {
                        listener.onCarSelected(carIcon);
                    }
                }
            });
        }
    }

    public interface OnCarSelectListener {
        void onCarSelected(CarIcon model);
    }

}
