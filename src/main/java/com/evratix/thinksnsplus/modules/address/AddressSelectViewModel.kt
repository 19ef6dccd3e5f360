package com.evratix.thinksnsplus.modules.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.renvenix.data.beans.AddressBean
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The user's address book as AddressListActivity shows it.
 */
class AddressSelectViewModel : BaseViewModel() {
    private val repository by lazy { AddressRepositoryProvider() }

    /** The addresses last loaded. */
    var addressList: List<AddressBean> = emptyList()
        private set
    val addressLiveData = MutableLiveData<List<AddressBean>>()

    /** Loads the address book; without force, one already loaded is kept. */
    fun refreshAddresses(force: Boolean) {
        if (!force && addressList.isNotEmpty()) return
        viewModelScope.launch {
            requestFlow({ repository.getAddressList() }, { showErrorTips(it.errorMsg) }, true).collect {
                if (it.code == 0) {
                    addressList = it.data ?: emptyList()
                    addressLiveData.value = addressList.toMutableList()
                } else {
                    showErrorTips(it.msg)
                }
            }
        }
    }

    companion object {
        /** How many addresses a user may keep (tip_add_addresses). */
        fun maxCount() = 10
    }
}
