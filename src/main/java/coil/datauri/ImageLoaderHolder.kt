/*
 * Holds a composition local for Coil's ImageLoader; reading it without a provided value fails
 * through MissingImageLoaderProvider.
 */
package coil.datauri

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import coil.ImageLoader

private val imageLoaderState: ProvidableCompositionLocal<ImageLoader> =
    compositionLocalOf(defaultFactory = MissingImageLoaderProvider)

fun getImageLoader() = imageLoaderState
