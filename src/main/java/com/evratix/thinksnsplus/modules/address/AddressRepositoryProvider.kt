package com.evratix.thinksnsplus.modules.address

import com.evratix.thinksnsplus.data.source.newRepository.AddressRepository

/**
 * Creates the address repository on demand.
 */
object AddressRepositoryProvider : () -> AddressRepository {
    /**
     * Each invoke builds a new AddressRepository instance; nothing is cached.
     */
    override fun invoke() = AddressRepository()
}
