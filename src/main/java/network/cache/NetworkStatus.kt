/*
 * Contract for reporting connectivity state and the user agent string.
 */
package network.cache

interface NetworkStatus {
    fun getUserAgent(): String
    fun isConnected(): Boolean
    fun hasNetwork(): Boolean
}
