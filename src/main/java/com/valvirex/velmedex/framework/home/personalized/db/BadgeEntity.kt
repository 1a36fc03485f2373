/*
 * Room row keyed by its badge string, so each value is stored once.
 */
package com.valvirex.velmedex.framework.home.personalized.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class BadgeEntity(
    @PrimaryKey(autoGenerate = false)
    val badgedValue:String)
