/*
 * Stores one Long timestamp under a key chosen by the caller, all in one shared preferences file.
 * Each key needs its own instance, and instances with different keys do not overwrite each other.
 */
package com.valvirex.velmedex.framework.timestamps

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.data.timestamp.Timestamp
import com.valvirex.common.utils.preferences.LongPreferences

const val TIME_STAMP_PREF = "TIME_STAMP_PREF"
const val SECOND = 1000L
/**
 * MINUTE is 60 * 1000 = 60000 ms, so the promo ttl below is 20 * 60000 = 1200000 ms.
 */
const val MINUTE = 60 * SECOND

class TimeStampPreference(applicationContext: Context, val key: String) : Timestamp, LongPreferences {

    companion object {
        enum class Timestamps(val key: String, val ttl: Long) {
            PROMO_TIMESTAMP("promo_timestamp", 20 * MINUTE)
        }
    }

    override val preferences: SharedPreferences = applicationContext.getSharedPreferences(TIME_STAMP_PREF, 0)

    override var timestamp: Long
        get() = get(key, 0L)
        set(timestamp) {
            put(key, timestamp)
        }

}
