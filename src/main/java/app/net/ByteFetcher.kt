/*
 * Fetches a URL's raw bytes; implementations may return null.
 */
package app.net

interface ByteFetcher {
    fun fetchBytes(url: String): ByteArray?
}
