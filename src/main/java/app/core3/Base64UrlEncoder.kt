/*
 * Encodes bytes as single-line, unpadded Base64, then swaps '+' for '-' and '/' for '_' to give
 * the URL-safe alphabet.
 */
package app.core3

import android.util.Base64
import app.storage.BytesEncoder

class Base64UrlEncoder : BytesEncoder {

    override fun encode(bytes: ByteArray): String {
        return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP)
            .replace("+", "-")
            .replace("/", "_")
            .replace("=", "")
            .trim()
    }
}
