/*
 * Maps only OLD_NAVY_THEME, to R.style.AppThemeOldNavy; any other brand returns null, and
 * ThemesProvider tries the next registered service.
 */
package com.valvirex.themes.styles.gateway.services.impl

import com.valvirex.themes.styles.R
import com.valvirex.themes.styles.gateway.services.ThemesService

class OldNavyThemeServiceImpl : ThemesService {

    override fun getTheme(theme: ThemesService.BrandTheme)
    = if (theme == ThemesService.BrandTheme.OLD_NAVY_THEME) {
            R.style.AppThemeOldNavy
        } else {
            null
        }
}
