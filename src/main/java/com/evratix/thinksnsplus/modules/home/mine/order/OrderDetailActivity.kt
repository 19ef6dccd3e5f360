/*
 * Shows an order passed in as JSON. init parses it and fills the state, time and price at once. It
 * then asks the view model for the order's detail, whose express number arrives later through the
 * observer.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import android.widget.TextView
import androidx.lifecycle.Observer
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.thinksnsplus.data.beans.NewOderInfo
import com.evratix.thinksnsplus.utils.GsonUtils
import com.us.evtavo.R

/** An order of NewOrderListActivity (its JSON in "order_info_data"): state, time, price and the parcel's express number. */
class OrderDetailActivity : BaseToolBarActivity<NewOrderViewModel>(R.layout.activity_order_detail) {
    override fun init() {
        // If parsing gives null, init returns early: the views keep their layout text and no
        // detail request is made.
        val order = GsonUtils.parseJsonWithGson(intent.getStringExtra("order_info_data"), NewOderInfo.Data::class.java) ?: return
        findViewById<TextView>(R.id.tv_order_state)!!.setText(
            if (order.status == 1) R.string.order_status_completed else R.string.order_status_unpaid)
        findViewById<TextView>(R.id.tv_order_time)!!.text = order.created_at
        findViewById<TextView>(R.id.tv_order_price)!!.text = "$" + order.pay_price
        mViewModel.getOderInfo(order.id)
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.orderDetailInfoLiveData.observe(this, Observer {
            // Only the express number is taken from the detail; the other fields stay as parsed
            // from the Intent.
            findViewById<TextView>(R.id.tv_express_no)!!.text = it.express_no
        })
    }

    override fun setTitle(): String = getString(R.string.orders)
}
