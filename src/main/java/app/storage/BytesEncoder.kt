/*
 * Abstracts turning a byte array into a string, leaving the encoding scheme to implementations.
 */
package app.storage

interface BytesEncoder {
    fun encode(bytes: ByteArray): String
}
