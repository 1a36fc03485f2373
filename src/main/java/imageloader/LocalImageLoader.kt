package imageloader

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import coil.ImageLoader

/**
 * The SDK's image loader; reading it without an enclosing provider throws.
 */
val LocalImageLoader: ProvidableCompositionLocal<ImageLoader> =
    compositionLocalOf { error("No image loader found!") }
