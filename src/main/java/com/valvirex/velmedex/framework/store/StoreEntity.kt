/*
 * Room table of stores keyed by brand code; the address and optional status are flattened into the
 * same row, and list fields are stored as converted text.
 */
package com.valvirex.velmedex.framework.store

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
public data class StoreEntity(
    @PrimaryKey
    val brandCode: String,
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
    @Embedded
    val status: StatusEntity? = null,
    val timeZone: String?,
    val siteType: String?
)
