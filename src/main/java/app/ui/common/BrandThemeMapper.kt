/*
 * Looks up a theme attribute for a brand key: the key is mapped to a brand theme, and that theme
 * is passed to a resolver singleton that is fetched lazily. A ClassCastException raised along that
 * path produces null instead of propagating.
 */
package app.ui.common

import app.theme3.ThemeResolver
import app.theme4.ThemeResolver.BrandTheme

class BrandThemeMapper {

    /**
     * ThemeRepositoryFactory builds this on first access, so ThemeResolver.getInstance() is not
     * called until getThemeAttr runs.
     */
    private val themeRepository by lazy(ThemeRepositoryFactory)

    private fun mapBrandToTheme(brandParam: String): BrandTheme {
        // Keys must match exactly, for example "BR-US"; any other key, including "br", falls back
        // to the Gap theme.
        return when (brandParam) {
            "BR-US" ->
                BrandTheme.BANANA_REPUBLIC_THEME
            "AT-US" ->
                BrandTheme.ATHLETA_THEME
            "ON-US" ->
                BrandTheme.OLD_NAVY_THEME
            else ->
                BrandTheme.GAP_THEME
        }
    }

    @JvmName("requireThemeRepository")
    private fun getThemeRepository(): ThemeResolver {
        return themeRepository
    }

    fun getThemeAttr(brand: String): Int? {
        var themeAttr: Int? = null
        try {
            val theme = mapBrandToTheme(brand)
            val themeRepository = getThemeRepository()
            themeAttr = themeRepository.resolveTheme(theme)
        } catch (e: ClassCastException) {
        }
        // Null when the cast exception was caught; otherwise whatever resolveTheme returned.
        return themeAttr
    }

    private object ThemeRepositoryFactory : () -> ThemeResolver {
        override fun invoke(): ThemeResolver {
            return ThemeResolver.getInstance()
        }
    }
}
