package com.evratix.thinksnsplus.modules.address

import androidx.lifecycle.MutableLiveData
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.network.AppException
import com.evratix.thinksnsplus.data.beans.AddressCountry
import com.evratix.thinksnsplus.data.beans.CountryBean
import com.renvenix.data.beans.AddressBean
import com.renvenix.data.beans.BaseResult

/**
 * The form of AddAddressActivity: a new address, or one of the book to edit or delete; the
 * countries and the chosen country's states it offers.
 */
class AddAddressViewModel : BaseViewModel() {
    val repository by lazy { AddressRepositoryProvider() }

    /** The address being edited; null for a new one. */
    var address: AddressBean? = null

    /** The typed fields by name (name, mobile, phone, zip_code, address, city, district, detail). */
    val form = mutableMapOf<String, String>()
    var selectedCountry: CountryBean? = null
    var selectedState: String? = null
    var asDefault = false

    val countries = mutableListOf<CountryBean>()
    val states = mutableListOf<AddressCountry>()
    val countriesLiveData = MutableLiveData<List<CountryBean>>()
    val statesLiveData = MutableLiveData<List<AddressCountry>>()
    val deleteResultLiveData = MutableLiveData<Boolean>()
    private val submitResultLiveData = MutableLiveData<Boolean>()

    fun setCountries(list: List<CountryBean>) {
        countries.clear()
        countries.addAll(list)
    }

    fun setStates(list: List<AddressCountry>) {
        states.clear()
        states.addAll(list)
    }

    fun submitResult() = submitResultLiveData

    fun deleteAddressResult(result: BaseResult<Any>) {
        if (result.code == 0) deleteResultLiveData.value = true else showErrorTips(result.msg)
    }

    suspend fun getStatesRequest(countryId: Int) = repository.getStates(countryId)

    fun getStatesError(error: AppException) = showErrorTips(error.errorMsg)

    fun getStatesCollector(result: BaseResult<List<AddressCountry>>, isShowDialog: Boolean) {
        result.data?.let {
            setStates(it)
            if (isShowDialog) statesLiveData.value = states
        }
    }

    fun id() = address?.id ?: 0
    fun name() = form["name"]
    fun mobile() = form["mobile"]
    fun phone() = form["phone"]
    fun zipCode() = form["zip_code"]
    fun country() = selectedCountry
    fun address() = form["address"]
    fun province() = selectedState
    fun city() = form["city"]
    fun district() = form["district"]
    fun detail() = form["detail"]
    fun isDefault() = asDefault
}
