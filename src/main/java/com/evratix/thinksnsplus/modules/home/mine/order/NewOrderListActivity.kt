/*
 * Shows the user's orders as a paged list that can be filtered by device serial, and lets the user
 * delete an order, open its details or pay for it through a web page. Clicks and refresh gestures
 * change the shared fields page and deviceSn and then call loadOrders. The view model answers
 * through LiveData observers that fill or trim the adapter. The order most recently clicked is
 * kept in orderInfo and clickPosition, so the delete result and a successful payment both act on
 * that order. After payment, the matching car icons are marked as purchased, the car data is
 * reloaded and the activity moves to HomeActivity.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.renvenix.diagnose.module.icon.CarIcon
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.us.evtavo.R
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.bean.DeviceListBean
import com.evratix.common.config.ApplicationConfig
import com.evratix.common.utils.SkinUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.ChooseProductDialog
import com.evratix.thinksnsplus.data.beans.NewOderInfo
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.evratix.thinksnsplus.utils.AutoDownloadManager
import com.evratix.thinksnsplus.utils.GsonUtils
import com.evratix.thinksnsplus.utils.NetWorkUtils
import com.renvenix.diagnose.module.icon.CarIconManager
import app.diag.soft.SoftDataManager
import com.renvenix.framework.cache.PreferenceHelper

/**
 * rl_device is passed in the id array and is the only id that onClick handles.
 */
