/*
 * Shows notifications in a vertical list fed by NotificationViewModel. init resets the view model
 * and asks for its current page. Each page the view model publishes is appended to its
 * notificationList, the adapter then receives a copy of the whole list, and the empty view follows
 * whether that list is empty. The activity keeps no list of its own.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.us.evtavo.R
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.adapter.NotificationNewAdapter

/** The system notification list the Message tab opens; its first page comes from NotificationViewModel. */
class NotificationActivity : BaseToolBarActivity<NotificationViewModel>(R.layout.activity_notification_list) {

    private lateinit var rvNotification: RecyclerView
    /**
     * Created on first use, in init, when it is attached to the RecyclerView.
     */
    private val notificationAdapter by lazy { NotificationNewAdapter() }

    override fun setTitle(): String = getString(R.string.notification_list_title)

    override fun inflateId() {
        super.inflateId()
        rvNotification = findViewById(R.id.rv_notification)!!
    }

    override fun init() {
        rvNotification.layoutManager = LinearLayoutManager(this)
        rvNotification.adapter = notificationAdapter
        // currentPage is read after reset, so the first request uses whatever page value reset
        // leaves.
        mViewModel.reset()
        mViewModel.loadNotifications(mViewModel.currentPage)
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.listLiveData.observe(this, Observer {
            // An emission whose data is null adds nothing, but the list is still redrawn and the
            // empty view still updated.
            it.data?.let { page -> mViewModel.notificationList.addAll(page) }
            // toList() gives the adapter a snapshot, so later appends to notificationList do not
            // change the adapter's data behind its back.
            notificationAdapter.setList(mViewModel.notificationList.toList())
            setEmptyViewVisiable(mViewModel.notificationList.isEmpty())
        })
    }
}
