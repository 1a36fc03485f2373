/*
 * Resolves a market-suffixed brand code to a style id by choosing a BrandTheme and querying the
 * shared ThemesProvider.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import androidx.annotation.StyleRes
import com.valvirex.themes.styles.gateway.provider.ThemesProvider
import com.valvirex.themes.styles.gateway.services.ThemesService.BrandTheme

private const val ON = "ON-US"
private const val BR = "BR-US"
private const val AT = "AT-US"

class BrandThemeUtilsImpl : BrandThemeUtils {
    
    /**
     * The singleton is fetched lazily, on the first theme request.
     */
    private val themesProvider by lazy {
        ThemesProvider.getInstance()
    }

    @StyleRes
    override fun getBrandTheme(brand: String): Int? {
        return try {
            themesProvider.getTheme(getIdBrand(brand))
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun getIdBrand(brandParam: String): BrandTheme {
        return when (brandParam) {
                BR -> BrandTheme.BANANA_REPUBLIC_THEME
                AT -> BrandTheme.ATHLETA_THEME
                ON -> BrandTheme.OLD_NAVY_THEME
                else -> BrandTheme.GAP_THEME
            }
        }
}