class NewOrderListActivity : BaseToolBarActivity<NewOrderViewModel>(R.layout.activity_order_list,
        intArrayOf(R.id.rl_device)) {

    private val orderAdapter by lazy { NewOrderAdapter() }
    /**
     * One-based page number. Refresh and the device filter reset it to 1 and load-more increments
     * it; the list observer reads it to choose between replacing and appending.
     */
    private var page = 1
    private var productDialog: ChooseProductDialog? = null
    /**
     * Filled by snListLiveData. onClick checks isInitialized, so the device dialog stays closed
     * until this list has arrived.
     */
    private lateinit var deviceListBeans: MutableList<DeviceListBean>
    /**
     * Starts empty, which matches the sn of the all-orders entry that onClick adds to the dialog.
     */
    private var deviceSn = ""
    /**
     * Set by both click listeners before use. handlePaySuccess reads its infos, so a payment
     * result needs an earlier click or this lateinit field throws.
     */
    private lateinit var orderInfo: NewOderInfo.Data
    /**
     * Row index that the delete-result observer removes from the adapter.
     */
    private var clickPosition: Int = 0
    private var payPopupWindow: ActionPopupWindow? = null
    /**
     * Stays -1 until a pay option is chosen: 2 for the PayPal item, 1 for the credit item. The
     * pay-info observer uses it to pick the page title.
     */
    private var payType = -1
    /**
     * Kept in a field because the popup is built only once and its listeners must read the current
     * order id, not the one captured when it was built.
     */
    private var payOrderId = 0
    private lateinit var recyclerView: RecyclerView
    lateinit var mRefreshlayout: SmartRefreshLayout

    val ORDER_INFO_DATA = "order_info_data"

    override fun inflateId() {
        super.inflateId()
        // These views come from other modules' R classes; the !! makes a missing view throw as
        // soon as the screen opens.
        recyclerView = findViewById<RecyclerView>(com.fenrerix.video.R.id.recyclerView)!!
        mRefreshlayout = findViewById<SmartRefreshLayout>(com.zenmeno.core.R.id.refreshlayout)!!
    }

    override fun setTitle(): String {
        return getString(com.fenrerix.video.R.string.orders)
    }

    override fun init() {
        // The first page is requested here and delivered later through orderListLiveData.
        loadOrders()
        mViewModel.getSnList()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = orderAdapter
        // Registers the three child ids dispatched below; both a row click and rl_recycleView open
        // the detail screen.
        orderAdapter.addChildClickViewIds(R.id.tv_order_delete, com.us.thinkcarpro.R.id.vehicle_purchase_ok, R.id.rl_recycleView)
        orderAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                orderInfo = orderAdapter.getItem(position)
                openOrderDetail(orderInfo)
            }
        })
        orderAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                orderInfo = orderAdapter.getItem(position)
                clickPosition = position
                when (view.id) {
                    R.id.tv_order_delete -> {
                        // This only sends the request; the row is removed later in the
                        // createOrderResultLiveData observer, at clickPosition.
                        mViewModel.delOrder(orderInfo.id)
                    }
                    com.us.thinkcarpro.R.id.vehicle_purchase_ok -> {
                        showPayDialog(orderInfo.id)
                    }
                    R.id.rl_recycleView -> {
                        openOrderDetail(orderInfo)
                    }
                }
            }
        })
        mRefreshlayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                page = 1
                loadOrders()
            }

        })
        mRefreshlayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                // Incremented before the request, so the observer sees page != 1 and appends.
                page++
                loadOrders()            }

        })
    }

    private fun loadOrders() {
        // Reads the current deviceSn and page, so callers must update those fields first.
        mViewModel.getOderList(deviceSn, "3", page)
    }

    private fun showEmptyView() {
        orderAdapter.setEmptyView(LayoutInflater.from(this).inflate(com.zenmeno.core.R.layout.list_empty_view, null))
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.orderListLiveData.observe(this, Observer { data ->
            val orders = data.data
            // Page 1 replaces the whole list, while any later page is appended; after two
            // load-mores, for example, page is 3 and its orders are added to the end.
            if (page == 1) {
                orderAdapter.setList(orders)
            } else {
                orderAdapter.addData(orders)
            }
            mRefreshlayout.finishRefresh()
            // a full page of 15 means more orders may follow
            if(orders.size == 15){
                mRefreshlayout.finishLoadMore()
            }else{
                // Any other size, such as 7 or 0, ends paging until the next refresh or filter
                // change.
                mRefreshlayout.finishLoadMoreWithNoMoreData()
            }
            // Set again after each response; the adapter shows this view only when it has no
            // items.
            showEmptyView()
        })
        mViewModel.createOrderResultLiveData.observe(this, Observer { data ->
            if (data) {
                // Runs only on a true result; a failed delete leaves the list as it is.
                orderAdapter.removeAt(clickPosition)
            }
        })
        mViewModel.payInfoLiveData.observe(this, Observer { data ->
            ApplicationConfig.isShowH5Title = false

            val intentWeb = Intent(this@NewOrderListActivity, CustomWEBActivity::class.java)
            intentWeb.putExtra("web_url", data.pay_url)
            if (payType == 2) {
                intentWeb.putExtra("web_title", getString(com.fenrerix.video.R.string.payment_by_paypal))
            } else {
                intentWeb.putExtra("web_title", getString(com.fenrerix.video.R.string.payment_by_credit))
            }
            intentWeb.putExtra("web_status", 1)
            // Request code 1001 is the one onActivityResult checks for.
            startActivityForResult(intentWeb, 1001)
        })
        mViewModel.snListLiveData.observe(this, Observer { data ->
            deviceListBeans = data.list
        })
    }

    private fun openOrderDetail(orderInfo: NewOderInfo.Data) {
        // Keeps null fields in the JSON and passes the order as a string extra under
        // ORDER_INFO_DATA.
        val orderJson = GsonUtils.toJsonWithSerializeNulls(orderInfo)
        startActivity(Intent(this, OrderDetailActivity::class.java).putExtra(ORDER_INFO_DATA, orderJson))
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.rl_device -> {
                // The dialog is built only once, so the all-orders entry is inserted at index 0 a
                // single time and later clicks reuse the dialog without adding duplicates.
                if (productDialog == null) {
                    if (!::deviceListBeans.isInitialized) return
                    val deviceListBean = DeviceListBean()
                    deviceListBean.setDevice_name(getString(com.fenrerix.video.R.string.all_orders))
                    deviceListBean.setDevice_sn("")
                    deviceListBeans.add(0, deviceListBean)
                    val listener = object : ChooseProductDialog.ClickSureListener {
                        override fun click(sn: String) {
                            page = 1
                            deviceSn = sn
                            // The label shows the all-orders text when sn is empty, and otherwise
                            // shows the sn itself.
                            findViewById<TextView>(R.id.tv_device_name)!!.text = if (TextUtils.isEmpty(sn)) getString(com.fenrerix.video.R.string.all_orders) else sn
                            loadOrders()
                        }
                    }
                    productDialog = ChooseProductDialog(this, deviceListBeans, listener)
                }
                productDialog!!.show()
            }
        }
    }

    private fun showPayDialog(id: Int) {
        payOrderId = id
        // Built lazily on the first call; later calls only change payOrderId and show the same
        // popup again.
        if (payPopupWindow == null) {
            payPopupWindow = ActionPopupWindow.builder()
                    .item1Str(getString(com.fenrerix.video.R.string.payment_by_paypal))
                    .item1ClickListener(object : ActionPopupWindow.ActionPopupWindowItem1ClickListener {
                        override fun onItemClicked() {
                            payType = 2
                            mViewModel.payOrder(payOrderId, payType)
                            payPopupWindow!!.dismiss()
                        }
                    })
                    .item2Str(getString(com.fenrerix.video.R.string.payment_by_credit))
                    .item2ClickListener(object : ActionPopupWindow.ActionPopupWindowItem2ClickListener {
                        override fun onItemClicked() {
                            payType = 1
                            mViewModel.payOrder(payOrderId, payType)
                            payPopupWindow!!.dismiss()
                        }
                    })
                    .bottomStr(getString(com.fenrerix.video.R.string.cancel))
                    .bottomColor(SkinUtils.getColor(com.fenrerix.video.R.color.themeColor))
                    .bottomClickListener(object : ActionPopupWindow.ActionPopupWindowBottomClickListener {
                        override fun onItemClicked() {
                            payPopupWindow!!.dismiss()
                        }
                    })
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .with(this)
                    .build()
        }
        payPopupWindow!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the payment page counts; a cancelled or failed page leaves
        // everything unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            handlePaySuccess()
        }
    }

    /**
     * 处理支付成功
     */
    private fun handlePaySuccess() {
        val serialNo = PreferenceHelper.getInstance(this).getString("serialNo")
        val needUpdateIcon: MutableList<CarIcon> = java.util.ArrayList<CarIcon>()
        // Each order item with a soft_package_id is looked up as an icon for the stored serialNo
        // after "_SF" is removed, so an id such as "X_SF" is looked up as "X". Items with no icon
        // are skipped.
        for (orderDetail in orderInfo.infos) {
            if (!TextUtils.isEmpty(orderDetail.soft_package_id)) {
                val carIcon: CarIcon? =
                        CarIconManager.getInstance(this).getCarIcon(serialNo, orderDetail.soft_package_id.replace("_SF", ""))
                if (carIcon != null) {
                    // Marks the icon as purchased, sets its two dates from TimeUtils and saves it
                    // before collecting it for download.
                    carIcon.isPurchased = "1"
                    carIcon.serverTime = TimeUtils.getCurTimeYMD()
                    carIcon.freeUseEndTime = TimeUtils.getTimeAddOneYear()
                    CarIconManager.getInstance(this).updateCarIcon(carIcon)
                    needUpdateIcon.add(carIcon)
                }
            }
        }
        // Raises the refresh flag and reloads the car data for the serial, so other screens pick
        // up the new purchases.
        PreferenceHelper.getInstance(this).putBoolean("IconNeedRefresh", true)
        SoftDataManager.getInstance().loadAndPostCars(serialNo)
        SoftDataManager.getInstance().loadAllCars(serialNo)
        hideCenterLoading()
        showSnackSuccessMessage(getString(com.fenrerix.video.R.string.pay_status_success))
        // Downloads start only when at least one icon was updated. HomeActivity is started either
        // way, but this activity is not finished.
        if (needUpdateIcon.size > 0) {
            downloadIcons(needUpdateIcon, serialNo)
        }
        startActivity(Intent(this, HomeActivity::class.java))
    }

    /**
     * 下载图标包
     */
    private fun downloadIcons(
            list: List<CarIcon>,
            key: String
    ) {
        // An empty list skips the download and leaves through finishToHome.
        if (list.isEmpty()) {
            finishToHome()
            return
        }
        // Pending download requests are cancelled first; the network check then hands the serial
        // and icons to OrderIconDownloadListener.
        AutoDownloadManager.getInstance(this).cancelAllRequest()
        NetWorkUtils.checkNetWorkBeforeDownload(this, OrderIconDownloadListener(this, key, list))
    }

    /**
     * Turns on the center loading dialog, which handlePaySuccess hides after a payment.
     */
    override fun needCenterLoadingDialog(): Boolean {
        return true
    }

    private fun finishToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)

        // RESULT_OK is set before finish so that the result reaches whichever screen started this
        // one.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
