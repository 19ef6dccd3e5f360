/*
 * Each suspend method passes its arguments unchanged to the matching AddressClient call and
 * returns that call's result. Errors and BaseResult codes reach the caller exactly as the client
 * gives them.
 */
package com.evratix.thinksnsplus.data.source.newRepository

import com.evratix.thinksnsplus.data.source.newRemote.AddressClient
import com.evratix.common.dagger.module.HttpClientModule

/**
 * The user's address book and the countries and states its form offers, over AddressClient.
 */
class AddressRepository : BaseRepository() {
    /**
     * The client is created from the shared Retrofit on first use and reused afterwards; Kotlin's
     * default lazy makes that first creation thread-safe.
     */
    private val addressClient: AddressClient by lazy { HttpClientModule.getRetrofit().create(AddressClient::class.java) }

    suspend fun getAddressList() = addressClient.getAddressList()

    suspend fun saveAddress(
        id: Int, name: String, mobile: String, phone: String, zipCode: String, country: String,
        address: String, province: String, city: String, district: String, detail: String?, isDefault: String
    ) = addressClient.saveAddress(id, name, mobile, phone, zipCode, country, address, province, city, district, detail, isDefault)

    suspend fun deleteAddress(id: Int) = addressClient.deleteAddress(id)

    suspend fun getCountries() = addressClient.getCountries()

    suspend fun getStates(countryId: Int) = addressClient.getStates(countryId)
}
