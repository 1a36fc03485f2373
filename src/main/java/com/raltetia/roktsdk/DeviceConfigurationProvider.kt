package com.raltetia.roktsdk

import android.content.res.Configuration
import javax.inject.Inject
import theme.ThemeMode

/**
 * Tells the layout request which color mode the placement is drawn in.
 */
internal class DeviceConfigurationProvider @Inject constructor(
    private val applicationStateRepository: ApplicationStateRepository,
) {
    /**
     * LIGHT or DARK as the partner app chose it; SYSTEM or no choice follows the night mode of the
     * current activity, LIGHT when there is none.
     */
    fun getColorMode(colorMode: ThemeMode?): String =
        when (colorMode) {
            ThemeMode.LIGHT -> COLOR_MODE_LIGHT
            ThemeMode.DARK -> COLOR_MODE_DARK
            else -> if (isDeviceInDarkMode()) COLOR_MODE_DARK else COLOR_MODE_LIGHT
        }

    private fun isDeviceInDarkMode(): Boolean {
        val activity = applicationStateRepository.getCurrentActivity().get() ?: return false
        val nightMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightMode == Configuration.UI_MODE_NIGHT_YES
    }

    private companion object {
        const val COLOR_MODE_LIGHT = "LIGHT"
        const val COLOR_MODE_DARK = "DARK"
    }
}
