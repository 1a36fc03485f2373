/*
 * Answers only ATHLETA_THEME, with R.style.AppThemeAthleta; every other brand gets null, so
 * ThemesProvider moves on to the next service.
 */
package com.valvirex.themes.styles.gateway.services.impl

import com.valvirex.themes.styles.R
import com.valvirex.themes.styles.gateway.services.ThemesService

class AthletaThemeServiceImpl : ThemesService {

    override fun getTheme(theme: ThemesService.BrandTheme)
    = if (theme == ThemesService.BrandTheme.ATHLETA_THEME) {
         R.style.AppThemeAthleta
    } else {
        null
    }
}
