/*
 * Shows the user's saved addresses in a list. It reloads them through the view model each time the
 * screen resumes and redraws the adapter whenever the view model's address LiveData emits.
 * inflateId binds the RecyclerView and the add button, which are lateinit, so it must run before
 * init or setObserver touches them. The add button opens AddAddressActivity unless the list has
 * reached the view model's maximum. At the limit it shows a bottom dialog that only dismisses.
 */
package com.evratix.thinksnsplus.modules.address

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenix.data.beans.AddressBean
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.baseproject.widget.dialog.NormalFixedBottomDialog

class AddressListActivity :
    BaseToolBarActivity<AddressSelectViewModel>(com.us.evtavo.R.layout.activity_address_list) {
    private val mAddressAdapter by lazy { AddressAdapter() }
    private lateinit var mRvAddress:RecyclerView
    private lateinit var mTvAdd:TextView

    override fun setTitle(): String {
        return getString(com.fenrerix.video.R.string.management_address)
    }

    override fun inflateId() {
        super.inflateId()
        mRvAddress=findViewById<RecyclerView>(com.us.evtavo.R.id.rv_address)!!
        mTvAdd=findViewById<TextView>(com.us.evtavo.R.id.tv_add_address)!!
    }

    override fun init() {
        mRvAddress.layoutManager = LinearLayoutManager(this)
        mRvAddress.adapter = mAddressAdapter
        mAddressAdapter.setEmptyView(com.zenmeno.core.R.layout.list_empty_view)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so coming back from AddAddressActivity reloads
        // the list with any address saved there.
        mViewModel.refreshAddresses(force = true)
    }

    override fun setObserver() {
        super.setObserver()
        mTvAdd.setOnClickListener {
            // Counts the view model's addressList, not the adapter rows; for example, with a max
            // of 10 and 10 saved, a tap shows the limit dialog instead of starting
            // AddAddressActivity.
            if (mViewModel.addressList.size >= AddressSelectViewModel.maxCount()) {
                NormalFixedBottomDialog(getString(com.fenrerix.video.R.string.tip_add_addresses),object :NormalFixedBottomDialog.OnSureListener{
                    override fun onSure(dialog: NormalFixedBottomDialog?) {
                        dialog?.dismissAllowingStateLoss()
                    }
                }).show(supportFragmentManager, "address_limit")
                return@setOnClickListener
            }
            startActivity(Intent(this, AddAddressActivity::class.java))
        }
        mViewModel.addressLiveData.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                mAddressAdapter.setNewInstance(mutableListOf())
                mAddressAdapter.notifyDataSetChanged()
            } else {
                setEmptyViewVisiable(false)
                // The cast needs the emitted list to be a MutableList at runtime; a read-only list
                // would throw ClassCastException here.
                mAddressAdapter.setNewInstance(list as MutableList<AddressBean>)
                mAddressAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun needCenterLoadingDialog(): Boolean {
        return true
    }
}
