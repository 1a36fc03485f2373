/*
 * Contract for encoding a byte array as a Base64 string.
 */
package com.valvirex.common.utils.secure

interface Base64Encoder {
    fun encodeToString(bytes: ByteArray): String
}
