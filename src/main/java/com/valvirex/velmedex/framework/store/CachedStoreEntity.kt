/*
 * Defines the Room table of cached stores, keyed by id with the address stored as embedded
 * columns, and converts rows to and from StoreEntity. Conversion copies every field except brand:
 * fromStoreEntity drops it and toStoreEntity fills it with NO_BRAND, so a round trip does not keep
 * the original brand.
 */
package com.valvirex.velmedex.framework.store

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class CachedStoreEntity(
    @PrimaryKey
    val id: Int,
    val operationHours: List<String>,
    @Embedded
    val address: AddressEntity,
    val phoneNumber: String,
    val distance: Double,
    val latitude: Double,
    val storeName: String,
    val pickupTypes: List<String>,
    val specialOperationHours: List<String>,
    val longitude: Double,
    val timeZone: String?,
    val siteType: String?,
) {

    /**
     * The brand of the result is always NO_BRAND, whatever brand the store had before it was
     * cached.
     */
    fun toStoreEntity() =
        StoreEntity(
            id = id,
            brandCode = NO_BRAND,
            operationHours = operationHours,
            address = address,
            phoneNumber = phoneNumber,
            distance = distance,
            latitude = latitude,
            storeName = storeName,
            pickupTypes = pickupTypes,
            specialOperationHours = specialOperationHours,
            longitude = longitude,
            timeZone = timeZone,
            siteType = siteType,
        )

    companion object {
        // The address is passed through as the same object reference, not copied.
        fun fromStoreEntity(storeEntity: StoreEntity) =
            CachedStoreEntity(
                id = storeEntity.id,
                operationHours = storeEntity.operationHours,
                address = storeEntity.address,
                phoneNumber = storeEntity.phoneNumber,
                distance = storeEntity.distance,
                latitude = storeEntity.latitude,
                storeName = storeEntity.storeName,
                pickupTypes = storeEntity.pickupTypes,
                specialOperationHours = storeEntity.specialOperationHours,
                longitude = storeEntity.longitude,
                timeZone = storeEntity.timeZone,
                siteType = storeEntity.siteType,
            )
    }
}

/**
 * File-private, so only this file's conversion uses it.
 */
private const val NO_BRAND = ""
