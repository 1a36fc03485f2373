/*
 * Resolves a brand theme to a style resource by asking every registered ThemesService in turn,
 * behind a lazily created process-wide instance.
 */
package com.valvirex.themes.styles.gateway.provider

import com.valvirex.themes.styles.gateway.services.ThemesService
import java.util.ServiceLoader

class ThemesProvider {

    private val themeServiceLoader by lazy { ServiceLoader.load(ThemesService::class.java) }

    /**
     * Returns the first non-null answer in loader order, or null when no service knows the theme;
     * with the four implementations in this package registered, ATHLETA_THEME yields
     * R.style.AppThemeAthleta.
     */
    fun getTheme(theme: ThemesService.BrandTheme): Int? {
        themeServiceLoader?.iterator()?.forEach { service ->
            service.getTheme(theme)?.let { return it }
        }
        return null
    }

    companion object {
        @Volatile
        private var INSTANCE: ThemesProvider? = null

        fun getInstance(): ThemesProvider {
            val currentInstance = INSTANCE
            if (currentInstance != null) {
                return currentInstance
            }
            return synchronized(this) {
                val newInstance = INSTANCE ?: ThemesProvider().also {
                    INSTANCE = it
                }
                newInstance
            }
        }

        fun invalidateInstance() {
            INSTANCE = null
        }
    }
}
