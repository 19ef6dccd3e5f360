/*
 * Works through AddAddressViewModel, which holds the form and the lists. init decodes an edited
 * address from the intent's JSON, prefills the fields and requests the countries. Observers
 * reselect that address's country when the list arrives, open a state picker on each posted state
 * list, and finish on a successful save or delete. Clicks pick a country (which clears the state),
 * open the state picker, or copy the fields into the form, check them and submit.
 */
package com.evratix.thinksnsplus.modules.address

import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.google.gson.Gson
import com.renvenix.data.beans.AddressBean
import com.us.evtavo.R
import kotlinx.coroutines.launch

/**
 * Adds an address to the book, or edits or deletes the one it is opened with (AddressAdapter);
 * the country and its state are picked from the server's lists.
 */
class AddAddressActivity : BaseToolBarActivity<AddAddressViewModel>(R.layout.activity_add_address,
    intArrayOf(R.id.tv_address_country, R.id.tv_address_province, R.id.bt_address_save, R.id.bt_address_delete)) {
    /**
     * Maps each form key to an EditText id. The same keys fill the fields in init and feed
     * mViewModel.form on save, where they match the view model's name(), city() and other
     * accessors.
     */
    private val fields by lazy {
        mapOf("name" to R.id.et_address_name, "mobile" to R.id.et_address_mobile, "phone" to R.id.et_address_phone,
            "zip_code" to R.id.et_address_zip_code, "city" to R.id.et_address_city, "district" to R.id.et_address_district,
            "address" to R.id.et_address_street, "detail" to R.id.et_address_detail)
    }
    private lateinit var mTvCountry: TextView
    private lateinit var mTvProvince: TextView
    private lateinit var mCbDefault: CheckBox
    /**
     * False from a country change until the next state list is posted, because until then
     * mViewModel.states may still hold the previous country's states. While it is false, a
     * province tap fetches the list again instead of showing the cached one.
     */
    private var mStatesFresh = true

    override fun setTitle(): String = getString(if (intent.hasExtra(ADDRESS)) R.string.modify_shop_address_title else R.string.add_shop_address_title)

    override fun inflateId() {
        super.inflateId()
        mTvCountry = findViewById<TextView>(R.id.tv_address_country)!!
        mTvProvince = findViewById<TextView>(R.id.tv_address_province)!!
        mCbDefault = findViewById<CheckBox>(R.id.cb_address_default)!!
    }

    override fun init() {
        val address = intent.getStringExtra(ADDRESS)?.let { Gson().fromJson(it, AddressBean::class.java) }
        mViewModel.address = address
        findViewById<TextView>(R.id.bt_address_delete)!!.isVisible = address != null
        address?.let {
            // Only the part after the first space goes into the phone field, so a stored "+1
            // 5550100" shows as "5550100"; a value without a space is kept whole.
            val values = mapOf("name" to it.name, "mobile" to it.mobile, "phone" to it.phone.substringAfter(' '),
                "zip_code" to it.zip_code, "city" to it.city, "district" to it.district, "address" to it.address, "detail" to it.detail)
            fields.forEach { (name, id) -> findViewById<EditText>(id)!!.setText(values[name]) }
            mTvCountry.text = it.country
            mTvProvince.text = it.province
            // Seeding selectedState lets an edited address be saved without reopening the state
            // picker.
            mViewModel.selectedState = it.province
            mCbDefault.isChecked = it.isDefault
        }
        mViewModel.viewModelScope.launch { mViewModel.getCountries() }
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.countriesLiveData.observe(this) { countries ->
            // An edited address names its country: it is chosen again once the list is in.
            mViewModel.address?.let { address ->
                mViewModel.selectedCountry = countries.firstOrNull { it.country == address.country }
                // If no country in the list has the stored name, selectedCountry stays null, and
                // saving reports add_address_err3 until one is picked.
                mViewModel.selectedCountry?.let { mViewModel.viewModelScope.launch { mViewModel.getStatesBlock(it.id, false) } }
            }
        }
        mViewModel.statesLiveData.observe(this) { states ->
            mStatesFresh = true
            // Every emission opens a dialog, including the cached list that a province tap posts
            // again.
            AlertDialog.Builder(this).setTitle(R.string.title_add_s).setItems(states.map { it.name }.toTypedArray()) { _, which ->
                mViewModel.selectedState = states[which].name
                mTvProvince.text = states[which].name
            }.show()
        }
        mViewModel.submitResult().observe(this) { if (it) finish() }
        mViewModel.deleteResultLiveData.observe(this) { if (it) finish() }
    }

    override fun onClick(v: android.view.View) {
        when (v.id) {
            R.id.tv_address_country -> AlertDialog.Builder(this).setTitle(R.string.title_add_c)
                .setItems(mViewModel.countries.map { it.country }.toTypedArray()) { _, which ->
                    val country = mViewModel.countries[which]
                    mViewModel.selectedCountry = country
                    // The old state belongs to the old country, so it is cleared and the province
                    // label emptied; saving fails the province() check until a new state is
                    // chosen.
                    mViewModel.selectedState = null
                    mStatesFresh = false
                    mTvCountry.text = country.country
                    mTvProvince.text = ""
                    mViewModel.viewModelScope.launch { mViewModel.getStatesBlock(country.id, false) }
                }.show()
            R.id.tv_address_province -> {
                val country = mViewModel.selectedCountry
                when {
                    country == null -> showSnackErrorMessage(getString(R.string.add_address_err1))
                    mViewModel.states.isEmpty() || !mStatesFresh -> mViewModel.viewModelScope.launch { mViewModel.getStates(country.id, true) }
                    else -> mViewModel.statesLiveData.value = mViewModel.states
                }
            }
            R.id.bt_address_save -> {
                fields.forEach { (name, id) -> mViewModel.form[name] = findViewById<EditText>(id)!!.text.toString().trim() }
                mViewModel.asDefault = mCbDefault.isChecked
                // Every field but detail must be non-empty after trimming, so a city of only
                // spaces fails while a blank detail passes.
                val typed = mViewModel.form.filterKeys { it != "detail" }.values
                when {
                    typed.any { it.isEmpty() } -> showSnackErrorMessage(getString(R.string.add_address_err2))
                    mViewModel.country() == null || mViewModel.province() == null -> showSnackErrorMessage(getString(R.string.add_address_err3))
                    else -> mViewModel.viewModelScope.launch { mViewModel.submitAddressBlock() }
                }
            }
            R.id.bt_address_delete -> mViewModel.viewModelScope.launch { mViewModel.deleteAddress(mViewModel.id()) }
        }
    }

    override fun needCenterLoadingDialog(): Boolean = true

    companion object {
        private const val ADDRESS = "address"

        /**
         * AddressAdapter opens the editor through this. init decodes the JSON stored under
         * ADDRESS, and setTitle picks the edit title when that extra is present.
         */
        fun intent(context: Context, address: AddressBean): Intent =
            Intent(context, AddAddressActivity::class.java).putExtra(ADDRESS, Gson().toJson(address))
    }
}
