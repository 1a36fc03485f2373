/*
 * Room row for one badge value, which is its primary key, so stored values are unique.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.personalized.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BadgeEntity(
    @PrimaryKey
    val badgedValue: String
)
