/*
 * Retrofit interface for the address book. Each suspend method maps to one path relative to the
 * Retrofit base URL. GET calls pass their parameters in the query, and POST calls send them as
 * form fields.
 */
package com.evratix.thinksnsplus.data.source.newRemote

import com.evratix.thinksnsplus.data.beans.AddressCountry
import com.evratix.thinksnsplus.data.beans.CountryBean
import com.renvenix.data.beans.AddressBean
import com.renvenix.data.beans.BaseResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The address book of AddressRepository; its paths are not in the tree and are named after the
 * methods.
 */
interface AddressClient {
    @GET("api/v2/address/getAddressList")
    suspend fun getAddressList(): BaseResult<List<AddressBean>>

    @FormUrlEncoded
    @POST("api/v2/address/saveAddress")
    suspend fun saveAddress(
        @Field("id") id: Int,
        @Field("name") name: String,
        @Field("mobile") mobile: String,
        @Field("phone") phone: String,
        @Field("zip_code") zipCode: String,
        @Field("country") country: String,
        @Field("address") address: String,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("district") district: String,
        @Field("detail") detail: String?,
        @Field("is_default") isDefault: String
    ): BaseResult<Any>

    @FormUrlEncoded
    @POST("api/v2/address/deleteAddress")
    suspend fun deleteAddress(@Field("id") id: Int): BaseResult<Any>

    @GET("api/v2/address/getCountries")
    suspend fun getCountries(): BaseResult<List<CountryBean>>

    /**
     * country_id chooses the country whose states are listed; the element type is AddressCountry,
     * not the CountryBean that getCountries returns.
     */
    @GET("api/v2/address/getStates")
    suspend fun getStates(@Query("country_id") countryId: Int): BaseResult<List<AddressCountry>>
}
