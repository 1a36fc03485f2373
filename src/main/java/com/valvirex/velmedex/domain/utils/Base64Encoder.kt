package com.valvirex.velmedex.domain.utils

/**
 * Provides a mechanism to base 64 encode byte array
 */
interface Base64Encoder {

    /**
     * encodeToString
     *
     * This method takes byte array [bytes] and base 64 encodes them
     *
     * @param bytes [ByteArray]
     *
     * @return [String] representing base 64 encoded bytes
     */
    fun encodeToString(bytes: ByteArray): String
}
