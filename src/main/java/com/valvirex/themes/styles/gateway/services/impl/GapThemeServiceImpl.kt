/*
 * Maps only GAP_THEME, to R.style.AppThemeGap; the other three brands return null, so
 * ThemesProvider tries the next service.
 */
package com.valvirex.themes.styles.gateway.services.impl

import com.valvirex.themes.styles.R
import com.valvirex.themes.styles.gateway.services.ThemesService

class GapThemeServiceImpl : ThemesService {

    override fun getTheme(theme: ThemesService.BrandTheme)
    = if (theme == ThemesService.BrandTheme.GAP_THEME) {
            R.style.AppThemeGap
        } else {
            null
        }
}
