/*
 * Contract for mapping a brand to a style resource id, or null when unsupported.
 */
package com.valvirex.themes.styles.gateway.services

interface ThemesService {
    enum class BrandTheme {
        GAP_THEME,
        OLD_NAVY_THEME,
        BANANA_REPUBLIC_THEME,
        ATHLETA_THEME
    }

    fun getTheme(theme: BrandTheme): Int?
}
