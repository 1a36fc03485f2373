/*
 * Hashes a string's bytes with SHA-256 and returns the digest as lowercase hex, 64 characters
 * long.
 */
package app.digest

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Sha256Hasher {
    fun hash(string: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(string.toByteArray())
            val messageDigest = digest.digest()
            hexString(messageDigest)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    private fun hexString(hash: ByteArray): String {
        val hexString = StringBuffer()
        for (i in hash.indices) {
            // The 0xff mask turns byte -1 into 255, giving "ff"; 0x0a gives "a", which is padded
            // to "0a".
            val hex = Integer.toHexString(0xff and hash[i].toInt())
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }
}
