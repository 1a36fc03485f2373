/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: the data layer,
 * kept in memory for the life of the process.
 */
package com.tealium.core.persistence

class DataLayer {

    private val values = mutableMapOf<String, Pair<Any, Expiry>>()

    @Synchronized
    fun putString(key: String, value: String, expiry: Expiry? = null) {
        values[key] = value to (expiry ?: Expiry.SESSION)
    }

    @Synchronized
    fun putStringArray(key: String, value: Array<String>, expiry: Expiry? = null) {
        values[key] = value.copyOf() to (expiry ?: Expiry.SESSION)
    }

    @Synchronized
    fun putBoolean(key: String, value: Boolean, expiry: Expiry? = null) {
        values[key] = value to (expiry ?: Expiry.SESSION)
    }

    @Synchronized
    fun getString(key: String): String? = values[key]?.first as? String

    @Synchronized
    fun getBoolean(key: String): Boolean? = values[key]?.first as? Boolean

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun getStringArray(key: String): Array<String>? = (values[key]?.first as? Array<String>)?.copyOf()

    @Synchronized
    fun remove(key: String) {
        values.remove(key)
    }
}
