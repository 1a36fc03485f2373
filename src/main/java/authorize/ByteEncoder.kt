/*
 * Declares one conversion from raw bytes to a string.
 */
package authorize

interface ByteEncoder {
    fun encode(bytesToEncode: ByteArray): String
}
