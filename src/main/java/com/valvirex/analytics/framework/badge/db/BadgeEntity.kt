/*
 * Defines the badge table, which uses each badge string as its primary key, so stored values are
 * unique.
 */
package com.valvirex.analytics.framework.badge.db

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["badgedValue"])
internal data class BadgeEntity(@ColumnInfo(name = "badgedValue") val badgedValue: String)
