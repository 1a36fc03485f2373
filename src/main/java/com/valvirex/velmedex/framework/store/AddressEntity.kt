/*
 * Room-mapped postal address whose properties map to differently named columns.
 */
package com.valvirex.velmedex.framework.store

import androidx.room.ColumnInfo
import androidx.room.TypeConverters
import com.valvirex.velmedex.framework.room.converters.StringListConverter

/**
 * Lets Room store the List<String> addressLines in one column.
 */
@TypeConverters(
    StringListConverter::class,
)
data class AddressEntity(
    @ColumnInfo(name = "address_line") val addressLines: List<String>,
    @ColumnInfo(name = "city") val city: String,
    @ColumnInfo(name = "country") val countryCode: String,
    @ColumnInfo(name = "postal_code") val postalCode: String,
    @ColumnInfo(name = "state") val stateProvince: String,
)
