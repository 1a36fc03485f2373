/*
 * Declares keyed string storage: read, write with a success flag, and removal.
 */
package app.storage

interface KeyValueStore {
    fun getString(key: String): String?
    fun putString(
        key: String,
        data: String
    ): Boolean

    fun remove(key: String)
}
