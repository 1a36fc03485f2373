/*
 * Receives either a status code with a response body, or an error message.
 */
package network.cache

interface ResourceCallback {
    fun onResponse(status: Int, response: String)
    fun onError(message: String)
}
