/*
 * Binds OrderInfo rows to item_order_list and sends row actions outward. convert sets the status
 * text and colour, the icon and name, the VIN, time and price. It also wires two buttons: delete
 * calls the presenter's delOrder, and pay calls the PayListener given through setPayListener. Each
 * tap is dropped when the order number is null, the needed presenter or listener is missing, or
 * FastClickUtil reports a quick repeat.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.renvenix.diagnose.Common.AppInfoUtils;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.thinksnsplus.data.beans.order.OrderInfo;

import java.util.List;

public class MyOrderListAdapter extends CommonAdapter<OrderInfo> {

    /**
     * May be null; the delete handler checks it before use.
     */
    MyOrderListPresenter presenter ;
    /**
     * Stays null until setPayListener is called, and pay taps do nothing until then.
     */
    PayListener payListener ;
    /**
     * Read once in the constructor so that convert can look up mipmaps by name with getIdentifier.
     */
    String packageName;

    public interface PayListener{
        abstract void pay(OrderInfo orderInfo);
    }

    public MyOrderListAdapter(Context context, List<OrderInfo> datas , MyOrderListPresenter presenter) {
        super(context, R.layout.item_order_list, datas);
        this.presenter = presenter;
        packageName = mContext.getPackageName();

    }

    @Override
    protected void convert(final ViewHolder holder, final OrderInfo data, int position) {
        // Only status 1 counts as completed. Any other value, such as 0 or 2, is shown as unpaid
        // with the delete and pay buttons visible. Both branches set the same four views, so a
        // recycled row does not keep the previous order's status look.
        if (data.getStatus() == 1){
            holder.setText(R.id.tv_order_state ,getContext().getResources().getString(com.fenrerix.video.R.string.order_status_completed));
            holder.setTextColor(R.id.tv_order_state , ContextCompat.getColor(getContext() ,com.fenrerix.video.R.color.important_for_content));
            holder.setVisible(R.id.tv_order_delete , View.GONE);
            holder.setVisible(R.id.vehicle_purchase_ok , View.GONE);
        }else{
            holder.setText(R.id.tv_order_state ,getContext().getResources().getString(com.fenrerix.video.R.string.order_status_unpaid));
            holder.setTextColor(R.id.tv_order_state ,ContextCompat.getColor(getContext() , com.fenrerix.video.R.color.themeColor));
            holder.setVisible(R.id.tv_order_delete , View.VISIBLE);
            holder.setVisible(R.id.vehicle_purchase_ok , View.VISIBLE);
        }

        String name;
        // Reset orders use a mipmap named after the lowercased car make
        if (data.getCar_make().startsWith("RESET")) {
            // Resource names are lowercase, so the make is lowercased before the lookup; for
            // example, a make RESET_X looks up mipmap reset_x. getIdentifier returns 0 when no
            // such mipmap exists.
            String textname = data.getCar_make().toLowerCase();
            holder.setImageResource(R.id.iv_order_icon, mContext.getResources().getIdentifier(
                    textname, "mipmap", packageName));
            // For reset orders the raw make, not a translated string, becomes the shown name.
            name=data.getCar_make();
        }else{
            // All other orders share one fixed icon and the full-system purchase label.
            holder.setImageResource(R.id.iv_order_icon ,R.mipmap.order_vin_success);
            name=mContext.getString(com.fenrerix.video.R.string.vehicle_purchase_full_system);
        }
        holder.setText(R.id.tv_order_name , name);
        holder.setText(R.id.tv_order_vin ,"VIN："+data.getVin());
        // TextUtils.isEmpty treats null and "" alike, so formatDate is only called with some text.
        if(!TextUtils.isEmpty(data.getCreate_time())){
            holder.setText(R.id.tv_order_time ,AppInfoUtils.formatDate(data.getCreate_time(),"HH:mm MM/dd/yyyy"));
        }
        // The price is shown exactly as getPay_price returns it, with only a dollar sign in front.
        holder.setText(R.id.tv_order_price ,"$"+data.getPay_price());

        holder.setOnClickListener(R.id.tv_order_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes with isDel set to true. The order number and presenter must both be
                // non-null, and a quick second tap is dropped.
                if(presenter != null && data.getOrder_no() != null && !FastClickUtil.isFastClick()){
                    presenter.delOrder(data.getOrder_no() , true);
                }
            }
        });
        holder.setOnClickListener(R.id.vehicle_purchase_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // data is the final row item captured by this listener, so the listener is
                    // given the order bound to this row.
                    if (data.getOrder_no() != null && payListener != null && !FastClickUtil.isFastClick())
                        payListener.pay(data);
            }
        });
    }

    /**
     * One listener serves every row; setting it again replaces it for all of them.
     */
    public void setPayListener(PayListener listener) {
        payListener=listener;
    }
}
