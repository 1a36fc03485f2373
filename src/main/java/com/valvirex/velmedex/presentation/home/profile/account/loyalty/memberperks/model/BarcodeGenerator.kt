/*
 * Renders a code as a PDF417 barcode image sized to the screen. It tries the hinted encoder first,
 * then a plain MultiFormatWriter encode, and finally returns a tiny blank placeholder, so the
 * caller always receives an image.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

class BarcodeGenerator {

    fun getCodeBitmap(
        context: Context,
        code: String,
        widthDp: Int = 16,
        heightDp: Int = 69,
        marginHint: Int = 0,
        placeholderWidth: Int = 1,
        placeholderHeight: Int = 1,
    ): ImageBitmap {
        val displayMetrics = context.resources.displayMetrics
        // Width spans the screen minus widthDp of inset, and height is heightDp. At 1080 px wide
        // and density 2.625, the defaults give 1080 - 42 = 1038 by 181 px.
        val width = (displayMetrics.widthPixels - widthDp * displayMetrics.density).toInt()
        val height = (heightDp * displayMetrics.density).toInt()

        val params  = mapOf(EncodeHintType.MARGIN to marginHint)

        val encoder = BarcodeEncoder()

        runCatching {
            encoder
                .encodeBitmap(code, BarcodeFormat.PDF_417, width, height, params)
                .asImageBitmap()
        }.onSuccess {
            // Non-local return: exits getCodeBitmap with the first successful bitmap and skips the
            // fallbacks.
            return it
        }

        runCatching {
            encoder
                .createBitmap(
                    MultiFormatWriter().encode(code, BarcodeFormat.PDF_417, width, height)
                )
                .asImageBitmap()
        }.onSuccess {
            return it
        }

        return ImageBitmap(placeholderWidth, placeholderHeight)
    }
}
