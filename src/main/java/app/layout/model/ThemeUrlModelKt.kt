/*
 * Returns dark in dark mode unless it is null, otherwise light, so the result is never null.
 */
package app.layout.model

fun ThemeUrlModel.resolveUrl(isDarkMode: Boolean): String =
    if (isDarkMode) dark ?: light else light
