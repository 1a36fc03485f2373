/*
 * Answers only BANANA_REPUBLIC_THEME, with R.style.AppThemeBananaRepublic; any other brand returns
 * null, which lets ThemesProvider keep searching the other registered services.
 */
package com.valvirex.themes.styles.gateway.services.impl

import com.valvirex.themes.styles.R
import com.valvirex.themes.styles.gateway.services.ThemesService

class BananaRepublicThemeServiceImpl : ThemesService {

    override fun getTheme(theme: ThemesService.BrandTheme)
    = if (theme == ThemesService.BrandTheme.BANANA_REPUBLIC_THEME) {
            R.style.AppThemeBananaRepublic
        } else {
            null
        }
}
