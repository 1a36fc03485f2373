/*
 * Encodes bytes as unpadded, URL-safe Base64 text using Android's encoder.
 */
package com.valvirex.velmedex.framework.utils

import android.util.Base64
import com.valvirex.velmedex.domain.utils.Base64Encoder

/**
 * Impl of Android encoder
 */
public class Base64AndroidEncoder : Base64Encoder {

    /**
     * Replaces '+' with '-' and '/' with '_', removes any '=', and trims surrounding whitespace
     * such as the encoder's trailing newline.
     */
    override fun encodeToString(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP)
            .replace(PLUS, DASH)
            .replace(SLASH, UNDERSCORE)
            .replace(EQUAL, EMPTY)
            .trim()
}
