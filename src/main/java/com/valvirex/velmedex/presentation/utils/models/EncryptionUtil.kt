/*
 * Produces the SHA-256 digest of a string's UTF-8 bytes as lowercase hexadecimal, which is always
 * 64 characters long. If the algorithm is unavailable, it returns an empty string instead.
 */
package com.valvirex.velmedex.presentation.utils.models

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

private const val EMPTY_STRING = ""

private const val SHA256_ALGORITHM = "SHA-256"

private const val ZERO = '0'

private const val HEX = 0xFF

private const val ONE = 1

object EncryptionUtil {
    fun applyHashing(string: String): String {
        var encryptedValue = EMPTY_STRING
        try {
            val digest = MessageDigest.getInstance(SHA256_ALGORITHM)
            digest.update(string.toByteArray(Charsets.UTF_8))
            val hash = digest.digest()
            val hexString = StringBuffer()
            for (i in hash.indices) {
                // Masking with 0xFF treats the byte as unsigned before formatting, so -1 gives
                // "ff". A single-digit result such as "a" is padded to "0a" on the next line.
                val hex = Integer.toHexString(HEX and hash[i].toInt())
                if (hex.length == ONE) hexString.append(ZERO)
                hexString.append(hex)
            }
            encryptedValue = hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return encryptedValue
    }
}
