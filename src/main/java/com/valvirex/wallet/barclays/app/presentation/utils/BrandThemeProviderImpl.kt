/*
 * Turns a brand code such as "BR-US" into a theme style id by mapping it to a BrandTheme and
 * asking the shared ThemesProvider.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import androidx.annotation.StyleRes
import com.valvirex.themes.styles.gateway.provider.ThemesProvider
import com.valvirex.themes.styles.gateway.services.ThemesService.BrandTheme

private const val ON = "ON-US"
private const val BR = "BR-US"
private const val AT = "AT-US"

class BrandThemeProviderImpl : BrandThemeProvider {
    
    /**
     * Fetched on first use, so constructing this class does not touch the themes singleton.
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
