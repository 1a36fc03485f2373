/*
 * Declares a lookup from a brand code to a style resource, or null.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import androidx.annotation.StyleRes

interface BrandThemeUtils {
    @StyleRes
    fun getBrandTheme(brand: String): Int?
}
