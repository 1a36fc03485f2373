/*
 * Encodes bytes as URL-safe Base64 with no padding and no line breaks.
 */
package com.valvirex.common.utils.secure.impl

import android.util.Base64
import com.valvirex.common.utils.secure.Base64Encoder

class Base64AndroidEncoder : Base64Encoder {
    override fun encodeToString(bytes: ByteArray): String {
        // NO_PADDING already drops "="; the replace calls swap "+" and "/" for "-" and "_".
        return Base64.encodeToString(
            bytes,
            Base64.NO_PADDING or Base64.NO_WRAP
        )
            .replace("+", "-")
            .replace("/", "_")
            .replace("=", "")
            .trim()
    }
}
