/*
 * Holds a serializable store record with its hours, address, coordinates and pickup options.
 * rearrangeOperationHours relies on a private list helper to put the first hours entry beginning
 * with "Sun" at the front. equals and hashCode are written by hand over every property except
 * distance, so records differing only in distance compare equal and hash alike.
 */
package com.valvirex.velmedex.domain.home.shared.account.store.model

import java.io.Serializable

/**
 * Matched with a case-sensitive startsWith, so only entries beginning with exactly this prefix
 * count.
 */
private const val SUNDAY = "Sun"

data class Store(
    val id: Int,
    val operationHours: List<String>,
    val address: Address,
    val phoneNumber: String,
    val distance: Double,
    val latitude: Double,
    val storeName: String,
    val pickupTypes: List<PickupType>,
    val specialOperationHours: List<String>,
    val longitude: Double,
    val status: Status? = null,
    val timeZone: String?,
    val siteType: String?
) : Serializable {
    /**
     * Returns a list of operation hours ordered with Sunday hours first.
     */
    fun rearrangeOperationHours(): List<String> {
        // Only the first match moves. For example, ["Mon 9-5", "Sun 10-4", "Sun 12-3"] becomes
        // ["Sun 10-4", "Mon 9-5", "Sun 12-3"].
        return operationHours.moveItemToFirstPosition { it.startsWith(SUNDAY) }
    }

    /**
     * Helper function to move the first item matching [predicate] to the first position.
     */
    private fun <T> List<T>.moveItemToFirstPosition(predicate: (T) -> Boolean): List<T> {
        // The return inside this inline lambda exits the whole function at the first match, so
        // later matches are never considered.
        forEachIndexed { index, item ->
            if (predicate(item)) {
                // Works on a copy, so the receiver list is never mutated.
                return toMutableList().apply {
                    removeAt(index)
                    add(0, item)
                }.toList()
            }
        }
        // With no match, the receiver itself is returned rather than a copy.
        return this
    }

    // Distance is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Store) return false
        return id == other.id &&
            operationHours == other.operationHours &&
            address == other.address &&
            phoneNumber == other.phoneNumber &&
            latitude == other.latitude &&
            storeName == other.storeName &&
            pickupTypes == other.pickupTypes &&
            specialOperationHours == other.specialOperationHours &&
            longitude == other.longitude &&
            status == other.status &&
            timeZone == other.timeZone &&
            siteType == other.siteType
    }

    override fun hashCode(): Int {
        // Folds the same fields equals compares, each step multiplying by 31; a null nullable
        // field adds 0.
        var result = id
        result = 31 * result + operationHours.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + storeName.hashCode()
        result = 31 * result + pickupTypes.hashCode()
        result = 31 * result + specialOperationHours.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (timeZone?.hashCode() ?: 0)
        result = 31 * result + (siteType?.hashCode() ?: 0)
        return result
    }
}
