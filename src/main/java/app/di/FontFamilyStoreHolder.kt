/*
 * Composition local for the FontFamilyCache; reading it without a surrounding provider throws
 * IllegalStateException.
 */
package app.di

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.android.helpers.FontFamilyCache

val fontFamilyStore: ProvidableCompositionLocal<FontFamilyCache> =
    compositionLocalOf { error("No FontFamilyStore found!") }
