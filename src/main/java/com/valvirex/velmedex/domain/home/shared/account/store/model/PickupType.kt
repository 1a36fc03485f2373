/*
 * Defines pickup modes as sealed singletons, each identified by a string id. Equality is based on
 * runtime class and id. The file also nests a store summary that lists which modes a store offers.
 */
package com.valvirex.velmedex.domain.home.shared.account.store.model

import java.io.Serializable

sealed class PickupType(val id: String) : Serializable {

    /**
     * Compares runtime class and then id rather than identity. A deserialized copy of InStore is a
     * new instance, and this check still makes it equal the original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PickupType

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()


    object InStore : PickupType(IN_STORE_ID)
    object Curbside : PickupType(CURBSIDE_ID)

    companion object {
        const val IN_STORE_ID = "InStore"
        const val CURBSIDE_ID = "Curbside"
    }

    data class SimpleStoreInfo(
        val id: Int,
        val storeName: String?,
        val pickupMode: List<PickupType>,
        val address: Address?,
        val latitude: Double,
        val longitude: Double,
        val hours: List<String>,
        val phone: String
    ) : Serializable
}
