package com.valvirex.velmedex.framework.home.shared.account.ams

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * AmsKeyValueContentEntity Entity for key/value pairs of data
 */
@Entity
data class AmsKeyValueContentEntity(
    @PrimaryKey val amsKey: String,
    val amsValue: String
)
