/*
 * Stores and reads a single boolean state for the UPS message.
 */
package app.checkout2

interface UpsMessageRepository {
    fun setUPSMessageState(state: Boolean)
    fun getUPSMessageState(): Boolean
}
