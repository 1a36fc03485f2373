/*
 * Encodes bytes as single-line Android Base64. It then swaps '+' for '-' and '/' for '_', and
 * drops the '=' padding, which gives unpadded URL-safe text.
 */
package com.valvirex.wallet.authentication.framework.utils

import android.util.Base64
import com.valvirex.wallet.authentication.data.utils.Base64Encoder

internal class Base64AndroidEncoder : Base64Encoder {
    override fun encodeToString(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.NO_WRAP)
            .replace(PLUS, DASH)
            .replace(SLASH, UNDERSCORE)
            .replace(EQUAL, EMPTY)
            .trim()

}
