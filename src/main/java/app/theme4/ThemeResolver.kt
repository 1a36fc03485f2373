package app.theme4

/**
 * Resolves a value for a brand theme.
 */
interface ThemeResolver {

    /**
     * Resolves the value for the given brand theme.
     * @param theme The brand theme to resolve the value for
     * @return The resolved value or null if there is none
     */
    fun resolveColor(theme: BrandTheme): Int?

    /**
     * Brand themes supported by the app.
     */
    enum class BrandTheme {
        // Each constant is one brand; resolveColor may return null for any of them.
        GAP_THEME,
        OLD_NAVY_THEME,
        BANANA_REPUBLIC_THEME,
        ATHLETA_THEME
    }
}
