/*
 * Declares one call that returns an identifier as a string.
 */
package app.identity2

interface UniqueIdProvider {
    fun getUniqueId(): String
}
