/*
 * Dark mode picks dark and falls back to light if dark is null; light mode always picks light,
 * which may itself be null.
 */
package app.layout.model

fun ThemeColorModel.resolveColor(isDarkMode: Boolean): String? =
    if (isDarkMode) dark ?: light else light
