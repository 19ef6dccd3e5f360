package com.evratix.thinksnsplus.modules.address

/**
 * Saves the address entered in the form; the phone is sent with its country code.
 */
internal suspend fun AddAddressViewModel.submitAddressRequest() = repository.saveAddress(
    id(),
    name()!!,
    mobile()!!,
    "${country()?.phone_code} ${phone()!!}",
    zipCode()!!,
    country()?.country!!,
    address()!!,
    province()!!,
    city()!!,
    district()!!,
    detail(),
    isDefault().toString()
)
